/*
 * Lets any view act as the back button by sending its click to CounterActivity's normal back-press
 * handling.
 */
package app.listeners;

import android.view.View;

import com.prinetro.easyclickcounting.Activity.CounterActivity;

public final class BackPressClickListener implements View.OnClickListener {
    public final CounterActivity activity;

    public BackPressClickListener(CounterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.onBackPressed();
    }
}
