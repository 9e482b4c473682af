/*
 * Turns a one-argument function call into a call to onDelayElapsed, casting the argument to Long
 * first.
 */
package com.norteren.doevstream.tablet.livetv;

import kotlin.jvm.functions.Function1;

public final class LiveTvFrameMapper implements Function1 {
    @Override
    public final Object invoke(Object elapsed) {
        return FlavorIptv$WarmUpAfterFirstFrame$1$1.onDelayElapsed((Long) elapsed);
    }
}
