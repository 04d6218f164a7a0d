// Stand-in for the Google Mobile Ads SDK's description of a mediation adapter.
package ads.internal;

public class AdapterInfo {
    public String name;
    public Object config;
    public boolean initialized;
    public boolean preferred;
}
