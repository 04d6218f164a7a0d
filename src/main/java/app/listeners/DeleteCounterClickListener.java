/*
 * Deletes the current counter when the confirm button of the delete dialog is pressed, then leaves
 * the counter screen. The counter's row in counters and its rows in master are removed by id, and
 * its widgets are cleared. The activity then finishes, starting MainActivity first when sourceType
 * is 1.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.prinetro.easyclickcounting.Activity.CounterActivity;
import com.prinetro.easyclickcounting.Activity.MainActivity;

import app.database.CounterRepository;

public final class DeleteCounterClickListener implements View.OnClickListener {
    public final CounterActivity activity;

    public DeleteCounterClickListener(CounterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.counterDatabase.openWritableDatabase();

        CounterActivity activity = this.activity;
        CounterRepository repository = activity.counterDatabase;
        long counterId = activity.currentCounter.getC_id();

        repository.openWritableDatabase();
        // For counter id 7 the two conditions are "_cid = 7" and "r_cid = 7".
        String counterCondition = "_cid = " + counterId;
        repository.database.delete("counters", counterCondition, null);
        repository.database.delete("master", "r_cid = " + counterId, null);
        repository.clearWidgetsForCounter((int) counterId);
        repository.close();

        this.activity.counterDatabase.close();

        CounterActivity closingActivity = this.activity;
        if (closingActivity.sourceType == 1) {
            closingActivity.startActivity(new Intent(this.activity, MainActivity.class));
            closingActivity = this.activity;
        }

        closingActivity.finish();
        // Set after the delete, so a reset save still waiting in ActionRunnable task 0 skips
        // writing to the removed counter.
        this.activity.pendingFlag = true;
        this.activity.progressDialog.dismiss();
    }
}
