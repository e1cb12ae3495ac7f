/*
 * Shows a fixed "about" screen: a top bar with a Chinese title, a white back button that closes
 * the activity, and a hard-coded version label.
 */
package com.ixbelor.dongman.activty;

import android.view.View;
import android.widget.TextView;

import anime.aeawi.dongman.R;

import butterknife.BindView;

import anime.aeawi.dongman.base.BaseActivity;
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
        // The back button uses the id R.id.topbar_right_btn even though it sits on the left;
        // clicking it only finishes the activity.
        topBar.addLeftImageButton(R.mipmap.back_white_icon,R.id.topbar_right_btn).setOnClickListener(v -> onBackClick(v));
        version.setText("V1.6");
    }

    private void onBackClick(View v) {
        finish();
    }
}
