package app.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.prinetro.easyclickcounting.R;

import java.util.WeakHashMap;

/**
 * Drag callback for the counter list that reports releases to the screen through ItemTouchActions.
 */
public final class ItemTouchCallback extends androidx.recyclerview.widget.o_2.d_2 {
    public final ItemTouchActions callback;

    public interface ItemTouchActions {
        void onItemMoved(int i, int i2);

        void onItemSelected(CounterAdapter.CounterViewHolder counterViewHolder);

        void onItemReleased(CounterAdapter.CounterViewHolder counterViewHolder);
    }

    public ItemTouchCallback(ItemTouchActions callback2) {
        this.callback = callback2;
    }

    // resets the dragged item's elevation and translation
    @Override
    public void a(RecyclerView.a0 viewHolder) {
        View view = viewHolder.a;
        Object tag = view.getTag(R.id.item_touch_helper_previous_elevation);
        // Only a Float saved under this tag is restored; the tag is cleared either way, so the
        // next drag records a fresh value.
        if (tag instanceof Float) {
            WeakHashMap<View, p0.g0_2> viewAnimators = p0.a0.a;
            p0.a0.i_2.s(view, ((Float) tag).floatValue());
        }
        view.setTag(R.id.item_touch_helper_previous_elevation, null);
        view.setTranslationX(0.0f);
        view.setTranslationY(0.0f);
        // Only CounterAdapter's holders are reported; other holders are reset without a callback.
        if (viewHolder instanceof CounterAdapter.CounterViewHolder) {
            this.callback.onItemReleased((CounterAdapter.CounterViewHolder) viewHolder);
        }
    }
}
