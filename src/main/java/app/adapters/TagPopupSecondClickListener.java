/*
 * Handles the popup's second choice, the view R.id.ll2. It closes the popup and then passes the
 * tag to the adapter's actionListener for deletion, so the adapter's owner decides how the tag is
 * removed.
 */
package app.adapters;

import android.view.View;
import android.widget.PopupWindow;

import com.prinetro.easyclickcounting.Pojo.TagModel;

public final class TagPopupSecondClickListener implements View.OnClickListener {
    public final TagAdapter adapter;
    public final PopupWindow window;
    public final TagModel tag;

    @Override
    public final void onClick(View view) {
        this.window.dismiss();
        TagAdapter adapter = this.adapter;
        TagModel category = this.tag;
        adapter.actionListener.onTagDelete(category);
    }

    public TagPopupSecondClickListener(TagAdapter adapter, PopupWindow window, TagModel tag) {
        this.adapter = adapter;
        this.window = window;
        this.tag = tag;
    }
}
