/*
 * Shows a feedback form with a white-titled top bar, a back button and a submit text button.
 * Submitting shows a success tip anchored on the text field, clears the field and finishes the
 * activity.
 */
package com.ixbelor.dongman.activty;

import android.graphics.Color;
import android.view.View;
import android.widget.EditText;

import anime.aeawi.dongman.R;

import butterknife.BindView;

import anime.aeawi.dongman.base.BaseActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class FeedbackActivity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.etContent)
    EditText etContent;

    @Override
    protected boolean isStatusBarLight() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initData() {
        topBar.setTitle("建议反馈").setTextColor(Color.parseColor("#FFFFFF"));
        topBar.addLeftImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(v -> onBackClick(v));
        topBar.addRightTextButton("提交", R.id.topbar_right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tip is shown before finish, while etContent is still attached and can serve
                // as its anchor.
                showSuccessTip(etContent, "提交成功");
                etContent.setText("");
                finish();
            }
        });
    }

    private void onBackClick(View v) {
        finish();
    }
}
