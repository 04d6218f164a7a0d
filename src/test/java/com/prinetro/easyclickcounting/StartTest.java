/*
 * Each test starts the app through AppStart.launch and works on the last activity that launch
 * returns. The first test reads shown texts through AppStart.visibleTexts and drives Back against
 * the main looper's clock. The second test changes two static AdConfig fields before launching and
 * restores them in a finally block, because static values would otherwise carry into later tests
 * in the same run.
 */
package com.prinetro.easyclickcounting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.KeyEvent;

import app.config.AdConfig;

import com.google.android.material.tabs.TabLayout;
import com.prinetro.easyclickcounting.Activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/**
 * The first start: the splash hands over to the main screen, which shows the seeded tags in its
 * strip and the seeded counter in the list; Back there exits only when pressed twice within 2 s.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstStartShowsSeededDataAndBackExitsOnASecondPressWithinTwoSeconds() throws Exception {
        List<Activity> opened = AppStart.launch(activity -> { });
        Activity main = opened.get(opened.size() - 1);

        assertEquals(MainActivity.class, main.getClass());
        // The strip must hold exactly these four labels in this order; an extra category or
        // another order fails.
        assertEquals(Arrays.asList(main.getString(R.string.all_counter), main.getString(R.string.games),
                        main.getString(R.string.sport), main.getString(R.string.health)),
                AppStart.visibleTexts(main.findViewById(R.id.rv_category), null));
        // The counter list is only checked for containment, so other rows may be shown beside
        // counter_1.
        assertTrue(AppStart.visibleTexts(main.findViewById(R.id.rv_count), null).contains(main.getString(R.string.counter_1)));
        // the icon tabs are labelled with their page titles
        assertEquals(main.getString(R.string.setting), ((TabLayout) main.findViewById(R.id.home_tl)).getTabAt(2).view.getContentDescription());

        // volume keys outside select mode are left to the system
        assertFalse(main.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        main.onBackPressed();
        AppStart.settle(main);
        // The first press leaves the screen open and shows the app_exit text, which is read from
        // the whole window after settle.
        assertTrue(AppStart.visibleTexts(main.getWindow().getDecorView(), null).contains(main.getString(R.string.app_exit)));
        // 2100 ms is past the 2 s window, so the next press counts as a first one again and must
        // not finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        main.onBackPressed();
        assertFalse(main.isFinishing());

        // This press follows the previous one with no clock change, so it lands inside the window
        // and finishes.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void splashMovesOnWhenTheAdSettingsLoadNoSplashAd() throws Exception {
        AdConfig.networkStatus = 9;
        AdConfig.splashFsStatus = 1;
        try {
            List<Activity> opened = AppStart.launch(activity -> { });
            assertEquals(MainActivity.class, opened.get(opened.size() - 1).getClass());
        } finally {
            AdConfig.networkStatus = 0;
            AdConfig.splashFsStatus = 0;
        }
    }
}
