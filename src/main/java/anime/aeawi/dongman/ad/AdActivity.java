package anime.aeawi.dongman.ad;

import android.view.ViewGroup;

import anime.aeawi.dongman.base.BaseActivity;

/**
 * Base of the screens that show ads: a banner below their content, and the timing rules for
 * full-screen ads that the launcher resets.
 */
public abstract class AdActivity extends BaseActivity {

    /** When the last full-screen ad was shown and closed, in ms; 0 before any. */
    public static long lastAdShownTime = 0;
    public static long lastAdClosedTime = 0;
    /** Skips the next full-screen ad once (set when the splash was just shown). */
    public static boolean skipAdOnce = false;
    /** The least time between the close of one full-screen ad and the next, in ms. */
    public static long adDelayMillis = 0;

    /** Shows a banner ad in the given container, unless ads are closed. */
    protected void showBanner(ViewGroup container) {
        AdManager.getInstance().showBanner(this, container);
    }
}
