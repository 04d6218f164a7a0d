/*
 * Click listener base that forwards to onDebouncedClick only after a quiet gap longer than 700 ms.
 */
package app.helpers;

import android.os.SystemClock;
import android.view.View;

public abstract class DebouncedClickListener implements View.OnClickListener {


    public long lastClickTime;

    public abstract void onDebouncedClick();

    // Ignores clicks that come within 700 ms of the previous one
    @Override
    public final void onClick(View v) {
        long clickTime = SystemClock.uptimeMillis();
        long elapsedTimeSinceLastClick = clickTime - lastClickTime;
        // Updated even on ignored clicks, so taps at 1000, 1500 and 2100 ms pass only the first.
        lastClickTime = clickTime;
        if (elapsedTimeSinceLastClick <= 700L)
            return;

        onDebouncedClick();
    }

}
