/*
 * Hosts a Cordova web page inside a DialogFragment, with a toolbar on top, an optional bottom bar
 * and a SystemWebView. onCreate reads the Cordova config and builds cordovaInterface. onCreateView
 * then inflates the layout, runs init to wrap the WebView in a CordovaWebViewImpl, and registers
 * this fragment as the strategy of the route, nav-bar and toolbar plugins, so those plugins'
 * JavaScript calls end in the strategy methods here. A custom WebViewClient serves URLs under the
 * framework prefix from the local framework directory, and after each page load it injects a
 * script tag for cordova.js and refreshes the title and back icon. Lifecycle, result and
 * permission callbacks are forwarded to appView and cordovaInterface, so onCreate must run before
 * onCreateView.
 */
package org.apache.cordova;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.cordova.bean.RouteBean;
import org.apache.cordova.engine.SystemWebView;
import org.apache.cordova.engine.SystemWebViewClient;
import org.apache.cordova.engine.SystemWebViewEngine;
import org.apache.cordova.plugin.INavBarStrategy;
import org.apache.cordova.plugin.IRouteStrategy;
import org.apache.cordova.plugin.IToolBarStrategy;
import org.apache.cordova.plugin.NavBarPlugin;
import org.apache.cordova.plugin.RoutePlugin;
import org.apache.cordova.plugin.ToolBarPlugin;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 此为cordova base fragment
 */
public abstract class BaseCordovaWebFragment extends DialogFragment implements INavBarStrategy, IRouteStrategy, IToolBarStrategy {
    /**
     * Prepended in startWithLocalH5 to the HTML directory and the local H5 file name to build the
     * URL that the next page loads.
     */
    private static String FILE_PREFIX = "file:///";
    /**
     * Requests whose URL starts with this prefix are answered from the local framework directory
     * in shouldInterceptRequest; the injected script tag also uses it as the base of its src.
     */
    private static String URL_CORDOCA_FRAMEWORK_HEAD = "http://_cordova.app.example/";
    private static String URL_CORDOCA_FRAMEWORK_FILENAME = "cordova.js";
    public static String TAG = "BaseCordovaWebFragment";
    /**
     * JSON key read by startWithRemoteUrl and startWithLocalH5 into RouteBean.setHideNavBar;
     * getBoolean throws if the key is missing.
     */
    private static String STRING_HIDE_NAV_BAR = "hideNavBar";
    /**
     * JSON key of the optional nested object whose "id" becomes the RouteBean's ExtendObject.
     */
    private static String STRING_EXTEND_OBJECT = "extendObject";
    /**
     * Once this is non-null, later onCreateView calls skip inflation and setup and only reload
     * launchUrl.
     */
    private View contentView;
    /**
     * Stays null until init runs, which is why the lifecycle and menu callbacks check it before
     * forwarding.
     */
    protected CordovaWebView appView;
    private TextView tvTitleName;
    private LinearLayout llButtomContent;
    private View viewTitleLine;
    /**
     * Set first from the config in loadConfig, then replaced by the "url" argument in onCreateView
     * when the fragment has arguments.
     */
    protected String launchUrl;
    private String path;
    /**
     * Route options passed in the "json_routebean" argument; its hide flag decides whether the
     * toolbar starts hidden.
     */
    private RouteBean routeBean;
    protected ArrayList<PluginEntry> pluginEntries;
    protected CordovaPreferences preferences;
    protected Toolbar toolbar;
    protected CordovaInterfaceImpl cordovaInterface;
    /**
     * The layout's WebView; init wraps it in the Cordova engine, and the back and button handlers
     * load URLs into it directly.
     */
    private SystemWebView webView;
    /**
     * Refreshed from the KeepRunning preference on each loadUrl and passed to handlePause and
     * handleResume.
     */
    protected boolean keepRunning = true;

    /**
     * 设置右上角按钮是否可以点击
     */
    private boolean rightButtonEnabled = true;

    /**
     * 回调的CallbackContext
     */
    private CallbackContext mCallbackContext;

    public CordovaWebView getAppView() {
        return appView;
    }

