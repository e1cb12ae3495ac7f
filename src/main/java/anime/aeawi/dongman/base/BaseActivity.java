/*
 * Common base for the app's QMUI activities. onCreate sets the status bar mode, the enter
 * animation, the layout and the ButterKnife binding in a fixed order, then hands off to initData.
 * Subclasses supply getLayoutId and initData, and may override isStatusBarLight, onPreCreate and
 * onSystemPermissionReturned. The fail, info and success tips share one tipDialog field and close
 * themselves after 1000 ms, while the loading dialog stays up until dismissLoadingDialog.
 * onDestroy unregisters EventBus and cancels both dialogs.
 */
package anime.aeawi.dongman.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;

import anime.aeawi.dongman.R;
import anime.aeawi.dongman.util.PermissionUtils;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.arch.QMUIActivity;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity extends QMUIActivity {

    /** context **/
    protected Context context;
    /**
     * This is the same object as context, kept as the concrete type; both are null until onCreate
     * assigns them.
     */
    protected BaseActivity activity;
    /**
     * Holds only the most recently shown tip, which onDestroy cancels.
     */
    private QMUITipDialog tipDialog;
    private QMUITipDialog loadingDialog;

    /** 设置layout id **/
    protected abstract int getLayoutId();

    /** 初始化数据 **/
    protected abstract void initData();

    /** 是否是浅色状态栏 */
    protected boolean isStatusBarLight() {
        return true;
    }

    /** 是否可以右滑返回; this base has no swipe-back, screens only declare whether they allow it */
    protected boolean isSwipeable() {
        return true;
    }

    /** onCreate 之前调用 */
    protected void onPreCreate() {

    }

    /**
     * 提示框
     * @param mView 显示位置
     * @param message 显示内容
     */
    protected void showFailTip(View mView, String message) {
        final QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL).setTipWord(message);
        this.tipDialog = builder.create();
        this.tipDialog.show();
        // The dismiss is posted on the given view for this tip, so after 1000 ms it closes this
        // tip, even when a newer one is showing.
        QMUITipDialog tip = this.tipDialog;
        mView.postDelayed(() -> dismissTipDialog(tip), 1000);
    }

    /**
     * 提示框
     * @param message 显示内容
     */
    protected void showLoadingTip(String message) {
        dismissLoadingDialog();
        final QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).setTipWord(message);
        loadingDialog = builder.create();
        // There is no timeout; the dialog stays until dismissLoadingDialog or onDestroy.
        loadingDialog.show();
    }

    /**
     * 关闭加载框
     */
    protected void dismissLoadingDialog() {
        // Does nothing if no loading tip was ever shown; the reference is kept after dismissing.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 提示框
     * @param mView 显示位置
     * @param message 显示内容
     */
    protected void showInfoTip(View mView, String message) {
        final QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_INFO).setTipWord(message);
        this.tipDialog = builder.create();
        this.tipDialog.show();
        QMUITipDialog tip = this.tipDialog;
        mView.postDelayed(() -> dismissTipDialog(tip), 1000);
    }

    /**
     * 提示框
     * @param mView 显示位置
     * @param message 显示内容
     */
    protected void showSuccessTip(View mView, String message) {
        final QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS).setTipWord(message);
        this.tipDialog = builder.create();
        this.tipDialog.show();
        QMUITipDialog tip = this.tipDialog;
        mView.postDelayed(() -> dismissTipDialog(tip), 1000);
    }

    /**
     * 关闭提示框
     */
    private void dismissTipDialog(QMUITipDialog tipDialog) {
        // The isShowing check skips tips that are already closed, also those cancelled by
        // onDestroy before the delayed call runs.
        if (tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
    }

    /**
     * 简单提示文字
     * @param message 显示内容
     */
    protected void showToast(String message) {
        // Uses activity, which is set in onCreate, so this works only after onCreate has run.
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish so the back animations replace the default exit transition.
        overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A light status bar here means dark status bar text.
        if(isStatusBarLight()){
            // 状态栏显示黑色文字
            QMUIStatusBarHelper.setStatusBarLightMode(this);
        }else {
            // 状态栏显示白色文字
            QMUIStatusBarHelper.setStatusBarDarkMode(this);
        }

        this.context = this;
        this.activity = this;
        // Set before the layout is inflated so entering this activity uses the push-left
        // animation.
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

        // The hook runs after context is set but before setContentView, so subclasses can make
        // changes that must happen before the layout is inflated.
        onPreCreate();

        setContentView(getLayoutId());

        // ButterKnife needs the content view to be set first so it can find the bound views;
        // initData then runs with the views ready.
        ButterKnife.bind(this);

        initData();
    }

    @Override
    protected void onDestroy() {
        // 取消注册EventBus
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        super.onDestroy();

        // 当前页面销毁时，dialog还存在，则进行取消显示
        if( tipDialog != null ){
            // Cancelling keeps the dialog from outliving the window, and a pending delayed
            // dismiss then finds it closed.
            tipDialog.cancel();
            tipDialog = null;
        }

        // 当前页面销毁时，dialog还存在，则进行取消显示
        if( loadingDialog != null ){
            loadingDialog.cancel();
            loadingDialog = null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 1025 triggers the permission hook; every result is still passed to
        // super first.
        if (requestCode == PermissionUtils.REQUEST_MANAGE_STORAGE) {
            onSystemPermissionReturned();
        }
    }

    /**
     * 当系统权限设置页被返回时的处理函数
     */
    protected void onSystemPermissionReturned() {
        // The default only logs; subclasses override it to react.
        System.out.println("BaseActivity-turnSystemPermissionBack");
    }
}
