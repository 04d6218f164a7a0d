/*
 * Keeps only the four radio icons of the sort sheet; the root, row, close and submit views are
 * passed in but not stored.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * The views of the sort sheet layout (addsort_counter), found once by SortDialogClickListener; it
 * keeps the four radio icons that the radio row listeners swap.
 */
public final class AddsortCounterBinding {
    public final ImageView radioAscending;
    public final ImageView radioDate;
    public final ImageView radioDescending;
    public final ImageView radioName;

    /**
     * The parameters follow the alphabetical order of their names, so the ImageViews sit next to
     * each other and are easy to swap by mistake: radioAscending must be the seventh argument.
     */
    public AddsortCounterBinding(CoordinatorLayout rootView, LinearLayout btnClose, LinearLayout linAscending, LinearLayout linDate,
                                 LinearLayout linDescending, LinearLayout linName, ImageView radioAscending, ImageView radioDate,
                                 ImageView radioDescending, ImageView radioName, LinearLayout submit) {
        this.radioAscending = radioAscending;
        this.radioDate = radioDate;
        this.radioDescending = radioDescending;
        this.radioName = radioName;
    }
}
