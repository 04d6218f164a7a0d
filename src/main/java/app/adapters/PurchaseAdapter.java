/*
 * Lists purchase packages as cards that show a price, a name and a description, with the name and
 * the buy button drawn in the package's own color. A row whose selected flag is 1 gets that color
 * as its whole card background; other rows are white, or black in dark mode. A tap goes to
 * PurchaseClickListener, which records the package on the purchase screen through the callback
 * field and rewrites every selected flag. The owner must therefore set callback before the list
 * can be tapped.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.helpers.CounterHelper;
import app.helpers.PrefsHelper;

import com.prinetro.easyclickcounting.Pojo.PurchaseModel;
import com.prinetro.easyclickcounting.R;
import com.google.gson.Gson;

import java.util.ArrayList;

public final class PurchaseAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<PurchaseModel> purchases = new ArrayList<>();
    /**
     * This interface declares no methods. PurchaseClickListener casts the field to
     * MultiCallbackAdapter and its target to PurchaseActivity, so any other object stored here
     * makes a tap throw ClassCastException.
     */
    public PurchaseCallback callback;
    public CounterHelper helper;

    public interface PurchaseCallback {
    }

    public PurchaseAdapter(Context context2, ArrayList<PurchaseModel> arrayList) {
        new Gson();
        this.context = context2;
        this.purchases = arrayList;
        this.helper = new CounterHelper();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.purchase_list, parent, false);
        return new PurchaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        PurchaseViewHolder viewHolder = (PurchaseViewHolder) holder;
        PurchaseModel purchase = purchases.get(position);

        if (purchase.getSelected() == 1) {
            // Color.parseColor throws IllegalArgumentException on an unreadable string. Each bind
            // parses the package color two or three times, depending on whether the row is
            // selected.
            viewHolder.cardView.setBackgroundColor(Color.parseColor(purchase.getColor()));
        } else {
            viewHolder.cardView.setBackgroundColor(Color.WHITE);
            // White is set first and replaced only in dark mode, so the light theme needs no
            // separate branch.
            if (PrefsHelper.getBooleanPref(context,"dark_mode")) {
                viewHolder.cardView.setBackgroundColor(Color.BLACK);
            }
        }

        viewHolder.priceView.setText(String.valueOf(purchase.getPrice()));
        viewHolder.nameView.setText(purchase.getName());
        viewHolder.nameView.setTextColor(Color.parseColor(purchase.getColor()));
        viewHolder.discView.setText(purchase.getDiscp());

        // Rounded background for the buy button in the package's color
        String color = purchase.getColor();
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setCornerRadii(new float[]{18.0f, 18.0f, 18.0f, 18.0f, 18.0f, 18.0f, 18.0f, 18.0f});
        gradientDrawable.setColor(Color.parseColor(color));
        viewHolder.buyButton.setBackground(gradientDrawable);

        // position is the index at bind time. The click handler calls notifyDataSetChanged, which
        // rebinds every row and so gives each listener its current index again.
        viewHolder.root.setOnClickListener(new PurchaseClickListener(this, purchase, position));
    }

    @Override
    public int getItemCount() {
        return purchases.size();
    }

    public static final class PurchaseViewHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout root;
        public TextView nameView;
        public TextView priceView;
        public TextView discView;
        public LinearLayout buyButton;
        public CardView cardView;

        public PurchaseViewHolder(View view) {
            super(view);
            root = view.findViewById(R.id.lin_purch);
            nameView = view.findViewById(R.id.name);
            priceView = view.findViewById(R.id.price);
            discView = view.findViewById(R.id.disc);
            buyButton = view.findViewById(R.id.btn_purch);
            cardView = view.findViewById(R.id.cards);
        }
    }
}
