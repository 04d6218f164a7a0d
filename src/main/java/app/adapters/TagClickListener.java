/*
 * Forwards a tap on a tag to TagListAdapter's listener, except while the static
 * MainActivity.isSelectMode is true, when the tap does nothing.
 */
package app.adapters;

import android.view.View;

import com.prinetro.easyclickcounting.Activity.MainActivity;
import com.prinetro.easyclickcounting.Pojo.TagModel;

public final class TagClickListener implements View.OnClickListener {
    public final TagListAdapter adapter;
    public final TagModel tag;

    public TagClickListener(TagListAdapter adapter, TagModel tag) {
        this.adapter = adapter;
        this.tag = tag;
    }

    @Override
    public final void onClick(View view) {
        TagListAdapter adapter = this.adapter;
        TagModel tag = this.tag;
        if (!MainActivity.isSelectMode)
            adapter.listener.onTagClick(tag);
    }
}
