// Stand-in for Google UMP's internal entry point (what UserMessagingPlatform.getConsentInformation
// goes through): e(context).f() gives the one consent information of the app.
package b6;

import android.content.Context;

public final class w_2 {
    private static w_2 instance;
    private final g1_2 consentInformation = new g1_2();

    private w_2() {
    }

    public static synchronized w_2 e(Context context) {
        if (instance == null) {
            instance = new w_2();
        }
        return instance;
    }

    public g1_2 f() {
        return consentInformation;
    }
}
