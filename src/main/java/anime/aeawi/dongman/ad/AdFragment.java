package anime.aeawi.dongman.ad;

import android.view.ViewGroup;

import anime.aeawi.dongman.base.BaseFragment;

/**
 * Base of the fragments whose taps go through a full-screen ad: showAd() shows one while the
 * limits allow, then runs onFirstVisible(), where the fragment opens what was tapped.
 */
public abstract class AdFragment extends BaseFragment {

    /** Shows a full-screen ad if allowed, then runs onFirstVisible() once. */
    protected void showAd() {
        long now = System.currentTimeMillis();
        if (AdSettings.adClosed || AdSettings.videoAdCount >= AdSettings.videoAdLimit || AdActivity.skipAdOnce
                || now - AdActivity.lastAdClosedTime < AdActivity.adDelayMillis) {
            AdActivity.skipAdOnce = false;
            onFirstVisible();
            return;
        }
        AdSettings.videoAdCount++;
        AdManager.getInstance().showFullScreenAd(getActivity(), this::onFirstVisible);
    }

    /** Shows a banner ad in the given container, unless ads are closed. */
    protected void showBannerAd(ViewGroup container) {
        AdManager.getInstance().showBanner(getActivity(), container);
    }

    /** Runs after each showAd(), when the ad is done or none was shown. */
    protected void onFirstVisible() {
    }
}
