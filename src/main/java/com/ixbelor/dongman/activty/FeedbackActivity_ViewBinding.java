/*
 * Binds FeedbackActivity's top bar and content EditText by id; each required lookup throws if the
 * view is absent or of the wrong type.
 */
package com.ixbelor.dongman.activty;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import anime.aeawi.dongman.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class FeedbackActivity_ViewBinding implements Unbinder {
  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
  }

    /**
     * Unbind is empty, so the references remain assigned.
     */
    @Override
    public void unbind() {
    }
}
