/*
 * Drives the AdManager singleton against the stub ads SDK, where every load answers only when the
 * main looper runs, so each test calls idle() between a request and its check. Because the
 * singleton keeps its interval and loaded ads across tests, each test sets the interval and calls
 * init itself. Error and result codes from native ads and interstitials all go into the one codes
 * list.
 */
package browser.fast.light.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** AdManager is one instance for the whole run: each test sets the state it relies on. */
@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    /**
     * Starts with "ca-app-pub-", which the stub loads; "bad-unit" fails there with code 1.
     */
    private static final String UNIT = "ca-app-pub-0/1";
    private final AdManager ads = AdManager.getInstance();
    /**
     * JUnit makes a new test instance per test, so the activity and both lists start fresh each
     * time.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<Integer> codes = new ArrayList<>();
    private final List<Object> loaded = new ArrayList<>();

    private final AdManager.AdMobNativeAdLoaderListener nativeListener = new AdManager.AdMobNativeAdLoaderListener() {
        @Override
        public void onUnifiedAdLoad(NativeAd unifiedNativeAd) {
            loaded.add(unifiedNativeAd);
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            codes.add(errorCode);
        }

        @Override
        public void onAdOpened() {
        }
    };

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Expects a loaded ad to appear as the latest dialog with no code reported yet.
     */
    private Dialog showLoadedAd(boolean force) {
        ads.showInterstitialAd(force, codes::add);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(codes.isEmpty());
        return dialog;
    }

    @Test
    public void bannerLoadsWithTheExampleUnit() {
        AdView[] banner = new AdView[1];
        // An empty unit id would fail in the stub alone, since it loads only ids starting with
        // "ca-app-pub-" or "/", so this expects AdManager to supply one that loads.
        ads.initAdView(activity, "", 1);
        ads.loadAdView(1, adView -> banner[0] = adView);
        // Still null before idle(), proving the listener is called later and not inside
        // loadAdView.
        assertNull(banner[0]);
        idle();
        assertNotNull(banner[0]);
    }

    @Test
    public void bannerListenerOnlyForKnownIdsThatLoad() {
        ads.initAdView(activity, "bad-unit", 2);
        // Neither a failed load nor the never-initialised id 3 may call the listener; fail() would
        // throw if it did.
        ads.loadAdView(2, adView -> fail("failed load"));
        ads.loadAdView(3, adView -> fail("unknown id"));
        idle();
    }

    @Test
    public void nativeAdReachesTheListener() {
        ads.loadNativeAd(activity, UNIT, nativeListener);
        idle();
        assertEquals(1, loaded.size());
        assertNotNull(loaded.get(0));
    }

    @Test
    public void nativeFailureGivesTheErrorCode() {
        ads.loadNativeAd(activity, "bad-unit", nativeListener);
        idle();
        assertTrue(loaded.isEmpty());
        // The stub's ERROR_CODE_INVALID_REQUEST, passed through unchanged.
        assertEquals(List.of(1), codes);
    }

    @Test
    public void interstitialShowsClosesAndLoadsTheNext() {
        // Zero interval, so the second unforced show right after a close is not held back.
        ads.setIntervalTime(0);
        ads.initInterstitialAds(activity, UNIT);
        idle();
        showLoadedAd(false).dismiss();
        // Runs the dialog's dismiss listener and the next load; the stub ad shows only once, so
        // the later show proves a new ad arrived.
        idle();
        assertEquals(List.of(AdManager.CODE_AD_CLOSED), codes);
        codes.clear();
        Dialog shown = showLoadedAd(false);
        // The shown ad is spent and no new one has loaded yet, so even a forced show reports
        // CODE_AD_NOT_SHOWED.
        ads.showInterstitialAd(true, codes::add);
        assertEquals(List.of(AdManager.CODE_AD_NOT_SHOWED), codes);
        idle();
        codes.clear();
        assertNotSame(shown, showLoadedAd(true));
    }

    @Test
    public void interstitialNotShownBeforeALoadOrWhenTheLoadFails() {
        // A failed load, and then a load not yet answered because there is no idle(), must both
        // give CODE_AD_NOT_SHOWED even when forced, with no dialog.
        ads.initInterstitialAds(activity, "bad-unit");
        idle();
        ads.showInterstitialAd(true, codes::add);
        ads.initInterstitialAds(activity, UNIT);
        ads.showInterstitialAd(true, codes::add);
        assertEquals(List.of(AdManager.CODE_AD_NOT_SHOWED, AdManager.CODE_AD_NOT_SHOWED), codes);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void intervalHoldsBackTheNextAdUnlessForced() {
        ads.setIntervalTime(30);
        ads.initInterstitialAds(activity, UNIT);
        idle();
        showLoadedAd(true).dismiss();
        idle();
        codes.clear();
        // Inside the nonzero interval an unforced show is refused, while the forced one below
        // still shows.
        ads.showInterstitialAd(false, codes::add);
        assertEquals(List.of(AdManager.CODE_AD_NOT_SHOWED), codes);
        codes.clear();
        showLoadedAd(true);
    }
}
