/*
 * Builds the settings screen and handles its taps. onCreateView inflates setting_fragment, binds
 * each row and switch, sets each switch from a boolean preference and reapplies the keep-screen-on
 * window flag. It then routes taps: the night-mode row to DarkModeToggle, the share row to
 * ShareAppAction, and every other row to this fragment's onClick. onClick either toggles a
 * preference and its switch, shows the speed or rating sheet, or starts the More apps or Privacy
 * Policy activity when the network is available. Without a network it shows a snackbar instead.
 * DarkModeToggle reads mainLayout and nightModeSwitch directly, and onPause pushes state to
 * widgets through CounterHelper.
 */
package app.dialogs;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import app.helpers.CounterHelper;
import app.helpers.PrefsHelper;
import app.helpers.SnackbarHelper;

import com.prinetro.easyclickcounting.Activity.MoreappActivity;
import com.prinetro.easyclickcounting.Activity.PrivacyPolicyActivity;
import com.prinetro.easyclickcounting.R;

public class SettingsFragment extends Fragment implements View.OnClickListener {
    public static final int DEFAULT_FLAG = 0;
    public SwitchCompat inAppSwitch;
    public SwitchCompat widgetsSwitch;
    public View rootView;
    /**
     * Snackbars from this fragment and from DarkModeToggle anchor to this layout.
     */
    public LinearLayout mainLayout;
    public LinearLayout nightModeRow;
    public LinearLayout keepScreenRow;
    public LinearLayout volumeRow;
    public LinearLayout inAppRow;
    public LinearLayout widgetsRow;
    public LinearLayout counterSoundRow;
    public SwitchCompat counterSoundSwitch;
    public LinearLayout speedRow;
    public LinearLayout moreAppsRow;
    public LinearLayout rateRow;
    public LinearLayout shareRow;
    public LinearLayout privacyRow;
    /**
     * DarkModeToggle also sets this switch, after it has changed the "dark_mode" preference.
     */
    public SwitchCompat nightModeSwitch;
    public SwitchCompat keepScreenSwitch;
    public SwitchCompat volumeSwitch;
    /**
     * This instance is used only for updateWidgets in onPause. Network checks go through
     * CounterHelper's static method.
     */
    public CounterHelper counterHelper;

    /**
     * These sheets are recreated on each onCreateView. The isAdded checks in onClick apply only to
     * the current instance.
     */
    public SpeedSheet speedSheet;
    public RatingSheet ratingSheet;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false, so the container only supplies layout parameters and the fragment
        // system attaches the view.
        this.rootView = layoutInflater.inflate(R.layout.setting_fragment, viewGroup, false);
        this.nightModeRow = this.rootView.findViewById(R.id.btn_nightMode);
        this.mainLayout = this.rootView.findViewById(R.id.lin_main);
        this.nightModeSwitch = this.rootView.findViewById(R.id.sw_nightM);
        this.keepScreenRow = this.rootView.findViewById(R.id.btn_keepscreenOn);
        this.keepScreenSwitch = this.rootView.findViewById(R.id.sw_keepscreenOn);
        this.volumeRow = this.rootView.findViewById(R.id.btn_usevolume);
        this.volumeSwitch = this.rootView.findViewById(R.id.sw_usevolume);
        this.inAppRow = this.rootView.findViewById(R.id.btn_inapp);
        this.inAppSwitch = this.rootView.findViewById(R.id.sw_inapp);
        this.widgetsRow = this.rootView.findViewById(R.id.btn_Inwidgets);
        this.counterSoundRow = this.rootView.findViewById(R.id.btn_InCounterSound);
        this.widgetsSwitch = this.rootView.findViewById(R.id.sw_Inwidgets);
        this.counterSoundSwitch = this.rootView.findViewById(R.id.sw_Incounter);
        this.speedRow = this.rootView.findViewById(R.id.btn_speedcounter);
        this.moreAppsRow = this.rootView.findViewById(R.id.btn_Moreapps);
        this.rateRow = this.rootView.findViewById(R.id.btn_Rateapp);
        this.shareRow = this.rootView.findViewById(R.id.btn_Shareapp);
        this.privacyRow = this.rootView.findViewById(R.id.btn_Privacypolicy);
        // These objects are created before any listener that uses them is attached, so onClick
        // never sees them unset.
        this.counterHelper = new CounterHelper();
        this.speedSheet = new SpeedSheet();
        this.ratingSheet = new RatingSheet();
        // The preference keys must match the strings used in onClick and DarkModeToggle exactly,
        // or the switch and the setting drift apart.
        if (PrefsHelper.getBooleanPref(this.getActivity(), "dark_mode")) {
            this.nightModeSwitch.setChecked(true);
        } else {
            this.nightModeSwitch.setChecked(false);
        }
        if (PrefsHelper.getBooleanPref(this.getActivity(), "is_keepscreenOn")) {
            this.keepScreenSwitch.setChecked(true);
            // The keep-screen-on window flag is reapplied from the stored preference, so the
            // setting holds after the activity is recreated.
            this.getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            this.keepScreenSwitch.setChecked(false);
            // Clearing the flag when the preference is off removes any keep-screen-on flag left on
            // the window from an earlier state.
            this.getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        // The remaining switches only mirror their preferences; setting them here has no other
        // side effect in this class.
        if (PrefsHelper.getBooleanPref(this.getActivity(), "is_usevolume")) {
            this.volumeSwitch.setChecked(true);
        } else {
            this.volumeSwitch.setChecked(false);
        }
        if (PrefsHelper.getBooleanPref(this.getActivity(), "is_inapp")) {
            this.inAppSwitch.setChecked(true);
        } else {
            this.inAppSwitch.setChecked(false);
        }
        if (PrefsHelper.getBooleanPref(this.getActivity(), "is_Inwidgets")) {
            this.widgetsSwitch.setChecked(true);
        } else {
            this.widgetsSwitch.setChecked(false);
        }
        if (PrefsHelper.getBooleanPref(this.getActivity(), "is_counter_sound")) {
            this.counterSoundSwitch.setChecked(true);
        } else {
            this.counterSoundSwitch.setChecked(false);
        }
        // The night-mode and share rows use their own listener objects, so onClick has no branch
        // for their ids.
        this.nightModeRow.setOnClickListener(new DarkModeToggle(this));
        this.keepScreenRow.setOnClickListener(this);
        this.volumeRow.setOnClickListener(this);
        this.widgetsRow.setOnClickListener(this);
        this.inAppRow.setOnClickListener(this);

        this.counterSoundRow.setOnClickListener(this);
        this.speedRow.setOnClickListener(this);
        this.moreAppsRow.setOnClickListener(this);
        this.shareRow.setOnClickListener(new ShareAppAction(this));
        this.privacyRow.setOnClickListener(this);
        this.rateRow.setOnClickListener(this);
        return this.rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pushes the current state to widgets every time onPause runs.
        counterHelper.updateWidgets(getActivity());
    }

