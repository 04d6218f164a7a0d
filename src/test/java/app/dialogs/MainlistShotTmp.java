package app.dialogs;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.database.CounterRepository;

import com.prinetro.easyclickcounting.Activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainlistShotTmp {
    @Test
    public void shot() throws Exception {
        CounterRepository r = new CounterRepository(RuntimeEnvironment.getApplication());
        r.insertCounter("A", "01/01/2024 10:00:00", "01/01/2024 10:00:00", "3", 0, 1, 1, "#e91e63", "", "", "");
        r.insertCounter("B", "01/01/2024 10:00:00", "01/01/2024 10:00:00", "8", 0, 1, 1, "#2196f3", "", "", "");
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        draw(a, "/tmp/mainlist-home.png");
        RecyclerView list = a.homeFragment.counterFragment.counterRecyclerView;
        for (int i = 0; i < 2; i++) {
            View v = list.getChildAt(i);
            float x = v.getLeft() + v.getWidth() / 2f, y = v.getTop() + v.getHeight() / 2f;
            long d = SystemClock.uptimeMillis();
            list.dispatchTouchEvent(MotionEvent.obtain(d, d, MotionEvent.ACTION_DOWN, x, y, 0));
            ShadowLooper.idleMainLooper(i == 0 ? 1000 : 0, TimeUnit.MILLISECONDS);
            list.dispatchTouchEvent(MotionEvent.obtain(d, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
            ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        }
        draw(a, "/tmp/mainlist-select.png");
    }

    private void draw(MainActivity a, String path) throws Exception {
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap b = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        try (FileOutputStream out = new FileOutputStream(path)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
