/*
 * Builds a context whose configuration uses a given language code. wrap makes the code the JVM's
 * default locale and writes it into the resources' configuration with the setter that fits the API
 * level. On API 17 and later it also sets the layout direction and creates a configuration
 * context; below that it updates the existing resources in place. An empty language leaves the
 * context as it was, but the result is always wrapped in LocaleUtils.
 */
package sd.nctr.niletakaful.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import java.util.Locale;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LocaleUtils extends ContextWrapper {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    public LocaleUtils(Context base) {
        super(base);
        Intrinsics.checkParameterIsNotNull(base, "base");
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Callers must guard this with an SDK check, as wrap does for Android N and up.
         */
        @TargetApi(Build.VERSION_CODES.N)
        public static void setLocale(Configuration config, Locale locale) {
            Intrinsics.checkParameterIsNotNull(config, "config");
            Intrinsics.checkParameterIsNotNull(locale, "locale");
            config.setLocale(locale);
        }

        public static ContextWrapper wrap(Context context, String language) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(language, "language");
            Resources res = context.getResources();
            Configuration config = res.getConfiguration();
            // An empty code keeps the context's current locale, and the context is still wrapped
            // below.
            if (!language.equals("")) {
                // A language-only locale with no country; for example, "ar" yields Arabic with no
                // region.
                Locale locale = new Locale(language);
                // Changes the default for the whole process, which affects locale-sensitive
                // formatting everywhere, not only in this context.
                Locale.setDefault(locale);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    setLocale(config, locale);
                } else {
                    setLegacyLocale(config, locale);
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    // Picks the direction from the locale, right-to-left for "ar" and
                    // left-to-right for "en".
                    config.setLayoutDirection(locale);
                    // The returned context, not the argument, carries the new configuration, so
                    // callers must use the wrapped result.
                    context = context.createConfigurationContext(config);
                } else {
                    Resources resources = context.getResources();
                    // Applies the configuration to the existing Resources object, which affects
                    // every component that shares it.
                    resources.updateConfiguration(config, resources.getDisplayMetrics());
                }
            }
            return new LocaleUtils(context);
        }

        public static void setLegacyLocale(Configuration config, Locale locale) {
            Intrinsics.checkParameterIsNotNull(config, "config");
            Intrinsics.checkParameterIsNotNull(locale, "locale");
            // Writes the public locale field, the pre-N way of setting a Configuration's locale.
            config.locale = locale;
        }
    }
}
