/*
 * Runs once when the process starts, before any activity. It keeps the application context in a
 * static field and initialises LocalDataSource. It replaces SyncAdapter's base URL with the stored
 * server address, passing the current URL as the default. Finally it switches crash collection on
 * or off from the default preferences.
 */
package sd.nctr.niletakaful

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.preference.PreferenceManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import sd.nctr.niletakaful.data.local.LocalDataSource
import sd.nctr.niletakaful.data.local.TakafulPref
import sd.nctr.niletakaful.data.remote.SyncAdapter

/**
 * Opens the local store before any screen or sync reads it, and applies the stored server address
 * and crash-report setting.
 */
class MyApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        context = applicationContext
        LocalDataSource.INSTANCE.init(this)
        SyncAdapter.baseURL = TakafulPref.INSTANCE.getServerAddress(this, SyncAdapter.baseURL)
        initCrashlytics(this, PreferenceManager.getDefaultSharedPreferences(this)
              .getBoolean(getString(R.string.PREF_ENABLE_CRASHES_REPORT), true))
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        lateinit var context: Context

        fun initCrashlytics(context: Context, enabled: Boolean) {
            // The context argument is not used; only the flag reaches Crashlytics.
            FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(enabled)
        }
    }
}
