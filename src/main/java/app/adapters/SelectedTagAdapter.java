/*
 * Shows tags as cards that switch between a selected and an unselected look, with
 * SelectedTagClickListener doing the switching. The colors for the unselected look are resolved
 * once in the constructor from the dark_mode preference, so a theme change needs a new adapter.
 * The mode given at construction decides whether taps do anything: only mode 1 lets the click
 * listener toggle a tag.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.helpers.PrefsHelper;

import com.prinetro.easyclickcounting.Pojo.TagModel;
import com.prinetro.easyclickcounting.R;

import java.util.ArrayList;

public final class SelectedTagAdapter extends RecyclerView.Adapter {
    public ArrayList<TagModel> tags = new ArrayList<>();
    public Context context;
    /**
     * Both fields hold resolved color ints, not resource ids. The click listener reads them too,
     * so its repaint matches onBindViewHolder.
     */
    public int unselectedBg;
    public int textColor;
    public int mode;

    public SelectedTagAdapter(Context context, ArrayList<TagModel> tags, int mode) {
        this.context = context;
        this.tags = tags;
        this.mode = mode;
        if (PrefsHelper.getBooleanPref(context,"dark_mode")) {
            this.unselectedBg = context.getResources().getColor(R.color._4a4a4a);
            this.textColor = context.getResources().getColor(R.color._E4E4E4);
            // Returning here keeps the light-theme values below from overwriting the dark ones.
            return;
        }
        this.unselectedBg = context.getResources().getColor(R.color._E4E4E4);
        this.textColor = context.getResources().getColor(R.color._7D7D7D);
    }

    @Override
    public final int getItemCount() {
        return this.tags.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SelectedTagViewHolder viewHolder = (SelectedTagViewHolder) holder;
        TagModel category = this.tags.get(position);
        viewHolder.container.setVisibility(View.VISIBLE);
        viewHolder.textView.setText(category.getTag_name());

        int textColorRes;
        // Selected means a flag of exactly 1; any other value gets the unselected look with the
        // theme colors from the constructor.
        if (category.getSelected() == 1) {
            viewHolder.cardView.setCardBackgroundColor(this.context.getResources().getColor(R.color.swithch));
            textColorRes = this.context.getResources().getColor(R.color.Textcolor);
            viewHolder.textView.setTextColor(textColorRes);
        } else {
            viewHolder.cardView.setCardBackgroundColor(this.unselectedBg);
            viewHolder.textView.setTextColor(this.textColor);
        }

        // The listener gets this holder so it can repaint the card at once without notifying the
        // adapter.
        viewHolder.cardView.setOnClickListener(new SelectedTagClickListener(this, category, viewHolder));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.selected_tag_list, parent, false);
        return new SelectedTagViewHolder(view);
    }

    public final class SelectedTagViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public TextView textView;
        public CardView cardView;

        public SelectedTagViewHolder(View view) {
            super(view);
            container = view.findViewById(R.id.lin_card);
            textView = view.findViewById(R.id.txt_action);
            view.findViewById(R.id.lin_tag);
            cardView = view.findViewById(R.id.card_view);
        }
    }
}
