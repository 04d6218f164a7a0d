// Stand-in for SimpleTooltip's ArrowDrawable: a triangle of one colour pointing left (0), up (1),
// right (2) or down (3).
package io.github.douglasjunior.androidSimpleTooltip;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public final class ArrowDrawable extends Drawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int direction;

    public ArrowDrawable(int color, int direction) {
        this.direction = direction;
        paint.setColor(color);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect r = getBounds();
        Path path = new Path();
        switch (direction) {
            case 0:
                path.moveTo(r.right, r.top);
                path.lineTo(r.left, r.centerY());
                path.lineTo(r.right, r.bottom);
                break;
            case 1:
                path.moveTo(r.left, r.bottom);
                path.lineTo(r.centerX(), r.top);
                path.lineTo(r.right, r.bottom);
                break;
            case 2:
                path.moveTo(r.left, r.top);
                path.lineTo(r.right, r.centerY());
                path.lineTo(r.left, r.bottom);
                break;
            default:
                path.moveTo(r.left, r.top);
                path.lineTo(r.centerX(), r.bottom);
                path.lineTo(r.right, r.top);
                break;
        }
        path.close();
        canvas.drawPath(path, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    /**
     * This stub always reports translucent, while SimpleTooltip's ArrowDrawable reports opaque for
     * a fully opaque colour with no colour filter.
     */
    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
