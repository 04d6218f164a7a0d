// Stand-in for Google UMP's ConsentForm (com.google.android.ump.ConsentForm), only as the holder
// of its dismissed listener. No form is ever shown here.
package u7;

public interface b_2 {
    /** ConsentForm.OnConsentFormDismissedListener; the error is null when the form ended well. */
    interface a_2 {
        void a(f_2 formError);
    }
}
