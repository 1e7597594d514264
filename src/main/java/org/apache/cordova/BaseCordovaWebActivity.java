package org.apache.cordova;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;

/**
 * A Cordova page screen: a {@link BaseCordovaWebFragment} fills it, with the intent's extras ("url",
 * "json_routebean") as its arguments. Subclasses name the native:// host and the user agent, and
 * style the toolbar right after onCreate.
 */
public abstract class BaseCordovaWebActivity extends AppCompatActivity {

    protected Toolbar toolbar;
    private WebFragment fragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the manager restores the fragment, so the fragment is not added twice
        // and its arguments are set only the first time.
        fragment = (WebFragment) getSupportFragmentManager().findFragmentById(android.R.id.content);
        if (fragment == null) {
            fragment = new WebFragment();
            fragment.setArguments(getIntent().getExtras());
            // commitNow attaches the fragment before onCreateView is called directly below, so
            // getActivity works there.
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        }
        // the page's view is made here rather than at onStart, so that the toolbar is there to style
        fragment.onCreateView(getLayoutInflater(), (ViewGroup) findViewById(android.R.id.content), savedInstanceState);
        // Read only after the view exists. Subclasses style it after super.onCreate.
        toolbar = fragment.toolbar;
    }

    /** Back goes through the page history, then closes the screen. */
    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called. Closing the screen is left to the fragment.
        fragment.onBackPressedFragment();
    }

    /** The background behind the see-through status bar. */
    protected void setViewTranslateBackground(Drawable drawable) {
        getWindow().setBackgroundDrawable(drawable);
    }

    protected void setTopLeftButton(@DrawableRes int iconRes) {
        fragment.setTopLeftButton(iconRes);
    }

    /** Colours the page title; takes a colour resource. */
    @Override
    public void setTitleColor(@ColorRes int colorRes) {
        // Activity.setTitleColor takes a colour, but here a resource id is expected and resolved
        // to a colour first.
        fragment.setTitlecolor(this, ContextCompat.getColor(this, colorRes), null);
    }

    public abstract String getIntentFilterDataHostName();

    public abstract void setUserAgent(WebSettings settings);

    /** The page; it asks its screen for the native:// host and the user agent. */
    public static class WebFragment extends BaseCordovaWebFragment {

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // made once, by the screen's onCreate: the page is not loaded again
            return getContentView() != null ? getContentView() : super.onCreateView(inflater, container, savedInstanceState);
        }

        @Override
        public String getIntentFilterDataHostName() {
            // The fragment must be hosted by a BaseCordovaWebActivity, otherwise the cast throws.
            return ((BaseCordovaWebActivity) getActivity()).getIntentFilterDataHostName();
        }

        @Override
        public void setUserAgent(WebSettings ws) {
            ((BaseCordovaWebActivity) getActivity()).setUserAgent(ws);
        }
    }
}
