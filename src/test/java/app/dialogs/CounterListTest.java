package app.dialogs;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.database.CounterRepository;

import com.prinetro.easyclickcounting.Activity.MainActivity;
import com.prinetro.easyclickcounting.Pojo.CounterModel;
import com.prinetro.easyclickcounting.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import android.widget.TextView;

/**
 * The jobs of the Home tab's counter list, run from MainActivity as the app starts it.
 */
@RunWith(RobolectricTestRunner.class)
public class CounterListTest {

    private MainActivity start() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    private RecyclerView list(MainActivity activity) {
        RecyclerView list = activity.findViewById(R.id.rv_count);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void tapPlusOnRowCountsAndSaves() {
        MainActivity activity = start();
        View row = list(activity).getChildAt(0);
        row.findViewById(R.id.imgPlus).performClick();
        TextView value = row.findViewById(R.id.txt_valu);
        assertEquals("1", value.getText().toString());
        CounterModel counter = new CounterRepository(activity).openWritableDatabase().getAllCounters().get(0);
        assertEquals("1", counter.getC_value().toString());
    }
}
