/*
 * Checks under Robolectric that MainActivity opens the intent's link or, lacking one, the home
 * page string, and that the app's WebSettings turns saved preferences into a WebView's settings.
 * Helpers write preferences with commit, so the values are stored before a settings object reads
 * them, and applied() builds a new WebView each time so no earlier settings carry over.
 */
package browser.fast.light;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.webkit.WebView;

import browser.fast.light.settings.WebSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Application context, used both for the preference file and for building WebViews.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();

    /**
     * Each call gives a new editor, so values put on it are lost unless that same editor is
     * committed.
     */
    private SharedPreferences.Editor prefs() {
        return ctx.getSharedPreferences(ctx.getString(R.string.pref_file_name), Context.MODE_PRIVATE).edit();
    }

    private android.webkit.WebSettings applied() {
        WebView webView = new WebView(ctx);
        new WebSettings(ctx).toSetting(webView);
        return webView.getSettings();
    }

    /**
     * Choices are free strings; the test shows "iPad" and "pc" giving distinct agents, while an
     * unknown one changes nothing.
     */
    private String agent(String choice) {
        prefs().putString(ctx.getString(R.string.pref_key_user_agent), choice).commit();
        return applied().getUserAgentString();
    }

    @Test
    public void startsWithSavedSettingsAndOpensTheLink() {
        // Zoom is kept as a string and must parse as an int, here 150, which the settings are
        // expected to give back as getTextZoom.
        prefs().putString(ctx.getString(R.string.pref_key_text_zoom_size), "150")
                .putString(ctx.getString(R.string.pref_key_user_agent), "iphone")
                .putBoolean(ctx.getString(R.string.pref_key_no_picture), true)
                .putBoolean(ctx.getString(R.string.pref_key_incognito_mode), true).commit();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/"));
        // buildActivity with the intent makes getIntent().getData() return the link, and setup()
        // runs onCreate through onResume.
        WebView webView = Robolectric.buildActivity(MainActivity.class, link).setup().get().findViewById(R.id.web_view);

        android.webkit.WebSettings settings = webView.getSettings();
        assertEquals(150, settings.getTextZoom());
        assertTrue(settings.getUserAgentString().contains("iPhone"));
        assertTrue(settings.getBlockNetworkImage());
        // Incognito is expected to turn off database and DOM storage and stop caching; without the
        // key the next tests expect the opposite.
        assertFalse(settings.getDatabaseEnabled());
        assertFalse(settings.getDomStorageEnabled());
        assertEquals(android.webkit.WebSettings.LOAD_NO_CACHE, settings.getCacheMode());
        assertEquals("https://example.com/", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void startsOnTheHomePageWithoutALink() {
        WebView webView = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.web_view);
        assertEquals(ctx.getString(R.string.home_page), shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void userAgentChoices() {
        // Agent of a WebView with no app settings applied, the baseline an unrecognised choice
        // must leave unchanged.
        String original = new WebView(ctx).getSettings().getUserAgentString();
        assertTrue(agent("iPad").contains("iPad"));
        assertTrue(agent("pc").contains("Windows"));
        assertEquals(original, agent("firefox"));
    }

    @Test
    public void incognitoOffKeepsStorageAndCache() {
        android.webkit.WebSettings settings = applied();
        assertTrue(settings.getDatabaseEnabled());
        assertTrue(settings.getDomStorageEnabled());
        assertEquals(android.webkit.WebSettings.LOAD_DEFAULT, settings.getCacheMode());
    }

    /**
     * A non-numeric zoom is expected to throw while settings are applied, not fall back to a
     * default.
     */
    @Test(expected = NumberFormatException.class)
    public void nonNumericTextZoomThrows() {
        prefs().putString(ctx.getString(R.string.pref_key_text_zoom_size), "large").commit();
        applied();
    }
}
