/*
 * Wraps another KeyListener and offers two key codes to ChangeWriter.handleDeleteKey first, with
 * the boolean flag clear for one code and set for the other. Every other call goes straight to the
 * delegate.
 */
package unnamed;

import android.text.Editable;
import android.text.method.KeyListener;
import android.text.method.MetaKeyKeyListener;
import android.view.KeyEvent;
import android.view.View;

public final class BackspaceKeyListener implements KeyListener {
    public final KeyListener delegate;

    public BackspaceKeyListener(KeyListener delegate) {
        super();
        this.delegate = delegate;
    }

    @Override
    public final int getInputType() {
        return this.delegate.getInputType();
    }

    @Override
    public final boolean onKeyDown(View view, Editable content, int keyCode, KeyEvent event) {
        boolean changed;
        // Any other key goes straight to the delegate; for these two keys the delegate runs only
        // if handleDeleteKey reports no change.
        switch (keyCode) {
            case 67:
                changed = ChangeWriter.handleDeleteKey(content, event, false);
                break;
            case 112:
                changed = ChangeWriter.handleDeleteKey(content, event, true);
                break;
            default:
                changed = false;
                break;
        }
        if (changed) {
            // When the edit was handled here, the meta-key state in the text is updated as it is
            // after a key press, and the delegate never sees the key.
            MetaKeyKeyListener.adjustMetaAfterKeypress(content);
            return true;
        } else {
            if (!this.delegate.onKeyDown(view, content, keyCode, event)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final boolean onKeyOther(View view, Editable content, KeyEvent event) {
        return this.delegate.onKeyOther(view, content, event);
    }

    @Override
    public final boolean onKeyUp(View view, Editable content, int keyCode, KeyEvent event) {
        return this.delegate.onKeyUp(view, content, keyCode, event);
    }

    @Override
    public final void clearMetaKeyState(View view, Editable content, int states) {
        this.delegate.clearMetaKeyState(view, content, states);
    }
}
