// Stand-in for FirebaseCrashlytics: core = its CrashlyticsCore.
package d8;

import h8.CrashlyticsCore;

public final class CrashlyticsComponent {
    public final CrashlyticsCore core;

    public CrashlyticsComponent(CrashlyticsCore core) {
        this.core = core;
    }
}