    /**
     * Steps back in the WebView history while there is one; on the first page it finishes the host
     * activity instead.
     */
    void onBackPressedFragment() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            getActivity().finish();
        }
    }

    public View getContentView() {
        return contentView;
    }

    /**
     * Setting a view before onCreateView runs makes onCreateView skip the whole setup block and go
     * straight to loadUrl.
     */
    public void setContentView(View contentView) {
        this.contentView = contentView;
    }

    /**
     * The order matters: the toolbar must be found before setTopLeftButton uses it, WebView
     * settings are applied before init builds the engine, and init needs preferences,
     * pluginEntries and cordovaInterface from onCreate.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_base_cordova_web, container, false);
            //可以通过setViewButtonToolBar，为contentView添加一些按钮
            llButtomContent = (LinearLayout) contentView.findViewById(R.id.ll_bottom_content);
            viewTitleLine = contentView.findViewById(R.id.view_title_line);
            //可以通过setTitlecolor设置标题颜色
            tvTitleName = (TextView) contentView.findViewById(R.id.tvTitleName);
            //可以通过setBackgroundcolor设置标题栏背景色
            toolbar = (Toolbar) contentView.findViewById(R.id.toolbar);
            ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
            ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);
            // Without this, the fragment never receives onCreateOptionsMenu, onPrepareOptionsMenu
            // or onOptionsItemSelected, so the right button would never show.
            setHasOptionsMenu(true);
            setContentView(contentView);
            // Installs the default back icon and listener; onPageFinished later removes the icon
            // again when the WebView has no history.
            setTopLeftButton(R.drawable.nav_back_black, onLeftClickListener);
            webView = (SystemWebView) contentView.findViewById(R.id.cordovaWebView);
            // Also calls the subclass's setUserAgent, so the user agent is set before any page
            // loads.
            initWebSettings(webView.getSettings());

            // Arguments, when present, override the launch URL from the config; with no arguments
            // the config URL is loaded.
            if (getArguments() != null) {
                launchUrl = getArguments().getString("url");
                path = getArguments().getString("url");
                routeBean = (RouteBean) getArguments().getSerializable("json_routebean");
                // A null route bean leaves the toolbar visibility as the layout defines it.
                if (routeBean != null) {
                    if (routeBean.isHideNavBar()) {
                        toolbar.setVisibility(View.GONE);
                    } else {
                        toolbar.setVisibility(View.VISIBLE);
                    }
                }
            }
            init();
            // The three plugins are looked up by service name and cast, so these lines rely on the
            // config declaring plugins of these exact types under these names.
            PluginManager pluginManager = appView.getPluginManager();
            RoutePlugin routePlugin = (RoutePlugin) pluginManager.getPlugin("RoutePlugin");
            routePlugin.setRouteStrategy(this);
            NavBarPlugin navBarPlugin = (NavBarPlugin) pluginManager.getPlugin("NavBarPlugin");
            navBarPlugin.setNavBarStrategy(this);
            ToolBarPlugin toolBarPlugin = (ToolBarPlugin) pluginManager.getPlugin("ToolBarPlugin");
            toolBarPlugin.setToolBarStrategy(this);
        }
        // Runs on every onCreateView, including when the cached view is reused, so a recreated
        // view loads launchUrl again.
        loadUrl(launchUrl);
        return contentView;
    }

    /**
     * Icon and text for the right-hand menu item; the menu is inflated only when at least one of
     * them is set.
     */
    private Drawable menuResDrawable;
    private String menuStr;

    /**
     * Custom bottom-bar view supplied by the subclass; it is attached only when show is called.
     */
    private View viewButtonToolBar;
    /**
     * Invoked from onOptionsItemSelected; replaced by addRightButton and cleared by
     * removeRightButton.
     */
    private OnTopRightClickListener onTopRightClickListener;

    /**
     * 设置底部button
     */
    public void setViewButtonToolBar(@NonNull View viewButtonToolBar) {
        this.viewButtonToolBar = viewButtonToolBar;
    }

    /**
     * 点击toolbar返回按钮的icon
     */
    private int iconResId = R.drawable.nav_back_black;

    /**
     * 设置工具栏返回键icon
     */
    protected void setTopLeftButton(int iconRes) {
        setTopLeftButton(iconRes, onLeftClickListener);
    }

    /**
     * Stores the icon and listener so onPageFinished can reinstall them, then invalidates the
     * options menu. A null listener leaves the icon in place with no click action.
     */
    @SuppressWarnings("unused")
    protected void setTopLeftButton(@DrawableRes int iconResId, View.OnClickListener onLeftClickListener) {
        this.iconResId = iconResId;
        toolbar.setNavigationIcon(iconResId);
        this.onLeftClickListener = onLeftClickListener;
        toolbar.setNavigationOnClickListener(onLeftClickListener);
        getActivity().supportInvalidateOptionsMenu();
    }

    /**
     * 在fragment中重写show事件
     *
     * @param activity  传入的activity对象
     * @param animated  是否有动画
     * @param callbackContext 错误回调
     */
    @Override
    public void show(Activity activity, boolean animated, CallbackContext callbackContext) {
        // Errors out if no bottom view was set. Removing the view before adding it means repeated
        // show calls don't attach it twice or fail because the view already has this parent.
        if (viewButtonToolBar == null) {
            callbackContext.error("no button view add");
        } else {
            llButtomContent.removeView(viewButtonToolBar);
            llButtomContent.addView(viewButtonToolBar);
            llButtomContent.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hide(Activity activity, boolean animated, CallbackContext callbackContext) {
        // Detaches the custom view if there is one and collapses the bottom bar either way.
        if (viewButtonToolBar != null) {
            llButtomContent.removeView(viewButtonToolBar);
        }
        llButtomContent.setVisibility(View.GONE);
    }

    @Override
    public void showTitle(Activity activity, boolean animated, CallbackContext callbackContext) {
        // The toolbar is null before onCreateView, so a call made that early is silently ignored.
        if (toolbar != null) {
            toolbar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideTitle(Activity activity, boolean animated, CallbackContext callbackContext) {
        if (toolbar != null) {
            toolbar.setVisibility(View.GONE);
        }
    }


    /**
     * toolbar返回按钮的点击事件
     */
    private View.OnClickListener onLeftClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Default back action; addLeftBackButtonActionEvent replaces it and
            // removeLeftBackButtonActionEvent clears it.
            onBackPressedFragment();
        }
    };

    /**
     * Dispatches on the prefix of click. Empty or the literal "null" reports success;
     * "javascript:..." runs in the page; anything starting with "http" (including "https")
     * navigates the WebView; "native..." opens an activity for that URI only if one resolves, and
     * otherwise does nothing and calls no callback. Other values report an error. When setCache is
     * false, a successful native launch also finishes the host activity.
     */
    @Override
    public void addLeftBackButtonActionEvent(final Activity activity, final String click, final CallbackContext callbackContext) {
        onLeftClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //如果Click为空
                if (TextUtils.isEmpty(click) || "null".equalsIgnoreCase(click)) {
                    //直接返回
                    callbackContext.success();
                    //判断为js脚本
                } else if (click.startsWith("javascript:")) {
                    //加载
                    BaseCordovaWebFragment.this.webView.loadUrl(click);
                    //判断为网页
                } else if (click.startsWith("http")) {
                    //加载
                    BaseCordovaWebFragment.this.webView.loadUrl(click);
                } else if (click.startsWith("native")) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(click));
                            List<ResolveInfo> resolveInfoList = activity.getPackageManager().queryIntentActivities(intent, 0);
                            boolean isIntentSafe = !resolveInfoList.isEmpty();
                            if (isIntentSafe) {
                                activity.startActivity(intent);
                                if (!setCache) {
                                    getActivity().finish();
                                }
                            }
                        }
                    });
                } else {
                    //抛出回调error
                    callbackContext.error("not support this click");
                }
            }
        };
        // Reinstalls the handler on the toolbar with the icon already shown, so the new handler
        // takes effect at once.
        setTopLeftButton(iconResId, onLeftClickListener);
    }

    /**
     * Passes a null listener while keeping iconResId, so the back icon stays visible but clicking
     * it does nothing.
     */
    @Override
    public void removeLeftBackButtonActionEvent(Activity activity, CallbackContext callbackContext) {
        //保留当前iconRes，移除返回按钮的点击事件
        setTopLeftButton(iconResId, null);
    }

    /**
     * Colors the bottom bar, not the toolbar, and only after setViewButtonToolBar has supplied a
     * view; setBackgroundcolor colors the toolbar.
     */
    @Override
    public void setBackgroundColor(Activity activity, @ColorInt int color, CallbackContext callbackContext) {
        if (viewButtonToolBar == null) {
            callbackContext.error("no button view add");
        } else {
            llButtomContent.setBackgroundColor(color);
        }
    }

    @Override
    public void setButtonColor(Activity activity, @ColorInt int color, CallbackContext callbackContext) {
    }

    /**
     * 设置分割线是否可见
     *
     * @param visible 是否可见
     */
    protected void setTitleLineVisiable(@Visibility int visible) {
        // Only the three View visibility constants are accepted, as enforced through the
        // Visibility annotation; viewTitleLine is null before onCreateView.
        viewTitleLine.setVisibility(visible);
    }

    /**
     * 设置分割线颜色
     *
     * @param color 分割线颜色
     */
    protected void setTitleLineColor(@ColorInt int color) {
        viewTitleLine.setBackgroundColor(color);
    }

    /**
     * 设置右上角按钮
     *
     * @param menu 按钮名字
     */
    protected void setTopRightButton(String menu, OnTopRightClickListener onTopRightClickListener) {
        // Text-only variant; a null icon means onPrepareOptionsMenu only sets the item's title.
        setTopRightButton(menu, null, onTopRightClickListener);
    }

    /**
     * 设置右上角按钮
     *
     * @param menuStr       按钮名字
     * @param menuResDrawable 按钮图标
     */
    protected void setTopRightButton(String menuStr, Drawable menuResDrawable, OnTopRightClickListener onTopRightClickListener) {
        // Invalidating the menu makes the framework call onCreateOptionsMenu and
        // onPrepareOptionsMenu again, which read these fields. An empty text with a null icon
        // removes the item.
        this.menuStr = menuStr;
        this.menuResDrawable = menuResDrawable;
        this.onTopRightClickListener = onTopRightClickListener;
        getActivity().supportInvalidateOptionsMenu();
    }

    /**
     * 设置标题
     *
     * @param name 标题名字
     */
    protected void setTitle(String name) {
        // Null or empty names are ignored, so the current title stays; setTitleName by contrast
        // sets whatever it receives.
        if (!TextUtils.isEmpty(name)) {
            tvTitleName.setText(name);
        }
    }

    /**
     * Called when the fragment is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        LOG.i(TAG, "Apache Cordova native platform version 6.1.2 is starting");
        LOG.d(TAG, "CordovaActivity.onCreate()");
        // Must come first: the fullscreen check below and the later init both read preferences,
        // and the config's launch URL and plugin entries are needed by onCreateView.
        loadConfig();
        Log.d(TAG, " launchURL : " + launchUrl);
        // SetFullscreen is checked before Fullscreen, but both apply the same fullscreen flag;
        // with neither set, the window is forced out of fullscreen.
        if (preferences.getBoolean("SetFullscreen", false)) {
            Log.d(TAG, "The SetFullscreen configuration is deprecated in favor of Fullscreen, and will be removed in a future version.");
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else if (preferences.getBoolean("Fullscreen", false)) {
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        }
        super.onCreate(savedInstanceState);
        // Built after super.onCreate; a saved bundle is handed to restoreInstanceState, pairing
        // with onSaveInstanceState.
        cordovaInterface = makeCordovaInterface();
        if (savedInstanceState != null) {
            cordovaInterface.restoreInstanceState(savedInstanceState);
        }
    }

    private SystemWebViewEngine systemWebViewEngine;

    /**
     * 初始化
     */
    protected void init() {
        // Needs webView from onCreateView. Every call wraps it in a new engine and a new
        // CordovaWebViewImpl, so the isInitialized check below is always made on a fresh object.
        systemWebViewEngine = new SystemWebViewEngine(webView);
        appView = new CordovaWebViewImpl(systemWebViewEngine);
        if (!appView.isInitialized()) {
            appView.init(cordovaInterface, pluginEntries, preferences);
        }
        // Runs after appView.init, since the plugin manager passed here only exists once the web
        // view is initialized.
        cordovaInterface.onCordovaInit(appView.getPluginManager());
        // The preference is compared case-insensitively, so "Media" also routes the hardware
        // volume keys to the music stream; the empty default leaves the volume stream unchanged.
        if ("media".equals(preferences.getString("DefaultVolumeStream", "").toLowerCase(Locale.ENGLISH))) {
            getActivity().setVolumeControlStream(AudioManager.STREAM_MUSIC);
        }
        WebView systemWebView = (WebView) appView.getView();
        // Subclasses SystemWebViewClient and calls super in each override, so Cordova's own
        // handling still runs before the additions here.
        systemWebView.setWebViewClient(new SystemWebViewClient((SystemWebViewEngine) appView.getEngine()) {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Each finished load injects cordova.js and sets the title. When the WebView has
                // history, it reinstalls the back icon and handler; on the first page it removes
                // the icon.
                super.onPageFinished(view, url);
                injectScriptFile(view);

                tvTitleName.setText(view.getTitle());
                if (webView.canGoBack()) {
                    setTopLeftButton(iconResId, onLeftClickListener);
                } else {
                    toolbar.setNavigationIcon(null);
                }

                // For URLs with a fragment, only the part before '#' is compared. For example,
                // after ".../index.html#/list", a load of ".../index.html#/detail" has the same
                // head, so lastUrlHead is unchanged, while ".../other.html#/a" records a new head.
                if (url.indexOf("#") == -1) {
                    tvTitleName.setText(view.getTitle());
                } else {
                    //是否为新的页面
                    String urlHead = url.substring(0, url.indexOf("#"));
                    //如果是新的页面，则这个url也是新的H5文件
                    if (!lastUrlHead.equals(urlHead)) {
                        lastUrlHead = urlHead;
                        tvTitleName.setText(view.getTitle());
                    }
                }

            }

            @Override
            public WebResourceResponse shouldInterceptRequest(final WebView view, String url) {
                WebResourceResponse response;
                // Maps the URL onto the framework directory. For example, the prefix followed by
                // "cordova.js" becomes frameworkDir + "cordova.js". The path is served as
                // text/javascript.
                if (url != null && url.startsWith(URL_CORDOCA_FRAMEWORK_HEAD)) {
                    String frameworkDir = FileStorageHelper.getFramework(getActivity()) + File.separator;
                    String cordovaFile = frameworkDir + url.replaceAll(URL_CORDOCA_FRAMEWORK_HEAD, "");
                    // A path that resolves outside the framework directory, for example through
                    // "../", is not opened from disk and is left to the default handling.
                    if (!isInsideFolder(frameworkDir, cordovaFile)) {
                        return super.shouldInterceptRequest(view, url);
                    }
                    FileInputStream fileInputStream;
                    try {
                        fileInputStream = new FileInputStream(cordovaFile);
                    } catch (Exception e) {
                        Log.e("wdw", Log.getStackTraceString(e));
                        // When the file can't be opened, the request also falls back to the
                        // default handling instead of returning an empty response.
                        return super.shouldInterceptRequest(view, url);
                    }
                    response = new WebResourceResponse("text/javascript", "UTF-8", fileInputStream);
                } else {
                    response = super.shouldInterceptRequest(view, url);
                }

                return response;
            }
        });
    }

    /**
     * Starts empty, so the first URL with a fragment always counts as a new page.
     */
    private String lastUrlHead = "";

    /**
     * Canonical paths resolve ".." and symlinks before the prefix test. Appending a separator
     * keeps a sibling such as "/x/fw2/a" from matching base "/x/fw", and it also rejects the base
     * directory itself. For example, "/x/fw/../s.js" becomes "/x/s.js" and fails. An IOException
     * during resolution counts as outside.
     */
    private static boolean isInsideFolder(String baseDir, String filePath) {
        try {
            String base = new File(baseDir).getCanonicalPath();
            String target = new File(filePath).getCanonicalPath();
            return target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Opens the local cordova.js first; if that file can't be opened or read, the IOException is
     * printed and no script is injected.
     */
    private void injectScriptFile(WebView view) {
        try {
            File fileCordova = new File(FileStorageHelper.getFramework(getActivity()) + File.separator + "cordova.js");
            InputStream ins = new FileInputStream(fileCordova);
            byte[] buffer = new byte[ins.available()];
            ins.read(buffer);
            ins.close();
            // The script tag's id makes the injection idempotent: if onPageFinished fires again
            // for the same document, the check finds 'cordovaScript' and adds nothing. The tag's
            // src points under the framework prefix, so the file itself is served by
            // shouldInterceptRequest.
            String encoded = "(function() {" + "var aa = document.getElementById('cordovaScript');" + "if(!aa){" + "var parent = document.getElementsByTagName('head').item(0);" + "var script = document.createElement('script');" + "script.id = 'cordovaScript';" + "script.type = 'text/javascript';" + "script.src = '" + URL_CORDOCA_FRAMEWORK_HEAD + URL_CORDOCA_FRAMEWORK_FILENAME + "';" +
                    "parent.appendChild(script)" + "}" + "})()";
            view.loadUrl("javascript:" + encoded);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取具体webview设置
     */
    protected void initWebSettings(WebSettings ws) {
        // Overridable defaults: JavaScript and file access are on, and pinch zoom works while its
        // on-screen controls are hidden. The subclass hook setUserAgent runs here, during
        // onCreateView.
        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        ws.setUseWideViewPort(true);
        ws.setJavaScriptEnabled(true);
        ws.setDisplayZoomControls(false);
        ws.setAllowFileAccess(true);
        ws.setBuiltInZoomControls(true);
        ws.setSupportZoom(true);
        ws.setLoadWithOverviewMode(true);
        ws.setSavePassword(false);
        setUserAgent(ws);
        // The version guard is needed because setMixedContentMode exists only from Lollipop on; on
        // API 21 and later, HTTP content inside HTTPS pages is blocked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ws.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
    }

    /**
     * Parses the app's Cordova config. The hosting activity's intent extras are layered over its
     * preferences, so an extra can override a config value; the launch URL and plugin entries are
     * kept for onCreateView and init.
     */
    protected void loadConfig() {
        ConfigXmlParser parser = new ConfigXmlParser();
        parser.parse(getActivity());
        preferences = parser.getPreferences();
        preferences.setPreferencesBundle(getActivity().getIntent().getExtras());
        launchUrl = parser.getLaunchUrl();
        pluginEntries = parser.getPluginEntries();
    }

    /**
     * 设置标题栏颜色
     *
     * @param backgroud 设置填写颜色
     */
    @Override
    public void setTitlecolor(Activity activity, int backgroud, CallbackContext callbackContext) {
        // Posted to the UI thread because Cordova plugin calls can arrive on a background thread
        // and views may only be touched from the UI thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tvTitleName.setTextColor(backgroud);
            }
        });
    }

    /**
     * Default true keeps the current activity alive after a route or button navigation;
     * setCache(false) makes those navigations finish it once the new activity starts.
     */
    private boolean setCache = true;

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        menu.clear();
        if (menuResDrawable != null || !TextUtils.isEmpty(menuStr)) {
            inflater.inflate(R.menu.menu_activity_base_toolbar, menu);
        }
        if (appView != null) {
            appView.getPluginManager().postMessage("onCreateOptionsMenu", menu);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Both blocks target the same item, so an icon and a text can be set together; findItem is
        // reached only when onCreateOptionsMenu inflated the menu under the same condition.
        if (menuResDrawable != null) {
            MenuItem actionAdd = menu.findItem(R.id.menu_1);
            actionAdd.setIcon(menuResDrawable);
        }
        if (!TextUtils.isEmpty(menuStr)) {
            MenuItem actionAdd = menu.findItem(R.id.menu_1);
            actionAdd.setTitle(menuStr);
        }
        if (appView != null) {
            appView.getPluginManager().postMessage("onPrepareOptionsMenu", menu);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        /* Handle action bar item clicks here. */
        int id = item.getItemId();
        // Returning true marks every item as handled, including ones plugins act on through the
        // posted message.
        if (id == R.id.menu_1 && rightButtonEnabled) {
            onTopRightClickListener.onClick();
        }
        if (appView != null) {
            appView.getPluginManager().postMessage("onOptionsItemSelected", item);
        }
        return true;
    }

    /**
     * 路由跳转native页面时使用的intent-filter data host
     */
    public abstract String getIntentFilterDataHostName();

    @Override
    public void startWithRemoteUrl(Activity activity, String url, String json) {
        RouteBean routeBean = new RouteBean();
        //如果json不空
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                routeBean.setHideNavBar(jsonObject.getBoolean(STRING_HIDE_NAV_BAR));
                if (!jsonObject.isNull(STRING_EXTEND_OBJECT)) {
                    JSONObject extendObjectJson = jsonObject.getJSONObject(STRING_EXTEND_OBJECT);
                    if (!extendObjectJson.isNull("id")) {
                        RouteBean.ExtendObject extendObject = new RouteBean.ExtendObject();
                        extendObject.setId(extendObjectJson.getInt("id"));
                        routeBean.setExtendObject(extendObject);
                    }
                }
            } catch (JSONException e) {
                LOG.e("RoutePlugin", e.getMessage());
            }
        }
        String intentFilterDataHostName = getIntentFilterDataHostName();
        //如果intent路径为空，则不可使用
        if (TextUtils.isEmpty(intentFilterDataHostName)) {
            throw new RuntimeException("data host name must be your packet name");
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("native://" + intentFilterDataHostName));
        intent.putExtra("json_routebean", routeBean);
        intent.putExtra("url", url);
        List<ResolveInfo> resolveInfoList = getActivity().getPackageManager().queryIntentActivities(intent, 0);
        boolean isIntentSafe = !resolveInfoList.isEmpty();
        if (isIntentSafe) {
            activity.startActivity(intent);
            if (!setCache) {
                activity.finish();
            }
        }
    }

    @Override
    public void startWithNativePage(Activity activity, String nativePageName, String json, CallbackContext callbackContext) {
        //not support now
    }


    /**
     * Same routing as startWithRemoteUrl, but the URL is FILE_PREFIX + HTML directory + separator
     * + localH5File, and the callback is always answered. A JSON error reports it and stops before
     * launching, and "no such native page" is reported when no activity resolves the intent.
     */
    @Override
    public void startWithLocalH5(Activity activity, String localH5File, String json, CallbackContext callbackContext) {
        String path = FileStorageHelper.getHtmlFileName(getActivity()) + File.separator;
        RouteBean routeBean = new RouteBean();
        //如果json不空
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                routeBean.setHideNavBar(jsonObject.getBoolean(STRING_HIDE_NAV_BAR));
                if (!jsonObject.isNull(STRING_EXTEND_OBJECT)) {
                    JSONObject extendObjectJson = jsonObject.getJSONObject(STRING_EXTEND_OBJECT);
                    if (!extendObjectJson.isNull("id")) {
                        RouteBean.ExtendObject extendObject = new RouteBean.ExtendObject();
                        extendObject.setId(extendObjectJson.getInt("id"));
                        routeBean.setExtendObject(extendObject);
                    }
                }
            } catch (JSONException e) {
                callbackContext.error(e.getMessage());
                return;
            }
        }

        String intentFilterDataHostName = getIntentFilterDataHostName();
        //如果intent路径为空，则不可使用
        if (TextUtils.isEmpty(intentFilterDataHostName)) {
            throw new RuntimeException("data host name must be your packet name");
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("native://" + intentFilterDataHostName));
        intent.putExtra("url", FILE_PREFIX + path + localH5File);
        intent.putExtra("json_routebean", routeBean);
        List<ResolveInfo> resolveInfoList = getActivity().getPackageManager().queryIntentActivities(intent, 0);
        boolean isIntentSafe = !resolveInfoList.isEmpty();
        if (isIntentSafe) {
            activity.startActivity(intent);
            callbackContext.success();
            //是否缓存,为false时需要kill掉自己
            if (!setCache) {
                activity.finish();
            }
        } else {
            callbackContext.error("no such native page");
        }

    }

    /**
     * Only stores the flag; it affects later route and button navigations.
     */
    @Override
    public void setCache(Activity activity, boolean cache, CallbackContext callbackContext) {
        this.setCache = cache;
    }

    /**
     * Unlike setTitle, this sets any text, including empty, and does so on the UI thread.
     */
    @Override
    public void setTitleName(final Activity activity, final String title, CallbackContext callbackContext) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tvTitleName.setText(title);
            }
        });
    }

    @Override
    public void setRightButtonEnable(boolean enable) {
        this.rightButtonEnabled = enable;
    }

    /**
     * Colors the toolbar itself, on the UI thread; setBackgroundColor with a capital C colors the
     * bottom bar.
     */
    @Override
    public void setBackgroundcolor(Activity activity, int backgroud, CallbackContext callbackContext) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                toolbar.setBackgroundColor(backgroud);
            }
        });
    }

    /**
     * Converts using the screen density; at density 2.0, 0.5 dp gives 1.0 px.
     */
    public static float dp2px(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }


    public static interface OnTopRightClickListener {
        void onClick();
    }


    /**
     * add right button
     */
    @Override
    public void addRightButton(final Activity activity, final String text, final String imagePath, final String click, final CallbackContext callbackContext) {
        // Only an empty click counts as "no action" here; otherwise the handler dispatches the
        // same way as the back-button handler. It is stored before the button is built, so each
        // display path below installs it.
        this.onTopRightClickListener = new OnTopRightClickListener() {
            @Override
            public void onClick() {
                if (TextUtils.isEmpty(click)) {
                    callbackContext.success();
                } else if (click.startsWith("javascript:")) {
                    BaseCordovaWebFragment.this.webView.loadUrl(click);
                } else if (click.startsWith("http")) {
                    BaseCordovaWebFragment.this.webView.loadUrl(click);
                } else if (click.startsWith("native")) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(click));
                            List<ResolveInfo> resolveInfoList = activity.getPackageManager().queryIntentActivities(intent, 0);
                            boolean isIntentSafe = !resolveInfoList.isEmpty();
                            if (isIntentSafe) {
                                activity.startActivity(intent);
                                if (!setCache) {
                                    activity.finish();
                                }
                            }
                        }
                    });

                } else {
                    //抛出回调error
                    callbackContext.error("not support this click");
                }
            }
        };

        // Runs on the UI thread because setTopRightButton invalidates the activity's menu.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A real text wins over any image; an empty text or the literal "null" falls
                // through to loading imagePath as the icon.
                if (!TextUtils.isEmpty(text) && !"null".equalsIgnoreCase(text)) {
                    setTopRightButton(text, onTopRightClickListener);
                } else {
                    if (imagePath.startsWith("http")) {
                        // Glide loads the bitmap asynchronously, so the button appears only once
                        // onResourceReady runs.
                        Glide.with(getActivity()).load(imagePath).asBitmap().into(new SimpleTarget<Bitmap>() {

                            @Override
                            public void onResourceReady(Bitmap bitmap, com.bumptech.glide.request.animation.GlideAnimation<? super Bitmap> transition) {
                                Drawable drawable = bitmap2Drawable(bitmap);
                                if (drawable == null) {
                                    callbackContext.error("not find file " + imagePath);
                                    return;
                                }
                                setTopRightButton("", drawable, onTopRightClickListener);

                            }
                        });
                    } else if (imagePath.startsWith("data:image")) {
                        // Keeps everything after the first comma; for
                        // "data:image/png;base64,<payload>" only <payload> is decoded.
                        String base64 = imagePath.substring(imagePath.indexOf(",") + 1);
                        Bitmap bitmap = base642Bitmap(base64);
                        Drawable drawable = bitmap2Drawable(bitmap);
                        // Bytes that don't decode to an image give a null bitmap and so a null
                        // drawable, which is reported as not found.
                        if (drawable == null) {
                            callbackContext.error("not find file " + imagePath);
                            return;
                        }
                        setTopRightButton("", drawable, onTopRightClickListener);
                    } else {
                        // Other values are treated as paths relative to the HTML directory; a path
                        // resolving outside it is rejected without reading and reported as not
                        // found.
                        String path = FileStorageHelper.getHtmlFileName(activity) + File.separator;
                        Drawable drawable = isInsideFolder(path, path + imagePath) ? readDrawableFromSDCard(path + imagePath) : null;
                        if (drawable == null) {
                            callbackContext.error("not find file " + imagePath);
                            return;
                        }
                        setTopRightButton("", drawable, onTopRightClickListener);
                    }
                }
            }
        });
    }

    /**
     * base64转为bitmap
     *
     * @param base64Data
     * @return
     */
    Bitmap base642Bitmap(String base64Data) {

        // Base64.decode throws IllegalArgumentException on malformed input; BitmapFactory returns
        // null for bytes that aren't an image.
        byte[] bytes = Base64.decode(base64Data, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }


    /**
     * Bitmap缩放后转换为Drawable
     */

    public Drawable bitmap2Drawable(Bitmap bitmap) {
        // Null passes through, so callers check for a null drawable instead of a null bitmap.
        if (bitmap == null) {
            return null;
        }
        return new BitmapDrawable(bitMapScale(bitmap));
    }

    /**
     * Scales both axes by the pixel size of 0.5 dp. At density 3.0 the factor is 1.5, so a 40x40
     * bitmap becomes 60x60; at density 2.0 it is unchanged. The last argument turns on filtering
     * for smoother scaling.
     */
    private Bitmap bitMapScale(Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.postScale(dp2px(getActivity(), 0.5f), dp2px(getActivity(), 0.5f));


        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                bitmap.getHeight(), matrix, true);
    }


    @Override
    public void removeRightButton(Activity activity, CallbackContext callbackContext) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // An empty text with a null icon makes the next onCreateOptionsMenu skip
                // inflation, which removes the item; the listener is cleared too.
                setTopRightButton("", null, null);
            }
        });
    }

    /**
     * 从assets目录中读取资源的Drawable对象
     *
     * @param path
     * @return Drawable
     */
    private Drawable readDrawableFromAssets(String path) {
        InputStream is = null;
        Drawable d = null;
        try {
            is = getResources().getAssets().open(path);
            d = Drawable.createFromStream(is, null);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return d;
    }

    /**
     * 从sdcard中读取资源的Drawable对象
     *
     * @param path
     * @return Drawable
     */
    private Drawable readDrawableFromSDCard(String path) {
        // Decodes the file and scales it like other icons. A missing file raises an IOException,
        // which is printed, and null is returned; a file that isn't an image also ends as null
        // through bitmap2Drawable.
        FileInputStream is = null;
        Drawable d = null;
        try {

            File imgFile = new File(path);
            is = new FileInputStream(imgFile);
            d = bitmap2Drawable(BitmapFactory.decodeStream(is));
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return d;
    }


    /**
     * Source-only annotation that lets lint limit setTitleLineVisiable to VISIBLE, INVISIBLE or
     * GONE.
     */
    @IntDef({View.VISIBLE, View.INVISIBLE, View.GONE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Visibility {
    }

    /**
     * Called when the system is about to start resuming a previous activity.
     */
    @Override
    public void onPause() {
        super.onPause();

        LOG.d(TAG, "Paused the fragment.");

        // appView is null until init, so pausing before the view is built skips the forward.
        if (this.appView != null) {
            // Keep the WebView JavaScript timers running while an activity started for result is pending
            boolean keepRunning = this.keepRunning || this.cordovaInterface.activityResultCallback != null;
            this.appView.handlePause(keepRunning);
        }
    }

    /**
     * Called when the activity is no longer visible to the user.
     */
    @Override
    public void onStop() {
        super.onStop();
        LOG.d(TAG, "Stopped the activity.");

        if (this.appView != null) {
            this.appView.handleStop();
        }
    }

    /**
     * Called when the activity is becoming visible to the user.
     */
    @Override
    public void onStart() {
        super.onStart();
        LOG.d(TAG, "Started the activity.");

        if (this.appView != null) {
            this.appView.handleStart();
        }
    }

    /**
     * Called when the activity will start interacting with the user.
     */
    @Override
    public void onResume() {
        super.onResume();
        LOG.d(TAG, "Resumed the fragment.");

        // Skipped before init, which also leaves the window focus untouched.
        if (this.appView == null) {
            return;
        }
        // Force window to have focus, so application always receive user input.
        getActivity().getWindow().getDecorView().requestFocus();

        this.appView.handleResume(this.keepRunning);
    }

    /**
     * Called when the activity is finishing.
     */
    @Override
    public void onDestroy() {
        LOG.d(TAG, "CordovaActivity.onDestroy()");
        super.onDestroy();

        if (this.appView != null) {
            // Lets the Cordova web view tear down its page and plugins when the fragment is
            // destroyed.
            appView.handleDestroy();
        }
    }

    protected void createViews() {
    }

    /**
     * 新建一个CordovaWebView
     */
    protected CordovaWebView makeWebView() {
        return new CordovaWebViewImpl(makeWebViewEngine());
    }

    /**
     * 新建一个WebView的引擎
     */
    protected CordovaWebViewEngine makeWebViewEngine() {
        return CordovaWebViewImpl.createEngine(getActivity(), preferences);
    }

    /**
     * 配置信息接口，把消息转交给本fragment的onMessage，与JS通信的桥梁
     */
    protected CordovaInterfaceImpl makeCordovaInterface() {
        // Called from onCreate; the anonymous subclass sends every plugin message to this
        // fragment's onMessage, which subclasses can override.
        return new CordovaInterfaceImpl(getActivity()) {
            @Override
            public Object onMessage(String id, Object data) {
                return BaseCordovaWebFragment.this.onMessage(id, data);
            }
        };
    }

    /**
     * Load the url into the webview.
     */
    public void loadUrl(String url) {
        // Builds appView lazily if onCreateView has not yet done so, then reloads KeepRunning so
        // the pause and resume handling follows the current preference.
        if (appView == null) {
            init();
        }
        // Set whether we should clear the activity when app goes in background
        this.keepRunning = this.preferences.getBoolean("KeepRunning", true);
        Log.d(TAG, " load : " + launchUrl);

        appView.loadUrlIntoView(url, true);
    }

    /**
     * Report an error to the host application.
     *
     * @param errorCode   The error code corresponding to an ERROR_* value.
     * @param description A String describing the error.
     * @param failingUrl  The url that failed to load.
     */
    public void onReceivedError(final int errorCode, final String description, final String failingUrl) {
        // Only a host-lookup failure counts as non-fatal; every other error code leads to the
        // error page or dialog.
        final boolean exit = errorCode != WebViewClient.ERROR_HOST_LOOKUP;

        // If errorUrl specified, then load it
        final String errorUrl = preferences.getString("errorUrl", null);
        // The URL check keeps a failing error page from being reloaded over and over; without an
        // errorUrl preference, the dialog branch runs.
        if ((errorUrl != null) && (!failingUrl.equals(errorUrl)) && (appView != null)) {
            // Load URL on UI thread
            final BaseCordovaWebFragment me = this;
            getActivity().runOnUiThread(new Runnable() {
                public void run() {
                    me.appView.showWebPage(errorUrl, false, true, null);
                }
            });
        }
        // If not, then display error dialog box
        else {
            final BaseCordovaWebFragment me = this;
            getActivity().runOnUiThread(new Runnable() {
                public void run() {
                    // For a non-fatal host-lookup error nothing is shown, and the web view stays
                    // visible.
                    if (exit) {
                        me.appView.getView().setVisibility(View.GONE);
                        me.displayError("Application Error", description + " (" + failingUrl + ")", "OK", exit);
                    }
                }
            });
        }
    }

    /**
     * Shows a dialog that can't be cancelled and whose button only dismisses it; if building or
     * showing it throws, the host activity is finished instead.
     */
    public void displayError(final String title, final String message, final String button, final boolean exit) {
        final BaseCordovaWebFragment me = this;
        getActivity().runOnUiThread(new Runnable() {
            public void run() {
                try {
                    AlertDialog.Builder dlg = new AlertDialog.Builder(me.getActivity());
                    dlg.setMessage(message);
                    dlg.setTitle(title);
                    dlg.setCancelable(false);
                    dlg.setPositiveButton(button,
                            new AlertDialog.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    if (exit) {
                                    }
                                }
                            });
                    dlg.create();
                    dlg.show();
                } catch (Exception e) {
                    me.getActivity().finish();
                }
            }
        });
    }

    /**
     * Called by the system when the device configuration changes while your activity is running.
     *
     * @param newConfig 新的设备配置
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Forwards the new configuration to plugins when the web view and its plugin manager
        // exist.
        super.onConfigurationChanged(newConfig);

        if (this.appView != null) {
            PluginManager pm = this.appView.getPluginManager();
            if (pm != null) {
                pm.onConfigurationChanged(newConfig);
            }
        }
    }

    /**
     * Called when a message is sent to plugin.
     *
     * @param id   The message id
     * @param data The message data
     * @return Object or null
     */
    public Object onMessage(String id, Object data) {
        // Only "onReceivedError" is acted on, and its data must be a JSONObject with errorCode,
        // description and url; a missing key is printed and ignored. The method always returns
        // null.
        if ("onReceivedError".equals(id)) {
            JSONObject d = (JSONObject) data;
            try {
                this.onReceivedError(d.getInt("errorCode"), d.getString("description"), d.getString("url"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if ("exit".equals(id)) {
        }
        return null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves the interface's state before the super call; onCreate restores it from the same
        // bundle.
        cordovaInterface.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    /**
     * Called when an activity you launched exits, giving you the requestCode you started it with,
     * the resultCode it returned, and any additional data from it.
     *
     * @param requestCode The request code originally supplied to startActivityForResult(),
     *                    allowing you to identify who this result came from.
     * @param resultCode  The integer result code returned by the child activity through its setResult().
     * @param intent      An Intent, which can return result data to the caller (various data can be
     *                    attached to Intent "extras").
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        LOG.d(TAG, "Incoming Result. Request code = " + requestCode);
        super.onActivityResult(requestCode, resultCode, intent);
        // Forwards the result to cordovaInterface after the fragment's own handling, so the plugin
        // waiting for it can be called back.
        cordovaInterface.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * Called when an activity is being launched for a result.
     *
     * @param intent        The intent to start
     * @param requestCode   identifies who this result came from
     */
    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        // Records the request code before launching so cordovaInterface can match the result that
        // onActivityResult forwards.
        cordovaInterface.setActivityResultRequestCode(requestCode);
        super.startActivityForResult(intent, requestCode);
    }

    /**
     * Called by the system when the user grants permissions
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        try {
            // A JSONException from the plugin's handling is logged and printed instead of being
            // thrown into the framework.
            cordovaInterface.onRequestPermissionResult(requestCode, permissions, grantResults);
        } catch (JSONException e) {
            LOG.d(TAG, "JSONException: Parameters fed into the method are not valid");
            e.printStackTrace();
        }

    }

    /**
     * Subclass hook called from initWebSettings during onCreateView, before init and before any
     * URL loads.
     */
    public abstract void setUserAgent(WebSettings ws);
}
