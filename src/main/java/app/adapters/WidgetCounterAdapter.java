/*
 * A RecyclerView adapter that inflates one count_widge_list row per counter and binds its value,
 * name and colour, picking card and text colours from darkMode on every bind. Each bind installs a
 * CounterClickListener built from this adapter and that row's counter. getItemCount and
 * onBindViewHolder read the same list the caller passed in, so the caller's later changes to it
 * show only after the adapter is notified.
 */
package app.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.prinetro.easyclickcounting.Pojo.CounterModel;
import com.prinetro.easyclickcounting.R;

import java.util.ArrayList;

/**
 * Adapter for the compact counter list, showing each counter's value, name and colour. The list
 * passed in replaces the field's initial empty list and is kept by reference, not copied.
 */
public final class WidgetCounterAdapter extends RecyclerView.Adapter {
    /**
     * Resolves the colour resources in onBindViewHolder.
     */
    public Context context;

    public ArrayList<CounterModel> counters = new ArrayList<>();
    /**
     * Read on every bind, so a change takes effect for rows bound afterwards.
     */
    public int darkMode;

    public OnCounterClickListener listener;

    /**
     * Only darkMode 1 selects dark colours; any other value uses the light colours.
     */
    public WidgetCounterAdapter(Context context, ArrayList<CounterModel> counters, int darkMode) {
        this.context = context;
        this.counters = counters;
        this.darkMode = darkMode;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is still
        // passed so the row's layout params are built for it.
        return new CounterViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.count_widge_list, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        CounterViewHolder holder = (CounterViewHolder) viewHolder;

        // Position i indexes counters directly, so the list must not change size without a
        // matching notify call.
        CounterModel counter = counters.get(i);

        // Both branches set both colours because a recycled holder keeps whatever colours its
        // previous row had.
        if (darkMode == 1) {
            holder.card.setCardBackgroundColor(context.getResources().getColor(R.color.back_dark_clor));
            holder.valueText.setTextColor(context.getResources().getColor(R.color.btn_text));
        } else {
            holder.card.setCardBackgroundColor(context.getResources().getColor(R.color.back_clor));
            holder.valueText.setTextColor(context.getResources().getColor(R.color.text));
        }

        // String.valueOf keeps the int from being passed to setText(int), which would be read as a
        // resource id.
        holder.valueText.setText(String.valueOf(counter.getC_value()));
        holder.titleText.setText(counter.getC_name());
        // Color.parseColor throws IllegalArgumentException on a malformed colour code, so every
        // counter needs a parseable code.
        holder.titleLayout.setBackgroundColor(Color.parseColor(counter.getC_colorcode()));

        // A new listener each bind, so it always holds the counter now shown here.
        holder.mainLayout.setOnClickListener(new CounterClickListener(this, counter));
    }

    @Override
    public int getItemCount() {
        return counters.size();
    }

    /**
     * Views are looked up once per holder; the layout must contain all five ids or later calls
     * fail on null.
     */
    public final class CounterViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout mainLayout;
        public LinearLayout titleLayout;
        public TextView titleText;
        public TextView valueText;
        public CardView card;


        public CounterViewHolder(View itemView) {
            super(itemView);
            // Each cast throws ClassCastException if the layout uses a different view type for
            // that id.
            mainLayout = (LinearLayout) itemView.findViewById(R.id.lin_main);
            titleLayout = (LinearLayout) itemView.findViewById(R.id.Lin_title);
            titleText = (TextView) itemView.findViewById(R.id.txt_title);
            valueText = (TextView) itemView.findViewById(R.id.txt_value);
            card = (CardView) itemView.findViewById(R.id.card);

        }
    }

    public interface OnCounterClickListener {
        void onCounterClick(CounterModel item);
    }

}
