// Stand-in for android.arch.lifecycle.LiveData (livedata-core 1.1), which no registry serves: a
// value that active observers (owner at least STARTED, or observing forever) get on the main
// thread, each new value once.
package android.arch.lifecycle;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class LiveData<T> {
    private static final Object NOT_SET = new Object();
    private final Map<Observer<? super T>, ObserverWrapper> observers = new LinkedHashMap<>();
    private final Object pendingLock = new Object();
    private Object pending = NOT_SET;
    private volatile Object data = NOT_SET;
    private volatile int activeCount;
    private int version;

    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        // Any duplicate observer is ignored here whatever its owner; the library throws
        // IllegalArgumentException when the same observer comes with a different owner.
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED || observers.containsKey(observer)) return;
        BoundObserver wrapper = new BoundObserver(owner, observer);
        observers.put(observer, wrapper);
        owner.getLifecycle().addObserver(wrapper);
    }

    public void observeForever(Observer<? super T> observer) {
        // Returns silently even when the observer is already bound to an owner, where the library
        // throws IllegalArgumentException.
        if (observers.containsKey(observer)) return;
        ObserverWrapper wrapper = new ObserverWrapper(observer);
        observers.put(observer, wrapper);
        wrapper.setActive(true);
    }

    public void removeObserver(Observer<? super T> observer) {
        ObserverWrapper wrapper = observers.remove(observer);
        if (wrapper == null) return;
        wrapper.detach();
        wrapper.setActive(false);
    }

    @SuppressWarnings("unchecked")
    public T getValue() {
        Object value = data;
        return value == NOT_SET ? null : (T) value;
    }

    protected void setValue(T value) {
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            throw new IllegalStateException("Cannot invoke setValue on a background thread");
        }
        version++;
        data = value;
        // Notifies at once, even during a dispatch; the library defers a setValue made inside
        // onChanged until the running dispatch finishes, while this stub nests it.
        for (ObserverWrapper wrapper : new ArrayList<>(observers.values())) wrapper.considerNotify();
    }

    // Any thread: the latest posted value is set on the main thread; posts before it runs merge.
    @SuppressWarnings("unchecked")
    protected void postValue(T value) {
        boolean post;
        synchronized (pendingLock) {
            post = pending == NOT_SET;
            pending = value;
        }
        if (!post) return;
        new Handler(Looper.getMainLooper()).post(() -> {
            Object next;
            synchronized (pendingLock) {
                next = pending;
                pending = NOT_SET;
            }
            setValue((T) next);
        });
    }

    protected void onActive() {
    }

    protected void onInactive() {
    }

    public boolean hasActiveObservers() {
        return activeCount > 0;
    }

    private class ObserverWrapper {
        final Observer<? super T> observer;
        boolean active;
        int lastVersion;

        ObserverWrapper(Observer<? super T> observer) {
            this.observer = observer;
        }

        void setActive(boolean next) {
            if (next == active) return;
            active = next;
            activeCount += next ? 1 : -1;
            if (next && activeCount == 1) onActive();
            if (!next && activeCount == 0) onInactive();
            considerNotify();
        }

        @SuppressWarnings("unchecked")
        void considerNotify() {
            if (!active || lastVersion >= version) return;
            lastVersion = version;
            observer.onChanged((T) data);
        }

        void detach() {
        }
    }

    private class BoundObserver extends ObserverWrapper implements GenericLifecycleObserver {
        final LifecycleOwner owner;

        BoundObserver(LifecycleOwner owner, Observer<? super T> observer) {
            super(observer);
            this.owner = owner;
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            Lifecycle.State state = owner.getLifecycle().getCurrentState();
            if (state == Lifecycle.State.DESTROYED) removeObserver(observer);
            else setActive(state.isAtLeast(Lifecycle.State.STARTED));
        }

        @Override
        void detach() {
            owner.getLifecycle().removeObserver(this);
        }
    }
}
