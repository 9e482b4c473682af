package unnamed;

import android.view.KeyEvent;

import androidx.media3.exoplayer.ExoPlayer;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * One class serves four handlers: kind picks the branch in invoke and fixes what each of the five
 * slots must hold.
 */
public final class PlayerKeyHandler implements Function1 {
    // Selects which of the handlers sharing this class runs.
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    /**
     * Used by the trace request branches. The region passed last goes to first, and the region
     * passed first goes to third.
     */
    public PlayerKeyHandler(RegionProvider lastRegion, a03 headers, RegionProvider firstRegion, ApiClient apiClient, Object requestBody, byte kind) {
        this.kind = kind;
        this.first = lastRegion;
        this.second = headers;
        this.third = firstRegion;
        this.fourth = apiClient;
        this.fifth = requestBody;
    }

    @Override
    public final Object invoke(Object input) {
        Unit unit = Unit.INSTANCE;
        p04 bodyType = null;
        boolean handled = false;
        Object second = this.second;
        Object third = this.third;
        Object first = this.first;
        Object fifth = this.fifth;
        Object fourth = this.fourth;
        switch (this.kind) {
            case 0:
                i83 traceBuilder = (i83) input;
                traceBuilder.getClass();
                traceBuilder.d(r73.c);
                traceBuilder.c.j0((a03) second);
                // The third slot's region is applied before the body is encoded and the first
                // slot's region after it. Keep this order.
                pm2.F(traceBuilder, "x-region", ((RegionProvider) third).region);
                BodyEncoder encoder = ((ApiClient) fourth).bodyEncoder;
                ApiTraceRequest apiTraceRequest = (ApiTraceRequest) fifth;
                traceBuilder.d = encoder.encode(vk6.b(ApiTraceRequest.class), apiTraceRequest);
                wy3 bodyClass = vk6.a.b(String.class);
                try {
                    // If the type lookup throws, bodyType stays null and the descriptor is built
                    // without it.
                    bodyType = vk6.b(String.class);
                } catch (Throwable ignored) {
                }
                traceBuilder.b(new qf8(bodyClass, bodyType));
                pm2.F(traceBuilder, "x-region", ((RegionProvider) first).region);
                return unit;
            case 1:
                i83 traceV2Builder = (i83) input;
                traceV2Builder.getClass();
                traceV2Builder.d(r73.c);
                traceV2Builder.c.j0((a03) second);
                pm2.F(traceV2Builder, "x-region", ((RegionProvider) third).region);
                BodyEncoder encoderV2 = ((ApiClient) fourth).bodyEncoder;
                ApiTraceV2Request apiTraceV2Request = (ApiTraceV2Request) fifth;
                traceV2Builder.d = encoderV2.encode(vk6.b(ApiTraceV2Request.class), apiTraceV2Request);
                wy3 bodyClassV2 = vk6.a.b(String.class);
                try {
                    bodyType = vk6.b(String.class);
                } catch (Throwable ignored) {
                }
                traceV2Builder.b(new qf8(bodyClassV2, bodyType));
                pm2.F(traceV2Builder, "x-region", ((RegionProvider) first).region);
                return unit;
            case 2:
                KeyEvent keyEvent = ((h14) input).a;
                keyEvent.getClass();
                int keyCode = keyEvent.getKeyCode();
                // Only ACTION_DOWN events act. Key-up events and unmapped keys, including
                // DPAD_DOWN, return false.
                boolean isKeyDown = keyEvent.getAction() == 0;
                // Left runs first, right runs third and up runs second. DPAD_CENTER and ENTER run
                // fourth and then fifth.
                if (isKeyDown && keyCode == 21) {
                    ((Function0) first).invoke();
                    handled = true;
                } else if (isKeyDown && keyCode == 22) {
                    ((Function0) third).invoke();
                    handled = true;
                } else if (isKeyDown && keyCode == 19) {
                    ((Function0) second).invoke();
                    handled = true;
                } else if (isKeyDown && (keyCode == 23 || keyCode == 66)) {
                    ((Function0) fourth).invoke();
                    ((Function0) fifth).invoke();
                    handled = true;
                }
                return Boolean.valueOf(handled);
            default:
                KeyEvent playerKeyEvent = ((h14) input).a;
                playerKeyEvent.getClass();
                // Inside this branch the time and the flag change before any check, so keys that
                // are passed on still refresh them.
                if (nd1.Z(playerKeyEvent) == 2) {
                    ((AtomicLong) first).set(System.currentTimeMillis());
                    ((AtomicBoolean) third).set(false);
                    int playerKeyCode = playerKeyEvent.getKeyCode();
                    boolean isBack = playerKeyCode == 4;
                    boolean isSelect = playerKeyCode == 23 || playerKeyCode == 66;
                    // While an overlay is showing, every key is passed on unhandled.
                    if (((PlayerStateCopier) ((MutableState) fifth).getValue()).activeOverlay != null) {
                        return Boolean.FALSE;
                    }
                    // With controls hidden, Back is passed on and any other key resets the session
                    // and is consumed. With controls visible, the key falls through to false.
                    if (!((PlayerStateCopier) ((MutableState) fifth).getValue()).controlsVisible) {
                        if (isBack) {
                            return Boolean.FALSE;
                        }
                        ((PlayerProgressViewModel) second).resetSession();
                        if (isSelect) {
                            // Select toggles between playing and paused.
                            if (((ExoPlayer) fourth).isPlaying()) {
                                ((ExoPlayer) fourth).pause();
                            } else {
                                ((ExoPlayer) fourth).play();
                            }
                            return Boolean.TRUE;
                        }
                        return Boolean.TRUE;
                    }
                }
                return Boolean.FALSE;
        }
    }

    /**
     * Arguments arrive as first, third, second, fourth, fifth, so callers must follow this order
     * and not the field order.
     */
    public PlayerKeyHandler(Object firstValue, Object thirdValue, Object secondValue, Object fourthValue, Object fifthValue, byte kind) {
        this.kind = kind;
        this.first = firstValue;
        this.third = thirdValue;
        this.second = secondValue;
        this.fourth = fourthValue;
        this.fifth = fifthValue;
    }
}
