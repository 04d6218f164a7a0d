// Stand-in for datatransport's SynchronizationException: the event store's database could not be had
// in time.
package persistence;

public class DatabaseTimeoutException extends RuntimeException {
    public DatabaseTimeoutException(String message, Throwable cause) {
        super(message, cause);
    }
}
