/*
 * Shows either the privacy policy (type 0, the default) or the user agreement (any other type) in
 * a JavaScript-enabled web view. Each document is loaded by asking the server for a page path,
 * keyed by a fixed id and the channel id, then opening server_url + "m/" + that path. A non-200
 * code or a request error falls back to a bundled HTML asset. After each page finishes loading,
 * two page-level JavaScript functions are called to fill in the company and app names from string
 * resources.
 */
package com.ixbelor.dongman.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import anime.aeawi.dongman.R;

import butterknife.BindView;

import anime.aeawi.dongman.base.BaseActivity;
import com.ixbelor.dongman.entity.ChannelIdConfig;
import com.ixbelor.dongman.entity.PolicyInfoModel;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.observers.DisposableObserver;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpFormParam;

public class PrivacyActivity extends BaseActivity {
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    /**
     * type selects the document: 0 for the privacy policy, any other value for the user agreement.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, PrivacyActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.privacy_ui;
    }

    @Override
    protected void initData() {
        int type = getIntent().getIntExtra("type", 0);
        WebSettings settings = webView.getSettings();
        // JavaScript has to be enabled for the evaluateJavascript calls in onPageFinished to run
        // the page's functions.
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("UTF-8");

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // 1. 填入公司名称
                webView.evaluateJavascript("setCompany('" + getString(R.string.companyname) + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                    }
                });

                // 2. 填入应用名称
                webView.evaluateJavascript("textModify('" + getString(R.string.app_name) + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                    }
                });

            }
        });


        if (type == 0) {
            topBar.setTitle("隐私政策");
            loadPrivacyPolicy();
        } else {
            topBar.setTitle("用户协议");
            loadUserAgreement();
        }
        // The back button is added after the request starts; it only finishes the activity.
        topBar.addLeftBackImageButton().setOnClickListener(v -> onBackClick(v));
    }

    private void loadPrivacyPolicy() {
        // The loading tip is dismissed in onComplete or onError. A successful response calls
        // onNext and then onComplete.
        showLoadingTip("加载中...");
        RxHttpFormParam postRequest = RxHttp.postForm("api/getPolicyInfo");
        postRequest.add("umengid", "anime.aeawi.dongman");
        // umengid here is a fixed document key rather than the analytics key; channelId comes from
        // ChannelIdConfig.
        postRequest.add("channelId", ChannelIdConfig.getValue());
        postRequest.asClass(PolicyInfoModel.class).to(RxLife.toMain(this))
                .subscribe(new DisposableObserver<PolicyInfoModel>() {
                    @Override
                    public void onComplete() {
                        System.out.println("onComplete");
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        System.out.println("onError: " + throwable.getMessage());
                        dismissLoadingDialog();
                        // Any request failure shows the bundled privacy policy asset instead.
                        webView.loadUrl("file:///android_asset/privacy_policy.html");
                    }

                    @Override
                    public void onNext(PolicyInfoModel model) {
                        System.out.println("onNext: " + model);
                        if (model.getCode() == 200) {
                            // On 200 the URL is server_url + "m/" + pageUrl; for example, a
                            // pageUrl of "p.html" opens server_url followed by "m/p.html".
                            // getObj() must be non-null in this case.
                            webView.loadUrl(getString(R.string.server_url) + "m/" + model.getObj().getPageUrl());
                        } else {
                            webView.loadUrl("file:///android_asset/privacy_policy.html");
                        }
                    }
                });
    }

    private void loadUserAgreement() {
        showLoadingTip("加载中...");
        RxHttpFormParam postRequest = RxHttp.postForm("api/getPolicyInfo");
        // Same flow as loadPrivacyPolicy, but with the UserRule key and the user agreement asset
        // as the fallback.
        postRequest.add("umengid", "anime.aeawi.dongman.UserRule");
        postRequest.add("channelId", ChannelIdConfig.getValue());
        postRequest.asClass(PolicyInfoModel.class).to(RxLife.toMain(this))
                .subscribe(new DisposableObserver<PolicyInfoModel>() {
                    @Override
                    public void onComplete() {
                        System.out.println("onComplete");
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        System.out.println("onError: " + throwable.getMessage());
                        dismissLoadingDialog();
                        webView.loadUrl("file:///android_asset/user_agreement.html");
                    }

                    @Override
                    public void onNext(PolicyInfoModel model) {
                        System.out.println("onNext: " + model);
                        if (model.getCode() == 200) {
                            webView.loadUrl(getString(R.string.server_url) + "m/" + model.getObj().getPageUrl());
                        } else {
                            webView.loadUrl("file:///android_asset/user_agreement.html");
                        }
                    }
                });
    }

    private void onBackClick(View v) {
        finish();
    }
}
