/*
 * Handles the popup's first choice, the view R.id.ll1. It closes the popup first, so the popup is
 * gone whatever the callback shows, then asks the adapter's actionListener to edit the tag.
 */
package app.adapters;

import android.view.View;
import android.widget.PopupWindow;

import com.prinetro.easyclickcounting.Pojo.TagModel;

public final class TagPopupFirstClickListener implements View.OnClickListener {
    public final TagAdapter adapter;
    public final PopupWindow window;
    public final TagModel tag;

    @Override
    public final void onClick(View view) {
        this.window.dismiss();
        TagAdapter adapter = this.adapter;
        TagModel category = this.tag;
        adapter.actionListener.onTagEdit(category);
    }

    public TagPopupFirstClickListener(TagAdapter adapter, PopupWindow window, TagModel tag) {
        this.adapter = adapter;
        this.window = window;
        this.tag = tag;
    }
}
