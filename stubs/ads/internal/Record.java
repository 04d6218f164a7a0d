// Stand-in for a record of the Google Mobile Ads SDK's signal batches.
package ads.internal;

public class Record {
    public int type;
    public long value;
    public long timestamp;
}
