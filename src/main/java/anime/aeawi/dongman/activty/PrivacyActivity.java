/*
 * Shows one of three bundled HTML documents in a WebView, chosen by the "type" extra that start
 * puts in the intent. After each page finishes loading, it calls two JavaScript functions in the
 * page to insert the company name and app name from string resources.
 */
package anime.aeawi.dongman.activty;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import anime.aeawi.dongman.R;
import anime.aeawi.dongman.base.BaseActivity;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class PrivacyActivity extends BaseActivity {

    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @Override
    protected int getLayoutId() {
        return R.layout.privacy_ui;
    }

    /**
     * 0：隐私政策
     * 1：用户协议
     * 2：购买须知
     * @param context
     */
    public static void start(Context context, int type) {
        // A non-Activity context would need FLAG_ACTIVITY_NEW_TASK for startActivity, and none is
        // added here.
        Intent intent = new Intent(context, PrivacyActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        // A missing extra defaults to 0, the privacy policy. Any type other than 0 or 2 shows the
        // user agreement.
        int type = getIntent().getIntExtra("type", 0);
        WebSettings webSettings = webView.getSettings();
        // JavaScript must be enabled for the evaluateJavascript calls in onPageFinished to run.
        webSettings.setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs on every page finish, so whichever document loads receives both calls. The
                // returned values are ignored.
                webView.evaluateJavascript("setCompany('"+getString(R.string.companyname)+"')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {

                    }
                });
                webView.evaluateJavascript("textModify('"+getString(R.string.app_name)+"')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {

                    }
                });
            }
        });
        if (type == 0) {
            topBar.setTitle("隐私政策").setTextColor(Color.parseColor("#FFFFFF"));
            webView.loadUrl("file:///android_asset/privacy_policy.html");
        }else if (type == 2){
            topBar.setTitle("购买须知").setTextColor(Color.parseColor("#FFFFFF"));
            webView.loadUrl("file:///android_asset/vip.html");
        } else {
            topBar.setTitle("用户协议").setTextColor(Color.parseColor("#FFFFFF"));
            webView.loadUrl("file:///android_asset/user_agreement.html");
        }
        topBar.addLeftImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }

    @Override
    protected boolean isSwipeable() {
        return false;
    }
}
