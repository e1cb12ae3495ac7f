/*
 * Shows one DataModel article as HTML in a web view. start passes the model as a serializable
 * extra, and initData reads it back to set the title. The content is rewritten on a background
 * thread: images are stretched to full width with their inline style removed, and links lose their
 * href, so tapping them goes nowhere. The result is then loaded into the web view on the UI
 * thread. The loading tip is dismissed only when parsing succeeds; if parsing throws, the
 * exception is logged and the tip stays up.
 */
package com.ixbelor.dongman.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import anime.aeawi.dongman.R;

import butterknife.BindView;

import anime.aeawi.dongman.ad.AdActivity;
import anime.aeawi.dongman.entity.DataModel;
import anime.aeawi.dongman.view.ProgressWebView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

public class ArticleDetailActivity extends AdActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.webView)
    ProgressWebView webView;
    @BindView(R.id.bannerView)
    ViewGroup bannerView;

    public static void start(Context context, DataModel model) {
        Intent intent = new Intent(context, ArticleDetailActivity.class);
        intent.putExtra("model", model);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.web_ui;
    }

    @Override
    protected void initData() {
        topBar.addLeftBackImageButton().setOnClickListener(v -> onBackClick(v));
        // Precondition: start must have supplied the "model" extra, because getTitle and
        // getContent are called on the result without a null check.
        DataModel model = (DataModel) getIntent().getSerializableExtra("model");
        topBar.setTitle(model.getTitle());
        loadArticleContent(model.getContent());
    }

    private void loadArticleContent(String original) {
        showLoadingTip("加载中...");
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    final Element document = Jsoup.parse(original);
                    for (Element img : document.getElementsByTag("img")) {
                        img.removeAttr("style");
                        img.attr("width", "100%").attr("height", "auto");
                    }
                    for (Element a : document.getElementsByTag("a")) {
                        a.removeAttr("href");
                    }
                    String text = document.toString();
                    // Posting through the top bar moves the web view update back to the UI thread,
                    // since views may only be touched there.
                    topBar.post(new Runnable() {
                        @Override
                        public void run() {
                            dismissLoadingDialog();
                            // A null base URL means relative image or link paths in the content
                            // are not resolved against any host.
                            webView.loadDataWithBaseURL(null, text, "text/html", "utf-8", null);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();

    }

    private void onBackClick(View v) {
        finish();
    }
}
