// Stand-in for android.support.v4.content.res.ResourcesCompat (support-compat), as Glide calls it.
package android.support.v4.content.res;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public final class ResourcesCompat {
    public static Drawable getDrawable(Resources res, int id, Resources.Theme theme) {
        // Needs API 21.
        return res.getDrawable(id, theme);
    }
}
