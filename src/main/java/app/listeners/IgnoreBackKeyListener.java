/*
 * Attached to a dialog, it lets back and every other key fall through to the dialog's default
 * handling.
 */
package app.listeners;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * DialogInterface.OnKeyListener that never consumes a key event.
 */
public final class IgnoreBackKeyListener implements android.content.DialogInterface.OnKeyListener {
    @Override
    public boolean onKey(android.content.DialogInterface dialog, int keyCode, android.view.KeyEvent event) {
        if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
            event.getAction();
        }
        return false;
    }
}
