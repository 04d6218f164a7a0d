// Stand-in for Play Billing's empty purchases answer.
package billingutil;

import com.android.billingclient.api.Purchase;

import java.util.Collections;
import java.util.List;

public final class ListenerResults {
    public static final List<Purchase> EMPTY = Collections.emptyList();
}
