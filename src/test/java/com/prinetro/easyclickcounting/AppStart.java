/*
 * Runs the app's launch chain in Robolectric and records each screen it reaches, with static
 * helpers that the other tests also use. launch starts from the launcher activity found by the
 * package manager. It moves each earlier activity through pause, stop and, when finishing,
 * destroy, then waits in 100 ms steps for the current one to start another. settle and
 * visibleTexts are what other tests call to finish pending work and to read what a screen shows.
 * start passes launch a callback that prints texts and writes one PNG per screen, or one per tab
 * when the screen holds a ViewPager.
 */
package com.prinetro.easyclickcounting;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * Starts the app in Robolectric as Android does: the manifest's application, then its launcher
 * activity, with the main looper run until each screen hands over to the next. Prints every
 * activity that opens with its visible texts and writes a PNG of each shown screen (and of each
 * tab of a paged screen) under target/screens/. Run it with
 * {@code mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false}; the normal test run
 * leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        File screens = new File("target/screens");
        screens.mkdirs();
        // A one-element array lets the lambda raise the counter, since a lambda can only use
        // effectively final locals.
        int[] number = {1};
        launch(activity -> {
            // For example, the first screen opened by a SplashscreenActivity becomes
            // "1-SplashscreenActivity".
            String name = number[0]++ + "-" + activity.getClass().getSimpleName();
            View decor = activity.getWindow().getDecorView();
            ViewPager pager = findPager(decor);
            // The pager is the skipped subtree, so tab pages are left out of this line and printed
            // per tab below.
            System.out.println("== " + activity.getClass().getSimpleName() + ": " + visibleTexts(decor, pager));
            if (pager == null) {
                writePng(decor, new File(screens, name + ".png"));
                return;
            }
            for (int page = 0; page < pager.getAdapter().getCount(); page++) {
                pager.setCurrentItem(page, false);
                // Settling after each page switch makes the page's fragment view exist and be laid
                // out before the PNG is drawn.
                settle(activity);
                View pageView = ((FragmentPagerAdapter) pager.getAdapter()).getItem(page).getView();
                System.out.println("   tab " + page + ": " + visibleTexts(pageView, null));
                writePng(decor, new File(screens, name + "-tab" + page + ".png"));
            }
            // Back to the first tab, so launch carries on with the screen as it first showed.
            pager.setCurrentItem(0, false);
            settle(activity);
        });
    }

    /**
     * Opens the launcher activity of the manifest and, while the current screen starts another
     * activity, follows it as Android would. Each activity is handed to shown once it is on
     * screen. Returns the opened activities in order.
     */
    public static List<Activity> launch(Consumer<Activity> shown) throws Exception {
        String packageName = RuntimeEnvironment.getApplication().getPackageName();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(packageName);
        // The first activity matching MAIN with LAUNCHER in this package is taken; get(0) throws
        // when none matches.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(intent, 0).get(0);
        intent.setClassName(packageName, launcher.activityInfo.name);
        List<Activity> opened = new ArrayList<>();
        ActivityController<? extends Activity> previous = null;
        while (intent != null) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // The earlier screen is paused before the new one is created and stopped only after it
            // is set up, the order Android uses when switching activities.
            if (previous != null) {
                previous.pause();
            }
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            if (previous != null) {
                previous.stop();
                // Only a screen that finished itself is destroyed; others stay stopped, as if
                // still in the back stack.
                if (previous.get().isFinishing()) {
                    previous.destroy();
                }
            }
            Activity activity = controller.get();
            opened.add(activity);
            settle(activity);
            shown.accept(activity);
            // Ten seconds of the main looper's clock cover the splash's longest wait (7 s).
            intent = null;
            // 100 steps of 100 ms cover ten seconds of clock; getNextStartedActivity takes each
            // recorded start once, and the chain ends when a screen starts nothing in that time.
            for (int step = 0; step < 100 && intent == null; step++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                intent = shadowOf(activity).getNextStartedActivity();
            }
            settle(activity);
            previous = controller;
        }
        return opened;
    }

    /**
     * Runs what is due on the main looper and lays the window out, a few times over, so that
     * fragments added by transactions and list rows are on screen.
     */
    public static void settle(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        View decor = activity.getWindow().getDecorView();
        // Three rounds, because layout and running tasks can each queue more work, such as new
        // fragments or list rows.
        for (int i = 0; i < 3; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // EXACTLY at the display size: with the class's w360dp-h640dp-xhdpi qualifiers that is
            // 720 by 1280 pixels.
            decor.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, metrics.widthPixels, metrics.heightPixels);
        }
    }

    /**
     * The texts of the shown TextViews under view, in layout order, leaving out the subtree skip.
     */
    public static List<String> visibleTexts(View view, View skip) {
        List<String> texts = new ArrayList<>();
        // skip is compared by identity, so a null skip never matches and the whole tree is walked.
        if (view == skip) {
            return texts;
        }
        // isShown is false when the view or any ancestor is hidden, and empty texts are left out.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(visibleTexts(((ViewGroup) view).getChildAt(i), skip));
            }
        }
        return texts;
    }

    private static ViewPager findPager(View view) {
        if (view instanceof ViewPager) {
            return (ViewPager) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ViewPager pager = findPager(((ViewGroup) view).getChildAt(i));
                if (pager != null) {
                    return pager;
                }
            }
        }
        return null;
    }

    private static void writePng(View decor, File file) {
        // Uses the size from the last layout, so settle must have run first; a zero width or
        // height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            // Rethrown unchecked so it can leave the Consumer lambda in start, which cannot throw
            // IOException.
            throw new UncheckedIOException(e);
        }
        System.out.println("   wrote " + file);
    }
}
