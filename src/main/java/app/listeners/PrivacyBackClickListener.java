/*
 * Calls PrivacyPolicyActivity.onBackPressed when clicked, so tapping the view it is set on acts
 * like the system back button.
 */
package app.listeners;

import android.view.View;

import com.prinetro.easyclickcounting.Activity.PrivacyPolicyActivity;

public final class PrivacyBackClickListener implements View.OnClickListener {
    public final PrivacyPolicyActivity activity;

    public PrivacyBackClickListener(PrivacyPolicyActivity privacyPolicyActivity) {
        this.activity = privacyPolicyActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
