// Stand-in for Play Billing's QueryPurchasesParams: the product type whose purchases are asked.
package playbilling;

public final class QueryPurchasesParams {
    public final String productType;

    public QueryPurchasesParams(Builder builder) {
        this.productType = builder.productType;
    }

    public static final class Builder {
        public String productType;
    }
}
