/*
 * On a debounced click, opens FullScreenActivity for the current counter, passing its id as c_id
 * and the title text as counter_name.
 */
package app.listeners;

import android.content.Intent;

import app.helpers.DebouncedClickListener;

import com.prinetro.easyclickcounting.Activity.CounterActivity;
import com.prinetro.easyclickcounting.Activity.FullScreenActivity;

public final class OpenFullScreenAction extends DebouncedClickListener {
    public final CounterActivity activity;

    public OpenFullScreenAction(CounterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick() {
        Intent intent = new Intent(activity, FullScreenActivity.class);
        intent.putExtra("c_id", activity.currentCounter.getC_id());
        // getText yields a CharSequence, so this extra is stored as a CharSequence rather than a
        // String.
        intent.putExtra("counter_name", activity.titleText.getText());
        activity.startActivity(intent);
    }
}
