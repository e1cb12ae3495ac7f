/*
 * Fills AboutActivity's topBar and version fields from R.id.topbar and R.id.version under the
 * given root view, each lookup with its description and expected class.
 */
package anime.aeawi.dongman.activty;

import android.view.View;
import android.widget.TextView;

import anime.aeawi.dongman.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class AboutActivity_ViewBinding implements Unbinder {
    public AboutActivity_ViewBinding(AboutActivity aboutactivity, View view) {
        aboutactivity.topBar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        aboutactivity.version = Utils.findRequiredViewAsType(view, R.id.version, "field 'version'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
