// Stand-in for WorkManager's IdGenerator; the alarm code locks on its class.
package util;

public class IdAllocator {
}
