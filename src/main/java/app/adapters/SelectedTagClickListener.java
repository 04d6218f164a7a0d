/*
 * Toggles one tag's selection when its card is tapped, but only while the adapter's mode is 1; in
 * any other mode taps do nothing. The tag's flag flips between 1 and 0, and the held view holder
 * is repainted on the spot with the colors onBindViewHolder would use, so no adapter notification
 * is needed.
 */
package app.adapters;

import android.view.View;
import android.widget.TextView;

import com.prinetro.easyclickcounting.Activity.EditActivity;
import com.prinetro.easyclickcounting.Pojo.TagModel;
import com.prinetro.easyclickcounting.R;

public final class SelectedTagClickListener implements View.OnClickListener {
    public final SelectedTagAdapter adapter;
    public final TagModel tag;
    public final SelectedTagAdapter.SelectedTagViewHolder holder;

    public SelectedTagClickListener(SelectedTagAdapter adapter, TagModel tag, SelectedTagAdapter.SelectedTagViewHolder holder) {
        this.adapter = adapter;
        this.tag = tag;
        this.holder = holder;
    }


    @Override
    public final void onClick(View view) {
        SelectedTagAdapter adapter = this.adapter;
        TagModel cat = this.tag;
        SelectedTagAdapter.SelectedTagViewHolder viewHolder = this.holder;

        if (adapter.mode == 1) {
            int colorInt;
            if (cat.getSelected() == 1) {
                cat.setSelected(0);
                viewHolder.cardView.setCardBackgroundColor(adapter.unselectedBg);
                viewHolder.textView.setTextColor(adapter.textColor);
            } else {
                cat.setSelected(1);
                viewHolder.cardView.setCardBackgroundColor(adapter.context.getResources().getColor(R.color.swithch));
                colorInt = adapter.context.getResources().getColor(R.color.Textcolor);
                viewHolder.textView.setTextColor(colorInt);
            }
            // Every toggle sets the static EditActivity.tagsChangedFlag to 1, even when a second
            // tap undoes the first; nothing here clears it.
            EditActivity.tagsChangedFlag = 1;
        }
    }
}
