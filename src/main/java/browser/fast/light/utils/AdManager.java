/*
 * Keeps one process-wide holder for Google Mobile Ads banners, native ads and a single
 * interstitial. Banners are created under an integer key by initAdView and loaded later by key
 * through loadAdView, while native ads are loaded on demand and handed to a listener.
 * initInterstitialAds stores the context and ad unit and preloads an interstitial.
 * showInterstitialAd shows that ad only if enough seconds have passed since the last close; a
 * dismissal or a failed show reports to the latest listener and starts loading the next ad.
 */
package browser.fast.light.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;

public class AdManager {

    /**
     * Result codes for showFinish: the ad was shown and then closed, or it was not shown
     * (throttled, nothing loaded, or the show failed).
     */
    public static final int CODE_AD_CLOSED = 10000;
    public static final int CODE_AD_NOT_SHOWED = 10001;
    /**
     * The instance is created when getInstance first touches this holder, and class initialization
     * makes that happen once.
     */
    private static class SingletonHolder {
        private final static AdManager INSTANCE = new AdManager();
    }
    private SparseArray<AdView> mAdViews = new SparseArray<>();
    private Context ctx ;
    private String interstitialId;
    private InterstitialAd mInterstitialAd;
    private AdShowListener adShowListener;
    /**
     * Seconds since the epoch of the last interstitial close; it stays 0 until then, so the first
     * show is not throttled.
     */
    private long showTime;
    /**
     * Minimum seconds between a close and the next show; 30 unless setIntervalTime changes it.
     */
    private long intervalTime=30;
    private int loadIndex;
    private SparseArray<InterstitialAd> mInterstitialAds =new SparseArray<>();

    private AdManager(){
    }
    /**
     * Needs at least one id, and the first becomes the interstitial ad unit. ctx is kept for later
     * loads and is cast to Activity when showing, so it must be an Activity.
     */
    public void initInterstitialAds(Context ctx, String... ids){
        this.ctx = ctx;
        interstitialId = ids[0];
        loadInterstitialAd();
    }

    public static AdManager getInstance(){
        return SingletonHolder.INSTANCE;
    }

    public void initAdView(Context ctx, String adUnitId, int id){
        AdView adView = new AdView(ctx);
        adView.setAdSize(AdSize.SMART_BANNER);
        // A null or empty unit id falls back to a fixed example unit, so the view always has one.
        if(TextUtils.isEmpty(adUnitId)){
            adView.setAdUnitId("/6499/example/banner");
        }else{
            adView.setAdUnitId(adUnitId);
        }
        // A later call with the same id replaces the stored view.
        mAdViews.put(id, adView);
    }
    public interface AdMobNativeAdLoaderListener {
        void onUnifiedAdLoad(NativeAd unifiedNativeAd);
        void onAdFailedToLoad(int errorCode);
        void onAdOpened();
    }
    /**
     * Each loaded native ad goes to onUnifiedAdLoad, and a failed load passes on only its numeric
     * error code.
     */
    public void loadNativeAd(Context ctx, String adUnitId, AdMobNativeAdLoaderListener adNativeListener){
        if(TextUtils.isEmpty(adUnitId)){
            adUnitId="/6499/example/native";
        }
        AdLoader adLoader = new AdLoader.Builder(ctx, adUnitId)
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        adNativeListener.onUnifiedAdLoad(nativeAd);
                    }
                })
                .withAdListener(new AdListener(){
                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        adNativeListener.onAdFailedToLoad(error.getCode());
                    }

                    @Override
                    public void onAdOpened() {
                        adNativeListener.onAdOpened();
                    }


                }).withNativeAdOptions(new NativeAdOptions.Builder()
                        // Methods in the NativeAdOptions.Builder class can be
                        // used here to specify individual options settings.
                        .build())
                .build();

        adLoader.loadAd(new AdRequest.Builder().build());
    }
    public interface AdViewListener{
        public void adViewLoaded(AdView adView);
    }

    public void loadAdView(int id, AdViewListener adViewListener){
        // For an id never passed to initAdView this is null; nothing loads and the listener is
        // never called.
        AdView adView = mAdViews.get(id);
        if(adView != null){
            adView.setAdListener(new AdListener(){
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    // The ad listener is replaced on each call, so only the most recent
                    // AdViewListener hears about loads for this view.
                    adViewListener.adViewLoaded(adView);
                }
            });
            adView.loadAd(new AdRequest.Builder().build());
        }
    }

    private void loadInterstitialAd(){
        AdRequest adRequest = new AdRequest.Builder().build();
        // Until initInterstitialAds has set both fields this does nothing, so no ad is preloaded.
        if(ctx!=null && interstitialId !=null){
            InterstitialAd.load(ctx, interstitialId, adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(InterstitialAd interstitialAd) {
                            // The mInterstitialAd reference will be null until
                            // an ad is loaded.
                            mInterstitialAd = interstitialAd;
                            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdClicked() {
                                    super.onAdClicked();
                                }

                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    // Clearing the reference before reloading stops
                                    // showInterstitialAd from reusing a spent ad until the next
                                    // one arrives.
                                    mInterstitialAd = null;
                                    adClosed();
                                    loadInterstitialAd();
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    super.onAdFailedToShowFullScreenContent(adError);
                                    mInterstitialAd = null;
                                    adNotShowed();
                                    loadInterstitialAd();
                                }

                                @Override
                                public void onAdImpression() {
                                    super.onAdImpression();
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    super.onAdShowedFullScreenContent();
                                }
                            });
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            // No ad is ready now, so showInterstitialAd reports CODE_AD_NOT_SHOWED
                            // until a later load succeeds.
                            mInterstitialAd = null;
                        }
                    });
        }

    }

    private void adClosed(){
        // Only a close restarts the interval; a failed show leaves showTime unchanged.
        showTime = System.currentTimeMillis()/1000;
        if(adShowListener!=null){
            adShowListener.showFinish(CODE_AD_CLOSED);
        }
    }

    private void adNotShowed(){
        Log.d("br2", "ad not showed");
        if(adShowListener!=null){
            adShowListener.showFinish(CODE_AD_NOT_SHOWED);
        }
    }
    /**
     * With force, showTime becomes 0 and the interval check passes. Without it, if showTime is
     * 1000 and intervalTime is 30, a call at 1020 gives 20 < 30 and reports CODE_AD_NOT_SHOWED at
     * once. A call at 1030 shows the loaded ad, and its result arrives later through the content
     * callback using this stored listener.
     */
    public void showInterstitialAd(boolean force, AdShowListener listener){
        if(force){
            showTime=0;
        }
        adShowListener = listener;
        long now = System.currentTimeMillis()/1000;
        if( (now - showTime) >=intervalTime ){
            if(mInterstitialAd !=null){
                // With a loaded ad but no context, nothing is shown and the listener is not
                // called.
                if(ctx !=null){
                    mInterstitialAd.show((Activity) ctx);
                }
                return;
            }
        }
        // Reached when the interval has not elapsed or no ad is loaded.
        adNotShowed();
    }
    /**
     * The value is in seconds and is compared with the gap since the last close; 0 or less lets
     * every call go on to the loaded-ad check.
     */
    public void setIntervalTime(long second){
        intervalTime = second;
    }

    public interface AdShowListener{
        public void showFinish(int code);
    }
}
