// Stand-in for WorkManager's IdGenerator; the alarm code locks on its class.
package androidx.work.impl.utils;

public class IdGenerator {
}
