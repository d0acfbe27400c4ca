/*
 * Hosts a preference screen and turns changes made on it into app behaviour. The activity only
 * sets up the up arrow and places SettingsFragment as its whole content. The fragment loads the
 * preference XML and wires three preferences to the single SummaryChangeListener. That listener
 * calls back into the fragment's shared PreferenceBinder, whose applyLanguage stores a newly
 * chosen language and restarts the app at the login screen.
 */
package sd.nctr.niletakaful;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.view.MenuItem;

import sd.nctr.niletakaful.data.local.TakafulPref;

public final class SettingsActivity extends BaseAppCompatActivity
{
    public static final class SettingsFragment extends PreferenceFragment
    {
        /**
         * Single shared binder; SummaryChangeListener reaches applyLanguage through this field, so
         * the listener and the fragment depend on each other.
         */
        public static final PreferenceBinder companion = new PreferenceBinder();

        private static final Preference.OnPreferenceChangeListener summaryListener = SummaryChangeListener.INSTANCE;

        public static final Preference.OnPreferenceChangeListener getSummaryListener()
        {
            return summaryListener;
        }

        public static final class PreferenceBinder
        {
            private PreferenceBinder()
            {
            }

            /**
             * Hooks the listener without running it, so the summary stays as declared in the XML
             * until the user changes the value.
             */
            private final void attachChangeListener(Preference preference)
            {
                preference.setOnPreferenceChangeListener(summaryListener);

            }


            private final void initSummary(Preference preference)
            {

                preference.setOnPreferenceChangeListener(summaryListener);

                // Run the listener once so the summary shows the stored value
                summaryListener.onPreferenceChange(preference, (Object) PreferenceManager.getDefaultSharedPreferences(
                        preference.getContext()).getString(preference.getKey(), ""));
            }

            /**
             * Receives the raw list value, both when a summary is first filled in by initSummary
             * and on each later user change.
             */
            final void applyLanguage(Context context, String newLang)
            {

                String lng = "";

                // "0" maps to "en" and "1" to "ar"; any other value leaves lng empty, so nothing is
                // stored and no restart happens.
                switch (newLang)
                {
                    case "0":
                        lng = "en";
                        break;

                    case "1":
                        lng = "ar";
                        break;
                    default:

                }
                // Comparing with the stored language keeps the replay at startup from restarting
                // the app: with "ar" already stored, a replayed value "1" gives "ar" and nothing
                // happens.
                if (!TextUtils.equals(lng, "") && !TextUtils.equals(
                        TakafulPref.INSTANCE.getLanguage(context), lng))
                {
                    TakafulPref.INSTANCE.setLanguage(context, lng);

                    // Restart from the login screen so the new language is applied everywhere
                    Intent i = new Intent(context, LoginActivity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK);
                    // CLEAR_TASK, which only takes effect together with NEW_TASK, drops every open
                    // screen so none is left showing the old language.
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    context.startActivity(i);
                }

            }

        }

        @Override
        public void onCreate(Bundle savedInstanceState)
        {
            super.onCreate(savedInstanceState);
            addPreferencesFromResource(R.xml.preferences);
            // The language and sync-frequency lists get their summary from the stored value right
            // away; the crash-report switch only gets the listener, since initSummary reads the
            // stored value as a string.
            companion.initSummary(this.findPreference(TakafulPref.INSTANCE.getLanguageKey()));
            companion.initSummary(this.findPreference(this.getString(R.string.PREF_SYNC_FREQ)));
            companion.attachChangeListener(this.findPreference(this.getString(R.string.PREF_ENABLE_CRASHES_REPORT)));

        }

    }


    private final void setupActionBar()
    {
        ActionBar ab = this.getSupportActionBar();

        if (ab != null)
        {
            ab.setDisplayHomeAsUpEnabled(true);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.setupActionBar();
        // The fragment fills the window's content view, so the activity needs no layout of its
        // own.
        this.getFragmentManager().beginTransaction().replace(android.R.id.content, new SettingsActivity.SettingsFragment()).commit();

    }

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item)
    {
        // The up arrow enabled in setupActionBar behaves like the back button.
        if (item.getItemId() == android.R.id.home)
        {
            this.onBackPressed();
            return true;
        } else
        {
            return super.onMenuItemSelected(featureId, item);
        }
    }

    @Override
    protected void onResume()
    {
        this.setTitle(this.getString(R.string.action_settings));
        super.onResume();

    }

    @Override
    protected void onStop()
    {
        super.onStop();

    }
}
