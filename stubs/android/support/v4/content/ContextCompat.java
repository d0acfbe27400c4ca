// Stand-in for android.support.v4.content.ContextCompat (support-compat), over the platform calls.
package android.support.v4.content;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Process;

public class ContextCompat {
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }

    public static Drawable getDrawable(Context context, int id) {
        // Needs API 21, unlike the library.
        return context.getDrawable(id);
    }
}
