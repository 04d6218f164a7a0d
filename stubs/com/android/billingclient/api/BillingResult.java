// Stand-in for Play Billing's BillingResult (also named com.android.billingclient.api.a_2
// in the first commit): the response code of one billing call, in field a (0 = OK).
package com.android.billingclient.api;

public final class BillingResult {
    public final int a;

    public BillingResult(int responseCode) {
        this.a = responseCode;
    }
}
