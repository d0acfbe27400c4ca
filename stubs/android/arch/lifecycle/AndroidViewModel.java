// Stand-in for android.arch.lifecycle.AndroidViewModel (viewmodel 1.1): a ViewModel made for an
// Application.
package android.arch.lifecycle;

import android.app.Application;

public class AndroidViewModel extends ViewModel {
    /**
     * Drops the application; the library keeps it for getApplication().
     */
    public AndroidViewModel(Application application) {
    }
}
