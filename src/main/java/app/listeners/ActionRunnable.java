/*
 * Runs one of three deferred jobs chosen by taskId, with target cast to the type that job expects.
 * Task 0 is the delayed save after ResetCounterAction. Task 1 drops owned packages from the
 * purchase screen's list. Any other id reports a BillingConnector response code to its listener.
 * taskId and target must be paired to match, since each branch casts target without checking.
 */
package app.listeners;

import android.util.Log;

import app.billing.BillingConnector;
import app.helpers.PrefsHelper;

import com.prinetro.easyclickcounting.Activity.CounterActivity;
import com.prinetro.easyclickcounting.Activity.PurchaseActivity;
import com.prinetro.easyclickcounting.Pojo.PurchaseModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public final class ActionRunnable implements Runnable {
    public final int taskId;
    public final Object target;

    public ActionRunnable(Object target, int taskId) {
        this.taskId = taskId;
        this.target = target;
    }

    @Override
    public void run() {
        switch (taskId) {
            case 0:
                ResetCounterAction action = (ResetCounterAction) this.target;
                CounterActivity activity = action.activity;
                // ResetCounterAction posts this 2000 ms after a reset. undoPressed means the user
                // undid the reset within that window, and DeleteCounterClickListener sets
                // pendingFlag once the counter is deleted. Either flag skips the database write.
                if (!activity.undoPressed && !activity.pendingFlag) {
                    // resetCount is raised before the update, so the stored row carries the new
                    // count.
                    activity.resetCount++;
                    SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
                    String dateString = AppHelpers.formatDate(format);

                    action.activity.counterDatabase.openWritableDatabase();
                    Log.e("TAG", "performClick: " + action.activity.currentValue);
                    CounterActivity counterActivity = action.activity;
                    // Stores the value shown after the reset, the formatted timestamp and the
                    // reset count under the current counter id. The database is opened just before
                    // this call and closed right after it.
                    counterActivity.counterDatabase.updateCounterValue(
                            counterActivity.currentCounter.getC_id(),
                            action.activity.currentValue.toString(), dateString,
                            action.activity.resetCount);

                    action.activity.counterDatabase.close();

                    CounterActivity reloadActivity = action.activity;
                    // loadCounter runs only after the write has finished and the database is
                    // closed.
                    reloadActivity.pendingFlag = false;
                    reloadActivity.loadCounter();
                }
                // Cleared in every case, so an old undo does not skip the next reset's delayed
                // save.
                action.activity.undoPressed = false;
                return;
            case 1:
                PurchaseListener screenListener = (PurchaseListener) this.target;
                PurchaseActivity purchaseActivity = screenListener.activity;
                ArrayList<PurchaseModel> models = purchaseActivity.packages;
                ArrayList<PurchaseModel> filteredModels = new ArrayList<>();

                // Builds a new list of only the unowned packages. For example, ids 1, 2, 3 and 4
                // with only is_remove_ad set leave 1, 3 and 4.
                for (int i = 0; i < models.size(); i++) {
                    boolean owned;
                    PurchaseModel model = models.get(i);
                    // The package id decides which preference marks ownership: 1 all-inclusive, 2 ad
                    // removal, 3 unlimited count, 4 night mode. Any other id counts as not owned.
                    if (model.getId() == 1) {
                        owned = PrefsHelper.getBooleanPref(purchaseActivity, "is_all_include");
                    } else if (model.getId() == 2) {
                        owned = PrefsHelper.getBooleanPref(purchaseActivity, "is_remove_ad");
                    } else if (model.getId() == 3) {
                        owned = PrefsHelper.getBooleanPref(purchaseActivity, "is_unlimited_count");
                    } else if (model.getId() != 4) {
                        owned = false;
                    } else {
                        owned = PrefsHelper.getBooleanPref(purchaseActivity, "is_night_mode");
                    }

                    if (!owned) {
                        filteredModels.add(model);
                    }
                }

                // The same filtered list becomes both the activity's packages and the adapter's
                // data before the adapter is told to redraw.
                purchaseActivity.packages = filteredModels;
                purchaseActivity = screenListener.activity;
                purchaseActivity.packageAdapter.purchases = purchaseActivity.packages;
                purchaseActivity.packageAdapter.notifyDataSetChanged();
                purchaseActivity = screenListener.activity;
                // The first unowned package becomes the default selection. get(0) needs at least
                // one package to remain unowned.
                purchaseActivity.selectedPackage = purchaseActivity.packages.get(0);
                return;
            default:
                // Any other taskId forwards the connector's stored responseCode to its listener,
                // if one is set, such as MainPurchaseListener.onErrorCode.
                BillingConnector connector = (BillingConnector) this.target;
                BillingConnector.PurchaseListener listener = connector.listener;
                if (listener != null) {
                    listener.onErrorCode(connector.responseCode);
                }
                return;
        }
    }
}
