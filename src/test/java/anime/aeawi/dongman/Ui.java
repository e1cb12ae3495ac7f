package anime.aeawi.dongman;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import anime.aeawi.dongman.ad.AdActivity;
import anime.aeawi.dongman.ad.AdSdkManager;
import anime.aeawi.dongman.ad.AdSettings;
import backend.BackendServer;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import rxhttp.wrapper.param.RxHttp;

/** Test helpers: run the main looper until something holds, tap views by their text, read screens. */
public final class Ui {

    public static void until(BooleanSupplier condition) {
        until(condition, 0);
    }

    /** Like until, letting the given time pass on the main looper at each look. */
    public static void until(BooleanSupplier condition, long stepMillis) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in 10 s");
            }
            pass(stepMillis);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets the given time pass on the main looper (delayed posts, countdowns). */
    public static void pass(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    public static void clickText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.removeIf(v -> !(v instanceof TextView) || !text.contentEquals(((TextView) v).getText()));
        assertFalse("no view shows " + text, found.isEmpty());
        found.get(0).performClick();
    }

    public static void clickTextByDescription(View root, String description) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, description, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        assertFalse("no view described as " + description, found.isEmpty());
        found.get(0).performClick();
    }

    public static void clickInDialog(String text) {
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    /** Taps the full-screen ad now showing, which closes it. */
    public static void closeAd() {
        Dialog ad = ShadowDialog.getLatestDialog();
        ((ViewGroup) ad.findViewById(android.R.id.content)).getChildAt(0).performClick();
    }

    public static CharSequence title(Activity activity, int topBarId) {
        return ((QMUITopBarLayout) activity.findViewById(topBarId)).getTopBar().getTitle();
    }

    public static Intent next(Activity activity) {
        until(() -> shadowOf(activity).peekNextStartedActivity() != null, 100);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** No ad config fetched yet: ads on, no channel splash ids. */
    public static void noConfigYet() {
        AdSettings.adClosed = false;
        AdSettings.setVivoConfig(null);
        AdSettings.setThreeConfig(null);
    }

    /** A backend answering each request in turn with the JSON (null: HTTP 500), set as the app's base address. */
    public static MockWebServer backendAnswering(String... answers) throws IOException {
        MockWebServer mock = new MockWebServer();
        for (String answer : answers) {
            mock.enqueue(answer == null ? new MockResponse().setResponseCode(500) : new MockResponse().setBody(answer));
        }
        mock.start();
        RxHttp.setBaseUrl(mock.url("/").toString());
        return mock;
    }

    /** Stops the backend stand-in and the mock, and points the app at its own setting again. */
    public static void stopBackends(MockWebServer mock) throws IOException {
        BackendServer.stop();
        if (mock != null) {
            mock.shutdown();
        }
        RxHttp.setBaseUrl(App.getContext().getString(R.string.server_url));
    }

    /** Ads on with fresh counters and timing, and the ad SDK started as the launcher does. */
    public static void adsOn() {
        AdSettings.adClosed = false;
        AdSettings.videoAdCount = 0;
        AdSettings.videoAdLimit = 10;
        AdActivity.skipAdOnce = false;
        AdActivity.adDelayMillis = 0;
        AdActivity.lastAdClosedTime = 0;
        startAdSdk();
    }

    /** Starts the ad SDK as the launcher does. */
    public static void startAdSdk() {
        AdSdkManager.init(new TTAdSdk.InitCallback() {
            @Override
            public void success() {
            }

            @Override
            public void fail(int code, String msg) {
                throw new AssertionError(msg);
            }
        });
        pass(0);
    }
}
