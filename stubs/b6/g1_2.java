// Stand-in for Google UMP's ConsentInformation (its implementation class): consent is settled,
// so ads may be requested. b = the loader that runs an update, c = lock for d, d = an update was
// requested.
package b6;

public final class g1_2 {
    public final n1_2 b = new n1_2();
    public final Object c = new Object();
    public boolean d;

    /** canRequestAds() */
    public boolean a() {
        return true;
    }
}
