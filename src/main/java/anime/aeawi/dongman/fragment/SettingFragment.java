/*
 * Settings tab with a white-titled top bar and three rows that open the feedback and privacy
 * screens. It starts those screens right on the tap, without the showAd() step that the other
 * fragments here use.
 */
package anime.aeawi.dongman.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import anime.aeawi.dongman.R;
import anime.aeawi.dongman.activty.FeedbackActivity;
import anime.aeawi.dongman.activty.PrivacyActivity;
import anime.aeawi.dongman.base.BaseFragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class SettingFragment extends BaseFragment {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_ui;
    }

    @Override
    protected void initView() {
        topBar.setTitle("我的").setTextColor(Color.parseColor("#FFFFFF"));
    }

    @OnClick
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.feedback:
                startActivity(new Intent(getActivity(), FeedbackActivity.class));
                break;
            // policy and layoutPrivacy open the same activity and are told apart by the int
            // passed: 1 for policy, 0 for layoutPrivacy.
            case R.id.policy:
                PrivacyActivity.start(getContext(), 1);
                break;
            case R.id.layoutPrivacy:
                PrivacyActivity.start(getContext(), 0);
                break;

        }
    }
}
