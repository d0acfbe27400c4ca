/*
 * A process-wide singleton that holds the app's language code and a simple stopwatch for logging
 * elapsed time. logStart saves the current time in a shared static field and logEnd logs the
 * difference from it, so timings must not overlap: a second logStart replaces the first start
 * time. isEnglish and isArabic compare the static language field. isTrackingEnabled always returns
 * false, reset is empty, and init only rejects a null context.
 */
package sd.nctr.niletakaful.util;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import sd.nctr.niletakaful.data.model.Entity;

public final class AppLocale {

    public static final AppLocale INSTANCE = new AppLocale();

    public static boolean enabled;
    private static long endTime;
    private static long startTime;
    public static int counter = 0;
    /**
     * Defaults to "en", so isEnglish is true until some code assigns another code.
     */
    public static String language = "en";
    public static final ArrayList<String> tags = new ArrayList<String>();
    public static ArrayList<Entity> entities = new ArrayList<Entity>();
    private AppLocale() {
    }

    public static /* bridge */ void logStart$default(AppLocale receiver, String tag, String arg, int i2, Object obj) {
        // If bit value 2 is set in the mask i2, arg is replaced by "", so a mask of 2 calls
        // logStart(tag, "").
        receiver.logStart(tag, (i2 & 2) != 0 ? "" : arg);
    }

    public boolean isTrackingEnabled() {
        return false;
    }

    public void reset() {
    }

    public boolean isEnglish() {
        return equalsSafe(language, "en");
    }

    public boolean isArabic() {
        return equalsSafe(language, "ar");
    }

    public void init(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    public final void logStart(String tag, String postfix) {
        Intrinsics.checkParameterIsNotNull(tag, "tag");
        Intrinsics.checkParameterIsNotNull(postfix, "note");
        startTime = System.currentTimeMillis();
        Log.e(tag, "Takaful performance - setStartTime: " + startTime + ' ' + postfix);
    }

    public static /* bridge */ void logEnd$default(AppLocale receiver, String str, String arg, int i2, Object obj) {
        receiver.logEnd(str, (i2 & 2) != 0 ? "" : arg);
    }

    public final void logEnd(String tag, String postfix) {
        Intrinsics.checkParameterIsNotNull(tag, "tag");
        Intrinsics.checkParameterIsNotNull(postfix, "note");
        endTime = System.currentTimeMillis();
        // Elapsed milliseconds are endTime minus startTime, so a start at 1000 and an end at 1250
        // logs "Total time: 250". Without a prior logStart, startTime is 0 and the full epoch time
        // is logged.
        Log.e(tag, "Takaful performance " + postfix + " - Total time: " + (endTime - startTime));
    }

    public final boolean equalsSafe(Object a, Object b) {
        // Null equals only null; any other pair is compared with equals through
        // Intrinsics.areEqual.
        if (a == null) {
            return b == null;
        }
        return Intrinsics.areEqual(a, b);
    }
}
