// Stand-in for the Google Mobile Ads SDK's remote flag holding a string.
package ads.internal;

public class StringFlag extends Flag {
    public StringFlag(String defaultValue) {
        super(defaultValue);
    }
}
