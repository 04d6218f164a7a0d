/*
 * Limits what can be typed into EditActivity's ed_action field. A '-' is kept only as the first
 * character or right after a space. The last whitespace-separated word is held to 8 characters, or
 * 9 when it contains a '-'.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.prinetro.easyclickcounting.Activity.EditActivity;

public final class DashFormatWatcher implements TextWatcher {

    public final EditActivity activity;

    public DashFormatWatcher(EditActivity editActivity) {
        this.activity = editActivity;
    }

    /**
     * Only onTextChanged does work; TextWatcher requires these two callbacks.
     */
    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        boolean z2;
        String charSequence2 = charSequence.toString();
        // A one-character text is never trimmed, so a lone leading '-' stays.
        if (charSequence2.length() > 1) {
            if (charSequence2.charAt(charSequence2.length() - 1) != '-') {
                EditActivity editActivity = this.activity;
                String[] split = charSequence2.split("\\s+");
                String str = split.length > 0 ? split[split.length - 1] : "";
                // A word that reaches exactly 10 characters with a dash, or 9 without, triggers
                // the trim. For example, typing a ninth digit into "ab 12345678" makes the word
                // 123456789, which is cut back to 12345678.
                if (str.contains("-")) {
                    z2 = str.length() == 10;
                } else {
                    z2 = str.length() == 9;
                }
                if (!z2) {
                    return;
                }
            } else if (charSequence2.charAt(charSequence2.length() - 2) == ' ') {
                return;
            }
            // Drop the last typed character.
            String substring = charSequence2.substring(0, charSequence2.length() - 1);
            // setText fires this watcher again on the shortened text, and that pass trims again
            // only if the new text also breaks a limit. The selection call puts the cursor back at
            // the end.
            this.activity.ed_action.setText(substring);
            this.activity.ed_action.setSelection(substring.length());
        }
    }
}
