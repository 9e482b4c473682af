/*
 * Implements several one-argument callbacks in one class, selected by kind, each reading five
 * stored objects whose meaning depends on the kind. Kinds 0 and 1 configure a POST request to a
 * Supabase function: they append stored headers, add x-region headers, encode a trace request as
 * the body with the Functions serializer and declare a String response type. Kind 2 maps D-pad
 * key-down events to stored callbacks and reports whether it consumed the key. Any other kind
 * handles remote keys during playback: it stamps the current time, clears a flag, and resets the
 * progress session or toggles play and pause while controls are hidden and no overlay is open.
 */
package unnamed;

import android.view.KeyEvent;

import androidx.media3.exoplayer.ExoPlayer;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import kotlin.Unit;
import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import io.github.jan.supabase.SupabaseSerializer;
import io.github.jan.supabase.functions.FunctionRegion;
import io.github.jan.supabase.functions.Functions;
import io.ktor.client.request.HttpRequestBuilder;
import io.ktor.client.request.UtilsKt;
import io.ktor.http.Headers;
import io.ktor.http.HttpMethod;
import io.ktor.util.reflect.TypeInfo;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.reflect.KType;

public final class PlayerKeyHandler implements Function1 {
    // Selects which of the handlers sharing this class runs.
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    /**
     * Constructor for the request kinds: lastRegion becomes first and firstRegion becomes third.
     * Kind 0 casts fifth to ApiTraceRequest, and kind 1 casts it to ApiTraceV2Request.
     */
    public PlayerKeyHandler(FunctionRegion lastRegion, Headers headers, FunctionRegion firstRegion, Functions apiClient, Object requestBody, byte kind) {
        this.kind = kind;
        this.first = lastRegion;
        this.second = headers;
        this.third = firstRegion;
        this.fourth = apiClient;
        this.fifth = requestBody;
    }

    @Override
    public final Object invoke(Object input) {
        // Request kinds return Unit, and key kinds return a Boolean telling whether the event was
        // consumed.
        Unit unit = Unit.INSTANCE;
        // Stays null if reflecting the String KType throws, so the TypeInfo then carries only the
        // KClass.
        KType bodyType = null;
        boolean handled = false;
        Object second = this.second;
        Object third = this.third;
        Object first = this.first;
        Object fifth = this.fifth;
        Object fourth = this.fourth;
        switch (this.kind) {
            case 0:
                HttpRequestBuilder traceBuilder = (HttpRequestBuilder) input;
                traceBuilder.getClass();
                traceBuilder.setMethod(HttpMethod.Companion.getPost());
                traceBuilder.getHeaders().appendAll((Headers) second);
                // The stored headers are appended first. Then x-region is added from third's
                // region, and again from first's region after the body type is set.
                UtilsKt.header(traceBuilder, "x-region", ((FunctionRegion) third).getValue());
                SupabaseSerializer encoder = ((Functions) fourth).getSerializer();
                ApiTraceRequest apiTraceRequest = (ApiTraceRequest) fifth;
                // The request object is encoded with its reflected Kotlin type, and the encoded
                // value becomes the body.
                traceBuilder.setBody(encoder.encode(Reflection.typeOf(ApiTraceRequest.class), apiTraceRequest));
                KClass bodyClass = Reflection.getOrCreateKotlinClass(String.class);
                try {
                    bodyType = Reflection.typeOf(String.class);
                } catch (Throwable ignored) {
                }
                // Declares that the response is expected as a String.
                traceBuilder.setBodyType(new TypeInfo(bodyClass, bodyType));
                UtilsKt.header(traceBuilder, "x-region", ((FunctionRegion) first).getValue());
                return unit;
            // Same steps as kind 0, but encoding an ApiTraceV2Request.
            case 1:
                HttpRequestBuilder traceV2Builder = (HttpRequestBuilder) input;
                traceV2Builder.getClass();
                traceV2Builder.setMethod(HttpMethod.Companion.getPost());
                traceV2Builder.getHeaders().appendAll((Headers) second);
                UtilsKt.header(traceV2Builder, "x-region", ((FunctionRegion) third).getValue());
                SupabaseSerializer encoderV2 = ((Functions) fourth).getSerializer();
                ApiTraceV2Request apiTraceV2Request = (ApiTraceV2Request) fifth;
                traceV2Builder.setBody(encoderV2.encode(Reflection.typeOf(ApiTraceV2Request.class), apiTraceV2Request));
                KClass bodyClassV2 = Reflection.getOrCreateKotlinClass(String.class);
                try {
                    bodyType = Reflection.typeOf(String.class);
                } catch (Throwable ignored) {
                }
                traceV2Builder.setBodyType(new TypeInfo(bodyClassV2, bodyType));
                UtilsKt.header(traceV2Builder, "x-region", ((FunctionRegion) first).getValue());
                return unit;
            case 2:
                KeyEvent keyEvent = ((androidx.compose.ui.input.key.KeyEvent) input).getNativeKeyEvent();
                keyEvent.getClass();
                int keyCode = keyEvent.getKeyCode();
                // Action 0 is KeyEvent.ACTION_DOWN, so key releases fall through and return false.
                boolean isKeyDown = keyEvent.getAction() == 0;
                // Left (21) runs first, right (22) runs third and up (19) runs second. Centre (23)
                // or Enter (66) runs fourth and then fifth, in that order. Down and any other key
                // return false.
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
                KeyEvent playerKeyEvent = ((androidx.compose.ui.input.key.KeyEvent) input).getNativeKeyEvent();
                playerKeyEvent.getClass();
                // Only events whose type from ComposeShims.keyEventType is 2 are handled. Each
                // such event first stores the current time in first and clears the flag in third;
                // any other event returns false without touching either.
                if (ComposeShims.keyEventType(playerKeyEvent) == 2) {
                    ((AtomicLong) first).set(System.currentTimeMillis());
                    ((AtomicBoolean) third).set(false);
                    int playerKeyCode = playerKeyEvent.getKeyCode();
                    boolean isBack = playerKeyCode == 4;
                    boolean isSelect = playerKeyCode == 23 || playerKeyCode == 66;
                    // While an overlay is open, the key is left to it, so this returns false.
                    if (((PlayerUiState) ((State) fifth).getValue()).getActiveOverlay() != null) {
                        return Boolean.FALSE;
                    }
                    if (!((PlayerUiState) ((State) fifth).getValue()).getControlsVisible()) {
                        // Back with the controls hidden is not consumed, so other handlers still
                        // see it.
                        if (isBack) {
                            return Boolean.FALSE;
                        }
                        ((PlayerProgressViewModel) second).resetSession();
                        // After the session reset, select toggles playback; every other key is
                        // consumed as well.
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
                // With the controls visible, keys are not consumed here.
                return Boolean.FALSE;
        }
    }

    /**
     * Takes the values in the order first, third, second, unlike the field order, so callers must
     * pass them in that order.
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
