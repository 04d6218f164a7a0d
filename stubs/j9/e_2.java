// Stand-in for Firebase Remote Config's stored values: their A/B-testing experiments in d.
package j9;

import org.json.JSONArray;

public final class e_2 {
    public JSONArray d;
}
