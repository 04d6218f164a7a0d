/*
 * Static helpers with no shared state. One parses a colour code and applies the same colour filter
 * to two icons. One reads the size bits of the current configuration. One forwards to the consent
 * information. Two factories return a fresh event object and ignore all their arguments.
 */
package ads.internal;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.widget.ImageView;

import com.google.android.gms.internal.consent_sdk.ConsentComponent;

import com.android.billingclient.api.BillingResult;

import e6.j3_2;

/**
 * Small helpers of the counter screens: tinting the minus and plus icons, the screen size, and
 * whether ads may be requested; and Play Billing's log-event factories, which the shrinker merged
 * into the same class.
 */
public final class ColorTinter {

    /**
     * Tints both icons with the counter's colour code, such as "#8c47fb".
     */
    public static void applyTint(String colorCode, ImageView minusButton, ImageView plusButton) {
        // The code is parsed once, before either icon is touched, so a malformed code throws
        // IllegalArgumentException with both icons left unchanged rather than only one tinted.
        int color = Color.parseColor(colorCode);
        minusButton.setColorFilter(color);
        plusButton.setColorFilter(color);
    }

    /**
     * True on large and extra large screens.
     */
    public static boolean isTablet(Context context) {
        // The mask keeps only the size bits of screenLayout (SMALL 1, NORMAL 2, LARGE 3, XLARGE
        // 4), so >= LARGE admits both large and extra large, while UNDEFINED 0 counts as not a
        // tablet.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * True when the user's consent lets the app request ads.
     */
    public static boolean isEnabled(Context context) {
        return ConsentComponent.getInstance(context).getConsentInformation().a();
    }

    /**
     * Play Billing's log event for a call that succeeded; the billing stand-in's logger keeps no
     * events, so it carries nothing.
     */
    public static j3_2 createSuccessEvent(int operation) {
        // operation is ignored; every call returns a new object.
        return new j3_2();
    }

    /**
     * Play Billing's log event for a call that failed with result for the given reason; it carries
     * nothing, like createSuccessEvent's.
     */
    public static j3_2 createResultEvent(int reason, int operation, BillingResult result) {
        // reason, operation and result are all ignored.
        return new j3_2();
    }
}
