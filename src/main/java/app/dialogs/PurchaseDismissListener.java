/*
 * When the pro dialog closes and the fragment's showPurchaseDialog flag is set, opens
 * PurchaseActivity if the network is available, otherwise shows a short no-internet snackbar on
 * minLayout; with the flag unset it does nothing.
 */
package app.dialogs;

import android.content.DialogInterface;
import android.content.Intent;

import app.helpers.CounterHelper;
import app.helpers.SnackbarHelper;

import com.prinetro.easyclickcounting.Activity.PurchaseActivity;
import com.prinetro.easyclickcounting.R;

public final class PurchaseDismissListener implements DialogInterface.OnDismissListener {
    public final CounterListFragment counterFragment;




    public PurchaseDismissListener(CounterListFragment counterListFragment) {
        this.counterFragment = counterListFragment;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (counterFragment.showPurchaseDialog) {
            if (CounterHelper.isNetworkAvailable()) {
                counterFragment.startActivity(new Intent(counterFragment.hostActivity, PurchaseActivity.class));
            } else {
                SnackbarHelper.showShortSnackbar(counterFragment.requireActivity(), counterFragment.minLayout, counterFragment.getString(R.string.no_internet_desc));
            }
        }
    }
}
