/*
 * A feedback screen with a text field and a top bar that holds a back button and a submit button,
 * and both buttons finish the activity.
 */
package anime.aeawi.dongman.activty;

import android.graphics.Color;
import android.view.View;
import android.widget.EditText;

import anime.aeawi.dongman.R;
import anime.aeawi.dongman.base.BaseActivity;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class FeedbackActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @BindView(R.id.etContent)
    EditText etContent;

    @Override
    protected boolean isSwipeable() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initData() {
        topBar.setTitle("建议反馈").setTextColor(Color.parseColor("#FFFFFF"));
        topBar.addLeftImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(view -> onBackClick(view));
        // Both top-bar buttons are registered with R.id.topbar_right_btn. On submit, showSuccessTip is
        // called with etContent and a success message, the field is cleared, and the activity
        // finishes at once.
        topBar.addRightTextButton("提交", R.id.topbar_right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSuccessTip(etContent,"提交成功");
                etContent.setText("");
                finish();
            }
        });
    }

    private void onBackClick(View view) {
        finish();
    }
}
