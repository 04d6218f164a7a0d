// Stand-in for Play Billing's immutable-list helper.
package billingutil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TaskUtils {
    public static <T> List<T> toImmutableList(List<T> list) {
        return Collections.unmodifiableList(new ArrayList<>(list));
    }
}
