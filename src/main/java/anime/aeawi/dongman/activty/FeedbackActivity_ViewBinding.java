/*
 * Fills FeedbackActivity's topBar and etContent fields from R.id.topbar and R.id.etContent under
 * the given root view, each lookup with its description and expected class.
 */
package anime.aeawi.dongman.activty;

import android.view.View;
import android.widget.EditText;

import anime.aeawi.dongman.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class FeedbackActivity_ViewBinding implements Unbinder {
    public FeedbackActivity_ViewBinding(FeedbackActivity feedbackactivity, View view) {
        feedbackactivity.topBar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        feedbackactivity.etContent = Utils.findRequiredViewAsType(view, R.id.etContent, "field 'etContent'", EditText.class);
    }

    @Override
    public void unbind() {
    }
}
