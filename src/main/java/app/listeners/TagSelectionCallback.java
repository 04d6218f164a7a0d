/*
 * Serves three separate callbacks through one target whose type depends on the method called:
 * MainActivity for onTagClick, u4.u_2 for apply, and a ConfigFetchHandler.FetchResponse for then.
 * Each method casts the target without a check, so an instance must be registered only under the
 * interface that matches its target.
 */
package app.listeners;

import android.database.Cursor;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.prinetro.easyclickcounting.Activity.MainActivity;
import com.prinetro.easyclickcounting.Pojo.TagModel;
import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import app.adapters.TagListAdapter;

import java.util.Objects;

public final class TagSelectionCallback implements TagListAdapter.OnTagClickListener, u4.u_2.a_2, SuccessContinuation {
    public final Object target;

    public TagSelectionCallback(Object target) {
        this.target = target;
    }

    @Override
    public void onTagClick(TagModel tag) {
        MainActivity activity = (MainActivity) this.target;

        Objects.requireNonNull(activity);
        // The static selectedTagId and the selected flag on every tag in the static tagList change
        // together. Each tag whose id equals the clicked one gets 1, all others get 0.
        MainActivity.selectedTagId = tag.getId();

        for (int i = 0; i < MainActivity.tagList.size(); i++) {
            if (MainActivity.tagList.get(i).getId() == tag.getId()) {
                MainActivity.tagList.get(i).setSelected(1);
            } else {
                MainActivity.tagList.get(i).setSelected(0);
            }
        }

        TagListAdapter adapter = activity.categoryAdapter;
        adapter.tags = MainActivity.tagList;
        adapter.notifyDataSetChanged();

        // Runs after the adapter holds the updated static list, so the home list refresh and tag
        // sort see the new selection.
        activity.homeFragment.refreshList();
        activity.sortTags();
    }

    @Override
    public Object apply(Object input) {
        u4.u_2 dao = (u4.u_2) this.target;
        Cursor cursor = (Cursor) input;
        Encoding logger = u4.u_2.w;
        Objects.requireNonNull(dao);
        // Each remaining cursor row supplies an int from column 0 and a string from column 1,
        // which are passed to dao.b with the MAX_RETRIES_REACHED reason. The method always returns
        // null.
        while (cursor.moveToNext()) {
            int configId = cursor.getInt(0);
            String startTime = cursor.getString(1);
            dao.b(configId, LogEventDropped.Reason.MAX_RETRIES_REACHED, startTime);
        }
        return null;
    }

    @Override
    public Task then(Object request) {
        ConfigFetchHandler.FetchResponse settings = (ConfigFetchHandler.FetchResponse) this.target;
        ConfigContainer response = (ConfigContainer) request;
        int[] values = ConfigFetchHandler.j;
        // Returns an already completed task that holds the target FetchResponse.
        return Tasks.forResult(settings);
    }
}
