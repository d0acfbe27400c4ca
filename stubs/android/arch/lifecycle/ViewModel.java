// Stand-in for android.arch.lifecycle.ViewModel (lifecycle 1.1): data for a screen that
// outlives one activity instance while its store keeps it.
package android.arch.lifecycle;

public abstract class ViewModel {
    protected void onCleared() {
    }
}
