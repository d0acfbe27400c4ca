// Stand-in for android.support.v7.app.AppCompatActivity (appcompat-v7), which no registry serves:
// a FragmentActivity whose support action bar is the platform one. setSupportActionBar needs a
// theme without a window action bar (e.g. android:Theme.Material.Light.NoActionBar).
package android.support.v7.app;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.Toolbar;

public class AppCompatActivity extends FragmentActivity {
    private ActionBar actionBar;

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public ActionBar getSupportActionBar() {
        android.app.ActionBar bar = getActionBar();
        if (bar == null) return null;
        if (actionBar == null || actionBar.bar != bar) actionBar = new ActionBar(bar);
        return actionBar;
    }
}
