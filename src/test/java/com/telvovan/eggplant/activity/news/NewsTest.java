package com.telvovan.eggplant.activity.news;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.telvovan.commonlib.util.ApiClient;
import com.telvovan.eggplant.R;
import com.telvovan.eggplant.TestEggplantApplication;
import com.telvovan.eggplant.TestSupport;
import com.telvovan.eggplant.activity.borrowDetail.BorrowDetailActivity;
import com.telvovan.eggplant.activity.main.MainActivity;
import com.telvovan.eggplant.activity.news.News.NewsViewActivity;
import com.telvovan.eggplant.activity.news.detail.NewsDetailViewActivity;
import com.telvovan.libcore.activity.WebActivity;
import com.telvovan.libcore.model.NewsDetailBean;
import com.telvovan.libcore.model.NoReadNewsBean;
import com.telvovan.server.State;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static com.telvovan.eggplant.TestSupport.scrollToEnd;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Each test signs in, puts messages into the test server's state, and then walks the real screens
 * from the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {
    @Rule
    public final TestSupport.Screens screens = new TestSupport.Screens();
    private final State state = TestEggplantApplication.SERVER.state;
    private MainActivity main;

    @Test
    public void messageCentreShowsUnreadCountsPerType() throws Exception {
        State.User user = TestSupport.signIn("pass1234");
        state.addMessage(user, 4, "借款申请已提交", "您申请的1000元借款已提交", "0");
        state.addMessage(user, 4, "借款申请已提交", "您申请的2000元借款已提交", "0");
        state.addMessage(user, 2, "还款成功", "您已还款1050元", "1;L00000001");
        // Type 2 was added last, so its row leads the centre; the two type 4 messages share one
        // row.
        NewsViewActivity news = openCentre();
        ListView list = (ListView) news.findViewById(R.id.lv_news);
        // Four rows appear even though only two types have messages; a row with nothing unread
        // still shows, with a total of 0.
        assertEquals(4, list.getCount());
        NoReadNewsBean newest = (NoReadNewsBean) list.getItemAtPosition(0);
        assertEquals(2, newest.getType());
        assertEquals(1, newest.getTotal());
        View row = list.getChildAt(0);
        assertEquals("还款提醒", ((TextView) row.findViewById(R.id.tv_notification)).getText().toString());
        assertEquals("您已还款1050元", ((TextView) row.findViewById(R.id.tv_notify_content)).getText().toString());
        // The unread badge is the second child of fl_left, and it is shown only while the row's
        // total is above 0.
        assertEquals(View.VISIBLE, ((ViewGroup) row.findViewById(R.id.fl_left)).getChildAt(1).getVisibility());
        assertEquals(0, ((NoReadNewsBean) list.getItemAtPosition(3)).getTotal());
        assertEquals(View.GONE, ((ViewGroup) list.getChildAt(3).findViewById(R.id.fl_left)).getChildAt(1).getVisibility());
    }

    @Test
    public void messageListPagesAndRefreshes() throws Exception {
        State.User user = TestSupport.signIn("pass1234");
        // Twenty-three messages in pages of 10 give counts of 10, 20 and 23, newest first, so
        // position 10 is 消息13 and position 22 is 消息1.
        for (int i = 1; i <= 23; i++) {
            state.addMessage(user, 4, "消息" + i, "内容" + i, "0");
        }
        NewsViewActivity news = openCentre();
        NewsDetailViewActivity detail = openList(news, 4);
        ListView list = (ListView) detail.findViewById(R.id.lv_news_detail);
        assertEquals(10, list.getAdapter().getCount());
        assertEquals("消息23", title(list, 0));
        // The failed page request leaves the list at 10 rows, and the next scroll asks for the
        // same page again.
        TestEggplantApplication.SERVER.failNext("getNewsData");
        scrollToEnd(list);
        assertEquals(10, list.getAdapter().getCount());
        scrollToEnd(list);
        assertEquals(20, list.getAdapter().getCount());
        assertEquals("消息13", title(list, 10));
        scrollToEnd(list);
        assertEquals(23, list.getAdapter().getCount());
        assertEquals("消息1", title(list, 22));
        // The last page was short (3 of 10), so the list knows it is at the end and another scroll
        // sends no request.
        long requests = TestEggplantApplication.SERVER.requests();
        scrollToEnd(list);
        assertEquals(requests, TestEggplantApplication.SERVER.requests());

        // Pull-to-refresh loads the first page again, so the count drops back to 10 with the new
        // message on top.
        state.addMessage(user, 4, "消息24", "内容24", "0");
        PtrFrameLayout frame = (PtrFrameLayout) detail.findViewById(R.id.listview_ptr_frame);
        // the header's scroll takes no time: the test's clock stands still while the looper runs
        frame.setDurationToClose(0);
        frame.setDurationToCloseHeader(0);
        // A 500px drag down, with event times after the down event, pulls the header far enough
        // that the release refreshes.
        long t = SystemClock.uptimeMillis();
        frame.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        for (int y = 110; y <= 600; y += 10) {
            frame.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        frame.dispatchTouchEvent(MotionEvent.obtain(t, t + 700, MotionEvent.ACTION_UP, 100, 600, 0));
        TestSupport.waitForRequests();
        assertEquals(10, list.getAdapter().getCount());
        assertEquals("消息24", title(list, 0));
    }

    @Test
    public void openingAMessageMarksItReadAndOpensItsPage() throws Exception {
        State.User user = TestSupport.signIn("pass1234");
        String url = ApiClient.getBaseUrl() + "help";
        state.addMessage(user, 4, "借款申请已提交", "您申请的1000元借款已提交", "0");
        // An extra of "1;H5;<url>" makes the row open WebActivity with that url.
        state.addMessage(user, 4, "新功能", "查看新功能", "1;H5;" + url);
        NewsViewActivity news = openCentre();
        NewsDetailViewActivity detail = openList(news, 4);
        ListView list = (ListView) detail.findViewById(R.id.lv_news_detail);
        // Position 0 is the newest message, the H5 one.
        list.performItemClick(list.getChildAt(0), 0, 0);
        TestSupport.waitForRequests();
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(url, web.getStringExtra("url"));
        // Opening one of the two unread messages leaves the centre's type 4 total at 1.
        assertEquals(1, summary(news, 4).getTotal());
    }

    @Test
    public void eachActionOpensItsScreen() throws Exception {
        State.User user = TestSupport.signIn("pass1234");
        // Extras: "1;<loanNo>" opens the bill detail, "1;APP;INDEX;0" goes back to the main
        // screen, and "0" has no action.
        state.addMessage(user, 2, "还款成功", "您已还款1050元", "1;L00000007");
        state.addMessage(user, 4, "借款已放款", "去首页看看", "1;APP;INDEX;0");
        state.addMessage(user, 4, "借款申请已提交", "您申请的1000元借款已提交", "0");
        NewsViewActivity news = openCentre();
        NewsDetailViewActivity bills = openList(news, 2);
        ListView list = (ListView) bills.findViewById(R.id.lv_news_detail);
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent bill = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BorrowDetailActivity.class.getName(), bill.getComponent().getClassName());
        assertEquals("L00000007", bill.getStringExtra("loanNo"));

        NewsDetailViewActivity personal = openList(news, 4);
        list = (ListView) personal.findViewById(R.id.lv_news_detail);
        // Newest first, so row 0 is the "0" message; it hides the look-detail link, and a click on
        // it starts nothing.
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.rl_look_detail).getVisibility());
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        list.performItemClick(list.getChildAt(1), 1, 1);
        // The INDEX action finishes every screen above the main screen, but not the main screen.
        assertTrue(personal.isFinishing() && news.isFinishing() && bills.isFinishing());
        assertFalse(main.isFinishing());
    }

    @Test
    public void pagingEndsAndSystemNoticesAreReadByListing() throws Exception {
        State.User user = TestSupport.signIn("pass1234");
        // Twenty is exactly two full pages, so no short page marks the end; by the third scroll,
        // no request is sent.
        for (int i = 1; i <= 20; i++) {
            state.addMessage(user, 1, "系统通知" + i, "内容" + i, "0");
        }
        NewsViewActivity news = openCentre();
        assertEquals(20, summary(news, 1).getTotal());
        NewsDetailViewActivity notices = openList(news, 1);
        ListView list = (ListView) notices.findViewById(R.id.lv_news_detail);
        scrollToEnd(list);
        scrollToEnd(list);
        assertEquals(20, list.getAdapter().getCount());
        long requests = TestEggplantApplication.SERVER.requests();
        scrollToEnd(list);
        assertEquals(requests, TestEggplantApplication.SERVER.requests());
        // System notices (type 1) count as read once they are listed, with no click: the total
        // goes from 20 to 0.
        assertEquals(0, summary(news, 1).getTotal());
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // Type 3 has no messages, so the empty view takes the list's place.
        NewsDetailViewActivity activities = openList(news, 3);
        assertEquals(View.VISIBLE, activities.findViewById(R.id.rl_empty).getVisibility());
        assertEquals(View.GONE, activities.findViewById(R.id.lv_news_detail).getVisibility());
    }

    @Test
    @Config(qualifiers = "h300dp")
    public void scrolledRowsShowOnlyTheirOwnBadge() throws Exception {
        State.User user = TestSupport.signIn("pass1234");
        state.addMessage(user, 1, "系统通知", "内容", "0");
        NewsViewActivity news = openCentre();
        ListView list = (ListView) news.findViewById(R.id.lv_news);
        // the short screen shows two of the four rows: scrolling to the end and back shows rows in recycled ones
        for (int dy : new int[]{2000, -2000}) {
            list.scrollListBy(dy);
            for (int i = 0; i < list.getChildCount(); i++) {
                ViewGroup badgeTarget = (ViewGroup) list.getChildAt(i).findViewById(R.id.fl_left);
                // Rebinding a recycled row must not add another badge: fl_left keeps exactly its
                // two children.
                assertEquals(2, badgeTarget.getChildCount());
                NoReadNewsBean shown = (NoReadNewsBean) list.getItemAtPosition(list.getFirstVisiblePosition() + i);
                assertEquals(shown.getTotal() > 0 ? View.VISIBLE : View.GONE, badgeTarget.getChildAt(1).getVisibility());
            }
        }
    }

    /** The position of the message centre's row of this type. */
    private static int row(NewsViewActivity news, int type) {
        ListView list = (ListView) news.findViewById(R.id.lv_news);
        for (int i = 0; i < list.getCount(); i++) {
            if (((NoReadNewsBean) list.getItemAtPosition(i)).getType() == type) {
                return i;
            }
        }
        throw new AssertionError("no row of type " + type);
    }

    private static NoReadNewsBean summary(NewsViewActivity news, int type) {
        return (NoReadNewsBean) ((ListView) news.findViewById(R.id.lv_news)).getItemAtPosition(row(news, type));
    }

    private NewsDetailViewActivity openList(NewsViewActivity news, int type) throws Exception {
        ((ListView) news.findViewById(R.id.lv_news)).getChildAt(row(news, type)).performClick();
        NewsDetailViewActivity detail = (NewsDetailViewActivity) screens.openNext();
        TestSupport.waitForRequests();
        return detail;
    }

    private static String title(ListView list, int position) {
        return ((NewsDetailBean.ListBean) list.getItemAtPosition(position)).getTitle();
    }

    /**
     * Opens the main screen, then the "my" tab, then the message centre, and waits after each
     * screen for its requests; it also sets main for the tests that check it.
     */
    private NewsViewActivity openCentre() throws Exception {
        main = screens.open(MainActivity.class);
        TestSupport.waitForRequests();
        main.findViewById(R.id.rb_my).performClick();
        main.findViewById(R.id.rl_item3).performClick();
        NewsViewActivity news = (NewsViewActivity) screens.openNext();
        TestSupport.waitForRequests();
        return news;
    }
}
