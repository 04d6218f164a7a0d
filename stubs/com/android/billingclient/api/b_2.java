// Stand-in for Play Billing's table of fixed BillingResults. Only i is OK (0); every other one
// carries a failure code.
package com.android.billingclient.api;

public final class b_2 {
    /** The feature is not supported (acknowledging a purchase). */
    public static final BillingResult b = new BillingResult(-2);
    /** Billing is unavailable on the device. */
    public static final BillingResult c = new BillingResult(3);
    /** The client is already connecting. */
    public static final BillingResult d = new BillingResult(5);
    /** An invalid product type was given. */
    public static final BillingResult e = new BillingResult(5);
    /** An empty purchase token was given. */
    public static final BillingResult g = new BillingResult(5);
    /** OK. */
    public static final BillingResult i = new BillingResult(0);
    /** The service is disconnected or the client closed. */
    public static final BillingResult j = new BillingResult(-1);
    /** Product details are not supported. */
    public static final BillingResult o = new BillingResult(-2);
}
