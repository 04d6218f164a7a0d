// Stand-in for ExoPlayer's HTTP request properties.
package ads.internal;

import java.util.HashMap;

public class RequestHeaders extends HashMap<String, String> {
}
