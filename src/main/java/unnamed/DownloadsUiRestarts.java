/*
 * Holds the restart lambdas of the downloads screen: each class captures the exact arguments of
 * one composable call in final fields, and Compose keeps the instance as that call's restart
 * scope. When the scope is invalidated, Compose invokes the lambda with a composer, and the lambda
 * repeats the call with the stored arguments and with the stored flags passed through
 * updateChangedFlags. None of them reads its second parameter. Three of the classes carry an
 * opcode byte that selects between composables; the others each restart exactly one composable.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import com.norteren.doevstream.feature.downloads.data.DownloadEntity;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// Restart lambdas of the downloads screen's composables (DownloadsUi): each calls its composable
// again with the arguments it was first called with and the caller's flags, bit 0 set.

final class DetailHeaderRestart implements Function2 {
    /**
     * All fields are final copies of the arguments of the original DetailHeader call, so a restart
     * redraws the same item, backdrop and content lambda unless the parent composes again with new
     * values.
     */
    final boolean isWide; final DownloadSectionItem item; final String backdropUrl; final Function0 onBack; final Function3 content; final int changed;

    DetailHeaderRestart(boolean isWide, DownloadSectionItem item, String backdropUrl, Function0 onBack, Function3 content, int changed) {
        this.isWide = isWide; this.item = item; this.backdropUrl = backdropUrl; this.onBack = onBack; this.content = content; this.changed = changed;
    }

    /**
     * The flags argument Compose supplies is ignored; the flags come from the stored changed value
     * instead, as in every class here.
     */
    public Object invoke(Object composer, Object flags) {
        DownloadsUi.DetailHeader(isWide, item, backdropUrl, onBack, content, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        // Function2 must return an Object, and Kotlin callers of a Unit-returning lambda expect
        // Unit.INSTANCE, not null.
        return Unit.INSTANCE;
    }
}

final class BackdropRestart implements Function2 {
    /**
     * The downloads list is kept as the same reference it was first given, so a restart shows the
     * backdrops of that list, not of any later one.
     */
    final int changed; final List downloads;

    BackdropRestart(int changed, List downloads) {
        this.changed = changed; this.downloads = downloads;
    }

