// Stand-in for Play Billing's AcknowledgePurchaseParams: the purchase token in a.
package z2;

public final class a_2 {
    public String a;
}
