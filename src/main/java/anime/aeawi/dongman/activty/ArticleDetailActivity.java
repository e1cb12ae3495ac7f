/*
 * Shows one DataModel's HTML content in a ProgressWebView. start passes the model as a
 * serializable "model" extra. initData reads it back, hands its title to the top bar, shows the
 * banner and calls loadContent. loadContent rewrites the HTML with Jsoup on a new thread and posts
 * the result to the UI thread, where loading is hidden and the page is loaded.
 */
package anime.aeawi.dongman.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import anime.aeawi.dongman.R;
import anime.aeawi.dongman.ad.AdActivity;
import anime.aeawi.dongman.entity.DataModel;
import anime.aeawi.dongman.view.ProgressWebView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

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
        topBar.addLeftBackImageButton().setOnClickListener(view1 -> onBackClick(view1));
        // If the activity is started without the "model" extra, model is null and getTitle throws
        // a NullPointerException.
        DataModel model = (DataModel) getIntent().getSerializableExtra("model");
        topBar.setTitle(model.getTitle());
        showBanner(bannerView);
        loadContent(model.getContent());
    }

    private void loadContent(final String content) {
        showLoadingTip("加载中...");
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    Element doc = Jsoup.parse(content);
                    Elements elementsImg = doc.getElementsByTag("img");
                    // Example: <img style="width:50px" src="a.png"> becomes <img src="a.png"
                    // width="100%" height="auto">.
                    for (Element newfh : elementsImg) {
                        newfh.removeAttr("style");
                        newfh.attr("width", "100%").attr("height", "auto");
                    }
                    Elements elementsA = doc.getElementsByTag("a");
                    // Only href is removed, so <a href="x">text</a> becomes <a>text</a> and keeps
                    // its text.
                    for (Element newfh : elementsA) {
                        newfh.removeAttr("href");
                    }
                    final String html = doc.toString();
                    // View.post runs this block on the main thread, where dismissLoadingDialog and the
                    // WebView call belong.
                    topBar.post(new Runnable() {
                        @Override
                        public void run() {
                            dismissLoadingDialog();
                            webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
                        }
                    });
                } catch (Exception e) {
                    // On any exception nothing is posted, so neither dismissLoadingDialog nor
                    // loadDataWithBaseURL runs.
                    e.printStackTrace();
                }
            }
        }.start();
    }

    private void onBackClick(View view) {
        finish();
    }

}
