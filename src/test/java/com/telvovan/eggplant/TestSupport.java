package com.telvovan.eggplant;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.telvovan.commonlib.util.IdCardUtils;
import com.telvovan.commonlib.util.SpUtil;
import com.telvovan.libcore.config.GlobalData;
import com.telvovan.libcore.config.PrefKeys;
import com.telvovan.libcore.view.MyCustomProgressDialog;
import com.telvovan.server.State;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import rx.Scheduler;
import rx.schedulers.Schedulers;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadLocalRandom;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** What the tests share: waiting for the app's requests, typing, tapping and scrolling, a signed-in user, and screens closed after each test. */
public final class TestSupport {
    private TestSupport() {
    }

    /** Runs the main looper until the condition holds; the app's requests run on io threads and answer there. */
    public static void waitUntil(BooleanSupplier condition) {
        // A wall-clock limit of ten seconds. Each round idles the main looper and then sleeps 10
        // ms so io threads can post their answers.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            idleAWhile();
        }
    }

    private static void idleAWhile() {
        shadowOf(Looper.getMainLooper()).idle();
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Work handed to the io scheduler and not done yet: each request of the app runs there until its answer is posted. */
    private static final AtomicInteger ioWork = new AtomicInteger();
    /**
     * Daemon threads, so a request that hangs does not keep the JVM alive. The cached pool runs
     * each task on its own thread, with no queueing behind another.
     */
    private static final ExecutorService ioThreads = Executors.newCachedThreadPool(task -> {
        Thread thread = new Thread(task, "test-io");
        thread.setDaemon(true);
        return thread;
    });
    /** The tests' io scheduler (TestEggplantApplication installs it): io threads that count the work not done yet. */
    static final Scheduler IO = Schedulers.from(task -> {
        // Counted before it is handed over, so a task that is queued but not yet started never
        // reads as zero. The finally block counts a task that throws as done.
        ioWork.incrementAndGet();
        ioThreads.execute(() -> {
            try {
                task.run();
            } finally {
                ioWork.decrementAndGet();
            }
        });
    });

    /** Runs the main looper until the app's requests are answered and handled, and the answers started no more. */
    public static void waitForRequests() {
        waitUntil(() -> {
            // The count is read before idling. Zero then means every answer was already posted, so
            // this idle handles them. It is read again afterwards because handling an answer may
            // start a follow-up request, which makes the loop go round again.
            boolean noneRunning = ioWork.get() == 0; // then every answer is posted, and this idle handles it
            shadowOf(Looper.getMainLooper()).idle();
            return noneRunning && ioWork.get() == 0;
        });
    }

    /** Taps the view and waits until the tap's requests are done and the progress dialog they showed is gone. */
    public static void submit(Activity screen, int id) {
        screen.findViewById(id).performClick();
        // Waiting only for the requests could return while the dialog they opened is still
        // closing.
        waitForProgress();
    }

    /** Waits until the app's requests are done and no progress dialog shows. */
    public static void waitForProgress() {
        waitForRequests();
        // getShownDialogs keeps every dialog ever shown, so only the ones still showing count.
        waitUntil(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof MyCustomProgressDialog && d.isShowing()));
    }

    /** Taps a row and picks an item of the list dialog it shows. */
    public static void choose(Activity screen, int row, int item) {
        screen.findViewById(row).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, item, item);
    }

    /** Scrolls the list to its end as a user does, and waits for what that loads. */
    public static void scrollToEnd(ListView list) {
        AbsListView.OnScrollListener listener = shadowOf(list).getOnScrollListener();
        int count = list.getAdapter().getCount();
        // Reports rows 0 to count as visible out of count in total, so the last row is on screen.
        // The idle state then follows, as when a finger lifts, which is where load-more listeners
        // start.
        listener.onScroll(list, 0, count, count);
        listener.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        waitForRequests();
    }

    public static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The screen the app asks to start next, taken off the queue once the app has asked. */
    public static Intent nextStarted() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // The app may start the screen only once an answer arrives. peek leaves it on the queue
        // and get removes it.
        waitUntil(() -> app.peekNextStartedActivity() != null);
        return app.getNextStartedActivity();
    }

    /** The fragment of this type that the screen holds. */
    public static <T extends Fragment> T fragment(FragmentActivity screen, Class<T> type) {
        // The first match in the manager's order. Throws when the screen holds none.
        return type.cast(screen.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get());
    }

    /** The dialog fragment the screen shows under this tag, once it is there. */
    public static DialogFragment dialog(FragmentActivity screen, String tag) {
        waitUntil(() -> screen.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** The WebView's part when its page answers with a redirect: hands where it leads to the view's client. */
    public static void followRedirect(WebView view, HttpURLConnection page) throws IOException {
        // Redirects are left unfollowed so that the 302 and its Location reach the client. Any
        // status other than 302 fails.
        page.setInstanceFollowRedirects(false);
        assertEquals(302, page.getResponseCode());
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, new URL(page.getURL(), page.getHeaderField("Location")).toString());
    }

    /** A new phone number each call, so tests sharing the one server don't meet each other's users. */
    public static String newMobile() {
        // floorMod keeps the value in 0..99,999,999 even for a negative hash, and %08d pads it, so
        // 42 gives "13900000042", eleven digits in all.
        return "139" + String.format("%08d", Math.floorMod(UUID.randomUUID().hashCode(), 100_000_000));
    }

    /** A user of the server, logged in on the app as a login leaves it (prefs and GlobalData). */
    public static State.User signIn(String password) {
        State.User user = TestEggplantApplication.SERVER.state.addUser(newMobile(), "张三", password);
        State.Session session = TestEggplantApplication.SERVER.state.openSession(user);
        // Both the prefs and GlobalData are set, so a screen reading either of them finds the user
        // logged in. GlobalData.token takes the uid.
        SpUtil.getInstance().put(PrefKeys.uidKey, user.uid);
        SpUtil.getInstance().put(PrefKeys.identityKey, session.identity);
        SpUtil.getInstance().put(PrefKeys.mobileKey, user.mobile);
        SpUtil.getInstance().put(PrefKeys.authKey, session.auth);
        SpUtil.getInstance().put(PrefKeys.isLoginKey, true);
        GlobalData.token = user.uid;
        GlobalData.mobile = user.mobile;
        GlobalData.identity = session.identity;
        GlobalData.auth = session.auth;
        GlobalData.isLoggedIn = true;
        return user;
    }

    /** A signed-in user whose real-name step is done: the name and a new ID on the server, and in GlobalData as the step leaves them. */
    public static State.User signInNamed(String password) {
        State.User user = signIn(password);
        String id;
        do {
            // Seven random digits, zero-padded, between a fixed start and an "X". The loop runs
            // until IdCardUtils accepts the whole number.
            id = String.format("1101051990%07dX", ThreadLocalRandom.current().nextInt(10_000_000));
        } while (!IdCardUtils.isValid(id));
        user.info.put("uname", user.name);
        user.info.put("idcard", id);
        GlobalData.userInfoRes.setUname(user.name);
        // GlobalData holds the plain number, and the server holds it under "idcard".
        GlobalData.userInfoRes.setUnencryptedIdcard(id);
        return user;
    }

    /** Opens screens and closes them all after the test, so none of them hears the next test's events. */
    public static class Screens extends ExternalResource {
        private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

        public <T extends Activity> T open(Class<T> type) {
            return open(type, new Intent(RuntimeEnvironment.getApplication(), type));
        }

        public <T extends Activity> T open(Class<T> type, Intent intent) {
            ActivityController<T> controller = Robolectric.buildActivity(type, intent);
            // Recorded before setup, so a screen that fails during setup is still closed in after.
            opened.add(controller);
            return controller.setup().get();
        }

        /** Opens the screen the app asks to start next, as Android would. */
        @SuppressWarnings("unchecked")
        public Activity openNext() throws ClassNotFoundException {
            Intent intent = nextStarted();
            return open((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent);
        }

        @Override
        protected void after() {
            // Newest first, the way a back stack unwinds.
            Collections.reverse(opened);
            for (ActivityController<? extends Activity> controller : opened) {
                try {
                    controller.pause().stop().destroy();
                } catch (RuntimeException alreadyGone) {
                    // finished or destroyed by the test itself
                }
            }
        }
    }
}
