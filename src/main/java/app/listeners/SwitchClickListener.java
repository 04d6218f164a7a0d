/*
 * Click listener chosen by type code, in the same pattern as DialogClickListener. Type 0 toggles
 * speech in FullScreenActivity, type 1 leaves PurchaseActivity, and any other code dismisses a
 * RatingSheet. The target must be the class that its type expects.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import app.dialogs.RatingSheet;

import com.prinetro.easyclickcounting.Activity.FullScreenActivity;
import com.prinetro.easyclickcounting.Activity.MainActivity;
import com.prinetro.easyclickcounting.Activity.PurchaseActivity;

public final class SwitchClickListener implements android.view.View.OnClickListener {
    public final int type;
    public final Object target;

    public SwitchClickListener(final Object arg, final int type) {
        this.type = type;
        this.target = arg;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.type) {
            case 0: {
                final FullScreenActivity activity = (FullScreenActivity)this.target;
                activity.speakEnabled = !activity.speakEnabled;
                activity.refreshIcons();
                return;
            }
            case 1: {
                final PurchaseActivity activity2 = (PurchaseActivity)this.target;
                // With notificationType 1, a fresh MainActivity starts and finishAffinity closes
                // this activity and the ones below it in the task. Any other value uses normal
                // back handling.
                if (activity2.notificationType == 1) {
                    activity2.startActivity(new Intent(activity2, MainActivity.class));
                    activity2.finishAffinity();
                    return;
                }
                else {
                    activity2.onBackPressed();
                }
                return;
            }
            default: {
                // The cast to RatingSheet throws ClassCastException for any other target.
                final com.google.android.material.bottomsheet.BottomSheetDialogFragment sheet = (RatingSheet)this.target;
                sheet.dismiss();
            }
        }
    }
}
