/*
 * Once a Remote Config fetch completes, reads the JSON in update_1 and rebuilds
 * MainActivity.updates. It shows the update dialogs when at least one entry was parsed. The task
 * result is not checked, so the current config value is parsed even after a failed fetch.
 */
package app.listeners;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.prinetro.easyclickcounting.Activity.MainActivity;
import com.prinetro.easyclickcounting.Pojo.Update;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class UpdateFetchCallback implements OnCompleteListener<Boolean> {

    public final MainActivity activity;
    public final FirebaseRemoteConfig helper;

    public UpdateFetchCallback(MainActivity activity, FirebaseRemoteConfig helper) {
        this.activity = activity;
        this.helper = helper;
    }

    @Override
    public final void onComplete(Task<Boolean> task) {
        // helper must be non-null here; unlike TransferFetchCallback, this method has no guard
        // against a null helper.
        String jsonString = helper.getString("update_1");

        // Creates or empties the list first, so each completed fetch replaces the earlier entries.
        if (activity.updates == null) {
            activity.updates = new ArrayList<>();
        }
        if (activity.updates.size() > 0) {
            activity.updates.clear();
        }

        try {
            JSONObject obj = new JSONObject(jsonString);
            // Each item in the "update" array must carry version_code, update_type, update_title
            // and update_text, all read as strings; a missing key throws JSONException.
            JSONArray updateArray = obj.getJSONArray("update");
            for (int i = 0; i < updateArray.length(); i++) {
                JSONObject updateObject = updateArray.getJSONObject(i);

                String versionCode = updateObject.getString("version_code");
                String type = updateObject.getString("update_type");
                String title = updateObject.getString("update_title");
                String text = updateObject.getString("update_text");

                Update update = new Update(versionCode, type, title, text);
                activity.updates.add(update);
            }
            ArrayList<Update> updates = activity.updates;
            if (updates != null && updates.size() > 0) {
                activity.showUpdateDialogs();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
