// Stand-in for android.arch.lifecycle.MutableLiveData (livedata 1.1): LiveData anyone may set.
package android.arch.lifecycle;

public class MutableLiveData<T> extends LiveData<T> {
    /**
     * Only postValue is public here; the library also exposes setValue.
     */
    @Override
    public void postValue(T value) {
        super.postValue(value);
    }
}
