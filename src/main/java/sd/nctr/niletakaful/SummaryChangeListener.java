/*
 * Reacts to a changed setting by updating the summary it shows and running any side effect tied to
 * it. List preferences show the label of the chosen entry and may switch the language or
 * reschedule syncing. Switches may turn crash reporting on or off, ringtone preferences show the
 * ringtone's title, and any other preference shows the raw value. Every path returns true, so each
 * change is accepted.
 */
package sd.nctr.niletakaful;

import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.RingtonePreference;
import android.preference.SwitchPreference;
import android.text.TextUtils;

import sd.nctr.niletakaful.data.local.TakafulPref;
import sd.nctr.niletakaful.data.remote.RemoteDataSource;

final class SummaryChangeListener implements Preference.OnPreferenceChangeListener {
    /**
     * One shared instance, used by SettingsFragment for every preference it wires.
     */
    public static final  SummaryChangeListener INSTANCE = new SummaryChangeListener();



     @Override
     public final boolean onPreferenceChange(Preference preference, Object value) {
        // On a switch change the value is a Boolean, so this gives "true" or "false".
        String stringValue = value.toString();
        Context context = preference.getContext();
        if (preference instanceof ListPreference) {
            ListPreference listPreference = (ListPreference)preference;
            int index = listPreference.findIndexOfValue(stringValue);
            // findIndexOfValue gives -1 for a value that is not among the entry values, which
            // clears the summary; a value "1" found at index 1 shows the second label.
            CharSequence summary = index >= 0 ? (CharSequence)listPreference.getEntries()[index] : null;
            preference.setSummary(summary);
            String key = preference.getKey();
            if (TextUtils.equals(key, TakafulPref.INSTANCE.getLanguageKey())) {
                SettingsActivity.SettingsFragment.PreferenceBinder binder = SettingsActivity.SettingsFragment.companion;
                Context preferenceContext = preference.getContext();
                // The raw list value, not its label, goes to applyLanguage, which maps it to a
                // language code.
                binder.applyLanguage(preferenceContext, stringValue);
            } else {
                if (TextUtils.equals(key, listPreference.getContext().getString(R.string.PREF_SYNC_FREQ))) {
                    RemoteDataSource remoteDataSource = new RemoteDataSource();
                    // The value must be a numeric string; an unset value schedules nothing.
                    if (!stringValue.isEmpty())
                        remoteDataSource.scheduleSync(context, Long.parseLong(stringValue));
                } else {
                    // The notification setting needs no extra handling here
                }
            }
        } else {
            if (!(preference instanceof RingtonePreference)) {

                if (preference instanceof SwitchPreference) {
                    String key = preference.getKey();
                    SwitchPreference switchPreference = (SwitchPreference)preference;
                    if (!TextUtils.equals(key, switchPreference.getContext().getString(R.string.PREF_ENABLE_NOTIF))) {
                        if (TextUtils.equals(key, switchPreference.getContext().getString(R.string.PREF_ENABLE_CRASHES_REPORT))) {
                            // Crash reporting follows the new switch state; the switch's summary
                            // is left unchanged.
                            MyApplication.Companion.initCrashlytics(context, Boolean.parseBoolean(stringValue));
                        }
                    }
                } else {
                    preference.setSummary((CharSequence)stringValue);
                }

                return true;
            }

            // An empty ringtone URI stands for silent.
            if (TextUtils.isEmpty((CharSequence)stringValue)) {
                preference.setSummary(R.string.pref_ringtone_silent);
            } else {
                Ringtone ringtone = RingtoneManager.getRingtone(preference.getContext(), Uri.parse(stringValue));
                // A URI that RingtoneManager cannot resolve leaves the summary blank.
                if (ringtone == null) {
                    preference.setSummary((CharSequence)null);
                } else {
                    preference.setSummary((CharSequence)ringtone.getTitle(preference.getContext()));
                }
            }
        }


        return true;

    }
}
