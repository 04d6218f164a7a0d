package app.dialogs;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import app.listeners.AppHelpers;

import com.prinetro.easyclickcounting.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class PlayStoreRateSheet extends BottomSheetDialogFragment {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void setupDialog(Dialog dialog, int i) {
        super.setupDialog(dialog, i);
        View view = View.inflate(getContext(), R.layout.playstore_bottomsheet, null);
        View rateNowButton = (AppCompatButton) view.findViewById(R.id.btn_rate_now);
        View laterButton = (AppCompatButton) view.findViewById(R.id.btn_later);
        rateNowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                try {
                    // The package name comes from the host activity, so the link always points at
                    // this app's listing.
                    PlayStoreRateSheet.this.startActivity(new Intent(
                        "android.intent.action.VIEW",
                        Uri.parse(
                            "market://details?id=" + getActivity().getPackageName()
                        )
                    ));
                } catch (ActivityNotFoundException e) {
                    PlayStoreRateSheet.this.startActivity(
                        new Intent(
                            "android.intent.action.VIEW",
                            Uri.parse(
                                AppHelpers.newStringBuilder("https://play.google.com/store/apps/details?id="
                                ).append(
                                    getActivity().getPackageName()
                                ).toString()
                            )));
                }
            }
        });
        laterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        view.getContext();
        // The inflated view replaces the dialog's content, so the sheet shows only this layout.
        dialog.setContentView(view);
    }
}
