// Stand-in for pub.devrel.easypermissions.EasyPermissions (easypermissions), which no registry
// serves: checks and requests runtime permissions through the helper classes and reports the
// results to PermissionCallbacks and @AfterPermissionGranted methods.
package pub.devrel.easypermissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pub.devrel.easypermissions.helper.PermissionHelper;

public class EasyPermissions {
    public interface PermissionCallbacks extends ActivityCompat.OnRequestPermissionsResultCallback {
        void onPermissionsGranted(int requestCode, List<String> perms);

        void onPermissionsDenied(int requestCode, List<String> perms);
    }

    public static boolean hasPermissions(Context context, String... perms) {
        // Checks on every Android version, while the library answers true below Android 6.0
        // without checking.
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    // Asks for the missing permissions, through the rationale dialog when one is due; when all are
    // already held, reports them granted at once.
    public static void requestPermissions(PermissionRequest request) {
        PermissionHelper<?> helper = request.helper;
        if (hasPermissions(helper.getContext(), request.perms)) {
            int[] results = new int[request.perms.length];
            Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
            onRequestPermissionsResult(request.requestCode, request.perms, results, helper.getHost());
            return;
        }
        helper.requestPermissionsWithRationale(request.rationale, null, request.positiveButtonText,
                -1, request.requestCode, request.perms);
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults,
            Object... receivers) {
        List<String> granted = new ArrayList<>(), denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            (grantResults[i] == PackageManager.PERMISSION_GRANTED ? granted : denied).add(permissions[i]);
        }
        for (Object receiver : receivers) {
            if (receiver instanceof PermissionCallbacks) {
                if (!granted.isEmpty()) ((PermissionCallbacks) receiver).onPermissionsGranted(requestCode, granted);
                if (!denied.isEmpty()) ((PermissionCallbacks) receiver).onPermissionsDenied(requestCode, denied);
            }
            if (!granted.isEmpty() && denied.isEmpty()) runAnnotatedMethods(receiver, requestCode);
        }
    }

    // True when a denied permission would get no rationale, i.e. "never ask again" was chosen.
    public static boolean somePermissionPermanentlyDenied(Activity host, List<String> deniedPermissions) {
        return PermissionHelper.forActivity(host).hasDeniedPermission(deniedPermissions);
    }

    private static void runAnnotatedMethods(Object receiver, int requestCode) {
        for (Class<?> type = receiver.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            for (Method method : type.getDeclaredMethods()) {
                AfterPermissionGranted annotation = method.getAnnotation(AfterPermissionGranted.class);
                if (annotation == null || annotation.value() != requestCode) continue;
                if (method.getParameterTypes().length > 0) {
                    throw new RuntimeException("Cannot execute method " + method.getName() + " because it is non-void method and/or has input parameters.");
                }
                try {
                    method.setAccessible(true);
                    method.invoke(receiver);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    throw new RuntimeException("Cannot execute " + method.getName(), e);
                }
            }
        }
    }
}
