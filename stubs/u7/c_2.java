// Stand-in for Google UMP's ConsentInformation.OnConsentInfoUpdateFailureListener.
package u7;

public interface c_2 {
    void a(f_2 formError);
}
