/*
 * Gathers seven constraint controllers (battery charging, battery not low, storage not low and
 * four network states) behind one lock and turns their updates into allow or deny decisions for
 * work spec ids. Controllers call back into onConstraintMet or onConstraintNotMet. Met ids are
 * checked again through isWorkAllowed, so an id still blocked by another controller is dropped,
 * and the rest go to the listener. replaceWorkSpecs swaps the tracked specs in every controller
 * with callbacks detached, and reset clears the matched ids and unregisters those controllers from
 * their trackers.
 */
package androidx.work.impl.constraints;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import androidx.work.Logger;
import androidx.work.impl.constraints.controllers.BatteryChargingController;
import androidx.work.impl.constraints.controllers.BatteryNotLowController;
import androidx.work.impl.constraints.controllers.ConstraintController;
import androidx.work.impl.constraints.controllers.NetworkConnectedController;
import androidx.work.impl.constraints.controllers.NetworkMeteredController;
import androidx.work.impl.constraints.controllers.NetworkNotRoamingController;
import androidx.work.impl.constraints.controllers.NetworkUnmeteredController;
import androidx.work.impl.constraints.controllers.StorageNotLowController;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

/**
 * Feeds the listener from every constraint controller; each read or change of controller state below
 * happens while holding lock.
 */
public final class WorkConstraintsTracker implements ConstraintController.OnConstraintUpdatedCallback {

	public static final String TAG = Logger.createTag("WorkConstraintsTracker");

	public final WorkConstraintsCallback listener;

	/**
	 * Fixed order of checks: isWorkAllowed stops at, and logs, the first blocking controller in
	 * this order.
	 */
	public final ConstraintController<?>[] controllers;

	/**
	 * Guards each controller's currentValue, matchingWorkSpecIds and callback. Java monitors are
	 * reentrant, so onConstraintMet can call isWorkAllowed while already holding it.
	 */
	public final Object lock;

	public WorkConstraintsTracker(Context context, TaskExecutor taskExecutor, WorkConstraintsCallback listener) {
		// Controllers receive the application context rather than the caller's context.
		Context appContext = context.getApplicationContext();
		this.listener = listener;
		controllers = new ConstraintController<?>[] {
			new BatteryChargingController(appContext, taskExecutor),
			new BatteryNotLowController(appContext, taskExecutor),
			new StorageNotLowController(appContext, taskExecutor),
			new NetworkConnectedController(appContext, taskExecutor),
			new NetworkUnmeteredController(appContext, taskExecutor),
			new NetworkNotRoamingController(appContext, taskExecutor),
			new NetworkMeteredController(appContext, taskExecutor)
		};
		lock = new Object();
	}

	/**
	 * A controller with no value yet, or one that doesn't cover this id, never blocks the work, so an
	 * unknown id is always allowed.
	 */
	public boolean isWorkAllowed(String workSpecId) {
		synchronized (lock) {
			for (ConstraintController controller : controllers) {
				// A controller blocks the work when its value is known, is constrained and covers this work spec.
				Object currentValue = controller.currentValue;
				// Example: if the second controller has a value for which isConstrained is true
				// and its matching ids hold "a", the call returns false for "a" without asking the
				// remaining five; "b" falls through to the next controller.
				if (currentValue != null && controller.isConstrained(currentValue)
						&& controller.matchingWorkSpecIds.contains(workSpecId)) {
					Logger.get().log(TAG, String.format("Work %s constrained by %s", workSpecId, controller.getClass().getSimpleName()));
					return false;
				}
			}
			return true;
		}
	}

	/** Of the ids whose constraint is now met, hands the listener those that no controller blocks. */
	@Override
	public void onConstraintMet(List<String> workSpecIds) {
		synchronized (lock) {
			// A fresh list on each call; when every id is blocked, the listener is still called,
			// with an empty list.
			List<String> allowed = new ArrayList<>();
			for (String workSpecId : workSpecIds) {
				if (isWorkAllowed(workSpecId)) {
					Logger.get().log(TAG, String.format("Constraints met for %s", workSpecId));
					allowed.add(workSpecId);
				}
			}
			// The listener is called while lock is held, so any work it does delays every other
			// call on this tracker.
			listener.onAllConstraintsMet(allowed);
		}
	}

	@Override
	public void onConstraintNotMet(List<String> workSpecIds) {
		synchronized (lock) {
			// Unlike onConstraintMet, not-met ids go to the listener unfiltered.
			listener.onAllConstraintsNotMet(workSpecIds);
		}
	}

	/**
	 * The new work specs reach every controller through replace before this tracker is attached
	 * again, so the value handed to updateCallback belongs to the new set.
	 */
	public void replaceWorkSpecs(Iterable<WorkSpec> workSpecs) {
		synchronized (lock) {
			// Detach the callbacks while the work specs are replaced, then attach this one again.
			for (ConstraintController controller : controllers) {
				// Only controllers that currently have a callback are detached, so updateCallback
				// is called once per actual change.
				if (controller.callback != null) {
					controller.callback = null;
					// Handing null first means replace below runs with no callback pointing at
					// this tracker.
					controller.updateCallback(null, controller.currentValue);
				}
			}
			for (ConstraintController<?> controller : controllers) {
				// The same Iterable is walked by all seven controllers, so it must be iterable
				// more than once, such as a collection rather than a one-shot iterator.
				controller.replace(workSpecs);
			}
			for (ConstraintController controller : controllers) {
				if (controller.callback != this) {
					controller.callback = this;
					// Attaching mirrors detaching: the field is set and updateCallback receives
					// this tracker together with the controller's current value.
					controller.updateCallback(this, controller.currentValue);
				}
			}
		}
	}

	/**
	 * Empties every controller's matched ids and unregisters it from its constraint tracker; controllers
	 * with no matched ids are left registered.
	 */
	public void reset() {
		synchronized (lock) {
			for (ConstraintController controller : controllers) {
				// A second reset finds every list empty and calls removeListener on nothing.
				if (!controller.matchingWorkSpecIds.isEmpty()) {
					controller.matchingWorkSpecIds.clear();
					controller.constraintTracker.removeListener(controller);
				}
			}
		}
	}
}
