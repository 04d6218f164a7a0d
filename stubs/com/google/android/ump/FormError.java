// Stand-in for Google UMP's FormError: a = error code, b = message. No error happens here.
package com.google.android.ump;

public final class FormError {
    public int a;
    public String b;
}