    @Override
    public void onClick(View view) {
        // Dispatch is by view id; an id with no branch does nothing.
        int id = view.getId();
        if (id == R.id.btn_speedcounter) {
            // The sheet is shown only when isAdded() reports false. The tag passed to show is the fragment
            // tag, so any lookup by tag must use the same string.
            if (!speedSheet.isAdded() && speedSheet != null) {
                speedSheet.show(getActivity().getSupportFragmentManager(), "SpeedBottomSheet");
            }
        } else if (id == R.id.btn_Rateapp) {
            // This check matches the speed sheet's, but uses the tag
            // "Ratting_bottom_sheet_dialog".
            if (!ratingSheet.isAdded() && ratingSheet != null) {
                ratingSheet.show(getActivity().getSupportFragmentManager(), "Ratting_bottom_sheet_dialog");
            }
        } else if (id == R.id.btn_Moreapps) {
            // Connectivity is checked at click time. Without it, the same no-internet snackbar is
            // shown as for Privacy Policy and DarkModeToggle.
            if (CounterHelper.isNetworkAvailable()) {
                startActivity(new Intent(getActivity(), MoreappActivity.class));
            } else {
                SnackbarHelper.showShortSnackbar(requireActivity(), mainLayout, getString(R.string.no_internet_desc));
            }
        } else if (id == R.id.btn_Privacypolicy) {
            if (CounterHelper.isNetworkAvailable()) {
                Intent intent = new Intent(getActivity(), PrivacyPolicyActivity.class);
                // An existing PrivacyPolicyActivity
                // is reused.
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(intent);
            } else {
                SnackbarHelper.showShortSnackbar(requireActivity(), mainLayout, getString(R.string.no_internet_desc));
            }
        } else if (id == R.id.btn_keepscreenOn) {
            // Each toggle reads the stored value and writes its inverse. For example, stored true
            // becomes false, and the switch is unchecked and the window flag cleared, matching
            // what onCreateView applies.
            if (PrefsHelper.getBooleanPref(getActivity(), "is_keepscreenOn")) {
                PrefsHelper.putBooleanPref(getActivity(), "is_keepscreenOn", Boolean.FALSE);
                this.keepScreenSwitch.setChecked(false);
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            } else {
                PrefsHelper.putBooleanPref(getActivity(), "is_keepscreenOn", Boolean.TRUE);
                getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                this.keepScreenSwitch.setChecked(true);
            }
        } else if (id == R.id.btn_inapp) {
            // The remaining toggles follow the same read-then-invert pattern, updating only the
            // preference and its switch. For example, stored false for "is_inapp" becomes true and
            // inAppSwitch is checked.
            if (PrefsHelper.getBooleanPref(getActivity(), "is_inapp")) {
                PrefsHelper.putBooleanPref(getActivity(), "is_inapp", Boolean.FALSE);
                this.inAppSwitch.setChecked(false);
            } else {
                PrefsHelper.putBooleanPref(getActivity(), "is_inapp", Boolean.TRUE);
                this.inAppSwitch.setChecked(true);
            }
        } else if (id == R.id.btn_Inwidgets) {
            if (PrefsHelper.getBooleanPref(getActivity(), "is_Inwidgets")) {
                PrefsHelper.putBooleanPref(getActivity(), "is_Inwidgets", Boolean.FALSE);
                this.widgetsSwitch.setChecked(false);
            } else {
                PrefsHelper.putBooleanPref(getActivity(), "is_Inwidgets", Boolean.TRUE);
                this.widgetsSwitch.setChecked(true);
            }
        } else if (id == R.id.btn_InCounterSound) {
            if (PrefsHelper.getBooleanPref(getActivity(), "is_counter_sound")) {
                PrefsHelper.putBooleanPref(getActivity(), "is_counter_sound", Boolean.FALSE);
                this.counterSoundSwitch.setChecked(false);
            } else {
                PrefsHelper.putBooleanPref(getActivity(), "is_counter_sound", Boolean.TRUE);
                this.counterSoundSwitch.setChecked(true);
            }
        } else if (id == R.id.btn_usevolume) {
            if (PrefsHelper.getBooleanPref(getActivity(), "is_usevolume")) {
                PrefsHelper.putBooleanPref(getActivity(), "is_usevolume", Boolean.FALSE);
                this.volumeSwitch.setChecked(false);
            } else {
                PrefsHelper.putBooleanPref(getActivity(), "is_usevolume", Boolean.TRUE);
                this.volumeSwitch.setChecked(true);
            }
        }
    }


}
