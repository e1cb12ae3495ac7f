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

import com.ixbelor.dongman.base.BaseActivity;
import com.ixbelor.dongman.entity.ChannelIdConfig;
import com.ixbelor.dongman.entity.PolicyInfoModel;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rxjava.rxlife.f_2;
import com.rxjava.rxlife.h_2;

import e.a.a.g.a;

import h.f.i.p;
import h.f.i.r;

public class PrivacyActivity extends BaseActivity {
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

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
            topBar.m("隐私政策");
            loadPrivacyPolicy();
        } else {
            topBar.m("用户协议");
            loadUserAgreement();
        }
        topBar.j().setOnClickListener(v -> onBackClick(v));
    }

    private void loadPrivacyPolicy() {
        showLoadingTip("加载中...");
        p postRequest = p.n("api/getPolicyInfo");
        postRequest.d("umengid", "anime.aeawi.dongman");
        postRequest.d("channelId", ChannelIdConfig.getValue());
        ((f_2) ((r) postRequest).b(PolicyInfoModel.class).g(h_2.c(this)))
                .a(new a<PolicyInfoModel>() {
                    @Override
                    public void onComplete() {
                        System.out.println("onComplete");
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        System.out.println("onError: " + throwable.getMessage());
                        dismissLoadingDialog();
                        webView.loadUrl("file:///android_asset/privacy_policy.html");
                    }

                    @Override
                    public void d(PolicyInfoModel model) {
                        System.out.println("onNext: " + model);
                        if (model.getCode() == 200) {
                            webView.loadUrl("http://203.0.113.10/m/" + model.getObj().getPageUrl());
                        } else {
                            webView.loadUrl("file:///android_asset/privacy_policy.html");
                        }
                    }
                });
    }

    private void loadUserAgreement() {
        showLoadingTip("加载中...");
        p postRequest = p.n("api/getPolicyInfo");
        postRequest.d("umengid", "anime.aeawi.dongman.UserRule");
        postRequest.d("channelId", ChannelIdConfig.getValue());
        ((f_2) ((r) postRequest).b(PolicyInfoModel.class).g(h_2.c(this)))
                .a(new a<PolicyInfoModel>() {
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
                    public void d(PolicyInfoModel model) {
                        System.out.println("onNext: " + model);
                        if (model.getCode() == 200) {
                            webView.loadUrl("http://203.0.113.10/m/" + model.getObj().getPageUrl());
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
