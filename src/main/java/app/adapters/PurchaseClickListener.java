/*
 * Handles a tap on a purchase row. It stores the package as the purchase screen's selected
 * package, marks only the tapped position as selected, and redraws the list. The screen is reached
 * by casting, so PurchaseAdapter.callback must be a MultiCallbackAdapter whose target is a
 * PurchaseActivity.
 */
package app.adapters;

import android.view.View;

import app.listeners.MultiCallbackAdapter;

import com.prinetro.easyclickcounting.Activity.PurchaseActivity;
import com.prinetro.easyclickcounting.Pojo.PurchaseModel;

public final class PurchaseClickListener implements View.OnClickListener {
    public final PurchaseAdapter adapter;
    public final PurchaseModel purchase;
    public final int position;

    @Override
    public final void onClick(View view) {
        PurchaseAdapter purchaseAdapter = this.adapter;
        PurchaseAdapter.PurchaseCallback purchaseCallback = purchaseAdapter.callback;
        PurchaseModel purchaseModel = this.purchase;
        ((PurchaseActivity) ((MultiCallbackAdapter) purchaseCallback).target).selectedPackage = purchaseModel;
        int i = this.position;
        for (int i2 = 0; i2 < purchaseAdapter.purchases.size(); i2++) {
            PurchaseModel purc = purchaseAdapter.purchases.get(i2);
            if (i2 == i) {
                purc.setSelected(1);
            } else {
                purc.setSelected(0);
            }
        }
        // Rebinding every row repaints the tapped card in its package color and the rest plain;
        // for example, a tap on row 2 of three leaves the flags 0, 0, 1.
        purchaseAdapter.notifyDataSetChanged();
    }

    public PurchaseClickListener(PurchaseAdapter adapter, PurchaseModel purchase, int i) {
        this.adapter = adapter;
        this.purchase = purchase;
        this.position = i;
    }
}
