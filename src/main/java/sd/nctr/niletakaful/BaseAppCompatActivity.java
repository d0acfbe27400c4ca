package sd.nctr.niletakaful;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.app.AppCompatActivity;

import sd.nctr.niletakaful.data.local.TakafulPref;
import sd.nctr.niletakaful.util.AppLocale;
import sd.nctr.niletakaful.util.LocaleUtils;

/**
 * An AppCompatActivity in the saved language, for screens without BaseActivity's session check
 * and event bus registration.
 */
@SuppressLint("Registered")
public abstract class BaseAppCompatActivity extends AppCompatActivity {
    @Override
    protected void attachBaseContext(Context newBase) {
        // The language is read and stored before super receives the context, so the wrapped
        // context and AppLocale.language agree from the first resource lookup.
        AppLocale.language = TakafulPref.INSTANCE.getLanguage(newBase);
        super.attachBaseContext(LocaleUtils.Companion.wrap(newBase, AppLocale.language));
    }
}
