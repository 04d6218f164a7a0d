/*
 * Text-to-speech init callback for the full-screen counter that shows a short toast with the
 * tts_msg text whenever initialization fails.
 */
package app.listeners;

import android.speech.tts.TextToSpeech;
import android.widget.Toast;

import com.prinetro.easyclickcounting.Activity.FullScreenActivity;
import com.prinetro.easyclickcounting.R;

public final class TtsInitListener implements TextToSpeech.OnInitListener {
    public final FullScreenActivity activity;

    public TtsInitListener(FullScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onInit(int status) {
        FullScreenActivity activity = this.activity;
        activity.getClass();
        // Status 0 is TextToSpeech.SUCCESS; any other status, such as -1 for ERROR, shows the
        // toast, and success shows nothing.
        if (status != 0) {
            Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(R.string.tts_msg), Toast.LENGTH_SHORT).show();
        }
    }
}
