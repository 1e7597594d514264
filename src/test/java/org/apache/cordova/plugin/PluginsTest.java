/*
 * Robolectric tests for the web screen's Cordova plugins: RoutePlugin, NavBarPlugin and
 * ToolBarPlugin. Each test opens a route through ComCordovaWebActivityTest.openRoute, then calls
 * PluginManager.exec on the object the WebView exposes as _cordovaNative, using a fresh callback
 * id. The plugin's answer is read back from the last JavaScript the WebView evaluated, which must
 * be a cordova.callbackFromNative call for that id. The calls counter is shared by exec,
 * execFromBridge and the tests, so ids stay unique and a test can read the answer for an earlier
 * id again.
 */
package org.apache.cordova.plugin;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.telvovan.eggplant.R;
import com.telvovan.eggplant.TestSupport;
import com.telvovan.eggplant.activity.webview.ComCordovaWebActivity;
import com.telvovan.eggplant.activity.webview.ComCordovaWebActivityTest;

import org.apache.cordova.BaseCordovaWebFragment;
import org.apache.cordova.FileStorageHelper;
import org.apache.cordova.PluginManager;
import org.apache.cordova.bean.RouteBean;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBitmapFactory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Each plugin's actions, called through the page's bridge as cordova.exec calls them, and what they answer. */
@RunWith(RobolectricTestRunner.class)
public class PluginsTest {

    @Rule
    public final TestSupport.Screens screens = new TestSupport.Screens();
    private Activity screen;
    private WebView web;
    /**
     * Callback id counter; it is incremented before each call, so the current id is "c" + calls.
     */
    private int calls;

    private void open(String url) {
        screen = ComCordovaWebActivityTest.openRoute(screens, url);
        web = screen.findViewById(R.id.cordovaWebView);
    }

    /** cordova.exec(ok, fail, service, action, args); the answer as "true,message" / "false,message", null if none. */
    private String exec(String service, String action, String args) {
        ((PluginManager) shadowOf(web).getJavascriptInterface("_cordovaNative")).exec(service, action, "c" + ++calls, args);
        return answer("c" + calls);
    }

    /** exec as the page calls it on a device: from the WebView's bridge thread, so runOnUiThread posts to the main thread. */
    private String execFromBridge(final String service, final String action, final String args) throws InterruptedException {
        final PluginManager bridge = (PluginManager) shadowOf(web).getJavascriptInterface("_cordovaNative");
        final String id = "c" + ++calls;
        // Started and joined, so any work the plugin posts to the main thread runs only at
        // answer's idle.
        Thread thread = new Thread(() -> bridge.exec(service, action, id, args));
        thread.start();
        thread.join();
        return answer(id);
    }

    private String answer(String id) {
        // Runs posted main-thread work so the answer is evaluated before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        String js = shadowOf(web).getLastEvaluatedJavascript();
        // Makes an empty script the last one, so a later read with no new answer gives null
        // instead of this answer again.
        web.evaluateJavascript("", null); // read once
        String head = "cordova.callbackFromNative(\"" + id + "\",";
        // Strips the prefix and the closing parenthesis:
        // cordova.callbackFromNative("c1",true,null) gives true,null. Any other last script, or
        // none, gives null.
        return js != null && js.startsWith(head) ? js.substring(head.length(), js.length() - 1) : null;
    }

    /**
     * The answer a plugin gives when a required argument is missing.
     */
    private static final String NO_ARGS = "false,\"Exception: please input at least one args\"";

