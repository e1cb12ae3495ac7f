/*
 * Base for QMUI fragments. It inflates getLayoutId, binds ButterKnife, then runs initView and
 * initData in that order before returning the view. onDestroy cancels any tip or loading dialog
 * still held.
 */
package anime.aeawi.dongman.base;

import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

public abstract class BaseFragment extends QMUIFragment {

    private QMUITipDialog tipDialog;
    private QMUITipDialog loadingDialog;

    /**
     * 设置layout id
     */
    protected abstract int getLayoutId();

    @Override
    protected View onCreateView() {
        // Inflated with a null parent, so the root layout params from the XML are not attached to
        // a container.
        View view = LayoutInflater.from(getActivity()).inflate(getLayoutId(),null );
        ButterKnife.bind(this, view);

        // initView runs before initData so data setup can rely on the views already being
        // configured.
        initView();
        initData();

        return view;
    }

    protected void initView() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 当前页面销毁时，dialog还存在，则进行取消显示
        if( tipDialog != null ){
            tipDialog.cancel();
            tipDialog = null;
        }

        // 当前页面销毁时，dialog还存在，则进行取消显示
        if( loadingDialog != null ){
            loadingDialog.cancel();
            loadingDialog = null;
        }
    }

    /** 初始化数据 **/
    protected void initData() {}
}
