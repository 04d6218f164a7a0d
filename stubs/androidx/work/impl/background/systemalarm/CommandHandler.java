// Stand-in for WorkManager's CommandHandler: createDelayMetIntent builds the "delay met" intent for a
// work spec. Alarms are told apart by their request code, the alarm id.
package androidx.work.impl.background.systemalarm;

import android.content.Context;
import android.content.Intent;

public final class CommandHandler {
    /**
     * Only the package is set here, whereas WorkManager's intent names SystemAlarmService as its
     * component.
     */
    public static Intent createDelayMetIntent(Context context, String workSpecId) {
        return new Intent("ACTION_DELAY_MET")
                .setPackage(context.getPackageName())
                .putExtra("KEY_WORKSPEC_ID", workSpecId);
    }
}
