// Stand-in for android.arch.lifecycle.LifecycleOwner (lifecycle 1.1), which no registry serves:
// a class with a lifecycle that LiveData observers follow.
package android.arch.lifecycle;

public interface LifecycleOwner {
    Lifecycle getLifecycle();
}
