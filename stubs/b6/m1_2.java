// Stand-in for Google UMP's consent-info update task (what requestConsentInfoUpdate runs). The
// update succeeds at once: the success listener is called, no form is needed.
package b6;

import android.app.Activity;

public final class m1_2 implements Runnable {
    private final u7.d_2 onSuccess;

    public m1_2(n1_2 loader, Activity activity, u7.e_2 parameters, u7.d_2 onSuccess, u7.c_2 onFailure) {
        this.onSuccess = onSuccess;
    }

    @Override
    public void run() {
        onSuccess.a();
    }
}
