/*
 * Drives the repayment-history and repayment-detail screens under Robolectric against the
 * in-process server in TestEggplantApplication.SERVER. The repay helper builds history by paying a
 * user's loan through HttpManager and blocking until a callback answers. The paging test checks
 * several states in turn: the empty view, a first page of ten rows, a failed load that adds
 * nothing, a retry that brings the eleventh row, and the detail screen a row opens. The second
 * test opens the detail screen with record id "0" and expects it to close itself with a toast.
 */
package com.telvovan.eggplant.activity.repaymentHistory;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.widget.ListView;
import android.widget.TextView;

import com.telvovan.eggplant.R;
import com.telvovan.eggplant.TestEggplantApplication;
import com.telvovan.eggplant.TestSupport;
import com.telvovan.eggplant.activity.repaymentDetail.RepaymentDetailActivity;
import com.telvovan.eggplant.binding.ActivityRepaymentDetailBinding;
import com.telvovan.libcore.model.RepaymentBean;
import com.telvovan.libcore.net.HttpManager;
import com.telvovan.libcore.net.IHttpCallBack;
import com.telvovan.server.LoanRoutes;
import com.telvovan.server.State;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RepaymentHistoryActivityTest {
    @Rule
    public final TestSupport.Screens screens = new TestSupport.Screens();

    /** Pays the user's latest loan in full through the app's repayPay request; the server's refusal, or null. */
    private static String repay(State.User user) {
        // The loan is read from the server's own records, so the request below carries the
        // server's loanNo and due amount.
        LoanRoutes.Loan loan = TestEggplantApplication.SERVER.loans.loans(user).get(0);
        // A one-slot array lets the anonymous callback hand back its result. Null means no answer
        // yet, "" means success, and any other value is the failure message.
        String[] answer = new String[1];
        // %1$s appears twice, so planId is the loanNo followed by "-1". needMoney is loan.due(),
        // and the body is a one-element JSON array.
        HttpManager.getInstance().repayPay(null, String.format("[{\"loanNo\":\"%1$s\",\"planId\":\"%1$s-1\",\"needMoney\":\"%2$s\"}]", loan.loanNo, loan.due()),
                new IHttpCallBack<RepaymentBean.DetailResponse>() {
                    @Override
                    public void onSuccess(RepaymentBean.DetailResponse data) {
                        answer[0] = "";
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        answer[0] = msg;
                    }
                });
        // Blocks the test thread until one of the callbacks has written the slot.
        TestSupport.waitUntil(() -> answer[0] != null);
        // Success is mapped from "" to null, so callers can assert null for a payment that went
        // through.
        return answer[0].isEmpty() ? null : answer[0];
    }

    @Test
    public void historyIsEmptyThenPagedNewestFirstAndARowOpensItsDetail() throws Exception {
        State.User user = TestSupport.signIn("abc12345");
        ListView empty = (ListView) screens.open(RepaymentHistoryActivity.class).findViewById(R.id.lv_listview);
        // Before any loan exists, the list shows its empty view instead of rows.
        TestSupport.waitUntil(() -> empty.getEmptyView().isShown());

        // Every auth step of the user is set to status "1" before loans are applied for.
        user.authSteps.replaceAll((step, status) -> "1");
        // Amounts 500, 600, … 1500 give eleven loans, each repaid at once. The history then holds
        // eleven records, one more than the ten-row first page, and the 1500 loan is the newest.
        for (int amount = 500; amount <= 1500; amount += 100) {
            TestEggplantApplication.SERVER.loans.apply(user, "11", String.valueOf(amount), "7");
            assertEquals(null, repay(user));
        }
        Activity history = screens.open(RepaymentHistoryActivity.class);
        ListView list = (ListView) history.findViewById(R.id.lv_listview);
        // The first page stops at ten rows.
        TestSupport.waitUntil(() -> list.getAdapter().getCount() == 10);
        // Only the next requestRepayedList call fails. The first scroll to the end therefore
        // leaves the count at 10, and the second scroll retries and brings the eleventh row.
        TestEggplantApplication.SERVER.failNext("requestRepayedList");
        TestSupport.scrollToEnd(list);
        assertEquals(10, list.getAdapter().getCount());
        TestSupport.scrollToEnd(list);
        TestSupport.waitUntil(() -> list.getAdapter().getCount() == 11);
        // 1500 + interest 5.25 + service fee 75
        assertEquals("1580.25元", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tv_repayed_money)).getText().toString());

        // Row 0 is the newest record, the 1500 loan, so the detail should show the same 1580.25
        // total.
        shadowOf(list).performItemClick(0);
        Activity detail = screens.openNext();
        // The binding is found through any view of the detail layout. tv_id is used because it is
        // the field that shows the record has loaded.
        ActivityRepaymentDetailBinding shown = DataBindingUtil.findBinding(detail.findViewById(R.id.tv_id));
        // The detail is filled asynchronously, so its labels are read only once the id has
        // arrived.
        TestSupport.waitUntil(() -> shown.tvId.length() > 0);
        assertEquals("还款成功", shown.tvStatus.getText().toString());
        assertEquals("1580.25", shown.tvTraceMoney.getText().toString());
        // binding the record again reads the same labels
        shown.invalidateAll();
        // executePendingBindings applies the rebinding now instead of on a later frame, so the
        // labels can be asserted straight away.
        shown.executePendingBindings();
        assertEquals("还款成功", shown.tvStatus.getText().toString());
        assertEquals("主动还款", shown.tvAutoRepay.getText().toString());
    }

    @Test
    public void anUnknownRecordClosesTheDetail() {
        TestSupport.signIn("abc12345");
        Activity detail = screens.open(RepaymentDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RepaymentDetailActivity.class).putExtra("repayRecordId", "0"));
        // The detail screen closes itself once the record lookup fails, so the test waits for
        // finishing rather than asserting at once.
        TestSupport.waitUntil(detail::isFinishing);
        assertEquals("还款记录不存在", ShadowToast.getTextOfLatestToast());
    }
}
