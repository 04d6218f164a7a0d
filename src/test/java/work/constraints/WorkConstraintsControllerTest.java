package work.constraints;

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

import work.constraints.controllers.BatteryChargingController;
import work.constraints.trackers.ConstraintTracker;
import work.model.WorkSpec;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WorkConstraintsControllerTest {
    @Test
    public void blocksOnlyWorkWhoseConstraintIsUnmetAndTellsTheListenerUntilReset() {
        WorkSpec needsCharging = new WorkSpec("charging");
        needsCharging.requiresCharging = true;
        WorkSpec unconstrained = new WorkSpec("free");
        List<String> told = new ArrayList<>();
        WorkConstraintsController controller = new WorkConstraintsController(RuntimeEnvironment.getApplication(), null,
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
        controller.replaceWorkSpecs(Arrays.asList(needsCharging, unconstrained));
        ConstraintTracker<Boolean> charging = ((BatteryChargingController) controller.trackers[0]).constraintTracker;

        charging.setState(false);
        assertFalse(controller.isWorkAllowed("charging"));
        assertTrue(controller.isWorkAllowed("free"));

        charging.setState(true);
        assertTrue(controller.isWorkAllowed("charging"));
        assertEquals(Arrays.asList("not met [charging]", "not met [charging]", "met [charging]"), told);

        charging.setState(false);
        controller.reset();
        assertTrue(controller.isWorkAllowed("charging"));
    }
}
