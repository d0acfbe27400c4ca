// Stand-in for android.support.v7.content.res.AppCompatResources (appcompat-v7): drawables
// (vectors included) from the platform.
package android.support.v7.content.res;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class AppCompatResources {
    public static Drawable getDrawable(Context context, int resId) {
        return context.getDrawable(resId);
    }
}
