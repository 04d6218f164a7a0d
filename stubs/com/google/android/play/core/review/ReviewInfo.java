// Stand-in for Play In-App Review's ReviewInfo: the handle a review request gives for launching
// the review flow.
package com.google.android.play.core.review;

public class ReviewInfo {
}