    public Object invoke(Object composer, Object flags) {
        DownloadsUi.BackdropSlideshow(downloads, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}

final class ScreenRestart implements Function2 {
    final boolean isWide; final PaddingValues contentPadding; final Modifier modifier; final Function3 topBar; final Function0 onBack;
    /**
     * defaults is the second mask DownloadsScreen takes; it is handed back untouched, and only
     * changed goes through the bit-0 and updateChangedFlags step.
     */
    final DevicePairingViewModel viewModel; final int changed; final int defaults;

    ScreenRestart(boolean isWide, PaddingValues contentPadding, Modifier modifier, Function3 topBar, Function0 onBack, DevicePairingViewModel viewModel,
            int changed, int defaults) {
        this.isWide = isWide; this.contentPadding = contentPadding; this.modifier = modifier; this.topBar = topBar; this.onBack = onBack;
        this.viewModel = viewModel; this.changed = changed; this.defaults = defaults;
    }

    public Object invoke(Object composer, Object flags) {
        // The argument order here must match DownloadsScreen's parameter list exactly, because the
        // fields are passed by position.
        DownloadsUi.DownloadsScreen(isWide, contentPadding, modifier, topBar, onBack, viewModel, (Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}

/** Restart of EmptyState (opcode 2). */
final class BooleanRestart implements Function2 {
    /**
     * invoke never reads opcode, so every instance restarts EmptyState whatever byte it was built
     * with.
     */
    final boolean isWide; final int changed; final byte opcode;

    BooleanRestart(boolean isWide, int changed, byte opcode) {
        this.isWide = isWide; this.changed = changed; this.opcode = opcode;
    }

    public Object invoke(Object composer, Object flags) {
        DownloadsUi.EmptyState(isWide, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}

final class EpisodeRowRestart implements Function2 {
    /**
     * progress is stored as the float the row was drawn with, so a restart repeats that value
     * rather than reading a new one.
     */
    final boolean isWide; final DownloadEntity entity; final float progress; final DownloadEntity showEntity; final DownloadCallbacks callbacks; final int changed;

    EpisodeRowRestart(boolean isWide, DownloadEntity entity, float progress, DownloadEntity showEntity, DownloadCallbacks callbacks, int changed) {
        this.isWide = isWide; this.entity = entity; this.progress = progress; this.showEntity = showEntity; this.callbacks = callbacks; this.changed = changed;
    }

    public Object invoke(Object composer, Object flags) {
        DownloadsUi.EpisodeRow(isWide, entity, progress, showEntity, callbacks, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}

final class SectionGridRestart implements Function2 {
    /**
     * onOpen and onAction are the same two callbacks the grid's cards were given, so a restarted
     * grid opens and acts on its items in the same way.
     */
    final boolean isWide; final PaddingValues contentPadding; final String title; final List items; final Function0 onBack; final Function1 onOpen;
    final Function1 onAction; final int changed;

    SectionGridRestart(boolean isWide, PaddingValues contentPadding, String title, List items, Function0 onBack, Function1 onOpen, Function1 onAction,
            int changed) {
        this.isWide = isWide; this.contentPadding = contentPadding; this.title = title; this.items = items; this.onBack = onBack; this.onOpen = onOpen;
        this.onAction = onAction; this.changed = changed;
    }

    public Object invoke(Object composer, Object flags) {
        DownloadsUi.SectionGrid(isWide, contentPadding, title, items, onBack, onOpen, onAction, (Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}

final class HomeContentRestart implements Function2 {
    /**
     * loading is captured together with sections, so a restart keeps the pair that was passed in,
     * for example sections with empty lists while loading is still true.
     */
    final boolean isWide; final PaddingValues contentPadding; final SectionsState sections; final boolean loading; final Function0 onBack;
    final Function1 onOpen; final Function1 onOpenAll; final Function1 onAction; final int changed;

    HomeContentRestart(boolean isWide, PaddingValues contentPadding, SectionsState sections, boolean loading, Function0 onBack, Function1 onOpen,
            Function1 onOpenAll, Function1 onAction, int changed) {
        this.isWide = isWide; this.contentPadding = contentPadding; this.sections = sections; this.loading = loading; this.onBack = onBack;
        this.onOpen = onOpen; this.onOpenAll = onOpenAll; this.onAction = onAction; this.changed = changed;
    }

    public Object invoke(Object composer, Object flags) {
        DownloadsUi.HomeContent(isWide, contentPadding, sections, loading, onBack, onOpen, onOpenAll, onAction, (Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}

/** Restart of MovieDetail (opcode 0) or SeriesDetail (opcode 1). */
final class DetailRestart implements Function2 {
    final boolean isWide; final PaddingValues contentPadding; final DownloadSectionItem item; final Map progressMap; final DownloadCallbacks callbacks;
    final Function0 onBack; final int changed; final byte opcode;

    DetailRestart(boolean isWide, PaddingValues contentPadding, DownloadSectionItem item, Map progressMap, DownloadCallbacks callbacks, Function0 onBack,
            int changed, byte opcode) {
        this.isWide = isWide; this.contentPadding = contentPadding; this.item = item; this.progressMap = progressMap; this.callbacks = callbacks;
        this.onBack = onBack; this.changed = changed; this.opcode = opcode;
    }

    public Object invoke(Object composer, Object flags) {
        // The updated flags are computed once, before the branch, so both detail composables
        // receive the same value.
        int updated = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        // Only opcode 0 means MovieDetail; any other byte, such as 1, goes to SeriesDetail with
        // the same arguments, including the progress map.
        if (opcode == 0) {
            DownloadsUi.MovieDetail(isWide, contentPadding, item, progressMap, callbacks, onBack, (Composer) composer, updated);
        } else {
            DownloadsUi.SeriesDetail(isWide, contentPadding, item, progressMap, callbacks, onBack, (Composer) composer, updated);
        }
        return Unit.INSTANCE;
    }
}

final class SectionTitleRestart implements Function2 {
    final boolean isWide; final String title; final Function0 onBack; final int changed;

    SectionTitleRestart(boolean isWide, String title, Function0 onBack, int changed) {
        this.isWide = isWide; this.title = title; this.onBack = onBack; this.changed = changed;
    }

    public Object invoke(Object composer, Object flags) {
        // SectionTitle takes its flags first and its composer second, then onBack, title and
        // isWide, the same order that HomeContent and the grid use when they call it.
        DownloadsUi.SectionTitle(RecomposeScopeImplKt.updateChangedFlags(changed | 1), (Composer) composer, onBack, title, isWide);
        return Unit.INSTANCE;
    }
}

final class PlayButtonRestart implements Function2 {
    final float progress; final Modifier modifier; final Function0 onClick; final int changed;

    PlayButtonRestart(float progress, Modifier modifier, Function0 onClick, int changed) {
        this.progress = progress; this.modifier = modifier; this.onClick = onClick; this.changed = changed;
    }

    public Object invoke(Object composer, Object flags) {
        DownloadsUi.PlayButton(progress, modifier, onClick, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}

/** Restart of PosterCard, or of ActionButton (opcode 2). */
final class ButtonRestart implements Function2 {
    /**
     * first and second are typed Object so that one class can hold either a poster card's item or
     * an action button's icon and label; opcode tells invoke how to cast them back.
     */
    final Object first; final Object second; final Modifier modifier; final Function0 onClick; final Function0 onAction; final int changed; final byte opcode;

    ButtonRestart(DownloadSectionItem item, Modifier modifier, Function0 onClick, Function0 onAction, int changed) {
        // The poster-card form fixes opcode to 0 and leaves second null; onAction is stored only
        // for this form.
        this.first = item; this.second = null; this.modifier = modifier; this.onClick = onClick; this.onAction = onAction; this.changed = changed; this.opcode = 0;
    }

    ButtonRestart(ImageVector icon, String label, Modifier modifier, Function0 onClick, int changed, byte opcode) {
        // The action-button form stores its label in second and sets onAction to null, because
        // ActionButton takes a single click callback.
        this.first = icon; this.second = label; this.modifier = modifier; this.onClick = onClick; this.onAction = null; this.changed = changed; this.opcode = opcode;
    }

    public Object invoke(Object composer, Object flags) {
        int updated = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        // Only opcode 2 selects ActionButton; for any other value, first is cast to
        // DownloadSectionItem and the call goes to PosterCard.
        if (opcode == 2) {
            DownloadsUi.ActionButton((ImageVector) first, (String) second, modifier, onClick, (Composer) composer, updated);
        } else {
            DownloadsUi.PosterCard((DownloadSectionItem) first, modifier, onClick, onAction, (Composer) composer, updated);
        }
        return Unit.INSTANCE;
    }
}

final class SectionRowRestart implements Function2 {
    /**
     * items is kept as an ArrayList, the list type SectionsState holds for its movies and shows.
     */
    final boolean isWide; final String title; final ArrayList items; final Function0 onSeeAll; final Function1 onOpen; final Function1 onAction; final int changed;

    SectionRowRestart(boolean isWide, String title, ArrayList items, Function0 onSeeAll, Function1 onOpen, Function1 onAction, int changed) {
        this.isWide = isWide; this.title = title; this.items = items; this.onSeeAll = onSeeAll; this.onOpen = onOpen; this.onAction = onAction; this.changed = changed;
    }

    public Object invoke(Object composer, Object flags) {
        // onSeeAll is passed back as given, typically a SelectionLambda that opens the "m" or "s"
        // grid.
        DownloadsUi.SectionRow(isWide, title, items, onSeeAll, onOpen, onAction, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}

/** Restart of showDownloadStatus (both opcodes). */
final class StatusRestart implements Function2 {
    /**
     * opcode is stored but never read, so instances built with either byte restart
     * showDownloadStatus for their entity in the same way.
     */
    final DownloadEntity entity; final int changed; final byte opcode;

    StatusRestart(DownloadEntity entity, int changed, byte opcode) {
        this.entity = entity; this.changed = changed; this.opcode = opcode;
    }

    public Object invoke(Object composer, Object flags) {
        DownloadsUi.showDownloadStatus(entity, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}

/**
 * A composable lambda as the plain function type its callee takes. Kotlin's cast to a function
 * type checks the arity, and a ComposableLambda reports arity 2 whatever its use.
 */
final class ComposableCasts {
    /**
     * The cast is unchecked at compile time; at run time, an object that does not implement
     * Function3 fails here with a ClassCastException.
     */
    static Function3 function3(Object lambda) {
        return (Function3) lambda;
    }
}
