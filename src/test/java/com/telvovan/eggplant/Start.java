/*
 * Boots the app under Robolectric as a launcher tap would, and prints the main screen. The
 * launcher activity is built and set up. If the next started activity is the RxPermissions request
 * screen, the storage permission is granted, its result is delivered, and the looper idles for one
 * second so the app can start its next screen. That screen is then set up, the app's requests are
 * awaited, and the visible view tree is printed.
 */
package com.telvovan.eggplant;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.tbruyelle.rxpermissions.RxPermissions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: runs the app in its host, Robolectric, against the server replacement. Opens the
 * launcher activity as Android would, grants the storage permission it asks for, waits until the
 * main screen shows and prints what it shows. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup runs the activity through create to resume. The app's next startActivity is only
        // queued on the shadow application, not opened.
        Robolectric.buildActivity(activityClass(launch), launch).setup();
        Intent next = shadowOf(app).getNextStartedActivity();
        if (next.getComponent().getClassName().equals(RxPermissions.RequestActivity.class.getName())) {
            Activity request = Robolectric.buildActivity(RxPermissions.RequestActivity.class, next).setup().get();
            // Both the grant and the result call are made, so a later permission check agrees with
            // the result that is delivered.
            shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            ((RxPermissions.RequestActivity) request).onRequestPermissionsResult(1,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            next = shadowOf(app).getNextStartedActivity();
        }
        Activity main = Robolectric.buildActivity(activityClass(next), next).setup().get();
        // Waits until the io work started by the main screen is done and its answers are handled,
        // so the printout shows the loaded data.
        TestSupport.waitForRequests();
        System.out.println("== " + main.getClass().getSimpleName() + ": " + app.getString(R.string.app_name));
        print(main.getWindow().getDecorView(), "");
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }

    /** Prints the visible texts, indented by depth, skipping what is hidden or off the screen. */
    private static void print(View view, String indent) {
        // Hidden views and views with no on-screen area are skipped together with all their
        // children.
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // A checked CompoundButton prints in brackets; for example, a checked box labelled 同意
            // prints [同意].
            boolean checked = view instanceof CompoundButton && ((CompoundButton) view).isChecked();
            System.out.println(indent + (checked ? "[" + ((TextView) view).getText() + "]" : ((TextView) view).getText()));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Children of a TextView subclass keep their parent's indent, while children of
                // other groups go one space deeper.
                print(((ViewGroup) view).getChildAt(i), indent + (view instanceof TextView ? "" : " "));
            }
        }
    }
}
