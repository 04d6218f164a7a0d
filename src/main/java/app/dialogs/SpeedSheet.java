/*
 * Bottom sheet for choosing the counting speed. setupDialog inflates the layout and wires a seek
 * listener, a close listener and a save listener. It then sets the seek bar range to 0–100 and
 * loads the saved "speed_of_counting" value, 50 by default, into both the bar and the count label.
 * The save listener writes the speed field back to that preference.
 */
package app.dialogs;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import app.helpers.PrefsHelper;

import com.prinetro.easyclickcounting.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class SpeedSheet extends BottomSheetDialogFragment {

    public LinearLayout closeButton;
    public SeekBar speedSeekBar;
    public LinearLayout addButton;
    public int speed;
    public TextView countText;

    @Override
    @SuppressLint({"RestrictedApi"})
    public final void setupDialog(final Dialog dialog, int i) {
        super.setupDialog(dialog, i);
        View inflate = View.inflate(getContext(), R.layout.speed_bottomsheet, null);
        this.addButton = (LinearLayout) inflate.findViewById(R.id.btn_add);
        this.closeButton = (LinearLayout) inflate.findViewById(R.id.btn_close);
        LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.linmain);
        this.speedSeekBar = (SeekBar) inflate.findViewById(R.id.seekbar);
        this.countText = (TextView) inflate.findViewById(R.id.txt_count);
        TextView textView = (TextView) inflate.findViewById(R.id.txt_title);
        // Listeners are attached before setProgress, so the seek listener is notified of the
        // initial value when it differs from the bar's starting 0.
        this.speedSeekBar.setOnSeekBarChangeListener(new SpeedSeekListener(this));
        this.closeButton.setOnClickListener(new SpeedSheetCloseListener(this));
        this.addButton.setOnClickListener(new SpeedSaveListener(this));
        inflate.getContext();
        dialog.setContentView(inflate);
        this.speedSeekBar.setMax(100);
        int intPref = PrefsHelper.getIntPref(getActivity(), "speed_of_counting", 50);
        this.speedSeekBar.setProgress(intPref);
        this.countText.setText(String.valueOf(intPref));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }
}
