/*
 * Keeps one boolean in a private preferences file. While it is false, shows a QMUI message dialog
 * whose text includes the app name, with disagree and agree actions. Only agreeing sets the flag,
 * so a user who disagrees sees the dialog again on the next call.
 */
package anime.aeawi.dongman.view;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import anime.aeawi.dongman.R;

/** The consent dialog shown on the first start; agreeing is remembered. */
public class PrivacyDialogHelper {

    private static final String PREFS = "privacy";
    private static final String KEY_AGREED = "agreed";

    public interface PrivacyDialogListener {
        void onAgree();

        void onDisagree();
    }

    /** Shows the dialog unless the user already agreed; returns whether it was shown. */
    public static boolean showIfNeeded(Activity activity, PrivacyDialogListener listener) {
        SharedPreferences prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // Defaults to false, so a fresh install shows the dialog.
        if (prefs.getBoolean(KEY_AGREED, false)) {
            return false;
        }
        QMUIDialog dialog = new QMUIDialog.MessageDialogBuilder(activity)
                .setTitle("用户协议与隐私政策")
                .setMessage(activity.getString(R.string.privacy_dialog_message, activity.getString(R.string.app_name)))
                .addAction("不同意", (d, index) -> {
                    d.dismiss();
                    listener.onDisagree();
                })
                .addAction("同意", (d, index) -> {
                    // apply writes in the background, but the in-memory value changes at once,
                    // before onAgree runs.
                    prefs.edit().putBoolean(KEY_AGREED, true).apply();
                    d.dismiss();
                    listener.onAgree();
                })
                .create();
        // Not cancelable, so back or an outside tap can't close it without a choice.
        dialog.setCancelable(false);
        dialog.show();
        // True tells the caller to wait for the listener instead of going on now.
        return true;
    }
}
