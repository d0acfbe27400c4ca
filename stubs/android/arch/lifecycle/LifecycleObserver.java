// Stand-in for android.arch.lifecycle.LifecycleObserver (lifecycle 1.1): a marker for what a
// Lifecycle tells of its changes.
package android.arch.lifecycle;

public interface LifecycleObserver {
}
