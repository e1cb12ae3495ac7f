/*
 * Binds LauncherActivity's splash FrameLayout by id; the required lookup throws if the view is
 * missing or is not a FrameLayout.
 */
package com.ixbelor.dongman.activty;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import anime.aeawi.dongman.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LauncherActivity_ViewBinding implements Unbinder {
  @UiThread
  public LauncherActivity_ViewBinding(LauncherActivity target, View source) {
    target.mSplashContainer = Utils.findRequiredViewAsType(source, R.id.splash_container, "field 'mSplashContainer'", FrameLayout.class);
  }

    /**
     * Unbind leaves the container reference in place.
     */
    @Override
    public void unbind() {
    }
}
