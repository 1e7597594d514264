/*
 * Drives the main screen's repayment tab against the in-process test server. A helper signs a user
 * in with a bound card and a loan. The tab is opened and held until it shows either a bill or its
 * empty state, and the pay dialog is reached through the repay button. One test pays a current
 * bill through to the success screen. The other backdates the loan, so a tab loaded earlier
 * submits an out-of-date amount and is refused, and a freshly opened tab then pays the overdue
 * total.
 */
package com.telvovan.eggplant.fragment.repayment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvovan.eggplant.R;
import com.telvovan.eggplant.TestEggplantApplication;
import com.telvovan.eggplant.TestSupport;
import com.telvovan.eggplant.activity.main.MainActivity;
import com.telvovan.eggplant.binding.FragmentRepaymentBinding;
import com.telvovan.libcore.activity.RepaymentSuccessActivity;
import com.telvovan.server.State;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RepaymentFragmentTest {
    @Rule
    public final TestSupport.Screens screens = new TestSupport.Screens();

    /** The repayment tab of a new main screen, once it shows the signed-in user's bill or its empty state. */
    private FragmentRepaymentBinding tab() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = screens.open(MainActivity.class);
        // The binding is found from a view inside the repayment layout, so the tab must already be
        // inflated when open returns.
        FragmentRepaymentBinding tab = DataBindingUtil.findBinding(main.findViewById(R.id.tv_loan_money));
        // Either condition ends the wait: a filled amount means a bill loaded, and a visible empty
        // layout means there is none. The request wait after it lets the remaining calls settle
        // before any assertion.
        TestSupport.waitUntil(() -> tab.tvNeedMoney.length() > 0 || tab.llEmpty.getVisibility() == View.VISIBLE);
        TestSupport.waitForRequests();
        return tab;
    }

    /**
     * Searches the view tree depth-first for a TextView whose text equals the string exactly. A
     * ViewGroup is not a TextView, so it matches only through one of its children.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return view instanceof TextView && text.contentEquals(((TextView) view).getText());
    }

    /** A signed-in user with a bank card and a loan lent today. */
    private static State.User borrower(String amount, String term) {
        State.User user = TestSupport.signIn("abc12345");
        user.authSteps.replaceAll((step, status) -> "1");
        user.info.put("openbank", "工商银行");
        user.info.put("bankno", "6222020000001234");
        TestEggplantApplication.SERVER.loans.apply(user, "11", amount, term);
        return user;
    }

    /** The pay dialog of the bill the tab shows. */
    private static Dialog payDialog(FragmentRepaymentBinding tab) {
        tab.btnRepay.performClick();
        TestSupport.waitForRequests();
        return TestSupport.dialog((MainActivity) tab.getRoot().getContext(), "repayPay").getDialog();
    }

    @Test
    public void tabShowsTheBillAndPayingSettlesItThenTheSuccessScreenShowsAndTheTabEmpties() throws Exception {
        State.User user = borrower("1000", "14");
        FragmentRepaymentBinding tab = tab();
        // Using the daily rate behind the 7-day interest of 3.50 below, 14 days give 7.00, and
        // 1000 + 7.00 + the 50 service fee = 1057.00.
        assertEquals("1057.00", tab.tvNeedMoney.getText().toString());
        assertEquals("待还", tab.tvRepayStatus.getText().toString());
        assertTrue(shows(tab.llContent, LocalDate.now().plusDays(14).toString()));

        Dialog dialog = payDialog(tab);
        assertEquals("1057.00", ((TextView) dialog.findViewById(R.id.tv_repay_amount)).getText().toString());
        dialog.findViewById(R.id.btn_submit).performClick();
        // The test waits on the empty state, then checks the server's own record of the loan
        // rather than trusting the screen alone.
        TestSupport.waitUntil(() -> tab.llEmpty.getVisibility() == View.VISIBLE);
        assertEquals("5", TestEggplantApplication.SERVER.loans.loans(user).get(0).status);
        Activity success = screens.openNext();
        assertEquals(RepaymentSuccessActivity.class, success.getClass());
        success.findViewById(R.id.btn_done).performClick();
        assertTrue(success.isFinishing());
    }

    @Test
    public void theOverdueBillGrowsAndAStaleBillIsRefused() {
        State.User user = borrower("1000", "7");
        FragmentRepaymentBinding stale = tab();
        // The loan is moved 10 days into the past on the server only. The tab that is already open
        // still holds the old amount.
        TestEggplantApplication.SERVER.loans.backdate(user, 10);
        Dialog refused = payDialog(stale);
        refused.findViewById(R.id.btn_submit).performClick();
        TestSupport.waitForRequests();
        // The dialog sends the amount it was given, which no longer matches the server's total, so
        // the server answers with the mismatch toast.
        assertEquals("还款金额与应还金额不符，请刷新后重试", ShadowToast.getTextOfLatestToast());
        assertTrue(refused.findViewById(R.id.btn_submit).isEnabled());
        refused.findViewById(R.id.iv_close).performClick();

        // A new main screen loads the bill again: a 7-day term backdated by 10 days makes it 3
        // days past due.
        FragmentRepaymentBinding overdue = tab();
        assertEquals("已逾期", overdue.tvRepayStatus.getText().toString());
        // 1000 + interest 3.50 + service fee 50 + 3 days overdue at 5.00 + late fee 20
        assertEquals("1088.50", overdue.tvNeedMoney.getText().toString());
        payDialog(overdue).findViewById(R.id.btn_submit).performClick();
        TestSupport.waitUntil(() -> overdue.llEmpty.getVisibility() == View.VISIBLE);
    }
}
