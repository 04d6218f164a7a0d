/*
 * Builds and shows the edit-and-delete popup for one tag row, running from
 * DebouncedClickListener's onDebouncedClick. Each tap inflates a new R.layout.custom_popup and
 * tints its card black or white according to the dark_mode preference. It wires the two choices to
 * the edit and delete listeners, giving each this popup and this tag, and shows the popup below
 * the row's more button.
 */
package app.adapters;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.cardview.widget.CardView;

import app.helpers.DebouncedClickListener;
import app.helpers.PrefsHelper;

import com.prinetro.easyclickcounting.Pojo.TagModel;
import com.prinetro.easyclickcounting.R;

import ads.internal.ColorTinter;

public final class TagPopupTask extends DebouncedClickListener {
    public final TagAdapter adapter;
    public final TagModel tag;
    public final TagAdapter.TagViewHolder holder;

    public TagPopupTask(TagAdapter adapter, TagModel tag, int i, TagAdapter.TagViewHolder viewHolder) {
        this.adapter = adapter;
        this.tag = tag;
        this.holder = viewHolder;
    }

    @Override
    public final void onDebouncedClick() {
        TagAdapter adapter = this.adapter;
        TagModel category = this.tag;
        LinearLayout btnMore = this.holder.moreButton;

        PopupWindow popupWindow;
        int width;

        View inflate = View.inflate(adapter.context, R.layout.custom_popup, null);
        // The popup width in pixels is 180 on a tablet and 300 otherwise. -2
        // is WRAP_CONTENT for the height. true makes the popup focusable, so it receives back and
        // key events.
        if (ColorTinter.isTablet(adapter.context)) {
            width = 180;
            popupWindow = new PopupWindow(inflate, width, -2, true);

        } else {
            width = 300;
            popupWindow = new PopupWindow(inflate, width, -2, true);

        }

        CardView cardView = inflate.findViewById(R.id.cards);
        LinearLayout editButton = inflate.findViewById(R.id.ll1);
        LinearLayout deleteButton = inflate.findViewById(R.id.ll2);

        cardView.setBackgroundTintList(ColorStateList.valueOf(PrefsHelper.getBooleanPref(adapter.context,"dark_mode") ? Color.BLACK : Color.WHITE));

        // Both choices get this popup so they can dismiss it before calling TagActionListener.
        editButton.setOnClickListener(new TagPopupFirstClickListener(adapter, popupWindow, category));
        deleteButton.setOnClickListener(new TagPopupSecondClickListener(adapter, popupWindow, category));

        // The negative y offset, 50 pixels on a tablet and 110 otherwise, pulls the popup up over
        // the button. Gravity 5 is Gravity.RIGHT, which aligns the popup's right edge with the
        // anchor's.
        popupWindow.showAsDropDown(btnMore, 0, (ColorTinter.isTablet(adapter.context) ? -50 : -110), 5);
        popupWindow.setOutsideTouchable(true);
    }
}
