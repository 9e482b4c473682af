/*
 * Decides which key events a player screen consumes, returning a Boolean. Channel and page keys,
 * plus mapped step keys, move the ChannelNavigator one item through the list and reveal the
 * overlay through Notice.reveal. In live mode, play and pause keys call the WebView's script hooks
 * and flip the playing state. Otherwise, a key first reveals the hidden overlay and controls;
 * later keys bump the counter, and with extraFlag set, a confirm key also requests focus. The
 * counter must be a CounterImpl, because it is cast when bumped.
 */
package unnamed;

import androidx.compose.ui.focus.FocusRequester;
import android.view.KeyEvent;
import android.webkit.WebView;

import java.util.List;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;

public final class KeyEventHandler implements Function1 {
    public final boolean isLive;
    public final WebViewHolder webViewHolder;
    public final ChannelNavigator navigator;
    public final List items;
    public final IntStateHolder counter;
    public final MutableState overlayVisible;
    public final MutableState selectedIndex;
    public final MutableState playing;
    public final MutableState controlsShown;
    public final MutableState extraFlag;
    public final FocusRequester modifier;

    public KeyEventHandler(boolean isLive, WebViewHolder webViewHolder, ChannelNavigator navigator, List items,
                           IntStateHolder counter, MutableState overlayVisible,
                           MutableState selectedIndex, MutableState playing,
                           MutableState controlsShown, MutableState extraFlag,
                           FocusRequester modifier) {
        this.isLive = isLive;
        this.webViewHolder = webViewHolder;
        this.navigator = navigator;
        this.items = items;
        this.counter = counter;
        this.overlayVisible = overlayVisible;
        this.selectedIndex = selectedIndex;
        this.playing = playing;
        this.controlsShown = controlsShown;
        this.extraFlag = extraFlag;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object event) {
        KeyEvent keyEvent = ((KeyEventWrapper) event).nativeEvent;

        // Only events with type code 2 are acted on. Every other event returns false and stays
        // unconsumed.
        if (SerializationErrors.eventType(keyEvent) != 2) {
            return Boolean.FALSE;
        }

        int keyCode = keyEvent.getKeyCode();
        List channelList = this.items;
        ChannelNavigator pageNav = this.navigator;
        MutableState overlayFlag = this.overlayVisible;
        IntStateHolder counterState = this.counter;
        // Starts true and is cleared only on the branches that leave the key unconsumed.
        boolean handled = true;

        // KEYCODE_CHANNEL_UP (166) and KEYCODE_PAGE_UP (92) reach the outermost else and step back
        // one item. KEYCODE_CHANNEL_DOWN (167) and KEYCODE_PAGE_DOWN (93) step forward in the next
        // else.
        if (keyCode != 166 && keyCode != 92) {
            if (keyCode != 167 && keyCode != 93) {
                // Mapped step keys behave like the channel keys: they move by one and show the
                // overlay.
                if (KeyCodes.matches(KeyMapping.keyOf(keyEvent.getKeyCode()), KeyCodes.STEP_BACK_KEY)) {
                    pageNav.move(-1, channelList);
                    Notice.reveal(pageNav, counterState, overlayFlag);
                } else if (KeyCodes.matches(KeyMapping.keyOf(keyEvent.getKeyCode()), KeyCodes.STEP_FORWARD_KEY)) {
                    pageNav.move(1, channelList);
                    Notice.reveal(pageNav, counterState, overlayFlag);
                } else if (!KeyCodes.matches(KeyMapping.keyOf(keyEvent.getKeyCode()), KeyCodes.EXIT_KEY)
                        && !KeyCodes.matches(KeyMapping.keyOf(keyEvent.getKeyCode()), KeyCodes.ALT_EXIT_KEY)) {
                    boolean live = this.isLive;
                    // In live mode, once selectedIndex holds a value, every remaining key returns
                    // false. Non-live mode never reads selectedIndex.
                    if (!live || (Integer) this.selectedIndex.getValue() == null) {
                        if (live) {
                            // Toggle, play and pause keys, plus KEYCODE_MEDIA_PLAY_PAUSE (85), all
                            // act as a toggle. Any other key in live mode does nothing but is
                            // still reported as handled.
                            if (KeyCodes.matches(KeyMapping.keyOf(keyEvent.getKeyCode()), KeyCodes.TOGGLE_KEY)
                                    || KeyCodes.matches(KeyMapping.keyOf(keyEvent.getKeyCode()), KeyCodes.PLAY_KEY)
                                    || KeyCodes.matches(KeyMapping.keyOf(keyEvent.getKeyCode()), KeyCodes.PAUSE_KEY)
                                    || keyCode == 85) {
                                MutableState playingFlag = this.playing;
                                WebViewHolder wv = this.webViewHolder;
                                // Uses the state before the flip: true sends the pause hook and
                                // false sends the play hook. Each script runs only if its function
                                // exists, and a null WebView skips the call but still flips the
                                // state.
                                if (((Boolean) playingFlag.getValue()).booleanValue()) {
                                    WebView web = wv.webView;
                                    if (web != null) {
                                        web.evaluateJavascript("window.doevPause && window.doevPause();", null);
                                    }
                                } else {
                                    WebView web = wv.webView;
                                    if (web != null) {
                                        web.evaluateJavascript("window.doevPlay && window.doevPlay();", null);
                                    }
                                }
                                playingFlag.setValue(!((Boolean) playingFlag.getValue()).booleanValue());
                            }
                        } else if (!((Boolean) this.overlayVisible.getValue()).booleanValue()) {
                            Notice.reveal(pageNav, counterState, overlayFlag);
                            this.controlsShown.setValue(Boolean.TRUE);
                        } else if (((Boolean) this.extraFlag.getValue()).booleanValue()
                                && (KeyCodes.matches(KeyMapping.keyOf(keyEvent.getKeyCode()), KeyCodes.CONFIRM_KEY)
                                    || KeyCodes.matches(KeyMapping.keyOf(keyEvent.getKeyCode()), KeyCodes.ALT_CONFIRM_KEY))) {
                            // With extraFlag set, a confirm key bumps the counter and then
                            // requests focus. Any failure from the focus request is swallowed, so
                            // the key still counts as handled.
                            CounterImpl counterImpl = (CounterImpl) counterState;
                            counterImpl.setCount(counterImpl.getCount() + 1);
                            FocusRequester modifier = this.modifier;
                            try {
                                ComposeShims.requestFocus(modifier);
                            } catch (Throwable t) {
                                // Ignored
                            }
                        } else {
                            // Any other key while the overlay is visible bumps the counter but
                            // stays unconsumed.
                            CounterImpl counterImpl = (CounterImpl) counterState;
                            counterImpl.setCount(counterImpl.getCount() + 1);
                            handled = false;
                        }
                    } else {
                        handled = false;
                    }
                } else {
                    handled = false;
                }
            } else {
                pageNav.move(1, channelList);
                Notice.reveal(pageNav, counterState, overlayFlag);
            }
        } else {
            pageNav.move(-1, channelList);
            Notice.reveal(pageNav, counterState, overlayFlag);
        }

        return Boolean.valueOf(handled);
    }
}
