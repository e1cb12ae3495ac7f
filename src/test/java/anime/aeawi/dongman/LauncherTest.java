package anime.aeawi.dongman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import anime.aeawi.dongman.activty.LauncherActivity;
import anime.aeawi.dongman.ad.AdSettings;
import backend.BackendServer;
import okhttp3.mockwebserver.MockWebServer;

/** The launcher's config from the backend, the splash, then the main screen. */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    private MockWebServer mock;

    @Before
    public void reset() {
        Ui.noConfigYet();
    }

    @After
    public void stop() throws Exception {
        Ui.stopBackends(mock);
    }

    @Test
    public void coldStartTakesTheChannelConfigShowsTheSplashThenMain() throws Exception {
        BackendServer.start();
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Ui.until(() -> !AdSettings.getSplashAdId().isEmpty());
        assertEquals("887000002", AdSettings.getSplashAdId());
        assertFalse(AdSettings.adClosed);
        assertEquals(1, AdSettings.vacation);
        assertEquals(5, AdSettings.videoAdLimit);
        assertEquals(2, AdSettings.rewardAdLimit);

        Ui.pass(1000);
        Ui.until(() -> ((ViewGroup) launcher.findViewById(R.id.splash_container)).getChildCount() == 1);
        assertNullNext(launcher);
        Ui.pass(4000);
        assertEquals(MainActivity.class.getName(), Ui.next(launcher).getComponent().getClassName());
    }

    private static void assertNullNext(Activity activity) {
        assertEquals(null, shadowOf(activity).peekNextStartedActivity());
    }

    /** Answers the launcher's config request with the JSON and waits until it went on to the splash step. */
    private void launchWith(String... answers) throws Exception {
        mock = Ui.backendAnswering(answers);
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Ui.until(() -> mock.getRequestCount() == answers.length);
        Ui.pass(1000);
        Ui.next(launcher);
        mock.shutdown();
        mock = null;
    }

    @Test
    public void configRules() throws Exception {
        AdSettings.setVivoConfig("887000002");
        // status "0" with this channel's value "1.1" closes ads and forces the full limits
        launchWith("{code:200,closeAd:0,vacation:2,obj:{status:'0',vivo:'1.1'}}");
        assertTrue(AdSettings.adClosed);
        assertEquals(0, AdSettings.vacation);
        assertEquals(10, AdSettings.videoAdLimit);
        assertEquals(8, AdSettings.rewardAdLimit);

        // vivo: closeAd from the server wins over the channel's value
        AdSettings.setVivoConfig("887000002");
        launchWith("{code:200,closeAd:1,vacation:1,obj:{status:'1',vivo:'2.0'}}");
        assertTrue(AdSettings.adClosed);
        assertEquals(3, AdSettings.videoAdLimit);
        assertEquals(3, AdSettings.rewardAdLimit);

        // closeAd -1 leaves it to the channel's value; vacation 2; numbers from meizu and baidu
        AdSettings.setVivoConfig("887000002");
        launchWith("{code:200,closeAd:-1,vacation:2,obj:{status:'1',vivo:'1.1',meizu:'7',baidu:'6'}}");
        assertTrue(AdSettings.adClosed);
        assertEquals(7, AdSettings.videoAdLimit);
        assertEquals(6, AdSettings.rewardAdLimit);

        // a meizu value that is no number keeps the vacation limit
        AdSettings.setVivoConfig("887000002");
        launchWith("{code:200,closeAd:-1,vacation:2,obj:{status:'1',vivo:'3.0',meizu:'abc'}}");
        assertFalse(AdSettings.adClosed);
        assertEquals(1, AdSettings.videoAdLimit);

        // no map: closeAd alone decides; a code other than 200 too
        AdSettings.setVivoConfig("887000002");
        launchWith("{code:200,closeAd:1}");
        assertTrue(AdSettings.adClosed);
        AdSettings.setVivoConfig("887000002");
        launchWith("{code:500,closeAd:0}");
        assertFalse(AdSettings.adClosed);
    }

    @Test
    public void threeFailedTriesThenGoesOnWithAdsClosed() throws Exception {
        launchWith(null, null, null);
        assertTrue("no splash id, so ads are closed", AdSettings.adClosed);
    }
}
