package browser.fast.light;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;

import browser.fast.light.settings.WebSettings;
import browser.fast.light.utils.AdManager;

/**
 * Opens the launching link, else the home page, in a WebView with the saved settings applied, with
 * a banner below it and an interstitial ad loading.
 */
public class MainActivity extends Activity {
    private static final int BANNER_ID = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        WebView webView = findViewById(R.id.web_view);
        new WebSettings(this).toSetting(webView);
        Uri link = getIntent().getData();
        webView.loadUrl(link != null ? link.toString() : getString(R.string.home_page));

        ViewGroup banner = findViewById(R.id.banner_container);
        AdManager.getInstance().initAdView(this, getString(R.string.banner_ad_unit_id), BANNER_ID);
        AdManager.getInstance().loadAdView(BANNER_ID, banner::addView);
        AdManager.getInstance().initInterstitialAds(this, getString(R.string.interstitial_ad_unit_id));
    }
}
