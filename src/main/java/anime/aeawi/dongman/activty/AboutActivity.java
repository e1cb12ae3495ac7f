/*
 * A static about screen: the top bar gets a fixed title and a back icon that finishes the
 * activity, and a fixed version string is shown.
 */
package anime.aeawi.dongman.activty;

import android.view.View;
import android.widget.TextView;

import anime.aeawi.dongman.R;
import anime.aeawi.dongman.base.BaseActivity;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.version)
    TextView version;

    @Override
    protected int getLayoutId() {
        return R.layout.about_ui;
    }

    @Override
    protected void initData() {
        topBar.setTitle("关于我们");
        topBar.addLeftImageButton(R.mipmap.back_white_icon,R.id.topbar_right_btn).setOnClickListener(view -> onBackClick(view));
        // The version text is a literal, not read from the package.
        version.setText("V1.1");
    }

    private void onBackClick(View view) {
        finish();
    }
}
