/*
 * Helpers written as Kotlin extension functions: toast shows a message on an activity, and
 * getSizeInMb turns a file's length in bytes into mebibytes.
 */
package sd.nctr.niletakaful.util;

import android.app.Activity;
import android.widget.Toast;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class FileUtils {
    public static /* synthetic */ void toast$default(Activity activity, String str, int i2, int i3, Object obj) {
        // Bit value 2 in the mask i3 resets the duration to 0, which is Toast.LENGTH_SHORT.
        if ((i3 & 2) != 0) {
            i2 = 0;
        }
        toast(activity, str, i2);
    }

    public static final void toast(Activity activity, String message, int duration) {
        Intrinsics.checkParameterIsNotNull(activity, "$this$toast");
        Intrinsics.checkParameterIsNotNull(message, "message");
        Toast.makeText(activity, message, duration).show();
    }

    public static final double getSizeInMb(File file) {
        Intrinsics.checkParameterIsNotNull(file, "$this$sizeInMb");
        // Divides by 1024 times 1024, so 3,145,728 bytes gives 3.0. A missing file has length 0
        // and gives 0.0.
        return file.length() / 1048576.0;
    }
}
