/*
 * A single shared Runnable whose run does nothing.
 */
package app.helpers;

public final class NoOpRunnable implements Runnable {
    public static final NoOpRunnable INSTANCE = new NoOpRunnable();

    @Override
    public final void run() {
    }
}
