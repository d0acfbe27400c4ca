// Stand-in for android.arch.lifecycle.GenericLifecycleObserver (lifecycle 1.1): an observer
// told of each lifecycle event.
package android.arch.lifecycle;

public interface GenericLifecycleObserver extends LifecycleObserver {
    void onStateChanged(LifecycleOwner source, Lifecycle.Event event);
}
