// Stand-in for Play In-App Review's internal review service: a = the connection to the Play
// Store's review service (null would mean no Play Store; here it is always there), b = the app's
// package name, c = the log of the review library.
package r7;

import android.content.Context;

public final class c_2 {
    public static final s7.g_2 c = new s7.g_2("ReviewService");
    public final s7.q a;
    public final String b;

    public c_2(Context context) {
        this.b = context.getPackageName();
        this.a = new s7.q(c);
    }
}
