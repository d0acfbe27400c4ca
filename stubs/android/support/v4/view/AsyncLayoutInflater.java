// Stand-in for android.support.v4.view.AsyncLayoutInflater (support-core-ui): inflates a layout in
// a later turn of the main looper and hands the view to a listener.
package android.support.v4.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class AsyncLayoutInflater {
    private final LayoutInflater inflater;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public interface OnInflateFinishedListener {
        void onInflateFinished(View view, int resid, ViewGroup parent);
    }

    public AsyncLayoutInflater(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public void inflate(int resid, ViewGroup parent, OnInflateFinishedListener callback) {
        // Inflates on the main thread, not a background one.
        handler.post(() -> callback.onInflateFinished(inflater.inflate(resid, parent, false), resid, parent));
    }
}
