/*
 * Shares one AlertDialog and its builder through static fields; dismissDialog closes the dialog
 * only when it exists and is showing.
 */
package app.helpers;

public final class DialogHelper {
    public static androidx.appcompat.app.AlertDialog dialog = null;
    public static androidx.appcompat.app.AlertDialog.Builder dialogBuilder = null;

    public static void dismissDialog() {
        if ((dialog != null) && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
