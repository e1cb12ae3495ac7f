/*
 * Entry screen that puts LauncherActivity behind the privacy dialog. showIfNeeded reports whether
 * it showed the dialog. If it did not, the launcher starts at once; if it did, agreeing starts the
 * launcher and disagreeing just closes this screen. All three branches finish this activity.
 */
package anime.aeawi.dongman.activty;

import android.content.Intent;

import anime.aeawi.dongman.R;
import anime.aeawi.dongman.base.BaseActivity;
import anime.aeawi.dongman.view.PrivacyDialogHelper;

public class StartActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_start_ui;
    }

    @Override
    protected void initData() {
        boolean isShow = PrivacyDialogHelper.showIfNeeded(this, new PrivacyDialogHelper.PrivacyDialogListener() {
            @Override
            public void onAgree() {//隐私政策同意后
                Intent toIntent = new Intent(StartActivity.this , LauncherActivity.class);
                startActivity(toIntent);
                finish();
            }

            @Override
            public void onDisagree() {//隐私政策不同意后
                finish();
            }
        });
        if(!isShow) {
            Intent toIntent = new Intent(this , LauncherActivity.class);
            startActivity(toIntent);
            finish();
        }
    }
}
