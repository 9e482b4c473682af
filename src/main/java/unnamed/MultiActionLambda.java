/*
 * A single Function0 whose invoke runs one of several unrelated actions, chosen by the kind byte.
 * Each action casts the three captured objects to the types it needs. Kinds 1, 3, 4 and 5 forward
 * to static helpers of okhttp's CertificatePinner and the androidx credentials controllers. Kinds
 * 0 and 2 work on a TaskHost's scroll requests. Kind 8 applies composer changes under a
 * temporarily swapped context, kind 17 caches a snapshot per key, kind 18 merges slot entries, and
 * kind 19 removes a subscription from an atomic map. Unknown kinds throw.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;

import androidx.credentials.playservices.controllers.CredentialProviderController;
import androidx.credentials.playservices.controllers.blockstore.createrestorecredential.CredentialProviderCreateRestoreCredentialController;
import androidx.credentials.playservices.controllers.identitycredentials.createpublickeycredential.CreatePublicKeyCredentialController;

import com.norteren.doevstream.core.ui.model.ContentItem;
import com.norteren.doevstream.feature.downloads.data.DownloadEntity;
import com.norteren.doevstream.tablet.ui.account.TvDevicesScreenKt;
import com.norteren.doevstream.tablet.ui.account.TvDevicesViewModel;
import com.norteren.doevstream.tablet.ui.auth.TvAuthScreenKt;
import com.norteren.doevstream.tablet.ui.home.TvBillboardKt;
import com.norteren.doevstream.tablet.ui.home.TvHomeScreenKt;
import com.norteren.doevstream.tablet.ui.profile.LocalizedContentKt;
import com.norteren.doevstream.tablet.ui.profile.ProfileSelectorViewModel;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.CertificatePinner;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.ComposerImpl;

public final class MultiActionLambda implements Function0 {
   public final byte kind;
   public final Object first;
   public final Object second;
   public final Object third;

   /**
    * Builds a kind 8 action. Only composer, parentContext and node are kept.
    */
   public MultiActionLambda(ComposerImpl composer, ParentContext parentContext, TreeNode node, CompositionToken token) {
      this.kind = 8;
      this.first = composer;
      this.second = parentContext;
      this.third = node;
   }

   /**
    * The caller chooses kind. The captured objects must have the types that the matching branch
    * casts them to, or invoke fails with a ClassCastException.
    */
   public MultiActionLambda(Object first, Object second, Object third, byte kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
   }

   @Override
   public final Object invoke() {
      try {
         byte kind = this.kind;
         Unit unit = Unit.INSTANCE;
         Object third = this.third;
         Object second = this.second;
         Object first = this.first;
         switch (kind) {
            case 0: {
               DownloadRequest request = (DownloadRequest) first;
               // When no target is found, scrolling is skipped and the action returns null.
               FeedItem target = DownloadRequest.findTarget(request, (ProgressRecord) second, (ProgressCallback) third);
               Object result = null;
               if (target != null) {
                  TaskHost host = request.host;
                  // A placement offset of -1 marks a host whose parents are not placed yet, so
                  // scrolling at that point is treated as an illegal state.
                  if (BoxedLong.areEqual(host.placementOffset, -1L)) {
                     StateChecks.throwIllegalState("Expected BringIntoViewRequester to not be used before parents are placed.");
                  }

                  // the xor flips the sign of both packed halves of the offset
                  result = target.scrollTo(host.calculateScrollOffset(target, host.viewportSize(), 0L) ^ 0x8000000080000000L);
               }

               return result;
            }
            case 1:
               return CertificatePinner.a((CertificatePinner) first, (List) second, (String) third);
            case 2: {
               TaskHost host = (TaskHost) first;
               Request2 request = (Request2) second;
               Dispatcher2 dispatcher = (Dispatcher2) third;
               FinalizeTask queue = host.requests;
               // Queued requests are processed from the last entry backwards. Each entry whose
               // bounds are null, or whose bounds can be placed, is removed and its continuation
               // is resumed with Unit. The first entry that cannot be placed stops the loop, and
               // it stays queued along with every entry before it.
               while (true) {
                  ObjectVector vector = queue.list;
                  int size = vector.size;
                  if (size == 0) {
                     break;
                  }

                  if (size == 0) {
                     CollectionErrors.throwNoSuchElement("MutableVector is empty.");
                     return null;
                  }

                  size--;
                  FeedItem bounds = (FeedItem) ((RequestSnapshot) vector.content[size]).currentBounds.invoke();
                  boolean placed;
                  if (bounds == null) {
                     placed = true;
                  } else {
                     placed = TaskHost.tryPlace(host, bounds, 0L, 0L, 3);
                  }

                  if (!placed) {
                     break;
                  }

                  // The list is read again and its last entry, the one just checked, is removed.
                  ObjectVector pending = queue.list;
                  ((RequestSnapshot) pending.removeAt(pending.size - 1)).continuation.resumeWith(unit);
               }

               // The pending recheck is cleared only when its bounds are non-null and placeable.
               // Otherwise it stays set for a later run.
               if (host.pendingRecheck) {
                  FeedItem bounds = (FeedItem) host.pendingBounds.invoke();
                  if (bounds != null && TaskHost.tryPlace(host, bounds, 0L, 0L, 3)) {
                     host.pendingRecheck = false;
                  }
               }

               // The result of computeAt is stored in request.value only after the queue has been
               // drained as far as possible.
               request.value = host.computeAt(dispatcher, 0L);
               return unit;
            }
            case 3:
               return CreatePublicKeyCredentialController.$r8$lambda$DBCHD8NI2Uy6ofqKR01l45B4FoY((Executor) first, (ResultListener) second, (Payload) third);
            case 4:
               return CredentialProviderController.$r8$lambda$79ayB0QihD1PtURqqgQNUCNY1mI((Executor) first, (ResultListener) second, third);
            case 5:
               return CredentialProviderCreateRestoreCredentialController.$r8$lambda$V4druqlY_hhCgN7H_7gBE_CCd2E((Executor) first, (ResultListener) second, (ErrorPayload) third);
            case 8: {
               ComposerImpl composer = (ComposerImpl) first;
               ParentContext parentContext = (ParentContext) second;
               TreeNode node = (TreeNode) third;
               ContextHolder holder = composer.contextHolder;
               ParentContext previousContext = holder.context;
               // Every field swapped here is restored in a finally block, innermost first. As a
               // result, the context, node, saved bits, saved state and inProgress all return to
               // their earlier values even if applyChanges throws.
               try {
                  holder.context = parentContext;
                  TreeNode previousNode = composer.node;
                  int[] savedBits = composer.savedBits;
                  SavedState savedState = composer.savedState;
                  // The saved bits and saved state are cleared so the nested apply starts without
                  // them. They are put back afterwards.
                  composer.savedBits = null;
                  composer.savedState = null;
                  try {
                     composer.node = node;
                     boolean inProgress = holder.inProgress;
                     try {
                        // inProgress is forced to false only for the duration of applyChanges.
                        holder.inProgress = false;
                        composer.applyChanges(null, null);
                     } finally {
                        holder.inProgress = inProgress;
                     }
                  } finally {
                     composer.node = previousNode;
                     composer.savedBits = savedBits;
                     composer.savedState = savedState;
                  }
               } finally {
                  holder.context = previousContext;
               }

               return unit;
            }
            case 17: {
               Function2 action = (Function2) first;
               cj6 scope = (cj6) second;
               HalfOffsetMapper key = (HalfOffsetMapper) third;
               IntervalBasedMapper mapper = (IntervalBasedMapper) scope.holder;
               IdentityMap cache = mapper.cache;
               // The cache is created on first use and stored on the mapper, so later calls share
               // it.
               if (cache == null) {
                  long[] emptyGroup = MapDefaults.EMPTY_GROUP;
                  cache = new IdentityMap();
                  mapper.cache = cache;
               }

               Object snapshot = cache.get(key);
               // Each key gets one ScopeSnapshot, and a repeated key reuses the existing one.
               if (snapshot == null) {
                  snapshot = new ScopeSnapshot(mapper);
                  cache.put(key, snapshot);
               }

               ScopeSnapshot scopeSnapshot = (ScopeSnapshot) snapshot;
               // valid is reset to false for new and reused snapshots alike, before the action
               // receives the snapshot.
               scopeSnapshot.valid = false;
               action.invoke(scopeSnapshot, key);
               return unit;
            }
            case 18: {
               SlotAnchor anchor = (SlotAnchor) first;
               ChildCursor cursor = (ChildCursor) second;
               SlotPolicy policy = (SlotPolicy) third;
               // When an anchor is given, the cursor first moves by the distance from its start to
               // the anchor's position.
               if (anchor != null) {
                  cursor.scrollBy(cursor.positionOf(anchor) - cursor.start);
               }

               List children = MiscHelpers.collectChildrenWithSlots(cursor, null, cursor.start, null);
               SlotEntry firstEntry = (SlotEntry) iu0.z1(children);
               Integer key;
               if (firstEntry != null) {
                  key = firstEntry.key;
               } else {
                  key = null;
               }

               // select receives firstEntry's key, or null when firstEntry is null.
               List selected = policy.select(key);
               // The rebuild runs only with a non-null key and a non-empty selection. It adds a
               // new SlotEntry that carries head's index and that key.
               if (key != null && !selected.isEmpty()) {
                  SlotEntry head = (SlotEntry) iu0.o1(selected);
                  List rest = iu0.k1(selected, 1);
                  int index = head.index;
                  selected = iu0.H1(rest, AwaitFetch.listOf(new SlotEntry(index, null, key)));
               }

               return new SlotResult(iu0.H1(selected, children), policy.tail());
            }
            case 19: {
               SubscriptionKey subscription = (SubscriptionKey) first;
               SubscriptionToken token = (SubscriptionToken) second;
               Listener listener = (Listener) third;
               SlotRegistry registry = subscription.registry;
               int id = token.id;
               AtomicReference slots = (AtomicReference) registry.slots;
               // Lock-free update: an updated map is derived from the current one. The inner loop
               // retries compareAndSet while slots still holds that same value. If another thread
               // changes it, the outer loop derives the update again from the new value. The
               // listener is removed only after the swap succeeds.
               while (true) {
                  Object current = slots.get();
                  CowMap map = (CowMap) current;
                  Integer boxedId = id;
                  or5 updated = ((or5) map).i(boxedId);
                  do {
                     if (slots.compareAndSet(current, updated)) {
                        subscription.listeners.remove(listener);
                        return unit;
                     }
                  } while (slots.get() == current);
               }
            }
            default:
               // Kinds without a branch, namely 6, 7, 9 to 16 and anything above 19, end up here.
               throw new IllegalStateException("MultiActionLambda kind " + kind + " is in MultiActionAppLambda");
         }
      } catch (Throwable thrown) {
         // Every throwable, checked or not, is rethrown as it is, without being wrapped.
         throw sneakyThrow(thrown);
      }
   }

   /**
    * The generic cast erases the checked-exception type, so invoke can throw any Throwable even
    * though it declares none. The RuntimeException return type lets callers write throw in front
    * of the call.
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
