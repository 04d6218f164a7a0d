// Stand-in for Firebase A/B Testing's client, which takes the running experiments in c.
package x7;

import java.util.List;
import java.util.Map;

public class AbTesting {
    public void c(List<Map<String, String>> experiments) throws a_2 {
    }
}
