/*
 * A single shared Runnable whose run does nothing, usable wherever a Runnable is required.
 */
package sd.nctr.niletakaful;

final class NoOpRunnable implements Runnable {

    static final NoOpRunnable INSTANCE = new NoOpRunnable();

    @Override
    public final void run() {
    }
}
