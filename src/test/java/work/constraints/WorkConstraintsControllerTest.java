package work.constraints;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.Arrays;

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
    public void blocksOnlyWorkWhoseConstraintIsUnmetUntilReset() {
        WorkSpec needsCharging = new WorkSpec("charging");
        needsCharging.requiresCharging = true;
        WorkSpec unconstrained = new WorkSpec("free");
        WorkConstraintsController controller =
                new WorkConstraintsController(RuntimeEnvironment.getApplication(), null, null);
        controller.replaceWorkSpecs(Arrays.asList(needsCharging, unconstrained));
        ConstraintTracker<Boolean> charging = ((BatteryChargingController) controller.trackers[0]).constraintTracker;

        charging.setState(false);
        assertFalse(controller.isWorkAllowed("charging"));
        assertTrue(controller.isWorkAllowed("free"));

        charging.setState(true);
        assertTrue(controller.isWorkAllowed("charging"));

        charging.setState(false);
        controller.reset();
        assertTrue(controller.isWorkAllowed("charging"));
    }
}
