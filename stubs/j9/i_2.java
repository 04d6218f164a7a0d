// Stand-in for Firebase Remote Config's storage file: the context (a) and the file name (b).
package j9;

import android.content.Context;

public final class i_2 {
    public Context a;
    public String b;
}
