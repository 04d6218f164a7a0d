// Stand-in for SimpleTooltip's SimpleTooltipUtils: pxFromDp, getColor of a colour resource and
// setTextAppearance, the default text appearance of a tooltip's text.
package io.github.douglasjunior.androidSimpleTooltip;

import android.content.Context;
import android.content.res.Resources;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;

public final class SimpleTooltipUtils {
    public static float pxFromDp(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public static void setTextAppearance(TextView textView) {
        // Always TextAppearance_Small; SimpleTooltip's setTextAppearance applies the style the
        // caller passes.
        TextViewCompat.setTextAppearance(textView, android.R.style.TextAppearance_Small);
    }
}
