// Stand-in for Firebase components' RestrictedComponentContainer: a = get, e = setOf,
// f = getProvider.
package c8;

import java.util.Set;

public interface x_2 extends c_2 {
    <T> T a(Class<T> type);

    <T> Set<T> e(Class<T> type);

    Object f(Class<?> type);
}
