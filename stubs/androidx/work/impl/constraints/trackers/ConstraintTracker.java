// Stand-in for WorkManager's ConstraintTracker: it holds the latest value of one device state and
// hands it to its listening controllers. Here the value comes from setState.
package androidx.work.impl.constraints.trackers;

import java.util.LinkedHashSet;
import java.util.Set;

import androidx.work.impl.constraints.controllers.ConstraintController;

public class ConstraintTracker<T> {
    private final Set<ConstraintController<T>> listeners = new LinkedHashSet<>();
    private T state;

    /** A new listener gets the current value at once, if there is one. */
    public void addListener(ConstraintController<T> listener) {
        if (listeners.add(listener) && state != null) {
            listener.onConstraintChanged(state);
        }
    }

    public void removeListener(ConstraintController<T> listener) {
        listeners.remove(listener);
    }

    /**
     * Listeners hear every call here, even one with an unchanged value, whereas WorkManager's
     * tracker skips a value equal to the current one.
     */
    public void setState(T newState) {
        state = newState;
        for (ConstraintController<T> listener : listeners) {
            listener.onConstraintChanged(newState);
        }
    }
}
