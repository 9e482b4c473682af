/*
 * One SuspendLambda class holds three coroutine bodies, picked by $switching_field. Kind 1
 * launches the player repository's two worker coroutines in the receiving scope. Kind 5 moves
 * focus between two requesters by the player's active flag and the load state. Kind 6 opens the
 * hero trailer's YouTube video. The captured values sit in L$0 to L$3; create copies them into a
 * new instance for each call, and invoke then runs that instance's invokeSuspend with Unit. No
 * body suspends, so each finishes inside invoke.
 */
package unnamed;

import androidx.compose.ui.focus.FocusRequester;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.io.FilesKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import io.ktor.http.CodecsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.collections.CollectionsKt;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Cases 1, 5 and 6 of RepoSuspendLambda, moved out of it: the player repository's two workers (1),
 * a focus hand-over by the player and load state (5) and the hero trailer played in the YouTube app
 * or the web player (6); their classes no file holds.
 */
public final class RepoSuspendLambdaAppKinds extends SuspendLambda implements Function2<Object, Object, Object> {
    // Selects which of the merged lambda bodies this instance runs.
    public final byte $switching_field;
    /**
     * Kind 1 leaves this empty until create stores the receiving CoroutineScope here. Kinds 5 and
     * 6 set it in the constructor: to the focus requester used when the player is active (5), or
     * to the fallback list of video ids (6).
     */
    public Object L$0;
    public final Object L$1;
    public final Object L$2;
    public final Object L$3;

    /**
     * Only kind 1 keeps value, the scope; kinds 5 and 6 ignore it. Building a fresh instance
     * leaves this one's captures untouched across repeated invocations.
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        switch (this.$switching_field) {
            case 1: {
                RepoSuspendLambdaAppKinds repoSuspendLambda = new RepoSuspendLambdaAppKinds((PlayerRepository) this.L$1, (PlaybackSource) this.L$2, (PlayerState) this.L$3, continuation, (byte) 1);
                repoSuspendLambda.L$0 = value;
                return repoSuspendLambda;
            }
            case 5:
                return new RepoSuspendLambdaAppKinds((FocusRequester) this.L$0, (FocusRequester) this.L$1, (MutableState) this.L$2, (MutableState) this.L$3, continuation, (byte) 5);
            default:
                return new RepoSuspendLambdaAppKinds((ArrayList) this.L$0, (Context) this.L$1, (Function0) this.L$2, (MutableState) this.L$3, continuation, (byte) 6);
        }
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        switch (this.$switching_field) {
            case 1: {
                RepoSuspendLambdaAppKinds repoSuspendLambda = (RepoSuspendLambdaAppKinds) create((CoroutineScope) value, (Continuation) continuation);
                Unit unit = Unit.INSTANCE;
                repoSuspendLambda.invokeSuspend(unit);
                return unit;
            }
            case 5: {
                RepoSuspendLambdaAppKinds repoSuspendLambda = (RepoSuspendLambdaAppKinds) create((CoroutineScope) value, (Continuation) continuation);
                Unit unit = Unit.INSTANCE;
                repoSuspendLambda.invokeSuspend(unit);
                return unit;
            }
            default: {
                RepoSuspendLambdaAppKinds repoSuspendLambda = (RepoSuspendLambdaAppKinds) create((CoroutineScope) value, (Continuation) continuation);
                Unit unit = Unit.INSTANCE;
                repoSuspendLambda.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.$switching_field) {
            case 1: {
                ResultKt.throwOnFailure(result);
                CoroutineScope coroutineScope3 = (CoroutineScope) this.L$0;
                PlayerRepository playerRepository = (PlayerRepository) this.L$1;
                PlaybackSource playbackSource = (PlaybackSource) this.L$2;
                PlayerState playerState = (PlayerState) this.L$3;
                // UNDISPATCHED starts each child at once on the current thread until its first
                // suspension. The WorkerCoroutine with the playback source therefore begins before
                // the StateMachineContinuation with the player state is launched.
                CoroutineStart coroutineStart = CoroutineStart.UNDISPATCHED;
                BuildersKt.launch(coroutineScope3, EmptyCoroutineContext.INSTANCE, coroutineStart, new WorkerCoroutine(playerRepository, playbackSource, null, (byte) 0));
                BuildersKt.launch(coroutineScope3, EmptyCoroutineContext.INSTANCE, coroutineStart, new StateMachineContinuation(playerRepository, playerState, null, (byte) 20));
                return Unit.INSTANCE;
            }
            case 5: {
                ResultKt.throwOnFailure(result);
                // Kind 5 has three outcomes. When the player is active and the load state is None,
                // it focuses L$0. When the player is active with any other load state, it does
                // nothing. When the player is inactive, it resets the load state to None and
                // focuses L$1. Exceptions from requestFocus are swallowed, so a failed request
                // never ends the coroutine with an error.
                MutableState playerStateValue = (MutableState) this.L$2;
                List defaults = PlayerStateDefaults.ITEMS;
                boolean active = ((PlayerStateCopier) playerStateValue.getValue()).active;
                MutableState loadStateValue = (MutableState) this.L$3;
                LoadState none = LoadState.None;
                if (active) {
                    if (((LoadState) loadStateValue.getValue()) == none) {
                        try {
                            ((FocusRequester) this.L$0).requestFocus();
                        } catch (Exception ignored) {
                        }
                    }
                } else {
                    // The reset comes before the focus request, so it holds even when requestFocus
                    // throws.
                    loadStateValue.setValue(none);
                    try {
                        ((FocusRequester) this.L$1).requestFocus();
                    } catch (Exception ignored) {
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                Context context = (Context) this.L$1;
                ResultKt.throwOnFailure(result);
                MutableState mutableValue = (MutableState) this.L$3;
                if (((TrailerState) mutableValue.getValue()).available) {
                    String videoId = ((TrailerState) mutableValue.getValue()).videoId;
                    if (videoId == null) {
                        videoId = (String) CollectionsKt.firstOrNull((ArrayList) this.L$0);
                    }
                    if (videoId != null) {
                        try {
                            try {
                                context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("vnd.youtube:".concat(videoId))));
                            } catch (Exception appMissing) {
                                // Fall back to the web player when the app cannot handle the link.
                                context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://youtube.com/watch?v=".concat(videoId))));
                            }
                        } catch (Exception ignored) {
                        }
                    }
                    ((Function0) this.L$2).invoke();
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Three-capture form for kind 1: the repository, playback source and player state go to L$1 to
     * L$3, and L$0 stays empty until create. Arity 2 matches invoke's two arguments.
     */
    public RepoSuspendLambdaAppKinds(Object first, Object second, Object third, Continuation continuation, byte b) {
        super(2, continuation);
        this.$switching_field = b;
        this.L$1 = first;
        this.L$2 = second;
        this.L$3 = third;
    }

    /**
     * Four-capture form for kinds 5 and 6, filling L$0 to L$3 in order.
     */
    public RepoSuspendLambdaAppKinds(Object first, Object second, Object third, MutableState mutableValue, Continuation continuation, byte b) {
        super(2, continuation);
        this.$switching_field = b;
        this.L$0 = first;
        this.L$1 = second;
        this.L$2 = third;
        this.L$3 = mutableValue;
    }
}
