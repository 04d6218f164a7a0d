// Stand-in for Firebase components' LazySet: providers are kept in defaultSet until activeSet exists,
// then values go to activeSet.
package components;

import java.util.HashSet;
import java.util.Set;

public class LazySetHolder {
    public Set activeSet;
    public final Set defaultSet = new HashSet();
}
