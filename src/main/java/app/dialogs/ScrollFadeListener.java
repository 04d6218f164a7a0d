package app.dialogs;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollFadeListener extends RecyclerView.OnScrollListener {
    public final TagListFragment host;

    public ScrollFadeListener(TagListFragment tagListFragment) {
        this.host = tagListFragment;
    }

    // Hides the button when scrolling down at the end of the list, shows it otherwise
    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        ImageView button;
        int visibility;
        // canScrollVertically(1) is false at the bottom, and dy > 0 means a downward scroll.
        if (!recyclerView.canScrollVertically(1) && dy > 0) {
            button = this.host.flatButton;
            visibility = View.GONE;
        } else {
            button = this.host.flatButton;
            visibility = View.VISIBLE;
        }
        button.setVisibility(visibility);
    }
}
