/*
 * Splits on the permission: MANAGE_EXTERNAL_STORAGE goes through the all-files settings page, any
 * other through the runtime permission dialog. The callback runs at once only when the permission
 * is already held.
 */
package anime.aeawi.dongman.util;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/** Runs the callback when the permission is held, else asks for it. */
public class PermissionUtils {

    /** Request code of the all-files access settings page; BaseActivity routes its result. */
    public static final int REQUEST_MANAGE_STORAGE = 1025;

    public interface Callback {
        void onGranted();
    }

    public static void request(Activity activity, Callback callback, String permission) {
        if (Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(permission)) {
            // Before API 30 (R) the all-files permission does not exist, so it counts as held.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R || Environment.isExternalStorageManager()) {
                callback.onGranted();
            } else {
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                        Uri.parse("package:" + activity.getPackageName()));
                // The callback is not kept, so a grant on the settings page must be acted on from
                // the activity's result.
                activity.startActivityForResult(intent, REQUEST_MANAGE_STORAGE);
            }
        } else if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            callback.onGranted();
        } else {
            // Request code 0, and the callback is not stored; a grant here reaches only the
            // activity's permission result.
            ActivityCompat.requestPermissions(activity, new String[]{permission}, 0);
        }
    }
}
