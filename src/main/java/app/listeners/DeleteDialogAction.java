/*
 * A debounced click builds and shows MainActivity's delete-confirmation dialog. It inflates
 * delete_dialog, wires btn_can to DismissClickListener and btn_sub to DeleteSelectedClickListener,
 * and stores the dialog in currentDialog before showing it.
 */
package app.listeners;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.helpers.DebouncedClickListener;

import com.prinetro.easyclickcounting.Activity.MainActivity;
import com.prinetro.easyclickcounting.R;

public final class DeleteDialogAction extends DebouncedClickListener {

    public final MainActivity activity;

    public DeleteDialogAction(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onDebouncedClick() {
        MainActivity mainActivity = this.activity;
        AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity, R.style.CustomAlertDialog);
        View inflate = LayoutInflater.from(mainActivity).inflate(R.layout.delete_dialog, (ViewGroup) null);
        builder.setView(inflate);
        // The dialog is not cancelable, so back presses and outside touches leave it open and the
        // user has to pick one of the buttons.
        builder.setCancelable(false);
        TextView textView = (TextView) inflate.findViewById(R.id.btn_can);
        TextView textView2 = (TextView) inflate.findViewById(R.id.btn_sub);
        textView.setOnClickListener(new DismissClickListener(mainActivity));
        textView2.setOnClickListener(new DeleteSelectedClickListener(mainActivity));
        AlertDialog dialog = builder.create();
        // Saved on the activity so code that holds mainActivity can later reach and dismiss this
        // dialog.
        mainActivity.currentDialog = dialog;
        dialog.show();
    }
}
