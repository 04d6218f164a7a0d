/*
 * On a debounced click, shows a confirmation dialog for deleting the current counter. The cancel
 * button gets DismissDialogClickListener and the delete button gets DeleteCounterClickListener.
 * The dialog is stored in activity.progressDialog, which both listeners dismiss.
 */
package app.listeners;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.helpers.DebouncedClickListener;

import com.prinetro.easyclickcounting.Activity.CounterActivity;
import com.prinetro.easyclickcounting.R;

import java.util.Objects;

public final class DeleteCounterDialogAction extends DebouncedClickListener {
    public final CounterActivity activity;

    public DeleteCounterDialogAction(CounterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick() {
        CounterActivity activity = this.activity;
        Objects.requireNonNull(activity);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.CustomAlertDialog);
        View view = LayoutInflater.from(activity)
                .inflate(R.layout.delete_dialog, null);
        builder.setView(view);
        // Not cancelable, so back or a touch outside does not close it; only the two buttons do.
        builder.setCancelable(false);

        TextView cancelButton = view.findViewById(R.id.btn_can);
        TextView deleteButton = view.findViewById(R.id.btn_sub);

        cancelButton.setOnClickListener(new DismissDialogClickListener(activity));
        deleteButton.setOnClickListener(new DeleteCounterClickListener(activity));

        // Assigned before show, so progressDialog is set by the time either button's listener
        // reads it.
        activity.progressDialog = builder.create();
        activity.progressDialog.show();
    }
}
