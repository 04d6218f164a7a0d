// Stand-in for Firebase Remote Config's cache of activated values: its pending read (c) and its
// storage file (b).
package j9;

import com.google.android.gms.tasks.Task;

public final class d_2 {
    public Task<e_2> c;
    public i_2 b;
}
