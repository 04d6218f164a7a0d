/*
 * Bundles three callbacks behind one owner whose type depends on the role: MainActivity for
 * refreshTagList, BillingConnector for onBillingResult, and CountDownLatch for then. Each method
 * casts owner, so an instance suits only one role.
 */
package app.listeners;

import app.adapters.TagListAdapter;
import app.billing.BillingConnector;
import app.dialogs.TagListFragment;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.prinetro.easyclickcounting.Activity.MainActivity;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;

public final class MainListUpdater implements TagListFragment.TagChangeListener, Continuation, PurchasesUpdatedListener {

    public final Object owner;

    public MainListUpdater(Object owner) {
        this.owner = owner;
    }

    // ── TagChangeListener — refresh the tag list ────────────────────────────
    public void refreshTagList() {
        MainActivity activity = (MainActivity) this.owner;

        MainActivity.tagList = activity.tagRepository.getAllTags();

        // Tags are reloaded from the repository and sorted with TagModelPositionSorter before the
        // selection marks are reset.
        Collections.sort(
                MainActivity.tagList, new TagModelPositionSorter());

        // If no tag matches selectedTagId, every tag is unselected and the list scrolls to
        // position 0.
        int indexPos = 0;
        for (int j = 0; j < MainActivity.tagList.size(); j++) {
            if (MainActivity.tagList.get(j).getId() == MainActivity.selectedTagId) {
                MainActivity.tagList.get(j).setSelected(1);
                indexPos = j;
            } else {
                MainActivity.tagList.get(j).setSelected(0);
            }
        }

        TagListAdapter adapter = activity.categoryAdapter;
        adapter.tags = MainActivity.tagList;
        adapter.notifyDataSetChanged();
        activity.categoryList.scrollToPosition(indexPos);

        activity.homeFragment.refreshList();
    }

    // ── Billing responses ───────────────────────────────────────────────────
    public void onBillingResult(BillingResult result, List list) {
        BillingConnector connector = (BillingConnector) owner;
        Objects.requireNonNull(connector);
        // The listener is called only when result.a is 0 and the purchase list is non-null and
        // non-empty; otherwise the result is dropped.
        if (result.a == 0 && list != null && list.size() > 0) {
            BillingConnector.PurchaseListener listener = connector.listener;
            if (listener != null) {
                listener.onPurchasesUpdated(result, list);
            }
        }
    }

    @Override
    public Object then(Task task) {
        ((CountDownLatch) owner).countDown();
        return null;
    }

}
