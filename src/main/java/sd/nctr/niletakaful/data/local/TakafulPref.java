/*
 * Keeps the signed-in user, the subscriber list, favorite ids, the sort choice and the language in
 * SharedPreferences. User, subscribers and favorites are stored as Gson JSON strings. User,
 * subscribers, favorites and sort also live in static fields: a save sets the field at once and
 * persists through apply, and once a field is non-null its getter returns it without reading
 * storage. User, subscribers and favorites go in a private named file, while sort, language,
 * notifications and server address use the default preferences. Callers go through the single
 * INSTANCE, and each method that reads or writes needs a Context to open a store.
 */
package sd.nctr.niletakaful.data.local;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import sd.nctr.niletakaful.R;
import sd.nctr.niletakaful.data.model.Subscriber;
import sd.nctr.niletakaful.data.model.User;

public final class TakafulPref {

    /**
     * Name of the private file that holds the user, subscriber and favorite entries; sort,
     * language and address are read from the default preferences instead, so keys must be looked
     * up in the matching store.
     */
    private static final String MY_PREFS_NAME = "NileTakafulPrefs2131231";
    private static final String USER_PREF = "User";
    private static final String SUBSCRIBER_PREF = "Subscriber";
    private static final String USER_FAVORITE = "User_favorite_entity";
    private static final String LANGUAGE = "language";
    private static final String SORT = "sort";
    private static final String TUTORIAL = "tut";
    private static final String IP = "ip_address";

    public static final TakafulPref INSTANCE;

    /**
     * Static caches shared by every caller of INSTANCE; null means not yet loaded or saved, and
     * the favorite and sort caches are filled only by their save methods.
     */
    private static User mUser;
    private static ArrayList<String> mFavoriteCache;
    private static ArrayList<Subscriber> mSubscriber;
    private static String mSortCache=null;

    /**
     * Gson needs these full generic types to rebuild an ArrayList of Subscriber or String, since a
     * plain class literal loses the element type.
     */
    private static final Type USER_TYPE;
    private static final Type SUBSCRIBER_TYPE;
    private static final Type ARRAY_LIST_STRING_TYPE;

    private static final String TAG;

    private TakafulPref() {

    }

    /**
     * The server's base address as the settings hold it, or the given default when none is set.
     */
    public final String getServerAddress(Context context, String defaultAddress) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(IP, defaultAddress);
    }

    /**
     * Exposes the key under which the language code sits in the default preferences, so other code
     * can address the same entry.
     */
    public final String getLanguageKey() {
        return LANGUAGE;
    }

    public final void saveSubscribers(ArrayList<Subscriber> subscribers, Context context) {
        // The cache holds the caller's own list, so later changes to that list show in
        // getSubscribers until the next save; apply writes to disk in the background.
        TakafulPref.mSubscriber = subscribers;

        SharedPreferences prefs = context.getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        String s = new Gson().toJson(subscribers);

        editor.putString(SUBSCRIBER_PREF, s);
        editor.apply();
    }

    public final String getSort(Context context) {
         // The cached value is used only after saveSort has run; otherwise the default preferences
         // are read with "11" as the fallback, and that read is not cached.
         if( mSortCache !=null)
        return mSortCache;
         SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String sort = prefs.getString(SORT, "11");

        return sort;
    }
    /**
     * Never returns null: with nothing stored, or when parsing yields null, a new empty list comes
     * back, and a loaded list is not kept in the cache.
     */
    public final ArrayList<String> getFavorites(Context context)
    {
        if(mFavoriteCache != null) {
            return mFavoriteCache;
        }

        SharedPreferences prefs = context.getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE);
        String favorites = prefs.getString(USER_FAVORITE, "");

        Log.d(TAG, "retrieveFavorite: " + favorites);
        ArrayList<String> userFavorite = null;
        if (!favorites.equals(""))
            userFavorite = new Gson().fromJson(favorites, ARRAY_LIST_STRING_TYPE);

        return userFavorite!=null?userFavorite: new ArrayList<String>() ;
    }

    /**
     * Returns null when nothing has been saved; once parsed, the list is cached so later calls
     * skip storage and Gson.
     */
    public final ArrayList<Subscriber> getSubscribers(Context context) {
        if (mSubscriber == null) {
            SharedPreferences prefs = context.getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE);
            String s = prefs.getString(SUBSCRIBER_PREF, "");

            if (!"".equals(s))
                mSubscriber = new Gson().fromJson(s, SUBSCRIBER_TYPE);
        }

        return mSubscriber;
    }


    /**
     * Returns null until a user has been stored; after the first read, the parsed User stays
     * cached until saveUser replaces it.
     */
    public final User getUser(Context context) {
        if (mUser == null) {
            SharedPreferences prefs = context.getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE);
            String userStr = prefs.getString(USER_PREF, "");
            if (!"".equals(userStr))
                mUser = new Gson().fromJson(userStr, USER_TYPE);
        }
        return mUser;
    }

    public final void saveUser(User signInUser, Context context) {
        mUser = signInUser;

        SharedPreferences prefs = context.getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        String userStr =""+new Gson().toJson(signInUser);

        editor.putString(USER_PREF, userStr);
        editor.apply();
    }

    public final void saveFavorites(ArrayList<String> favorite, Context context) {
        mFavoriteCache= favorite;

        SharedPreferences prefs = context.getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
       String  favoritesStr= ""+new Gson().toJson(favorite);
        editor.putString(USER_FAVORITE, favoritesStr);
        editor.apply();
        Log.d(TAG, "saveFavorite: "+favoritesStr);
    }


    public final void saveSort(Context context, String sort) {
        // The cache is set before the write, so getSort returns the new value at once even though
        // apply finishes later.
        mSortCache = sort;

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(SORT, sort);
        editor.apply();
    }
    public final boolean isNotificationEnabled(Context context)
    {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // With the setting never stored, notifications count as enabled.
        return prefs.getBoolean(context.getString(R.string.PREF_ENABLE_NOTIF), true);
    }
    public final String getLanguage(Context context){
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String lang = prefs.getString(LANGUAGE, "1");
        String result="en";
        // Stored "1" gives "ar" and "0" gives "en"; with nothing stored the default "1" gives
        // "ar", and any other stored value falls through to "en".
        switch (lang) {
            case "1":
                result= "ar";
                break;
            case "0":result ="en";
        }
        return result;
    }
    public final void setLanguage(Context context,String lang)
    {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        // Only "ar" and "en" write a value; any other code leaves the stored language as it was,
        // although apply still runs on the empty edit.
        switch (lang) {
            case "ar":
                editor.putString(LANGUAGE, "1");//arabic
                break;
            case "en":
                editor.putString(LANGUAGE, "0");// english
                break;
        }
        editor.apply();
    }
    public final boolean isFavorite(int id ,Context context)
    {ArrayList<String> favorites = getFavorites(context);
        // Favorites are kept as strings, so the int id is turned into text before the lookup: id 7
        // matches a stored "7".
        return favorites!=null&& favorites.contains(String.valueOf(id));

    };

    static {
        // Runs once when the class loads, so the instance, the Gson types and TAG are all set
        // before any method can use them; TAG takes User's simple name, so this class logs under
        // "User".
        INSTANCE = new TakafulPref();

        USER_TYPE = (new TypeToken<User>() {
        }).getType();
        SUBSCRIBER_TYPE = (new TypeToken<ArrayList<Subscriber>>() {
        }).getType();
        ARRAY_LIST_STRING_TYPE =(new TypeToken< ArrayList<String>>(){}).getType();

        TAG = User.class.getSimpleName();

    }
}
