/*
 * Fills ArticleDetailActivity's three bound fields from R.id.topbar, R.id.webView and
 * R.id.bannerView under the given root view; bannerView is looked up as ViewGroup, matching its
 * field type.
 */
package anime.aeawi.dongman.activty;

import android.view.View;
import android.view.ViewGroup;

import anime.aeawi.dongman.R;
import anime.aeawi.dongman.view.ProgressWebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class ArticleDetailActivity_ViewBinding implements Unbinder {
    public ArticleDetailActivity_ViewBinding(ArticleDetailActivity articledetailactivity, View view) {
        articledetailactivity.topBar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        articledetailactivity.webView = Utils.findRequiredViewAsType(view, R.id.webView, "field 'webView'", ProgressWebView.class);
        articledetailactivity.bannerView = Utils.findRequiredViewAsType(view, R.id.bannerView, "field 'bannerView'", ViewGroup.class);
    }

    @Override
    public void unbind() {
    }
}
