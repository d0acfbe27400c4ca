// Stand-in for android.arch.lifecycle.Observer (lifecycle 1.1): told of each new LiveData value.
package android.arch.lifecycle;

public interface Observer<T> {
    void onChanged(T t);
}
