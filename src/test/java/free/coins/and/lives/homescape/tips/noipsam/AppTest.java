/*
 * Robolectric tests for the application object, covering saved favorites, the online check, the
 * banner and the interstitial. The ad stubs post each load result and close event to the main
 * looper, so the tests step that looper to decide when callbacks run. Tests that blank a static ad
 * unit id put it back in a finally block, because the static is shared with later tests.
 */
package free.coins.and.lives.homescape.tips.noipsam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    private final App app = (App) RuntimeEnvironment.getApplication();
    /**
     * Posted ad callbacks wait in this shadow of the main looper until a test idles it or runs
     * single tasks.
     */
    private final ShadowLooper looper = shadowOf(Looper.getMainLooper());

    @Test
    public void hostStartsApp() {
        assertTrue(app.listFavorite.isEmpty());
        assertFalse(app.interstitialAd.isLoaded());
        // The load started at startup completes only here, when its posted result runs.
        looper.idle();
        assertTrue(app.interstitialAd.isLoaded());
    }

    @Test
    public void favoritesAreReadAtNextStart() {
        // The comma-joined value is expected back as two entries after onCreate reads it again.
        app.saveFavorite("The Basics,Power-Ups");
        app.onCreate();
        assertEquals(Arrays.asList("The Basics", "Power-Ups"), app.listFavorite);
        app.saveFavorite("");
        assertTrue(app.loadFavorite().isEmpty());
    }

    @Test
    public void isOnlineFollowsActiveNetwork() {
        assertTrue(app.isOnline());
        ShadowConnectivityManager cm = shadowOf(app.getSystemService(ConnectivityManager.class));
        // A connection still in the CONNECTING state should count as online; only a null active
        // network should not.
        cm.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTING,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTING));
        assertTrue(app.isOnline());
        cm.setActiveNetworkInfo(null);
        assertFalse(app.isOnline());
    }

    @Test
    public void bannerShowsOnlyOnceLoaded() {
        LinearLayout layAd = new LinearLayout(app);
        layAd.setVisibility(View.GONE);
        app.BannerAdmob(layAd);
        // The banner view is expected to be added at once, but the layout should turn visible only
        // after the load succeeds.
        assertEquals(1, layAd.getChildCount());
        looper.idle();
        assertEquals(View.VISIBLE, layAd.getVisibility());
        String id = App.ADMOB_BANNER_ID;
        App.ADMOB_BANNER_ID = "";
        try {
            app.BannerAdmob(layAd);
            looper.idle();
            assertEquals(View.GONE, layAd.getVisibility());
        } finally {
            App.ADMOB_BANNER_ID = id;
        }
    }

    @Test
    public void interstitialIsShownAndReloaded() {
        looper.idle();
        app.showInterstitial();
        assertFalse(app.interstitialAd.isLoaded());
        // None is ready: a load starts beside the one that follows the close.
        app.showInterstitial();
        // The queue holds the close event, then the second load's result; the reload queued by the
        // close should still be waiting afterwards.
        looper.runOneTask();
        looper.runOneTask();
        assertTrue(app.interstitialAd.isLoaded());
        assertFalse(looper.isIdle());
    }

    @Test
    public void failedInterstitialLoadIsRetried() {
        looper.idle();
        String id = App.ADMOB_INTERSTITIAL_ID;
        App.ADMOB_INTERSTITIAL_ID = "";
        try {
            app.onCreate();
            // Runs only the failed load, so the retry it queues is left pending and picks up the
            // restored id when the looper idles.
            looper.runOneTask();
            assertFalse(app.interstitialAd.isLoaded());
            app.interstitialAd.setAdUnitId(id);
            looper.idle();
            assertTrue(app.interstitialAd.isLoaded());
        } finally {
            App.ADMOB_INTERSTITIAL_ID = id;
        }
    }
}
