/*
 * Shows tag tabs, one row per TagModel inflated from the tag_list layout. Each bind writes the tag
 * name; the tag whose selected flag is 1 gets a visible underline and the selected text color, and
 * every other tag gets a hidden underline and the unselected color. A row click goes to a
 * TagClickListener built with this adapter and the tag.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.helpers.PrefsHelper;

import com.prinetro.easyclickcounting.Pojo.TagModel;
import com.prinetro.easyclickcounting.R;
import com.google.gson.Gson;

import java.util.ArrayList;

public final class TagListAdapter extends RecyclerView.Adapter {

    /**
     * The caller's list itself, not a copy; getItemCount and each bind read it directly.
     */
    public ArrayList<TagModel> tags;

    /**
     * Both text colors are resolved once in the constructor, so a theme change needs a new
     * adapter.
     */
    public int selectedColor;
    public int unselectedColor;
    public OnTagClickListener listener;

    public TagListAdapter(Context context, ArrayList<TagModel> tags2) {
        new Gson();
        new ArrayList<>();
        this.tags = tags2;

        // The dark_mode preference picks which color resource becomes the selected text color.
        if (PrefsHelper.getBooleanPref(context, "dark_mode")) {
            this.selectedColor = context.getResources().getColor(R.color.Textcolor);
        } else {
            this.selectedColor = context.getResources().getColor(R.color.text);
        }

        this.unselectedColor = context.getResources().getColor(R.color._A8A8A8);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        return new TagViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.tag_list, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {

        final TagViewHolder holder = (TagViewHolder) viewHolder;
        final TagModel tag = tags.get(i);

        holder.nameText.setText(tag.getTag_name());

        // Only a selected value of exactly 1 counts as selected.
        if (tag.getSelected() == 1) {
            holder.tabLine.setVisibility(View.VISIBLE);
            holder.nameText.setTextColor(selectedColor);
        } else {
            // INVISIBLE keeps the underline's space, so a row's size does not change when the
            // selection moves.
            holder.tabLine.setVisibility(View.INVISIBLE);
            holder.nameText.setTextColor(unselectedColor);
        }

        holder.categoryLayout.setOnClickListener(new TagClickListener(this, tag));
    }


    public final class TagViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout categoryLayout;
        public LinearLayout tabLine;
        public TextView nameText;

        public TagViewHolder(View view) {
            super(view);
            categoryLayout = (LinearLayout) view.findViewById(R.id.lin_category);
            tabLine = (LinearLayout) view.findViewById(R.id.lin_tab_line);
            nameText = (TextView) view.findViewById(R.id.txt_cat_name);

        }
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }

    public interface OnTagClickListener {
        void onTagClick(TagModel tagModel);
    }

}
