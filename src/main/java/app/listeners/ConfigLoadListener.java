/*
 * Runs when the remote config task completes, whether it succeeded or not, since task is never
 * checked, and builds the list from whatever values helper holds at that moment.
 */
package app.listeners;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapters.MoreAppsAdapter;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prinetro.easyclickcounting.Activity.MoreappActivity;
import com.prinetro.easyclickcounting.Pojo.MoreappModel;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills the more-apps screen from the remote config value "moreapp_1", {"moreapp":[...]} with
 * appName, appDesc, appIconUrl, appPackageName and appShortUrl in each item. An app that can be
 * launched on this device counts as installed. Bad JSON leaves the list empty; the progress
 * layout is hidden either way.
 */
public final class ConfigLoadListener implements OnCompleteListener<Boolean> {

    public final MoreappActivity activity;
    public final FirebaseRemoteConfig helper;

    public ConfigLoadListener(MoreappActivity activity, FirebaseRemoteConfig helper) {
        this.activity = activity;
        this.helper = helper;
    }

    @Override
    public final void onComplete(Task<Boolean> task) {
        try {
            // The array is turned back into a string so that Gson can map it straight into
            // MoreappModel objects by field name.
            String apps = new JSONObject(helper.getString("moreapp_1")).getJSONArray("moreapp").toString();
            // Example: {"moreapp":[{"appName":"A"}]} yields a one-element list. On a JSONException
            // this assignment is skipped.
            activity.moreAppList = new Gson().fromJson(apps, new TypeToken<ArrayList<MoreappModel>>() {}.getType());
            for (MoreappModel app : activity.moreAppList) {
                // getLaunchIntentForPackage returns null both for an absent package and for one
                // with no launcher activity, so the latter also counts as not installed.
                if (activity.getPackageManager().getLaunchIntentForPackage(app.getAppPackageName()) != null) {
                    // Otherwise the field keeps the value Gson gave it, 0 unless the JSON itself
                    // carried appinstalled.
                    app.appinstalled = 1;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // These lines run after the try on both paths, so the recycler and progress layout are set
        // up even when parsing failed.
        activity.moreAppRecycler.setLayoutManager(new LinearLayoutManager(activity));
        activity.moreAppRecycler.setAdapter(new MoreAppsAdapter(activity, activity.moreAppList));
        activity.progressLayout.setVisibility(View.GONE);
    }
}
