package app.dialogs;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollFadeListener extends RecyclerView.OnScrollListener {
    public final TagListFragment host;

    public ScrollFadeListener(TagListFragment tagListFragment) {
        this.host = tagListFragment;
    }

    // Hides the button when scrolling down at the end of the list, shows it otherwise
    @Override
    public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
        ImageView button;
        int i3;
        // canScrollVertically(1) is false at the bottom, and i2 > 0 means a downward scroll. 8 is
        // View.GONE and 0 is View.VISIBLE.
        if (!recyclerView.canScrollVertically(1) && i2 > 0) {
            button = this.host.flatButton;
            i3 = 8;
        } else {
            button = this.host.flatButton;
            i3 = 0;
        }
        button.setVisibility(i3);
    }
}
