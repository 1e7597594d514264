package com.telvovan.eggplant.activity.webview;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.Toolbar;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.TextView;

import com.telvovan.eggplant.R;
import com.telvovan.eggplant.TestSupport;

import org.apache.cordova.FileStorageHelper;
import org.apache.cordova.PluginManager;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ComCordovaWebActivityTest {

    @Rule
    public final TestSupport.Screens screens = new TestSupport.Screens();
    private final Application app = RuntimeEnvironment.getApplication();

    /** A route as the app starts it: native://<package> with the page's url. */
    public static Activity openRoute(TestSupport.Screens screens, String url) {
        // The assert checks that the manifest resolves this intent to ComCordovaWebActivity before
        // the screen is opened, so a broken intent filter fails here.
        Intent route = new Intent(Intent.ACTION_VIEW, Uri.parse("native://com.telvovan.eggplant")).putExtra("url", url);
        assertEquals(ComCordovaWebActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(route, 0).activityInfo.name);
        return screens.open(ComCordovaWebActivity.class, route);
    }

    /** Clicks the toolbar's back button. */
    public static void clickBack(Toolbar toolbar) {
        // Clicks every ImageButton child, which includes the toolbar's navigation button. If there
        // were several, each would be clicked.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
    }

    @Test
    public void opensABundlePageWithItsToolbarAndCordovaJs() {
        // Unpacks the bundle so that index.html exists under the URL built on the next line.
        FileStorageHelper.unZip2Sdcard(app, "hybrid.zip", FileStorageHelper.getHybirdDir(app)); // as the splash does
        String url = "file://" + FileStorageHelper.getHtmlFileName(app) + "/index.html";
        Activity screen = openRoute(screens, url);
        WebView web = screen.findViewById(R.id.cordovaWebView);
        TextView title = screen.findViewById(R.id.tvTitleName);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        assertEquals(Color.WHITE, title.getCurrentTextColor());
        assertTrue(((Toolbar) screen.findViewById(R.id.toolbar)).isShown());
        // The user agent ends with the Cordova version suffix the screen appends.
        assertTrue(web.getSettings().getUserAgentString().endsWith(") Cordova/1.1.0"));
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.getSettings().getMixedContentMode());

        WebViewClient client = shadowOf(web).getWebViewClient();
        // Finishing the page makes the client load script that adds a tag whose src is cordova.js
        // on a reserved host.
        client.onPageFinished(web, url);
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("src = 'http://_cordova.app.example/cordova.js'"));
        assertEquals(web.getTitle(), title.getText().toString());
        // The \A delimiter makes Scanner return the whole stream as one token, so the served
        // script is read in full.
        Scanner js = new Scanner(client.shouldInterceptRequest(web, "http://_cordova.app.example/cordova.js").getData()).useDelimiter("\\A");
        assertTrue(js.next().contains("cordova.callbackFromNative"));
        // A path with ".." on the reserved host gets null, so the client serves nothing for it.
        assertNull(client.shouldInterceptRequest(web, "http://_cordova.app.example/../www/index.html"));
    }

    @Test
    public void backGoesThroughThePageHistoryThenCloses() {
        Activity screen = openRoute(screens, "file:///a.html");
        WebView web = screen.findViewById(R.id.cordovaWebView);
        Toolbar toolbar = screen.findViewById(R.id.toolbar);
        // Each page is pushed to the shadow history and then finished, leaving a, b and c with c
        // current.
        for (String page : new String[]{"file:///a.html", "file:///b.html", "file:///c.html"}) {
            shadowOf(web).pushEntryToHistory(page);
            shadowOf(web).getWebViewClient().onPageFinished(web, page);
        }
        // The toolbar's back goes one page back to b; the system back then goes to a, and the
        // screen stays open.
        clickBack(toolbar);
        assertEquals("file:///b.html", web.getUrl());
        screen.onBackPressed();
        assertEquals("file:///a.html", web.getUrl());
        assertFalse(screen.isFinishing());
        ((PluginManager) shadowOf(web).getJavascriptInterface("_cordovaNative")).exec("RoutePlugin", "back", "b1", "[]");
        // The RoutePlugin "back" call through the _cordovaNative bridge, with callback id "b1" and
        // empty arguments, closes the screen.
        assertTrue(screen.isFinishing());
    }
}
