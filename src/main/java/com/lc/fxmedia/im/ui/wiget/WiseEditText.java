/*
 * Wraps the input connection handed to the soft keyboard so that a delete on an empty field
 * arrives as a DEL key press. The press goes through the normal key event path, so the listener
 * given to setSoftKeyListener sees it like a hardware delete. Deletes made while the field has
 * text go to the editor unchanged.
 */
package com.lc.fxmedia.im.ui.wiget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;

/**
 * Search field whose key listener (setSoftKeyListener) also hears the soft keyboard's delete on
 * an empty field, which soft keyboards do not send as a key event by themselves. A listener
 * returning true consumes the key.
 */
public class WiseEditText extends EditText {

    public WiseEditText(Context context) {
        super(context);
    }

    public WiseEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Simply the view's key listener, so it replaces any listener set earlier with
     * setOnKeyListener.
     */
    public void setSoftKeyListener(OnKeyListener listener) {
        setOnKeyListener(listener);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection target = super.onCreateInputConnection(outAttrs);
        if (target == null) {
            // With no connection there is nothing to wrap, and the keyboard gets none.
            return null;
        }
        return new InputConnectionWrapper(target, true) {
            @Override
            public boolean deleteSurroundingText(int beforeLength, int afterLength) {
                // A one-character delete before the cursor with zero length is the keyboard's
                // backspace on an empty field; only this case is turned into key events.
                if (beforeLength == 1 && afterLength == 0 && WiseEditText.this.length() == 0) {
                    // The up event is sent only if the down event was accepted, and the result is
                    // true only when both were.
                    return sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
                            && sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
                }
                return super.deleteSurroundingText(beforeLength, afterLength);
            }
        };
    }
}
