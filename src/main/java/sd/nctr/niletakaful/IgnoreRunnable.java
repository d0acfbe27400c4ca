package sd.nctr.niletakaful;

/**
 * Shared stateless runnable with an empty run, posted for event code 121.
 */
final class IgnoreRunnable implements Runnable {

        static final IgnoreRunnable INSTANCE = new IgnoreRunnable();

        @Override
        public final void run() {
        }
    }
