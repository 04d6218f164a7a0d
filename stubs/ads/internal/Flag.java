// Stand-in for the Google Mobile Ads SDK's remote flag: here each flag only has its default value.
package ads.internal;

public class Flag {
    public final Object defaultValue;

    public Flag(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
