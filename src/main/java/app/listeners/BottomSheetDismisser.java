/*
 * Click handler that dismisses the bottom sheet it was built with once the DebouncedClickListener
 * base calls onDebouncedClick.
 */
package app.listeners;

import app.helpers.DebouncedClickListener;

public final class BottomSheetDismisser extends DebouncedClickListener {
    public final com.google.android.material.bottomsheet.BottomSheetDialog bottomSheet;

    public BottomSheetDismisser(com.google.android.material.bottomsheet.BottomSheetDialog bottomSheet) {
        this.bottomSheet = bottomSheet;
    }

    @Override
    public final void onDebouncedClick() {
        bottomSheet.dismiss();
    }
}
