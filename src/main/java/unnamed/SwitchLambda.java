/*
 * A single Function0 that stands in for many unrelated zero-argument callbacks. The constructor
 * stores a case index and one captured object. invoke switches on the index, casts the object to
 * the type that case expects and runs that case's action. Pairing an index with an object of the
 * wrong type fails only at invoke, with ClassCastException. Any index without its own case, 0
 * included, runs the position-dispatch branch. Cases that only cause side effects return
 * Unit.INSTANCE, and the others return the value they compute.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Trace;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Handshake;
import okhttp3.internal.connection.ConnectPlan;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class SwitchLambda implements Function0 {

    /**
     * Chooses the branch in invoke and is fixed at construction.
     */
    public final byte $caseIndex;

    /**
     * The one object the chosen branch casts and works on; the type it needs depends on
     * $caseIndex.
     */
    public final Object captured;

    public SwitchLambda(Object obj, byte id) {
        $caseIndex = id;
        captured = obj;
    }

    @Override
    public final Object invoke() {
        byte caseIndex = this.$caseIndex;
        boolean defaultResult = true;
        Object value = null;
        Object captured = this.captured;
        switch (caseIndex) {
            case 1:
                return ModifierUtils.iteratorOf((Object[]) captured);
            case 2:
                return ((Iterable) captured).iterator();
            case 3:
                {
                    // A null action is skipped, yet the case still returns TRUE.
                    Function0 action = ((ClickTarget) captured).action;
                    if (action != null) {
                        action.invoke();
                    }
                    return Boolean.TRUE;
                }
            case 4:
                return LayoutKit.readState((StateSource) captured);
            case 5:
                {
                    ViewHolderNode holder = (ViewHolderNode) captured;
                    boolean same = PackedValues.equal(0L, 0L);
                    View view = holder.view;
                    return same ? ViewMetrics.ofView(view)
                            : MetricsFactory.create(ModifierUtils.contextMetrics(view.getContext()));
                }
            case 6:
                return ConnectPlan.b((Handshake) captured);
            case 7:
                {
                    File file = (File) captured;
                    synchronized (FileLocks.LOCK) {
                        // The entry is keyed by absolute path, so a relative and an absolute File
                        // for the same path clear the same entry. Holding FileLocks.LOCK
                        // serializes the removal with any other code that synchronizes on that
                        // lock.
                        FileLocks.ACTIVE_FILES.remove(file.getAbsolutePath());
                    }
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    OpenHelperConfig config = (OpenHelperConfig) captured;
                    String name = config.name;
                    SQLiteOpenHelper helper;
                    // With a name and noBackup set, the database file goes into the context's
                    // no-backup directory by absolute path; otherwise the name is passed on
                    // unchanged, null included.
                    if (name != null && config.noBackup) {
                        File file = new File(ContextDirs.noBackupDir(config.context), name);
                        helper = new SqliteHelper(config.context, file.getAbsolutePath(), new HelperLambda((byte) 21),
                                config.callback, config.allowDataLoss);
                    } else {
                        helper = new SqliteHelper(config.context, config.name, new HelperLambda((byte) 21),
                                config.callback, config.allowDataLoss);
                    }
                    // Write-ahead logging follows the config after construction, in either branch.
                    helper.setWriteAheadLoggingEnabled(config.walEnabled);
                    return helper;
                }
            case 9:
                return ((ActiveComposer) captured).composition();
            case 10:
                {
                    SourceNode source = (SourceNode) captured;
                    return new NodeWrapper(source);
                }
            case 11:
                {
                    JobNode node = (JobNode) captured;
                    // Keeps the job in step with the queue: an empty queue cancels and clears the
                    // job, while a non-empty one starts a new job only when there is none or the
                    // old one is no longer active.
                    boolean empty = node.queue.items.isEmpty();
                    JobHandle job = node.job;
                    if (empty) {
                        if (job != null) {
                            job.cancel(null);
                        }
                        node.job = null;
                    } else if (job == null || !job.isActive()) {
                        node.job = node.startJob();
                    }
                    return Unit.INSTANCE;
                }
            case 12:
                ((Updatable) captured).update();
                return Unit.INSTANCE;
            case 13:
                {
                    Context context = (Context) ((Holder) captured).value;
                    // Share of the app's memory class given to the cache.
                    double percent = 0.2;
                    // Low-RAM devices get 15% instead; any failure while reading the service
                    // leaves 20%.
                    try {
                        Object systemService = context.getSystemService(ActivityManager.class);
                        systemService.getClass();
                        if (((ActivityManager) systemService).isLowRamDevice()) {
                            percent = 0.15;
                        }
                    } catch (Exception e) {}
                    // Both values percent can take lie in [0, 1], so this check passes here.
                    if (0.0 <= percent && percent <= 1.0) {
                        CacheLambda listener = new CacheLambda((byte) 3);
                        // Falls back to 256 MB when the memory class cannot be read.
                        int memoryClass = 256;
                        try {
                            Object systemService = context.getSystemService(ActivityManager.class);
                            systemService.getClass();
                            ActivityManager manager = (ActivityManager) systemService;
                            // 0x100000 is ApplicationInfo.FLAG_LARGE_HEAP, so an app with a large
                            // heap is sized from the large memory class.
                            memoryClass = (context.getApplicationInfo().flags & 0x100000) != 0
                                    ? manager.getLargeMemoryClass()
                                    : manager.getMemoryClass();
                        } catch (Exception e) {}
                        // The byte budget is percent × memoryClass MB, e.g. 0.2 × 256 × 1048576 =
                        // 53687091 bytes after truncation. The same listener is handed to both the
                        // cache and its wrapper.
                        SizedCache cache = new SizedCache((long) (percent * (memoryClass * 1048576L)), listener);
                        value = new CacheImpl(cache, listener);
                    } else {
                        Assertions.illegalArgument("percent must be in the range [0.0, 1.0].");
                    }
                    return value;
                }
            case 14:
                return UiCommons.jobOf(((TaskScope) captured).coroutineContext());
            case 15:
                {
                    // Looks up the input method service from the View's context; getClass throws
                    // NullPointerException if the service is missing.
                    Object systemService = ((View) ((Holder) captured).value).getContext().getSystemService("input_method");
                    systemService.getClass();
                    return (InputMethodManager) systemService;
                }
            case 16:
                {
                    ToggleState state = ((StateOwner) captured).state;
                    // Returns false only while the state is running and not yet finished, and true
                    // otherwise.
                    return state.isRunning() && !state.isFinished() ? false : defaultResult;
                }
            case 17:
                {
                    Object source = ((DescriptorHolder) captured).source;
                    JavaDeclarationSource declaration;
                    if (source instanceof JavaDeclarationSource) {
                        declaration = (JavaDeclarationSource) source;
                    } else {
                        declaration = null;
                    }
                    // Returns null when the source is not a JavaDeclarationSource.
                    return declaration != null ? declaration.findJavaDeclaration() : value;
                }
            case 18:
                {
                    NodeDelegate delegate = ((LayoutTreeNode) captured).delegate;
                    // Invalidates the main pass and also the lookahead pass when there is one.
                    delegate.mainPass.invalidated = true;
                    LookaheadPass lookahead = delegate.lookaheadPass;
                    if (lookahead != null) {
                        lookahead.invalidated = true;
                    }
                    return Unit.INSTANCE;
                }
            case 19:
                {
                    ActionController controller = (ActionController) captured;
                    // The listener fires only if the action has not already been marked handled.
                    if (!(Boolean) controller.handled.getValue()) {
                        EndListener listener = controller.listener;
                        if (listener != null) {
                            listener.fire();
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 20:
                {
                    ValuesStore store = (ValuesStore) ((StoreOwner) captured).holder.value;
                    // A released store is left alone. Entering an already entered store raises an
                    // error; otherwise the store is entered once and flagged.
                    if (!store.released) {
                        if (store.entered) {
                            ComposeErrors.raise("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?");
                        }
                        store.enter();
                        store.entered = true;
                    }
                    return Unit.INSTANCE;
                }
            case 21:
                {
                    BackStackEntry entry = (BackStackEntry) captured;
                    // Reading the SavedStateHandle needs the entry added to the back stack and not
                    // destroyed; each other case raises an illegal-state error.
                    if (entry.added) {
                        if (entry.lifecycle.state != LifecycleState.DESTROYED) {
                            ModelFactory factory = (ModelFactory) entry.factoryLazy.getValue();
                            ModelExtras extras = ViewModels.extrasOf(entry);
                            factory.getClass();
                            extras.getClass();
                            ModelStore viewModelStore = entry.getViewModelStore();
                            ModelProvider provider = new ModelProvider(viewModelStore, factory, extras);
                            ClassRef modelClass = ClassFactory.INSTANCE.classOf(StateHandleModel.class);
                            // The key is the default-key prefix plus the class's qualified name,
                            // so repeated calls against this entry's store get the same model.
                            // Local and anonymous classes have no such name and are rejected.
                            String name = modelClass.qualifiedName();
                            if (name != null) {
                                value = ((StateHandleModel) provider.get(modelClass,
                                        "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(name))).handle();
                            } else {
                                Assertions.illegalArgument("Local and anonymous classes can not be ViewModels");
                            }
                        } else {
                            Assertions.illegalState("You cannot access the NavBackStackEntry's SavedStateHandle after the NavBackStackEntry is destroyed.");
                        }
                    } else {
                        Assertions.illegalState("You cannot access the NavBackStackEntry's SavedStateHandle until it is added to the NavController's back stack (i.e., the Lifecycle of the NavBackStackEntry reaches the CREATED state).");
                    }
                    return value;
                }
            case 22:
                {
                    Iterable entries = (List) ((ValueState) captured).getValue();
                    ArrayList list = new ArrayList<>();
                    // Keeps only entries whose destination navigator is named "composable", in
                    // their original order.
                    for (Object element : entries) {
                        Object candidate;
                        Object kept = candidate = element;
                        if (UiFunctions.areEqual(((BackStackEntry) candidate).destination.navigatorName, "composable")) {
                            list.add(kept);
                        }
                    }
                    return list;
                }
            case 23:
                return ((GraphHolder) captured).graph;
            case 24:
                return ((NavNode) captured).compute();
            case 25:
                return (SnapshotValue) ((SnapshotHolder) captured).owner.state.getValue();
            case 26:
                {
                    ListSource source = (ListSource) captured;
                    return new ListSourceWrapper(source);
                }
            case 27:
                {
                    PairCall call = (PairCall) captured;
                    return call.function.apply(call.argument);
                }
            case 28:
                {
                    File file = (File) ((FileProvider) captured).invoke();
                    String name = file.getName();
                    name.getClass();
                    // The extension is the text after the last dot, or empty when there is no dot.
                    // "settings.preferences_pb" passes and yields the absolute file, while
                    // "settings.pb" or "settings" goes to invalidFile.
                    if (StringFunctions.substringAfterLast('.', name, "").equals("preferences_pb")) {
                        value = file.getAbsoluteFile();
                        value.getClass();
                    } else {
                        Assertions.invalidFile(file, " does not match required extension for Preferences file: preferences_pb",
                                "File extension for file: ");
                    }
                    return value;
                }
            default:
                {
                    PositionDispatcher dispatcher = (PositionDispatcher) captured;
                    dispatcher.pending = null;
                    // The trace section is closed in finally even when dispatch throws.
                    Trace.beginSection("OnPositionedDispatch");
                    try {
                        dispatcher.dispatch();
                    } finally {
                        Trace.endSection();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
