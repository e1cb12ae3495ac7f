/*
 * Binds LauncherActivity's splash container by id. The lookup fails with a message naming the
 * field if the view is missing or has another type, and unbind does nothing.
 */
package anime.aeawi.dongman.activty;

import android.view.View;
import android.widget.FrameLayout;

import anime.aeawi.dongman.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LauncherActivity_ViewBinding implements Unbinder {
  public LauncherActivity_ViewBinding(LauncherActivity target, View source) {
    target.mSplashContainer = Utils.findRequiredViewAsType(source, R.id.splash_container, "field 'mSplashContainer'", FrameLayout.class);
  }

    @Override
    public void unbind() {
    }
}
