// Stand-in for android.arch.lifecycle.ComputableLiveData (livedata 1.1), which no registry
// serves: a LiveData whose value compute() gives, computed again when it becomes active or,
// while active, at once on the thread that invalidates it; the value reaches observers through
// postValue on the main thread.
package android.arch.lifecycle;

public abstract class ComputableLiveData<T> {
    private volatile boolean invalid = true;
    private final LiveData<T> liveData = new LiveData<T>() {
        @Override
        protected void onActive() {
            // Computes inline; the library computes on an IO executor.
            refresh();
        }
    };

    public LiveData<T> getLiveData() {
        return liveData;
    }

    public void invalidate() {
        invalid = true;
        if (liveData.hasActiveObservers()) refresh();
    }

    private synchronized void refresh() {
        if (!invalid) return;
        invalid = false;
        liveData.postValue(compute());
    }

    protected abstract T compute();
}
