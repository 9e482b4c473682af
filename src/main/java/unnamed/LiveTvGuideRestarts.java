/*
 * Restart objects for the composables of LiveTvGuideUi. Each one holds the arguments of one call
 * and is handed to the restart scope when that composable's group ends. When Compose invokes it
 * with a composer, it reruns the composable with those arguments. Every invoke sets bit 0 of the
 * stored changed word before updateChangedFlags, and the composables' skip tests include bit 0, so
 * a rerun executes the body. Where a composable takes a defaults word, it is passed back
 * unchanged, so defaulted parameters resolve as they did in the first call.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.lifecycle.LifecycleOwner;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Restart of LiveTvGuideUi.BackdropFade with the captured arguments. */
final class BackdropFadeRestart implements Function2 {
    /**
     * modifier is Modifier.Companion when BackdropFade composed its body and the caller's modifier
     * when it skipped, as chosen at the end of BackdropFade.
     */
    final byte opcode; final int changed; final String imageUrl; final Modifier modifier;

    BackdropFadeRestart(byte opcode, int changed, String imageUrl, Modifier modifier) {
        this.opcode = opcode; this.changed = changed; this.imageUrl = imageUrl; this.modifier = modifier;
    }

    public Object invoke(Object composer, Object flags) {
        LiveTvGuideUi.BackdropFade(imageUrl, modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}

/** Restart of LiveTvGuideUi.ChannelItem (opcode 0 from its text-label path, 1 from the logo paths). */
final class ChannelLabelRestart implements Function2 {
    /**
     * fontSize, stacked, showName and labelMaxWidth hold ChannelItem's values as they stand when
     * it exits. After the defaults block, fontSize is 12.sp or 15.sp depending on isCompact, and
     * each defaulted parameter holds its resolved value.
     */
    final AddonPlaybackRequest channel; final boolean isFocused; final boolean isCompact; final long fontSize; final boolean stacked;
    final boolean showName; final float labelMaxWidth; final int changed; final int defaults; final byte opcode;

    ChannelLabelRestart(AddonPlaybackRequest channel, boolean isFocused, boolean isCompact, long fontSize, boolean stacked, boolean showName,
            float labelMaxWidth, int changed, int defaults, byte opcode) {
        this.channel = channel; this.isFocused = isFocused; this.isCompact = isCompact; this.fontSize = fontSize; this.stacked = stacked;
        this.showName = showName; this.labelMaxWidth = labelMaxWidth; this.changed = changed; this.defaults = defaults; this.opcode = opcode;
    }

    public Object invoke(Object composer, Object flags) {
        LiveTvGuideUi.ChannelItem(channel, isFocused, isCompact, fontSize, stacked, showName, labelMaxWidth, (Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}

/**
 * Restart of LiveTvGuideUi.ChannelRow. Its modifier and visibleMinutes come from ChannelRow's
 * exit: a composed run stores Modifier.Companion and the resolved minutes, while a skip stores the
 * caller's values.
 */
final class ChannelRowRestart implements Function2 {
    /**
     * programs is passed on untyped; ProgramRowContent keeps only its ChannelDetailsModel elements
     * that have a schedule overlapping the window.
     */
    final AddonPlaybackRequest channel; final List programs; final long timeOrigin; final boolean isFavorite; final String appName;
    final float logoWidth; final float rowHeight; final Function0 onClick; final Function0 onSelect; final Function0 onFocus;
    final Modifier modifier; final Modifier programModifier; final Function1 onKeyEvent; final float labelMaxWidth; final int visibleMinutes;
    final boolean showName; final int changed; final int defaults;

    ChannelRowRestart(AddonPlaybackRequest channel, List programs, long timeOrigin, boolean isFavorite, String appName, float logoWidth,
            float rowHeight, Function0 onClick, Function0 onSelect, Function0 onFocus, Modifier modifier, Modifier programModifier,
            Function1 onKeyEvent, float labelMaxWidth, int visibleMinutes, boolean showName, int changed, int defaults) {
        this.channel = channel; this.programs = programs; this.timeOrigin = timeOrigin; this.isFavorite = isFavorite; this.appName = appName;
        this.logoWidth = logoWidth; this.rowHeight = rowHeight; this.onClick = onClick; this.onSelect = onSelect; this.onFocus = onFocus;
        this.modifier = modifier; this.programModifier = programModifier; this.onKeyEvent = onKeyEvent; this.labelMaxWidth = labelMaxWidth;
        this.visibleMinutes = visibleMinutes; this.showName = showName; this.changed = changed; this.defaults = defaults;
    }

    public Object invoke(Object composer, Object flags) {
        LiveTvGuideUi.ChannelRow(channel, programs, timeOrigin, isFavorite, appName, logoWidth, rowHeight, onClick, onSelect, onFocus, modifier,
                programModifier, onKeyEvent, labelMaxWidth, visibleMinutes, showName, (Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}

/**
 * Restart of LiveTvGuideUi.DateHeader. After a composed run, isLive and visibleMinutes hold the
 * resolved values, and the unchanged defaults word resolves them the same way on the rerun.
 */
final class DateHeaderRestart implements Function2 {
    /**
     * date is in epoch milliseconds; DateHeader derives the first half-hour slot from it.
     */
    final long date; final float contentPadding; final Modifier modifier; final boolean isLive; final int visibleMinutes; final int changed;
    final int defaults;

    DateHeaderRestart(long date, float contentPadding, Modifier modifier, boolean isLive, int visibleMinutes, int changed, int defaults) {
        this.date = date; this.contentPadding = contentPadding; this.modifier = modifier; this.isLive = isLive; this.visibleMinutes = visibleMinutes;
        this.changed = changed; this.defaults = defaults;
    }

    public Object invoke(Object composer, Object flags) {
        LiveTvGuideUi.DateHeader(date, contentPadding, modifier, isLive, visibleMinutes, (Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}

/**
 * Restart of LiveTvGuideUi.SideEffectHandler. onEvent goes into that method's second parameter,
 * which is the per-event handler of the lifecycle observer.
 */
final class SideEffectRestart implements Function2 {
    final LifecycleOwner owner; final Function1 onEvent; final Function0 onResumed; final int changed; final byte opcode;

    SideEffectRestart(LifecycleOwner owner, Function1 onEvent, Function0 onResumed, int changed, byte opcode) {
        this.owner = owner; this.onEvent = onEvent; this.onResumed = onResumed; this.changed = changed; this.opcode = opcode;
    }

    public Object invoke(Object composer, Object flags) {
        LiveTvGuideUi.SideEffectHandler(owner, onEvent, onResumed, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
