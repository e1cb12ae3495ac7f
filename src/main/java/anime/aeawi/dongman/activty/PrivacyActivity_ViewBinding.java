/*
 * Binds PrivacyActivity's WebView and QMUI top bar from the source view by id. Each lookup fails
 * with a message naming the field if the view is absent or has another type, and unbind does
 * nothing.
 */
package anime.aeawi.dongman.activty;

import android.view.View;
import android.webkit.WebView;

import anime.aeawi.dongman.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class PrivacyActivity_ViewBinding implements Unbinder {
  public PrivacyActivity_ViewBinding(PrivacyActivity target, View source) {
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
  }

    @Override
    public void unbind() {
    }
}
