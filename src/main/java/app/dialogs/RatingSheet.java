/*
 * Shows a bottom sheet for rating the app, with five star images, a rate button and a later
 * button. setupDialog inflates ratting_bottomsheet, stores its views in public fields and plays
 * the hand drawable as an animated GIF. It gives each star and button its own listener object,
 * built with this sheet and an int, so a listener can reach the public fields. showThankYou swaps
 * the visible views to a thank-you state. onDismiss resets dismissState, and onCreate prepares a
 * PlayStoreRateSheet that is held for later use.
 */
package app.dialogs;

import app.listeners.ActionClickListener;
import app.listeners.ActionClickListener2;
import app.listeners.IndexedClickListener2;
import app.listeners.IndexedClickListener3;
import app.listeners.MultiActionClickListener;
import app.listeners.RatingActionClickListener;
import app.listeners.SwitchClickListener;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.bumptech.glide.Glide;
import com.prinetro.easyclickcounting.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class RatingSheet extends BottomSheetDialogFragment {
    /**
     * This value is both the starting value of dismissState and the value it is reset to on every
     * dismiss.
     */
    public static final int DEFAULT_VALUE = 0;
    public ImageView star1;
    public ImageView star2;
    public ImageView star3;
    public ImageView star4;
    public ImageView star5;
    public AppCompatButton rateNowButton;
    public AppCompatButton laterButton;
    public ImageView satrImage;
    public ImageView rateImage;
    public ImageView gifImage;
    public TextView rateText;
    public TextView rateTitle;
    public AppCompatButton rateNowTopButton;
    public TextView rateMessage;
    /**
     * This class only ever writes DEFAULT_VALUE here. Any other value must be written through the
     * public field.
     */
    public int dismissState = DEFAULT_VALUE;
    /**
     * This field is null until setupDialog runs, then holds the inflated view's context.
     */
    public Context context;
    public PlayStoreRateSheet playStoreSheet;

    /**
     * CutPasteId is suppressed because two fields look up the same view id.
     */
    @SuppressLint({"RestrictedApi", "CutPasteId"})
    @Override
    public void setupDialog(Dialog dialog, int i) {
        super.setupDialog(dialog, i);
        View view = View.inflate(getContext(), R.layout.ratting_bottomsheet, null);
        // This lookup and rateNowTopButton both use R.id.btn_rate_now, so the two fields refer to
        // the same button. The text set in showThankYou therefore appears on the button whose
        // listener is RatingActionClickListener.
        this.rateNowButton = view.findViewById(R.id.btn_rate_now);
        this.laterButton = view.findViewById(
            R.id.btn_later);
        LinearLayout mail_lin = view.findViewById(R.id.mail_lin);
        this.star1 = view.findViewById(R.id.star1);
        this.star2 = view.findViewById(R.id.star2);
        this.star3 = view.findViewById(R.id.star3);
        this.star4 = view.findViewById(R.id.star4);
        this.star5 = view.findViewById(R.id.star5);
        this.satrImage = view.findViewById(R.id.img_satr);
        this.rateImage = view.findViewById(R.id.img_rate);
        this.gifImage = view.findViewById(R.id.img_gif);
        this.rateText = view.findViewById(R.id.txt_rate);
        this.rateTitle = view.findViewById(R.id.txt_rate_title);
        this.rateNowTopButton = view.findViewById(
            R.id.btn_rate_now);
        this.rateMessage = view.findViewById(R.id.txt_rate_message);
        // Loads R.drawable.hand into gifImage.
        Glide.with(this).asGif().load(R.drawable.hand).into(gifImage);
        // Each star and button gets a different listener type with a different int argument.
        // Changing what one star does means changing its own listener, not a shared one.
        this.star1.setOnClickListener(new ActionClickListener2(
            this,
            2
        ));
        this.star2.setOnClickListener(new IndexedClickListener2(
            this,
            1));
        this.star3.setOnClickListener(new ActionClickListener(
            this, 3
        ));
        this.star4.setOnClickListener(new MultiActionClickListener(
            this, 3
        ));
        this.star5.setOnClickListener(new IndexedClickListener3(
            this, 1
        ));
        this.rateNowButton.setOnClickListener(new RatingActionClickListener(
            this,
            3
        ));
        this.laterButton.setOnClickListener(new SwitchClickListener(
            this,
            2
        ));
        // The context is captured after all listeners are attached, and before the view is
        // installed as the dialog's content.
        this.context = view.getContext();
        dialog.setContentView(view);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A fresh PlayStoreRateSheet is created each time onCreate runs. It is not shown here.
        this.playStoreSheet = new PlayStoreRateSheet();
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        // The reset runs on every dismiss, so a reopened sheet starts from DEFAULT_VALUE whatever
        // a listener set before.
        this.dismissState = DEFAULT_VALUE;
    }

    /**
     * This needs setupDialog to have run, since it uses the bound view fields, and the sheet to be
     * attached, since it calls getActivity(). Otherwise it throws NullPointerException.
     */
    public void showThankYou() {
        this.gifImage.setVisibility(View.GONE);
        this.rateTitle.setVisibility(View.GONE);
        this.rateText.setVisibility(View.VISIBLE);
        this.rateImage.setVisibility(View.GONE);
        this.satrImage.setVisibility(View.VISIBLE);
        this.laterButton.setVisibility(View.VISIBLE);
        // INVISIBLE, unlike the GONE views above, still reserves the message's space in the
        // layout.
        this.rateMessage.setVisibility(View.INVISIBLE);
        // This relabels the shared btn_rate_now button with the yes_cc string.
        this.rateNowTopButton.setText(this.getActivity().getResources().getString(R.string.yes_cc));
    }
}
