package app.adapters;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Drag callback for the counter and tag lists that reports moves, pick-ups and releases to the
 * adapter through ItemTouchActions.
 */
public final class ItemTouchCallback extends ItemTouchHelper.Callback {
    public final ItemTouchActions callback;

    public interface ItemTouchActions {
        void onItemMoved(int i, int i2);

        void onItemSelected(CounterAdapter.CounterViewHolder counterViewHolder);

        void onItemReleased(CounterAdapter.CounterViewHolder counterViewHolder);
    }

    public ItemTouchCallback(ItemTouchActions callback) {
        this.callback = callback;
    }

    /**
     * Rows are dragged in any direction, so both the one-column list and the grid can be
     * reordered; swiping is off.
     */
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        this.callback.onItemMoved(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    // reports the row picked up for dragging
    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && viewHolder instanceof CounterAdapter.CounterViewHolder) {
            this.callback.onItemSelected((CounterAdapter.CounterViewHolder) viewHolder);
        }
    }

    // resets the dragged item's elevation and translation
    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Only CounterAdapter's holders are reported; other holders are reset without a callback.
        if (viewHolder instanceof CounterAdapter.CounterViewHolder) {
            this.callback.onItemReleased((CounterAdapter.CounterViewHolder) viewHolder);
        }
    }
}
