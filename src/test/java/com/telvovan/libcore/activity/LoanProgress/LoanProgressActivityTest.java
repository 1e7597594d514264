/*
 * Follows a user with two loans from the borrow-complete screen to the loan progress list and its
 * step filter. One loan is applied before the auth steps are set. The other is submitted by
 * opening the complete screen with an amount and a deadline, and the server must hold both before
 * the list is opened.
 */
package com.telvovan.libcore.activity.LoanProgress;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.telvovan.eggplant.R;
import com.telvovan.eggplant.TestEggplantApplication;
import com.telvovan.eggplant.TestSupport;
import com.telvovan.eggplant.activity.borrowComplete.BorrowCompleteActivity;
import com.telvovan.server.LoanRoutes;
import com.telvovan.server.State;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.telvovan.eggplant.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoanProgressActivityTest {
    @Rule
    public final TestSupport.Screens screens = new TestSupport.Screens();

    /**
     * Builds the row view straight from the adapter with no view to reuse, so the status can be
     * read without the ListView laying out its children.
     */
    private static String status(ListView list, int row) {
        return ((TextView) list.getAdapter().getView(row, null, list).findViewById(R.id.loan_status)).getText().toString();
    }

    @Test
    public void theSubmissionScreenOpensTheStepsOfTheUsersLoansFilteredByStep() throws Exception {
        State.User user = TestSupport.signIn("abc12345");
        LoanRoutes loans = TestEggplantApplication.SERVER.loans;
        loans.apply(user, "11", "500", "7");
        user.authSteps.replaceAll((step, status) -> "1");
        Activity complete = screens.open(BorrowCompleteActivity.class, new Intent(RuntimeEnvironment.getApplication(), BorrowCompleteActivity.class)
                .putExtra("borrow_amount", "800").putExtra("borrow_deadline", "7"));
        // Opening the complete screen submits the second loan, and the wait ends once the server
        // holds both.
        TestSupport.waitUntil(() -> loans.loans(user).size() == 2);
        TestSupport.waitForRequests();

        complete.findViewById(R.id.tv_progress).performClick();
        Activity progress = screens.openNext();
        ListView list = (ListView) progress.findViewById(R.id.listview);
        TestSupport.waitUntil(() -> list.getAdapter().getCount() == 2);
        assertEquals("已放款", status(list, 0));
        assertEquals("审核未通过", status(list, 1));

        progress.findViewById(R.id.tv_operation).performClick();
        // The filter menu is a popup window, reached through the application shadow, and its
        // failed button narrows the list to one row.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_failed).performClick();
        TestSupport.waitUntil(() -> list.getAdapter().getCount() == 1);
        assertEquals("审核未通过", status(list, 0));
        // The operation text now shows the chosen filter's label.
        assertEquals("审核未通过", text(progress, R.id.tv_operation));
    }
}
