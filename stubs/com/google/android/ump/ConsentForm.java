// Stand-in for Google UMP's ConsentForm, only as the holder of its dismissed listener. No form is
// ever shown here.
package com.google.android.ump;

public interface ConsentForm {
    /** The error is null when the form ended well. */
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
