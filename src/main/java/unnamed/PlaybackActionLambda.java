/*
 * Suspend lambda taking only a continuation, with four bodies on one PlayerState chosen by state.
 * State 0 clears resumePending, 1 releases the player, 2 applies the current resumePending flag,
 * and any other value stops it. invoke builds a fresh copy with create and runs it at once with
 * Unit, without suspending.
 */
package unnamed;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

public final class PlaybackActionLambda extends SuspendLambda implements Function1<Object, Object> {
    public final PlayerState player;
    /**
     * Values 0 to 2 pick their own body; any other value takes the default branches and behaves as
     * the stop action.
     */
    public final byte state;

    public PlaybackActionLambda(PlayerState playerState, Continuation continuation, byte b) {
        super(1, continuation);
        this.state = b;
        this.player = playerState;
    }

    @Override // unnamed.SuspendLambda
    public final Continuation create(Continuation continuation) {
        switch (this.state) {
            case 0:
                return new PlaybackActionLambda(this.player, continuation, (byte) 0);
            case 1:
                return new PlaybackActionLambda(this.player, continuation, (byte) 1);
            case 2:
                return new PlaybackActionLambda(this.player, continuation, (byte) 2);
            default:
                return new PlaybackActionLambda(this.player, continuation, (byte) 3);
        }
    }

    @Override // unnamed.Lambda1
    public final Object invoke(Object obj) {
        // All four branches do the same thing, so the state only matters once invokeSuspend runs.
        switch (this.state) {
            case 3:
                return ((PlaybackActionLambda) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
            case 0:
                return ((PlaybackActionLambda) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((PlaybackActionLambda) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((PlaybackActionLambda) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override // unnamed.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = this.state;
        PlayerState playerState = this.player;
        switch (i) {
            case 0:
                // Each branch rethrows a failure result before touching the player.
                ResultKt.throwOnFailure(obj);
                playerState.resumePending = false;
                break;
            case 1:
                ResultKt.throwOnFailure(obj);
                playerState.release();
                break;
            case 2:
                ResultKt.throwOnFailure(obj);
                // Reads resumePending when the lambda runs, not when it was created, so a state-0
                // lambda run earlier changes what is applied here.
                playerState.apply(playerState.resumePending);
                break;
            default:
                ResultKt.throwOnFailure(obj);
                playerState.stop();
                break;
        }
        return unit;
    }
}
