// Stand-in for android.arch.lifecycle.LifecycleRegistry (lifecycle 1.1): keeps an owner's state
// and tells each observer of every event that moves it there.
package android.arch.lifecycle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class LifecycleRegistry extends Lifecycle {
    /**
     * Held as a strong reference here, while the library keeps the owner through a weak reference.
     */
    private final LifecycleOwner owner;
    private final Map<LifecycleObserver, State> observers = new LinkedHashMap<>();
    private State state = State.INITIALIZED;

    public LifecycleRegistry(LifecycleOwner provider) {
        owner = provider;
    }

    public void handleLifecycleEvent(Event event) {
        switch (event) {
            case ON_CREATE: case ON_STOP: moveTo(State.CREATED); break;
            case ON_START: case ON_PAUSE: moveTo(State.STARTED); break;
            case ON_RESUME: moveTo(State.RESUMED); break;
            case ON_DESTROY: moveTo(State.DESTROYED); break;
        }
    }

    @Override
    public void addObserver(LifecycleObserver observer) {
        observers.put(observer, state == State.DESTROYED ? State.DESTROYED : State.INITIALIZED);
        sync(observer);
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
        observers.remove(observer);
    }

    @Override
    public State getCurrentState() {
        return state;
    }

    private void moveTo(State next) {
        state = next;
        // Observers here move in the order they were added, in both directions; the library moves
        // them in reverse order when the state goes down.
        for (LifecycleObserver observer : new ArrayList<>(observers.keySet())) {
            sync(observer);
        }
    }

    // Walks the observer one state at a time to the owner's state, with the event of each step.
    private void sync(LifecycleObserver observer) {
        State at = observers.get(observer);
        while (at != null && at != state) {
            boolean up = at.compareTo(state) < 0;
            Event event = up ? upEvent(at) : downEvent(at);
            at = up ? State.values()[at.ordinal() + 1] : State.values()[at.ordinal() - 1];
            if (at == State.INITIALIZED) at = State.DESTROYED;
            observers.put(observer, at);
            // Only a GenericLifecycleObserver hears events in this stub; the library also adapts
            // other observers, such as those with @OnLifecycleEvent methods, which this stub never
            // calls.
            if (observer instanceof GenericLifecycleObserver) {
                ((GenericLifecycleObserver) observer).onStateChanged(owner, event);
            }
            if (!observers.containsKey(observer)) return;
            at = observers.get(observer);
        }
    }

    private static Event upEvent(State state) {
        switch (state) {
            case INITIALIZED: case DESTROYED: return Event.ON_CREATE;
            case CREATED: return Event.ON_START;
            default: return Event.ON_RESUME;
        }
    }

    private static Event downEvent(State state) {
        switch (state) {
            case CREATED: return Event.ON_DESTROY;
            case STARTED: return Event.ON_STOP;
            default: return Event.ON_PAUSE;
        }
    }
}
