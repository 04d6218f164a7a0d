/*
 * Opens another app from a more-apps entry. An entry flagged as installed is started through its
 * launch intent; any other entry opens its short link in whatever app handles ACTION_VIEW.
 */
package app.adapters;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.prinetro.easyclickcounting.Pojo.MoreappModel;

public final class MoreAppClickListener implements View.OnClickListener {
    public final MoreAppsAdapter adapter;
    public final MoreappModel app;

    public MoreAppClickListener(MoreAppsAdapter adapter, MoreappModel app2) {
        this.adapter = adapter;
        this.app = app2;
    }

    @Override
    public void onClick(View view) {
        // Only an installed flag of exactly 1 takes the launch path; any other value falls through
        // to the link.
        if (this.app.getAppinstalled() == 1) {
            this.adapter.context.startActivity(this.adapter.context.getPackageManager().getLaunchIntentForPackage(this.app.getAppPackageName()));
        } else {
            // A link that no app opens opens nothing.
            try {
                this.adapter.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(this.app.getAppShortUrl())));
            } catch (ActivityNotFoundException ignored) {
            }
        }
    }
}
