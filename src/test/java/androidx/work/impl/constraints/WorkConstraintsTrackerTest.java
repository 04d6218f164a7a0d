/*
 * Checks that WorkConstraintsTracker blocks only specs whose constraint is unmet. It also checks
 * that the tracker reports those specs to its callback as the charging state changes, and that it
 * stops blocking them after reset. The charging state is driven directly through the
 * battery-charging controller's own tracker.
 */
package androidx.work.impl.constraints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import androidx.work.impl.constraints.controllers.BatteryChargingController;
import androidx.work.impl.constraints.trackers.ConstraintTracker;
import androidx.work.impl.model.WorkSpec;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WorkConstraintsTrackerTest {
    @Test
    public void blocksOnlyWorkWhoseConstraintIsUnmetAndTellsTheListenerUntilReset() {
        WorkSpec needsCharging = new WorkSpec("charging");
        needsCharging.requiresCharging = true;
        WorkSpec unconstrained = new WorkSpec("free");
        List<String> told = new ArrayList<>();
        WorkConstraintsTracker tracker = new WorkConstraintsTracker(RuntimeEnvironment.getApplication(), null,
                new WorkConstraintsCallback() {
                    @Override
                    public void onAllConstraintsMet(List<String> workSpecIds) {
                        told.add("met " + workSpecIds);
                    }

                    @Override
                    public void onAllConstraintsNotMet(List<String> workSpecIds) {
                        told.add("not met " + workSpecIds);
                    }
                });
        tracker.replaceWorkSpecs(Arrays.asList(needsCharging, unconstrained));
        // The cast fails unless the first controller is the battery-charging one, which is the
        // only controller this test drives.
        ConstraintTracker<Boolean> charging = ((BatteryChargingController) tracker.controllers[0]).constraintTracker;

        charging.setState(false);
        assertFalse(tracker.isWorkAllowed("charging"));
        // The spec with no constraint is allowed whatever the charging state is.
        assertTrue(tracker.isWorkAllowed("free"));

        charging.setState(true);
        assertTrue(tracker.isWorkAllowed("charging"));
        // Only "charging" is ever named to the callback. The list holds two "not met" reports
        // before the single "met", so an unmet state can reach the callback more than once.
        assertEquals(Arrays.asList("not met [charging]", "not met [charging]", "met [charging]"), told);

        charging.setState(false);
        // Charging stays false, yet after reset the id is allowed again, so reset clears what the
        // tracker was blocking.
        tracker.reset();
        assertTrue(tracker.isWorkAllowed("charging"));
    }
}
