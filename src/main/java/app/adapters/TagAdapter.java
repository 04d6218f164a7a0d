/*
 * Lists tags for reordering and editing. Each row shows the tag name, a menu icon and a drag icon,
 * and its more button opens a popup through TagPopupTask whose choices reach TagActionListener. As
 * the ItemTouchCallback.ItemTouchActions target, the adapter moves tags during a drag and writes
 * every tag's new index to the tags table through CounterRepository. It then hands the reordered
 * list to MainActivity's category adapter and to the static tag list. The drag path casts host to
 * MainActivity, so only an adapter built with the three-argument constructor and a MainActivity
 * host may handle drags. actionListener must be set before a popup choice is tapped.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.TagCallback;
import app.database.CounterRepository;

import com.prinetro.easyclickcounting.Activity.MainActivity;
import com.prinetro.easyclickcounting.Pojo.TagModel;
import com.prinetro.easyclickcounting.R;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;

public final class TagAdapter extends RecyclerView.Adapter implements ItemTouchCallback.ItemTouchActions {
    public Context context;
    public ArrayList<TagModel> tags;
    public TagActionListener actionListener;
    public CounterRepository dbHelper;
    /**
     * Stays null when the two-argument constructor is used.
     */
    public TagCallback host;

    public interface TagActionListener {
        void onTagEdit(TagModel category);

        void onTagDelete(TagModel category);
    }


    public TagAdapter(Context context, ArrayList<TagModel> tags) {
        new Gson();
        this.tags = new ArrayList<>();
        this.context = context;
        this.tags = tags;
        this.dbHelper = new CounterRepository(context);
    }

    public TagAdapter(Context context, ArrayList<TagModel> tags, TagCallback activity) {
        new Gson();
        this.tags = new ArrayList<>();
        this.context = context;
        this.tags = tags;
        this.host = activity;
        this.dbHelper = new CounterRepository(context);
    }

    @Override
    public void onItemMoved(int fromPosition, int toPosition) {
        // Swapping neighbours one step at a time moves the item and shifts the ones in between by
        // one place: in [A, B, C, D], moving 0 to 2 gives [B, A, C, D] and then [B, C, A, D].
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(this.tags, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(this.tags, i, i - 1);
            }
        }
        notifyItemMoved(fromPosition, toPosition);
        // Persist the new order of every tag
        int i2 = 0;
        while (i2 < this.tags.size()) {
            CounterRepository counterRepository = this.dbHelper;
            int id = this.tags.get(i2).getId();
            ContentValues contentValues = new ContentValues();
            // The stored value is the list index, so positions run from 0 to size-1 with no gaps.
            // Each move issues one update per tag, matched on _tid.
            contentValues.put("t_postion", Integer.valueOf(i2));
            counterRepository.openWritableDatabase();
            counterRepository.database.update("tags", contentValues, "_tid = " + id, null);
            i2++;
        }
        TagCallback tagCallback = this.host;
        ArrayList<TagModel> newTags = this.tags;
        TagListAdapter categoryAdapter = ((MainActivity) tagCallback).categoryAdapter;
        // The same ArrayList object is now shared by this adapter, the category adapter and
        // MainActivity.tagList, so a later change made through any one of them is seen by all.
        categoryAdapter.tags = newTags;
        categoryAdapter.notifyDataSetChanged();
        MainActivity.tagList = newTags;
    }

    @Override
    public void onItemSelected(CounterAdapter.CounterViewHolder counterViewHolder) {
        // Gray marks the row being dragged; onItemReleased turns it back to white.
        counterViewHolder.itemView.setBackgroundColor(Color.GRAY);
    }

    @Override
    public void onItemReleased(CounterAdapter.CounterViewHolder counterViewHolder) {
        counterViewHolder.itemView.setBackgroundColor(Color.WHITE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_list, parent, false);
        return new TagViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        TagViewHolder viewHolder = (TagViewHolder) holder;
        TagModel tag = tags.get(position);
        // The tag with id 1 has its row content hidden. Visibility is set both ways on every bind
        // because views are recycled.
        int visibility = (tag.getId() == 1) ? View.GONE : View.VISIBLE;
        viewHolder.categoryLayout.setVisibility(visibility);
        viewHolder.selectIcon.setVisibility(View.VISIBLE);
        viewHolder.dragIcon.setVisibility(View.VISIBLE);
        viewHolder.selectIcon.setImageResource(R.drawable.ic_menu);
        viewHolder.nameView.setText(tag.getTag_name());
        viewHolder.moreButton.setOnClickListener(new TagPopupTask(this, tag, position, viewHolder));
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }

    public final class TagViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout moreButton;
        public LinearLayout categoryLayout;
        public ImageView selectIcon;
        public TextView nameView;
        public ImageView dragIcon;

        public TagViewHolder(View itemView) {
            super(itemView);
            moreButton = itemView.findViewById(R.id.lin_more);
            categoryLayout = itemView.findViewById(R.id.lin_category);
            selectIcon = itemView.findViewById(R.id.img_select);
            nameView = itemView.findViewById(R.id.txt_cat_name);
            dragIcon = itemView.findViewById(R.id.img_drag);
        }
    }

}
