/*
 * Drives the loan history list and the loan detail screen against the in-process server in
 * TestEggplantApplication.SERVER, seeding loans through its loan routes instead of through the UI.
 * The first test walks the list from empty, through paging and a status filter, into one loan's
 * detail. The second opens the detail screen by loan number, once for a refused loan and once for
 * a number the server never issued. Each test signs in first because loans are applied for the
 * returned user.
 */
package com.telvovan.eggplant.activity.LoanHistory;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.telvovan.eggplant.R;
import com.telvovan.eggplant.TestEggplantApplication;
import com.telvovan.eggplant.TestSupport;
import com.telvovan.eggplant.activity.borrowDetail.BorrowDetailActivity;
import com.telvovan.server.LoanRoutes;
import com.telvovan.server.State;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;

import static com.telvovan.eggplant.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoanHistoryActivityTest {
    @Rule
    public final TestSupport.Screens screens = new TestSupport.Screens();

    @Test
    public void historyIsEmptyThenPagedThenFilteredAndARowOpensItsDetail() throws Exception {
        State.User user = TestSupport.signIn("abc12345");
        LoanRoutes loans = TestEggplantApplication.SERVER.loans;
        LoanHistoryActivity empty = screens.open(LoanHistoryActivity.class);
        TestSupport.waitUntil(() -> empty.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);

        // Eleven loans here plus one below make twelve, more than the first page of ten, so paging
        // is exercised.
        for (int i = 0; i < 11; i++) {
            loans.apply(user, "11", "500", "7");
        }
        // Only the loan applied after every auth step is set to "1" ends up matching the repaying
        // filter. A loan applied without this step comes back refused, as the second test shows.
        user.authSteps.replaceAll((step, status) -> "1");
        loans.apply(user, "11", "2000", "14");
        LoanHistoryActivity history = screens.open(LoanHistoryActivity.class);
        ListView list = (ListView) history.findViewById(R.id.listview);
        TestSupport.waitUntil(() -> list.getAdapter().getCount() == 10);
        // Scrolling to the end loads the next page, taking the count from 10 to 12.
        TestSupport.scrollToEnd(list);
        TestSupport.waitUntil(() -> list.getAdapter().getCount() == 12);

        history.findViewById(R.id.tv_operation).performClick();
        // The filter menu is a popup window, so its button is reached through the application's
        // latest popup rather than through the activity.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_repaymenting).performClick();
        TestSupport.waitUntil(() -> list.getAdapter().getCount() == 1);
        assertEquals("还款中", text(history, R.id.tv_operation));
        assertEquals("还款中", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.loan_status)).getText().toString());

        shadowOf(list).performItemClick(0);
        Activity detail = screens.openNext();
        TestSupport.waitUntil(() -> !text(detail, R.id.tv_loan_day).isEmpty());
        assertEquals("还款中", text(detail, R.id.tv_top_repayment));
        assertEquals("14天", text(detail, R.id.tv_loan_day));
        // 2000 yuan for 14 days shows 14.00 and 100.00 here, while 1000 yuan for 14 days shows
        // 7.00 and 50.00 in BorrowConfirmActivityTest, so both figures scale with the amount.
        assertEquals("14.00元", text(detail, R.id.tv_interest));
        assertEquals("100.00", text(detail, R.id.tv_mng_rate));
        assertEquals(LocalDate.now().plusDays(14).toString(), text(detail, R.id.tv_repayment_date));
    }

    @Test
    public void aRefusedLoanShowsTheBannerAndAnUnknownLoanClosesTheDetail() throws Exception {
        State.User user = TestSupport.signIn("abc12345");
        TestEggplantApplication.SERVER.loans.apply(user, "11", "500", "7");
        String refused = TestEggplantApplication.SERVER.loans.loans(user).get(0).loanNo;
        Activity detail = screens.open(BorrowDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), BorrowDetailActivity.class).putExtra("loanNo", refused));
        ImageView banner = (ImageView) detail.findViewById(R.id.img_borrow_ad);
        // Waiting for a drawable as well as visibility makes sure the banner image has loaded
        // before it is clicked.
        TestSupport.waitUntil(() -> banner.getVisibility() == View.VISIBLE && banner.getDrawable() != null);
        assertEquals("审核未通过", text(detail, R.id.tv_top_repayment));
        banner.performClick();
        String page = shadowOf((WebView) screens.openNext().findViewById(R.id.webview)).getLastLoadedUrl();
        // The URL the web view was given is fetched over a real connection, so this checks that
        // the server serves the tips page at that address.
        assertTrue(new String(new URL(page).openStream().readAllBytes(), StandardCharsets.UTF_8).contains("<title>借款小贴士</title>"));

        // "L0" was never issued, so the screen must close itself and toast the error.
        Activity unknown = screens.open(BorrowDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), BorrowDetailActivity.class).putExtra("loanNo", "L0"));
        TestSupport.waitUntil(unknown::isFinishing);
        assertEquals("借款不存在", ShadowToast.getTextOfLatestToast());
    }
}
