// Stand-in for Firebase Remote Config's fetch handler: its fetch response type (a_3) and its
// table j.
package com.google.firebase.remoteconfig.internal;

public final class a_2 {
    public static int[] j = new int[0];

    public static final class a_3 {
    }
}
