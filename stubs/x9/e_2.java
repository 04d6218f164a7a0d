// Stand-in for SimpleTooltip (the tooltip) and its Builder g_2: a small working replacement that
// shows the content view in a PopupWindow below its anchor and dismisses it. A = the content
// view, I = the anchor's root view (d_2 is posted on it to show the tooltip), Q = dismissed,
// V and Z = the layout listeners the tooltip adds to its content (nothing to place here: the
// popup places itself).
package x9;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

public final class e_2 {
    public final View A;
    public final View I;
    public boolean Q;
    public final ViewTreeObserver.OnGlobalLayoutListener V = () -> { };
    public final ViewTreeObserver.OnGlobalLayoutListener Z = () -> { };
    final View anchor;
    final PopupWindow popup;

    public e_2(g_2 builder) {
        this.A = builder.e;
        this.anchor = builder.g;
        this.I = builder.g.getRootView();
        this.popup = new PopupWindow(builder.e, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void dismiss() {
        Q = true;
        if (popup.isShowing()) {
            popup.dismiss();
        }
    }

    /**
     * SimpleTooltip.Builder: e = content view, g = anchor; the other fields are the
     * look and behaviour the caller picks (gravity i, arrow direction h with 4 = from the gravity,
     * arrow k of colour s, sizes, colours, animation); fields at -1 are still to be chosen.
     */
    public static final class g_2 {
        public boolean b;
        public boolean c;
        public boolean d;
        public View e;
        public int f;
        public View g;
        public int h = 4;
        public int i;
        public float j = -1.0F;
        public Drawable k;
        public boolean l;
        public float m = -1.0F;
        public float n = -1.0F;
        public float o = -1.0F;
        public long p;
        public int q;
        public int r;
        public int s;
        public float t;
        public float u;
        public boolean v;
        public int w;

        public g_2(Context context) {
        }
    }
}
