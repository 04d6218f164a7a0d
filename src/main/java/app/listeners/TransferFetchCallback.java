/*
 * Once a Remote Config fetch completes, reads the JSON in transfer_1 and rebuilds
 * MainActivity.transfers from it. It shows the transfer dialogs when at least one entry was
 * parsed. The task result is never checked, so parsing runs after a failed fetch too, using
 * whatever value the config currently returns.
 */
package app.listeners;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.prinetro.easyclickcounting.Activity.MainActivity;
import com.prinetro.easyclickcounting.Pojo.Transfer;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TransferFetchCallback implements OnCompleteListener<Boolean> {

    public final MainActivity activity;
    public final FirebaseRemoteConfig helper;

    public TransferFetchCallback(MainActivity activity, FirebaseRemoteConfig helper) {
        this.activity = activity;
        this.helper = helper;
    }

    @Override
    public final void onComplete(Task<Boolean> task) {
        // A null config skips everything, leaving the earlier list unchanged.
        if (helper != null) {
            String jsonString = helper.getString("transfer_1");

            // The list is created or emptied before parsing, so each fetch replaces the entries
            // rather than adding to them.
            if (activity.transfers == null) {
                activity.transfers = new ArrayList<>();
            }
            if (activity.transfers != null && activity.transfers.size() > 0) {
                activity.transfers.clear();
            }

            try {
                // Expects an object holding a "transfer" array whose items each have the string
                // fields enable, transfer_title, transfer_text and link; a missing key throws
                // JSONException.
                JSONObject obj = new JSONObject(jsonString);
                JSONArray transferArray = obj.getJSONArray("transfer");
                for (int i = 0; i < transferArray.length(); i++) {
                    JSONObject transferObject = transferArray.getJSONObject(i);

                    String enable = transferObject.getString("enable");
                    String title = transferObject.getString("transfer_title");
                    String text = transferObject.getString("transfer_text");
                    String link = transferObject.getString("link");

                    Transfer transfer = new Transfer(enable, title, text, link);
                    activity.transfers.add(transfer);
                }
                if (activity.transfers != null && activity.transfers.size() > 0) {
                    activity.showTransferDialogs();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
