// Stand-in for android.arch.lifecycle.ViewModelProviders (lifecycle extensions 1.1).
package android.arch.lifecycle;

import android.support.v4.app.FragmentActivity;

public class ViewModelProviders {
    /**
     * A null factory is passed on here; the library falls back to its AndroidViewModelFactory.
     */
    public static ViewModelProvider of(FragmentActivity activity, ViewModelProvider.Factory factory) {
        return new ViewModelProvider(activity, factory);
    }
}
