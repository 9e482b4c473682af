package com.norteren.doevstream.tablet.livetv;

import unnamed.Lambda1;

public final class LiveTvFrameMapper implements Lambda1 {
    @Override
    public final Object invoke(Object elapsed) {
        // The cast is unchecked, so a non-Long argument throws ClassCastException before the delay
        // handler runs.
        return FlavorIptv$WarmUpAfterFirstFrame$1$1.onDelayElapsed((Long) elapsed);
    }
}
