/*
 * Holds the exit dialog's views as final fields, so the dialog code reaches them without further
 * lookups.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/**
 * The views of the exit dialog layout (dialog_exit_native), found once by MainActivity.
 */
public final class ExitBinding {
    public final LinearLayout root;
    public final FrameLayout adFrame;
    public final TextView btnNo;
    public final TextView btnYes;
    public final ProgressBar pbNative;

    /**
     * adCard is taken as a parameter but not stored in a field.
     */
    public ExitBinding(LinearLayout root, CardView adCard, FrameLayout adFrame, TextView btnNo, TextView btnYes, ProgressBar pbNative) {
        this.root = root;
        this.adFrame = adFrame;
        this.btnNo = btnNo;
        this.btnYes = btnYes;
        this.pbNative = pbNative;
    }
}
