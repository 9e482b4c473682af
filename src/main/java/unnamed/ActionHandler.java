/*
 * Packs many unrelated one-argument callbacks into one Function1, with the byte mode fixed at
 * construction selecting the branch that invoke runs. Each branch casts its argument to the type
 * it expects, so a handler must only receive values of its own mode's type or a ClassCastException
 * follows. Most branches act on the argument and return Unit, while others return a computed
 * Integer, Boolean, String or element. Modes without a case, such as 7, 19 to 21, 23 and 24, reach
 * the default branch, which casts to StoreScope and returns Unit.
 */
package unnamed;

import android.content.Context;

import com.norteren.doevstream.core.network.model.Episode;

import java.util.ArrayList;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActionHandler implements Function1 {
    public final byte mode;

    public ActionHandler(byte mode) {
        this.mode = mode;
    }

    /**
     * The region handler argument is never read; this constructor always selects mode 25.
     */
    public ActionHandler(RegionHandler regionHandler) {
        this.mode = (byte) 25;
    }

    // The mode picks which of the bundled callbacks runs.
    @Override
    public final Object invoke(Object value) {
        byte mode = this.mode;
        Unit unit = Unit.INSTANCE;
        switch (mode) {
            case 0:
                // Identity: the value comes back unchanged, and the cast only checks its type.
                return (PassThroughValue) value;
            case 1: {
                NodeHandle receiver = (NodeHandle) value;
                // getClass() works as a null check here and in later branches, throwing
                // NullPointerException before any work is done.
                receiver.getClass();
                CoroutineContexts.requestUpdate(receiver);
                return unit;
            }
            case 2: {
                NodeHandle receiver = (NodeHandle) value;
                receiver.release();
                return unit;
            }
            case 3: {
                StateScope scope = (StateScope) value;
                scope.getClass();
                ((StateScopeImpl) scope).update(1);
                return unit;
            }
            case 4: {
                PluginBuilder builder = (PluginBuilder) value;
                builder.getClass();
                builder.on(Sentinel.sendHook, new SendHandler(3, null));
                builder.on(Sentinel.receiveHook, new ReceiveHandler(2, null, (byte) 0));
                return unit;
            }
            case 5: {
                StoreScope store = (StoreScope) value;
                return unit;
            }
            case 6: {
                StoreScope snapshot = (StoreScope) value;
                return unit;
            }
            case 8: {
                TextHolder holder = (TextHolder) value;
                holder.getClass();
                return holder.text.length();
            }
            case 9: {
                Identifier id = (Identifier) value;
                return unit;
            }
            case 10: {
                Failure error = (Failure) value;
                error.getClass();
                ConfigUtils.fail(error);
                // Modes 10 and 11 run the same steps; if fail returns, throw null raises
                // NullPointerException, so neither mode ever returns a value.
                throw null;
            }
            case 11: {
                Failure error = (Failure) value;
                error.getClass();
                ConfigUtils.fail(error);
                throw null;
            }
            case 12: {
                ResourceValue resource = (ResourceValue) value;
                resource.getClass();
                return unit;
            }
            case 13: {
                ComposeNode node = (ComposeNode) value;
                DeactivatableNode deactivatable = node instanceof DeactivatableNode ? (DeactivatableNode) node : null;
                // Only a DeactivatableNode can be deactivated; any other node, or null, passes
                // without error.
                if (deactivatable != null && deactivatable.deactivated) {
                    RuntimeChecks.error("Apply is called on deactivated node " + node);
                }
                return unit;
            }
            case 14: {
                NodeElement node = (NodeElement) value;
                // Returns Boolean true for every node that is not a ContextBinding2.
                return !(node instanceof ContextBinding2);
            }
            case 15: {
                CheckedItem item = (CheckedItem) value;
                item.getClass();
                // The pair's first component must be a String, and its length is returned.
                return ((String) item.first).length();
            }
            case 16: {
                PluginBuilder builder = (PluginBuilder) value;
                builder.getClass();
                // The item list and key set are read once, so the persist and download handlers
                // receive the same two instances.
                PluginConfig artifacts = (PluginConfig) builder.pluginConfig;
                ArrayList files = artifacts.items;
                Set existing = artifacts.existingKeys;
                PersistHandler persistBlock = new PersistHandler(builder, null, files, existing);
                // Persisting hooks into the setup phase and downloading hooks into the response
                // hook, both on the same builder.
                builder.on(SetupHooks.setup, persistBlock);
                DownloadHandler downloadBlock = new DownloadHandler(builder, null, files, existing);
                builder.on(ComposerEmpty.responseHook, downloadBlock);
                return unit;
            }
            case 17: {
                ComposeBundle composition = (ComposeBundle) value;
                composition.getClass();
                return composition.primary.toString();
            }
            case 18: {
                ExtraEntry extra = (ExtraEntry) value;
                // Formats the entry as key=value:type, so key "a", value 1 and type "int" give
                // a=1:int.
                return extra.getKey() + "=" + extra.getValue() + ":" + extra.getType();
            }
            case 22: {
                ContextElement element = (ContextElement) value;
                return element instanceof DispatcherElement ? (DispatcherElement) element : null;
            }
            case 25: {
                RegionBuilder list = (RegionBuilder) value;
                list.getClass();
                // The builder is disabled before one new Region is appended to its list.
                list.enabled = false;
                Region region = new Region(2, null);
                list.regions.add(region);
                return unit;
            }
            case 26: {
                FlagHolder holder = (FlagHolder) value;
                holder.getClass();
                holder.isVisible = true;
                return unit;
            }
            case 27:
                return ChannelUtils.unwrap(value);
            case 28: {
                PluginBuilder builder = (PluginBuilder) value;
                builder.getClass();
                // Unlike modes 4 and 16, which register through builder.on, this mode intercepts
                // the client's request pipeline directly at the send phase.
                builder.client.requestPipeline.intercept(PipelinePhases.send, new SendInterceptor(3, null));
                return unit;
            }
            default: {
                StoreScope scope = (StoreScope) value;
                return unit;
            }
        }
    }
}
