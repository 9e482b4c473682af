/*
 * Wraps a source Dispatcher so that each collection passes through an intermediate collector which
 * also holds AppPreferences; caseIndex picks the collector type and kind. collect forwards the
 * downstream AddonFlowCollector wrapped in that collector, returns the coroutine-suspended marker
 * unchanged when the source suspends, and otherwise returns Unit once the source completes.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class KeyFlow implements Dispatcher {
    /**
     * Selects the wrapping collector; it is fixed at construction, so an instance always wraps the
     * same way.
     */
    public final byte caseIndex;
    /**
     * The upstream flow that is collected anew on each collect call.
     */
    public final Dispatcher source;
    /**
     * Passed unchanged to every wrapping collector, whatever the case.
     */
    public final AppPreferences context;
    public KeyFlow(Dispatcher dispatcher, AppPreferences context, byte caseIndex) {
        super();
        this.caseIndex = caseIndex;
        this.source = dispatcher;
        this.context = context;
    }

    // Variants 6-9 use collector kinds 26-29; any other variant uses EmitFlowCollector kind 0.
    @Override
    public final Object collect(AddonFlowCollector addonFlowCollector, Continuation continuation) {
        // Cases 0 to 5 hand the wrapper their own caseIndex, while 6 to 9 add 20, so 7 becomes 27.
        // Any byte outside 0 to 9, negatives included, falls through to the code after the switch.
        switch (caseIndex) {
            case 0:
            {
                Object result;
                // A new wrapper is made on each collect call, so no collector state is shared
                // between collections.
                Object collected = source.collect(new ContextFlowCollector(addonFlowCollector, context, caseIndex), continuation);
                // Returning the suspended marker lets the caller's coroutine suspend; any other
                // return means the source finished, and that value is replaced by Unit.
                if(collected == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result = collected;
                } else {
                    result = Unit.INSTANCE;
                }

                return result;
            }
            case 1:
            {
                Object result;
                Object collected = source.collect(new ContextFlowCollector(addonFlowCollector, context, caseIndex), continuation);
                if(collected == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result = collected;
                } else {
                    result = Unit.INSTANCE;
                }

                return result;
            }
            case 2:
            {
                Object result;
                Object collected = source.collect(new ContextFlowCollector(addonFlowCollector, context, caseIndex), continuation);
                if(collected == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result = collected;
                } else {
                    result = Unit.INSTANCE;
                }

                return result;
            }
            case 3:
            {
                Object result;
                Object collected = source.collect(new ContextFlowCollector(addonFlowCollector, context, caseIndex), continuation);
                if(collected == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result = collected;
                } else {
                    result = Unit.INSTANCE;
                }

                return result;
            }
            case 4:
            {
                Object result;
                Object collected = source.collect(new ContextFlowCollector(addonFlowCollector, context, caseIndex), continuation);
                if(collected == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result = collected;
                } else {
                    result = Unit.INSTANCE;
                }

                return result;
            }
            case 5:
            {
                Object result;
                Object collected = source.collect(new ContextFlowCollector(addonFlowCollector, context, caseIndex), continuation);
                if(collected == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result = collected;
                } else {
                    result = Unit.INSTANCE;
                }

                return result;
            }
            case 6:
            {
                Object result;
                // For case 6 the wrapper kind is 26, not 6, so kinds 6 to 9 on
                // ContextFlowCollector are never produced by this class.
                Object collected = source.collect(new ContextFlowCollector(addonFlowCollector, context, (byte) 26), continuation);
                if(collected == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result = collected;
                } else {
                    result = Unit.INSTANCE;
                }

                return result;
            }
            case 7:
            {
                Object result;
                Object collected = source.collect(new ContextFlowCollector(addonFlowCollector, context, (byte) 27), continuation);
                if(collected == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result = collected;
                } else {
                    result = Unit.INSTANCE;
                }

                return result;
            }
            case 8:
            {
                Object result;
                Object collected = source.collect(new ContextFlowCollector(addonFlowCollector, context, (byte) 28), continuation);
                if(collected == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result = collected;
                } else {
                    result = Unit.INSTANCE;
                }

                return result;
            }
            case 9:
            {
                Object result;
                Object collected = source.collect(new ContextFlowCollector(addonFlowCollector, context, (byte) 29), continuation);
                if(collected == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result = collected;
                } else {
                    result = Unit.INSTANCE;
                }

                return result;
            }
        }

        // Reached for caseIndex values such as 10 or -1; the wrapper here is an EmitFlowCollector
        // of kind 0, a different type from the cases above.
        Object result;
        Object collected = source.collect(new EmitFlowCollector(addonFlowCollector, context, (byte) 0), continuation);
        if(collected == CoroutineSingletons.COROUTINE_SUSPENDED) {
            result = collected;
        } else {
            result = Unit.INSTANCE;
        }

        return result;
    }


}
