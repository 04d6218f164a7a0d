// Stand-in for Crashlytics' CrashlyticsCore: dataCollection = its data-collection arbiter.
package h8;

public final class CrashlyticsCore {
    public final CrashlyticsDataCollection dataCollection;

    public CrashlyticsCore(CrashlyticsDataCollection dataCollection) {
        this.dataCollection = dataCollection;
    }
}
