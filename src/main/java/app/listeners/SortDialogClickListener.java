/*
 * Builds and shows MainActivity's sort bottom sheet. It first reloads two saved choices from
 * preferences: isTabsReady from is_sort_display and isListReady from is_sort_assending. It then
 * inflates addsort_counter and checks that each required child view exists, throwing
 * NullPointerException with the name of the first missing id if one does not. When every view is
 * found, it wraps them in an AddsortCounterBinding, marks the radio icons from the two flags,
 * wires the four option rows and the close and submit controls, and shows the sheet.
 */
package app.listeners;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.core.content.ContextCompat;

import app.databinding.AddsortCounterBinding;
import app.helpers.PrefsHelper;
import app.views.ViewFinder;

import com.prinetro.easyclickcounting.Activity.MainActivity;
import com.prinetro.easyclickcounting.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class SortDialogClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public SortDialogClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        // Both flags are read again on every open, so the icons always start from what preferences
        // currently hold.
        mainActivity.isTabsReady = PrefsHelper.getBooleanPref(mainActivity, "is_sort_display");
        mainActivity.isListReady = PrefsHelper.getBooleanPref(mainActivity, "is_sort_assending");
        MainActivity mainActivity2 = this.activity;
        // Passing 0 as the theme makes BottomSheetDialog fall back to the default bottom-sheet
        // theme of the context.
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(mainActivity2, 0);
        // Inflated with no parent and without attaching; the root is later cast to
        // CoordinatorLayout, so the layout's root must be one.
        View inflate = mainActivity2.getLayoutInflater().inflate(R.layout.addsort_counter, (ViewGroup) null, false);
        // Each required view is looked up in turn; the id of the first missing one is reported below.
        int i2 = R.id.btn_close;
        LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(inflate, R.id.btn_close);
        // i2 is set to an id just before that id's lookup, so a null result leaves i2 naming the
        // view that failed. For example, if by_date is missing, the chain ends with i2 equal to
        // R.id.by_date.
        if (linearLayout != null) {
            i2 = R.id.by_ascending;
            // by_ascending, by_date, by_descending and by_name are only checked for presence; they
            // are not kept or passed to the binding.
            if (((TextView) ViewFinder.findChildViewById(inflate, R.id.by_ascending)) != null) {
                i2 = R.id.by_date;
                if (((TextView) ViewFinder.findChildViewById(inflate, R.id.by_date)) != null) {
                    i2 = R.id.by_descending;
                    if (((TextView) ViewFinder.findChildViewById(inflate, R.id.by_descending)) != null) {
                        i2 = R.id.by_name;
                        if (((TextView) ViewFinder.findChildViewById(inflate, R.id.by_name)) != null) {
                            i2 = R.id.lin_ascending;
                            // From here on, each found view is kept in a local, because the
                            // binding and the listeners below need it.
                            LinearLayout linearLayout2 = (LinearLayout) ViewFinder.findChildViewById(inflate, R.id.lin_ascending);
                            if (linearLayout2 != null) {
                                i2 = R.id.lin_date;
                                LinearLayout linearLayout3 = (LinearLayout) ViewFinder.findChildViewById(inflate, R.id.lin_date);
                                if (linearLayout3 != null) {
                                    i2 = R.id.lin_descending;
                                    LinearLayout linearLayout4 = (LinearLayout) ViewFinder.findChildViewById(inflate, R.id.lin_descending);
                                    if (linearLayout4 != null) {
                                        i2 = R.id.lin_name;
                                        LinearLayout linearLayout5 = (LinearLayout) ViewFinder.findChildViewById(inflate, R.id.lin_name);
                                        if (linearLayout5 != null) {
                                            i2 = R.id.radio_ascending;
                                            ImageView imageView = (ImageView) ViewFinder.findChildViewById(inflate, R.id.radio_ascending);
                                            if (imageView != null) {
                                                i2 = R.id.radio_date;
                                                ImageView imageView2 = (ImageView) ViewFinder.findChildViewById(inflate, R.id.radio_date);
                                                if (imageView2 != null) {
                                                    i2 = R.id.radio_descending;
                                                    ImageView imageView3 = (ImageView) ViewFinder.findChildViewById(inflate, R.id.radio_descending);
                                                    if (imageView3 != null) {
                                                        i2 = R.id.radio_name;
                                                        ImageView imageView4 = (ImageView) ViewFinder.findChildViewById(inflate, R.id.radio_name);
                                                        if (imageView4 != null) {
                                                            i2 = R.id.submit;
                                                            LinearLayout linearLayout6 = (LinearLayout) ViewFinder.findChildViewById(inflate, R.id.submit);
                                                            if (linearLayout6 != null) {
                                                                i2 = R.id.txt_title;
                                                                // txt_title, like the four by_ TextViews, is checked
                                                                // but not kept. If it is missing there is no else
                                                                // branch, and control falls through to the throw
                                                                // with i2 already set to R.id.txt_title.
                                                                if (((TextView) ViewFinder.findChildViewById(inflate, R.id.txt_title)) != null) {
                                                                    // The binding receives the root, btn_close, the four
                                                                    // option rows, the four radio icons and submit; none
                                                                    // of the TextViews are included.
                                                                    AddsortCounterBinding binding = new AddsortCounterBinding((CoordinatorLayout) inflate, linearLayout, linearLayout2, linearLayout3, linearLayout4, linearLayout5, imageView, imageView2, imageView3, imageView4, linearLayout6);
                                                                    bottomSheetDialog.setContentView((CoordinatorLayout) inflate);
                                                                    // Two error-level log lines record both flags every
                                                                    // time the sheet opens.
                                                                    Log.e("TAG", "DessendingSort:  30 name_sort " + mainActivity2.isTabsReady);
                                                                    Log.e("TAG", "DessendingSort:  31 Accending_sort " + mainActivity2.isListReady);
                                                                    // isTabsReady true marks date as the active sort
                                                                    // field and name as inactive, and false does the
                                                                    // reverse, so exactly one of the two icons shows
                                                                    // radio_active.
                                                                    if (mainActivity2.isTabsReady) {
                                                                        imageView4.setImageDrawable(ContextCompat.getDrawable(mainActivity2, R.drawable.radio_unactive));
                                                                        imageView2.setImageDrawable(ContextCompat.getDrawable(mainActivity2, R.drawable.radio_active));
                                                                    } else {
                                                                        imageView2.setImageDrawable(ContextCompat.getDrawable(mainActivity2, R.drawable.radio_unactive));
                                                                        imageView4.setImageDrawable(ContextCompat.getDrawable(mainActivity2, R.drawable.radio_active));
                                                                    }
                                                                    // isListReady true marks the descending icon active
                                                                    // and the ascending one inactive; false marks
                                                                    // ascending active, so one of this pair is always
                                                                    // lit.
                                                                    if (mainActivity2.isListReady) {
                                                                        imageView.setImageDrawable(ContextCompat.getDrawable(mainActivity2, R.drawable.radio_unactive));
                                                                        imageView3.setImageDrawable(ContextCompat.getDrawable(mainActivity2, R.drawable.radio_active));
                                                                    } else {
                                                                        imageView3.setImageDrawable(ContextCompat.getDrawable(mainActivity2, R.drawable.radio_unactive));
                                                                        imageView.setImageDrawable(ContextCompat.getDrawable(mainActivity2, R.drawable.radio_active));
                                                                    }
                                                                    // Each option row gets its own listener, built from
                                                                    // the activity, the shared binding and the activity
                                                                    // again. lin_name, lin_date, lin_ascending and
                                                                    // lin_descending go to RadioClickListener,
                                                                    // RadioActiveClickListener,
                                                                    // RadioInactiveClickListener and
                                                                    // RadioSelectClickListener in that order.
                                                                    linearLayout5.setOnClickListener(new RadioClickListener(mainActivity2, binding, mainActivity2));
                                                                    linearLayout3.setOnClickListener(new RadioActiveClickListener(mainActivity2, binding, mainActivity2));
                                                                    linearLayout2.setOnClickListener(new RadioInactiveClickListener(mainActivity2, binding, mainActivity2));
                                                                    linearLayout4.setOnClickListener(new RadioSelectClickListener(mainActivity2, binding, mainActivity2));
                                                                    // btn_close and submit are both handed this same
                                                                    // sheet instance; submit also gets the activity.
                                                                    linearLayout.setOnClickListener(new BottomSheetDismisser(bottomSheetDialog));
                                                                    linearLayout6.setOnClickListener(new SortApplyTask(mainActivity2, bottomSheetDialog));
                                                                    // show() is the last step, after every listener is
                                                                    // attached, and the return skips the throw at the
                                                                    // end.
                                                                    bottomSheetDialog.show();
                                                                    return;
                                                                }
                                                            } else {
                                                                // Each else branch reassigns the id i2 already
                                                                // holds, so the failing view's id is still in place
                                                                // when the exception is built.
                                                                i2 = R.id.submit;
                                                            }
                                                        } else {
                                                            i2 = R.id.radio_name;
                                                        }
                                                    } else {
                                                        i2 = R.id.radio_descending;
                                                    }
                                                } else {
                                                    i2 = R.id.radio_date;
                                                }
                                            } else {
                                                i2 = R.id.radio_ascending;
                                            }
                                        } else {
                                            i2 = R.id.lin_name;
                                        }
                                    } else {
                                        i2 = R.id.lin_descending;
                                    }
                                } else {
                                    i2 = R.id.lin_date;
                                }
                            } else {
                                i2 = R.id.lin_ascending;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns i2 into its full
        // resource name, so a missing submit is reported under the name of R.id.submit. The
        // exception leaves onClick uncaught, so no sheet is shown.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }
}
