// Stand-in for Firebase Remote Config's FirebaseRemoteConfig (also named config.ConfigStore and
// i9.b_2 in the first commit). Its values come from the JSON object file whose path the system
// property remoteconfig.file gives; without the property there are no values and a fetch fails.
// Fetch and activate answer with completed Tasks.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.abt.FirebaseABTesting;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    /** The real library's activated-values cache and A/B-testing client: not kept here. */
    public ConfigCacheClient activatedConfigsCache;
    public FirebaseABTesting firebaseAbt;

    private JSONObject fetched;
    private JSONObject active = new JSONObject();

    public static FirebaseRemoteConfig getInstance() {
        // One static instance bound to no FirebaseApp, where the real one comes from the default
        // app's components.
        return INSTANCE;
    }

    /**
     * Settings are ignored, where the real config applies their fetch timeout and interval.
     */
    public Task<Void> setConfigSettings(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    /** Reads the file; a missing property or an unreadable file fails the fetch and leaves no values. */
    public Task<Void> fetch() {
        String path = System.getProperty("remoteconfig.file");
        try {
            if (path == null) {
                throw new FileNotFoundException("remoteconfig.file is not set");
            }
            fetched = new JSONObject(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8));
            return Tasks.forResult(null);
        } catch (IOException | JSONException e) {
            // An empty fetch is left behind, so the next activate() clears every value; the real
            // library keeps the active values after a failed fetch.
            fetched = new JSONObject();
            return Tasks.forException(e);
        }
    }

    /** The values of the last fetch become the ones getString answers; false when nothing was fetched since. */
    public Task<Boolean> activate() {
        if (fetched == null) {
            return Tasks.forResult(false);
        }
        active = fetched;
        fetched = null;
        return Tasks.forResult(true);
    }

    /** The activated value of key as text (an object or array as its JSON), or "" when there is none. */
    public String getString(String key) {
        return active.optString(key, "");
    }

    /** Each experiment object as a map of its keys to their values as text. */
    public static List<Map<String, String>> toExperimentInfoMaps(JSONArray experiments) throws JSONException {
        List<Map<String, String>> experimentMaps = new ArrayList<>();
        for (int i = 0; i < experiments.length(); i++) {
            JSONObject experiment = experiments.getJSONObject(i);
            Map<String, String> experimentMap = new HashMap<>();
            Iterator<String> keys = experiment.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                experimentMap.put(key, experiment.getString(key));
            }
            experimentMaps.add(experimentMap);
        }
        return experimentMaps;
    }
}
