// Stand-in for Google UMP's ConsentInformation.OnConsentInfoUpdateSuccessListener. A listener
// that needs no follow-up keeps the default.
package u7;

public interface d_2 {
    default void a() {
    }
}
