// Stand-in for Google UMP's ConsentRequestParameters and its Builder. The stand-in update needs
// none of the parameters.
package com.google.android.ump;

public final class ConsentRequestParameters {
    public ConsentRequestParameters(Builder builder) {
    }

    /** a = tag for under age of consent. */
    public static final class Builder {
        public boolean a;
    }
}
