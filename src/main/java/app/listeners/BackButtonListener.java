/*
 * Forwards any click on the view it is attached to into the held activity's onBackPressed, acting
 * as a back button.
 */
package app.listeners;

import android.view.View;

import com.prinetro.easyclickcounting.Activity.MoreappActivity;

/**
 * Calls {@link MoreappActivity#onBackPressed()} when clicked.
 */
public final class BackButtonListener implements View.OnClickListener {

    public final MoreappActivity activity;

    public BackButtonListener(MoreappActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
