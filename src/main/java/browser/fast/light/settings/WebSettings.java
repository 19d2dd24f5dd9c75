/*
 * Builds the WebView settings from the app's private preferences file. toSetting first lets the
 * library base class apply its defaults. It then sets fixed zoom, layout, encoding and font
 * values. Finally it switches the user agent, image loading, and storage and caching according to
 * the stored user choices. The constructor opens the preference handle that toSetting reads, and
 * each toSetting call rereads the preferences, so calling it again applies changed choices.
 */
package browser.fast.light.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.webkit.WebView;

import browser.fast.light.R;

import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.IAgentWebSettings;

public class WebSettings extends AbsAgentWebSettings {
    private Context mCtx;
    private SharedPreferences sp;

    public WebSettings(Context ctx){
        mCtx = ctx;
        sp = ctx.getSharedPreferences(ctx.getString(R.string.pref_file_name), Context.MODE_PRIVATE);
    }
    @Override
    protected void bindAgentWebSupport(AgentWeb agentWeb) {

    }

    @Override
    public IAgentWebSettings toSetting(WebView webView) {
        // Base defaults go first, so every setting below takes precedence over them.
        super.toSetting(webView);
        getWebSettings().setAllowFileAccess(false);
        getWebSettings().setUseWideViewPort (true); // support web content has tag of viewport meta.
        getWebSettings().setLoadWithOverviewMode ( false );
        getWebSettings().setSupportZoom(true);
        getWebSettings().setBuiltInZoomControls(true);
        getWebSettings().setDisplayZoomControls(false);
        getWebSettings().setLayoutAlgorithm( android.webkit.WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        getWebSettings().setNeedInitialFocus(true);
        getWebSettings().setDefaultTextEncodingName( "utf-8" );
        getWebSettings().setDefaultFontSize(16);
        // Text zoom is a percentage stored as a string and must parse as an integer; the default
        // 100 keeps text at normal size, while 150 would draw the 16px default font at 24px.
        getWebSettings().setTextZoom(Integer.valueOf( sp.getString( mCtx.getString(R.string.pref_key_text_zoom_size), "100" )));
        getWebSettings().setGeolocationEnabled( true );
        String userAgent_key = mCtx.getString(R.string.pref_key_user_agent);
        // Only iphone, ipad or pc, in any letter case, change the agent; any other stored value,
        // including the default, keeps the WebView's own string. Each branch swaps the word
        // Android in the current string, so a string without that word stays unchanged.
        String agent = sp.getString(userAgent_key, "andorid").toLowerCase();
        if(agent.equals("iphone")){
            getWebSettings().setUserAgentString( getWebSettings().getUserAgentString().replace("Android", "iPhone"));
        }else if(agent.equals("ipad")){
            getWebSettings().setUserAgentString( getWebSettings().getUserAgentString().replace("Android", "iPad"));
        }else if(agent.equals("pc")){
            getWebSettings().setUserAgentString( getWebSettings().getUserAgentString().replace("Android", "Windows"));
        }

        String nopicture_key = mCtx.getString(R.string.pref_key_no_picture);
        getWebSettings().setBlockNetworkImage(sp.getBoolean(nopicture_key, false));
        String incognito_key = mCtx.getString(R.string.pref_key_incognito_mode);
        // Incognito turns off database and DOM storage and bypasses the cache; otherwise all three
        // are switched back on, so toggling the preference and calling toSetting again works in
        // both directions.
        if(sp.getBoolean(incognito_key, false)){
            getWebSettings().setDatabaseEnabled(false);
            getWebSettings().setDomStorageEnabled(false);
            getWebSettings().setCacheMode( android.webkit.WebSettings.LOAD_NO_CACHE );
        }else{
            getWebSettings().setDatabaseEnabled(true);
            getWebSettings().setDomStorageEnabled(true);
            getWebSettings().setCacheMode( android.webkit.WebSettings.LOAD_DEFAULT);
        }
        return this;
    }
}
