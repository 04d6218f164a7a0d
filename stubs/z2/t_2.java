// Stand-in for Play Billing's event logger (the client's logger field): the events go nowhere.
package z2;

import e6.j3_2;

public final class t_2 {
    public void logEvent(j3_2 event) {
    }

    public void logSuccess(j3_2 event) {
    }
}
