// Stand-in for Play Billing's ProductDetails (also named z2.g_2 and app.store.SkuInfo
// in the first commit): the product id in c, the one-time offer through a(), its price text in
// a().a. The store is not here, so the price text is empty.
package playbilling;

public final class ProductDetails {
    public final String c;
    /**
     * The price text is always empty; Play Billing gives the store's formatted price.
     */
    private final OneTimePurchaseOfferDetails offer = new OneTimePurchaseOfferDetails("");

    public ProductDetails(String productId) {
        this.c = productId;
    }

    public OneTimePurchaseOfferDetails a() {
        return offer;
    }

    public static final class OneTimePurchaseOfferDetails {
        public final String a;

        public OneTimePurchaseOfferDetails(String formattedPrice) {
            this.a = formattedPrice;
        }
    }
}