    @Test
    public void routePluginOpensPagesAndClosesScreens() {
        open("file:///a.html");
        // The folder name that relative pages are resolved against.
        String www = FileStorageHelper.getHtmlFileName(screen);
        assertEquals(NO_ARGS, exec("RoutePlugin", "hsOpenPage", "[]"));
        assertNull(exec("RoutePlugin", "hsOpenPage", "[\"native://com.other\"]"));
        assertNull(shadowOf(screen).getNextStartedActivity());

        assertEquals("true,null", exec("RoutePlugin", "hsOpenPage", "[\"http://localhost/help.html\"]"));
        assertEquals("http://localhost/help.html", shadowOf(screen).getNextStartedActivity().getStringExtra("url"));

        // The relative page opens after setCache false, and that open also finishes the current
        // screen, as checked below.
        assertEquals("true,null", exec("RoutePlugin", "setCache", "[false]"));
        assertEquals("true,null", exec("RoutePlugin", "hsOpenPage", "[\"next.html\", \"{\\\"hideNavBar\\\":true}\"]"));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals("native://com.telvovan.eggplant", next.getDataString());
        assertEquals("file:///" + www + "/next.html", next.getStringExtra("url"));
        assertTrue(((RouteBean) next.getSerializableExtra("json_routebean")).isHideNavBar());
        assertTrue(screen.isFinishing());

        // Opens the started intent to check that the hideNavBar option hides the toolbar.
        screen = screens.open(ComCordovaWebActivity.class, next);
        web = screen.findViewById(R.id.cordovaWebView);
        assertEquals(View.GONE, screen.findViewById(R.id.toolbar).getVisibility());
        assertEquals("true,null", exec("RoutePlugin", "close", "[]"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void navBarPluginSetsTitleColoursAndButtons() {
        open("file:///a.html");
        Toolbar toolbar = screen.findViewById(R.id.toolbar);
        TextView title = screen.findViewById(R.id.tvTitleName);
        // A successful setTitle sends no answer, so exec returns null.
        assertNull(exec("NavBarPlugin", "setTitle", "[\"账单\"]"));
        assertEquals("账单", title.getText().toString());
        assertEquals(NO_ARGS, exec("NavBarPlugin", "setTitle", "[]"));
        // Both a 0x prefix and bare hex digits parse as RGB colours.
        assertNull(exec("NavBarPlugin", "setTitleColor", "[\"0xFF0000\"]"));
        assertEquals(Color.RED, title.getCurrentTextColor());
        assertNull(exec("NavBarPlugin", "setBackgroundColor", "[\"00FF00\"]"));
        assertEquals(Color.GREEN, ((ColorDrawable) toolbar.getBackground()).getColor());
        assertTrue(exec("NavBarPlugin", "setBackgroundColor", "[\"#00FF00\"]").startsWith("false,\"Exception: ")); // "##00FF00"
        exec("NavBarPlugin", "hide", "[]");
        assertEquals(View.GONE, toolbar.getVisibility());
        // show accepts a null argument.
        exec("NavBarPlugin", "show", "[null]");
        assertEquals(View.VISIBLE, toolbar.getVisibility());

        // With only one argument, reading the second fails with an index error.
        assertTrue(exec("NavBarPlugin", "addRightButton", "[\"分享\"]").startsWith("false,\"Exception: Index 1 out of range"));
        ShadowBitmapFactory.setAllowInvalidImageData(false); // bytes that are no image decode to null, as on a device
        assertTrue(exec("NavBarPlugin", "addRightButton", "[\"\", \"data:image/png;base64,AAAA\", \"\"]").startsWith("false,\"not find file data:image"));
        // A title with empty second and third arguments adds a text button under menu_1.
        assertNull(exec("NavBarPlugin", "addRightButton", "[\"分享\", \"\", \"\"]"));
        Menu menu = toolbar.getMenu();
        assertEquals("分享", menu.findItem(R.id.menu_1).getTitle().toString());
        // Pressing the button answers true,null on the id of the addRightButton call.
        menu.performIdentifierAction(R.id.menu_1, 0);
        assertEquals("true,null", answer("c" + calls));
        exec("NavBarPlugin", "setRightButtonEnable", "[false]");
        // Once disabled, a press sends nothing. calls - 1 is the add call's id, because
        // setRightButtonEnable used the next id.
        menu.performIdentifierAction(R.id.menu_1, 0);
        assertNull(answer("c" + (calls - 1)));
        // A non-boolean argument fails with the JSON parser's message.
        assertTrue(exec("NavBarPlugin", "setRightButtonEnable", "[\"no\"]").startsWith("false,\"Value no at 0"));
        exec("NavBarPlugin", "removeRightButton", "[]");
        assertNull(toolbar.getMenu().findItem(R.id.menu_1));

        assertEquals(NO_ARGS, exec("NavBarPlugin", "addLeftBackButtonActionEvent", "[]"));
        exec("NavBarPlugin", "addLeftBackButtonActionEvent", "[\"javascript:goHome()\"]");
        // Back now loads the registered script URL in the WebView.
        ComCordovaWebActivityTest.clickBack(toolbar);
        assertEquals("javascript:goHome()", shadowOf(web).getLastLoadedUrl());
        // Unknown actions answer with the service and action names.
        assertEquals("false,\"no action NavBarPlugin.blink\"", exec("NavBarPlugin", "blink", "[]"));
    }

    @Test
    public void toolBarPluginShowsTheBottomBarOnceThePageHasOne() throws InterruptedException {
        open("file:///a.html");
        View bottom = screen.findViewById(R.id.ll_bottom_content);
        // Until the page supplies a button view, show and setBackgroundColor both fail.
        assertEquals("false,\"no button view add\"", exec("ToolBarPlugin", "show", "[true]"));
        assertEquals("false,\"no button view add\"", exec("ToolBarPlugin", "setBackgroundColor", "[\"FF0000\"]"));
        assertEquals(NO_ARGS, exec("ToolBarPlugin", "setBackgroundColor", "[]"));
        // Sent from a bridge thread, to check that the failure answer also arrives when the work
        // is posted.
        assertTrue(execFromBridge("ToolBarPlugin", "setBackgroundColor", "[\"#FF0000\"]").startsWith("false,\"Exception: ")); // "##FF0000"
        ((BaseCordovaWebFragment) ((FragmentActivity) screen).getSupportFragmentManager()
                .findFragmentById(android.R.id.content)).setViewButtonToolBar(new Button(screen));
        // Once a button is set on the fragment, show answers nothing, with or without an argument.
        assertNull(exec("ToolBarPlugin", "show", "[]"));
        assertNull(exec("ToolBarPlugin", "show", "[true]"));
        assertEquals(View.VISIBLE, bottom.getVisibility());
        // The bottom bar holds the single button.
        assertEquals(1, ((ViewGroup) bottom).getChildCount());
        assertNull(exec("ToolBarPlugin", "setBackgroundColor", "[\"0x0000FF\"]"));
        assertEquals(Color.BLUE, ((ColorDrawable) bottom.getBackground()).getColor());
        // hide accepts a null argument.
        assertNull(exec("ToolBarPlugin", "hide", "[null]"));
        assertEquals(View.GONE, bottom.getVisibility());
        assertEquals("false,\"no action ToolBarPlugin.blink\"", exec("ToolBarPlugin", "blink", "[]"));
    }
}
