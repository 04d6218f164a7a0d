package app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * The views of the sort sheet layout (addsort_counter), found once by SortDialogClickListener and
 * handed to the radio row listeners.
 */
public final class AddsortCounterBinding {
    public final CoordinatorLayout rootView;
    public final LinearLayout btnClose;
    public final LinearLayout linAscending;
    public final LinearLayout linDate;
    public final LinearLayout linDescending;
    public final LinearLayout linName;
    public final ImageView radioAscending;
    public final ImageView radioDate;
    public final ImageView radioDescending;
    public final ImageView radioName;
    public final LinearLayout submit;

    public AddsortCounterBinding(CoordinatorLayout rootView, LinearLayout btnClose, LinearLayout linAscending, LinearLayout linDate,
                                 LinearLayout linDescending, LinearLayout linName, ImageView radioAscending, ImageView radioDate,
                                 ImageView radioDescending, ImageView radioName, LinearLayout submit) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.linAscending = linAscending;
        this.linDate = linDate;
        this.linDescending = linDescending;
        this.linName = linName;
        this.radioAscending = radioAscending;
        this.radioDate = radioDate;
        this.radioDescending = radioDescending;
        this.radioName = radioName;
        this.submit = submit;
    }
}
