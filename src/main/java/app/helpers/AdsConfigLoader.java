/*
 * Listens for a Boolean task and, on success, reads one remote config string, parses it as JSON
 * and writes integer flags into static AdConfig fields from three arrays in turn: adsnetwork,
 * adshideshow and adsindividualnwetwork. The flags are shared program-wide state that other code
 * reads after this runs. A failed task changes nothing, and any parse error stops the work part
 * way, leaving the fields already written with their new values and the rest as they were.
 */
package app.helpers;

import android.util.Log;

import app.config.AdConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * When task.isSuccessful() is true, reads the "ads_setting_1" JSON string and copies its numeric flags into
 * AdConfig static fields.
 */
public final class AdsConfigLoader implements OnCompleteListener<Boolean> {
    /**
     * Source of the JSON string; set once in the constructor.
     */
    public final FirebaseRemoteConfig configStore;


    public AdsConfigLoader(FirebaseRemoteConfig configStore) {
        this.configStore = configStore;
    }

    @Override
    public final void onComplete(Task<Boolean> task) {
        // When the task failed, no field is touched and earlier values stay in force.
        if (task.isSuccessful()) {
            // The text must be a JSON object holding all three arrays; getJSONArray throws on a
            // missing key, which the catch below handles.
            String data = this.configStore.getString("ads_setting_1");
            try {
                Log.e("TAG", "displayDataggdg: ..........dgdgd..........      " + data);

                JSONObject obj = new JSONObject(data);
                JSONArray networkArray = obj.getJSONArray("adsnetwork");
                Log.e("TAG", "displayDataggdg:  appArray1 " + networkArray);

                int networkCount = networkArray.length();

                // Every element overwrites the same field, so only the last element's status
                // survives; e.g. statuses "1" then "0" leave networkStatus at 0.
                for (int i = 0; i < networkCount; ++i) {


                    JSONObject networkObj = networkArray.getJSONObject(i);
                    String status = networkObj.getString("status");

                    // getString turns a JSON number into text, so both 1 and "1" parse; a value
                    // such as "1.0" or "on" makes parseInt throw.
                    AdConfig.networkStatus = Integer.parseInt(status);


                }
                // Reached only if every adsnetwork element parsed, since an exception there skips
                // all later arrays.
                JSONArray hideShowArray = obj.getJSONArray("adshideshow");

                int hideShowCount = hideShowArray.length();

                // Same last-element-wins rule: each element must carry all ten keys, read in this
                // order, and a missing key stops at that point with earlier fields already set.
                for (int i = 0; i < hideShowCount; ++i) {


                    JSONObject hideShowObj = hideShowArray.getJSONObject(i);
                    String value = hideShowObj.getString("FS1 splash screen fs");
                    AdConfig.splashFsStatus = Integer.parseInt(value);

                    value = hideShowObj.getString("FS2 counter screen back fs");
                    AdConfig.counterBackFsStatus = Integer.parseInt(value);

                    value = hideShowObj.getString("BN1 splash screen banner");
                    AdConfig.splashBannerStatus = Integer.parseInt(value);

                    value = hideShowObj.getString("BN2 counter screen banner");
                    AdConfig.counterBannerStatus = Integer.parseInt(value);


                    value = hideShowObj.getString("BN3 edit screen banner");
                    AdConfig.editBannerStatus = Integer.parseInt(value);



                    value = hideShowObj.getString("BN4 full screen banner");
                    AdConfig.fullBannerStatus = Integer.parseInt(value);


                    value = hideShowObj.getString("BN5 main screen banner");
                    AdConfig.mainBannerStatus = Integer.parseInt(value);


                    value = hideShowObj.getString("BN6 statistics screen banner");
                    AdConfig.statisticsBannerStatus = Integer.parseInt(value);


                    value = hideShowObj.getString("NT1 exit native");
                    AdConfig.exitNativeStatus = Integer.parseInt(value);


                    value = hideShowObj.getString("AO1 common app open");
                    AdConfig.commonAppOpenStatus = Integer.parseInt(value);


                }

                // Per-placement flags kept apart from the hide/show ones, parsed with the same
                // keys and the same rules.
                JSONArray individualArray = obj.getJSONArray("adsindividualnwetwork");
                int individualCount = individualArray.length();

                for (int i = 0; i < individualCount; ++i) {
                    JSONObject individualObj = individualArray.getJSONObject(i);

                    String value = individualObj.getString("FS1 splash screen fs");
                    AdConfig.individualSplashFsStatus = Integer.parseInt(value);

                    value = individualObj.getString("FS2 counter screen back fs");
                    AdConfig.individualCounterBackFsStatus = Integer.parseInt(value);

                    value = individualObj.getString("BN1 splash screen banner");
                    AdConfig.individualSplashBannerStatus = Integer.parseInt(value);

                    value = individualObj.getString("BN2 counter screen banner");
                    AdConfig.individualCounterBannerStatus = Integer.parseInt(value);


                    value = individualObj.getString("BN3 edit screen banner");
                    AdConfig.individualEditBannerStatus = Integer.parseInt(value);

                    value = individualObj.getString("BN4 full screen banner");
                    AdConfig.individualFullBannerStatus = Integer.parseInt(value);


                    value = individualObj.getString("BN5 main screen banner");
                    AdConfig.individualMainBannerStatus = Integer.parseInt(value);

                    value = individualObj.getString("BN6 statistics screen banner");
                    AdConfig.individualStatisticsBannerStatus = Integer.parseInt(value);


                    value = individualObj.getString("NT1 exit native");
                    AdConfig.individualExitNativeStatus = Integer.parseInt(value);

                    value = individualObj.getString("AO1 common app open");
                    AdConfig.individualCommonAppOpenStatus = Integer.parseInt(value);

                }
            } catch (Exception e) {

                // Any failure, whether a missing key, bad JSON or non-integer text, ends up here;
                // the fields already assigned are not rolled back.
                e.printStackTrace();
                Log.e("TAG", "displayDataggdg : sdggbg" + e.getMessage());
            }


        }

    }
}
