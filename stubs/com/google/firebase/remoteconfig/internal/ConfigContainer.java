// Stand-in for Firebase Remote Config's stored values: their A/B-testing experiments.
package com.google.firebase.remoteconfig.internal;

import org.json.JSONArray;

public final class ConfigContainer {
    public JSONArray abtExperiments;
}
