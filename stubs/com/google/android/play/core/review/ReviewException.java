// Stand-in for Play In-App Review's ReviewException: the review could not be requested.
package com.google.android.play.core.review;

public final class ReviewException extends Exception {
    public ReviewException() {
        super("Play Store app is either not installed or not the official version");
    }
}
