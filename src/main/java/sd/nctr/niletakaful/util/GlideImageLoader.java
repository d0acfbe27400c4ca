/*
 * Returns Glide's request manager for a context or support fragment, cast to AppRequestManager.
 * The cast throws ClassCastException if Glide's manager is not that subclass.
 */
package sd.nctr.niletakaful.util;

import android.content.Context;

import com.bumptech.glide.Glide;

public final class GlideImageLoader {
    public static AppRequestManager with(Context context) {
        return (AppRequestManager) Glide.with(context);
    }

    public static AppRequestManager with(android.support.v4.app.Fragment fragment) {
        return (AppRequestManager) Glide.with(fragment);
    }
}
