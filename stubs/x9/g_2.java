// Stand-in for SimpleTooltip's SimpleTooltipUtils: d = dp to pixels, c = a colour resource,
// f = the default text appearance of a tooltip's text.
package x9;

import android.content.Context;
import android.content.res.Resources;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;

public final class g_2 {
    public static float d(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public static int c(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public static void f(TextView textView) {
        TextViewCompat.setTextAppearance(textView, android.R.style.TextAppearance_Small);
    }
}
