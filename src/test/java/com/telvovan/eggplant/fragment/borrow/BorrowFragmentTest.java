/*
 * Tests the borrow tab of MainActivity. The borrow button sends a guest to login and a signed-in
 * user with undone steps to the next auth screen. A user whose steps are all done goes to the
 * confirmation, which carries the chosen amount and term. The fee link is also checked to open and
 * close its dialog. openMain grants storage, waits for the startup requests and clears started
 * activities, so the first nextStarted after a click is that click's result.
 */
package com.telvovan.eggplant.fragment.borrow;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.widget.SeekBar;
import android.widget.TextView;

import com.telvovan.eggplant.R;
import com.telvovan.eggplant.TestSupport;
import com.telvovan.eggplant.activity.borrowConfirm.BorrowConfirmActivity;
import com.telvovan.eggplant.activity.login.Login.LoginActivity;
import com.telvovan.eggplant.activity.main.MainActivity;
import com.telvovan.libcredit.activity.OCRNameActivity;
import com.telvovan.server.State;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.telvovan.eggplant.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BorrowFragmentTest {
    @Rule
    public final TestSupport.Screens screens = new TestSupport.Screens();

    private MainActivity openMain() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = screens.open(MainActivity.class);
        TestSupport.waitForRequests();
        shadowOf(app).clearNextStartedActivities();
        return main;
    }

    private static Intent borrowClicked(MainActivity main) {
        main.findViewById(R.id.btn_borrow).performClick();
        // Returns the intent the click started so the caller can check both its target and its
        // extras.
        return TestSupport.nextStarted();
    }

    @Test
    public void borrowGoesToLoginThenTheNextAuthStepThenTheConfirmationWithAmountAndTerm() {
        MainActivity main = openMain();
        assertEquals(LoginActivity.class.getName(), borrowClicked(main).getComponent().getClassName());

        State.User user = TestSupport.signIn("abc12345");
        // With no auth step done, the next step is OCRNameActivity, the first in the order
        // CreditFragmentTest walks.
        assertEquals(OCRNameActivity.class.getName(), borrowClicked(main).getComponent().getClassName());

        user.authSteps.replaceAll((step, status) -> "1");
        ((SeekBar) main.findViewById(R.id.seekbar_money)).setProgress(7);
        // Seek bar progress 7 and the first term option give amount 1200 and deadline "7". These
        // are checked first on the label and then as the intent's borrow_amount and
        // borrow_deadline extras.
        TestSupport.choose(main, R.id.rl_time, 0);
        assertEquals("1200", text(main, R.id.tv_borrow_money));
        Intent confirm = borrowClicked(main);
        assertEquals(BorrowConfirmActivity.class.getName(), confirm.getComponent().getClassName());
        assertEquals("1200", confirm.getStringExtra("borrow_amount"));
        assertEquals("7", confirm.getStringExtra("borrow_deadline"));
    }

    @Test
    public void feeLinkOpensTheManagerFeeDialog() {
        MainActivity main = openMain();
        main.findViewById(R.id.tv_borrow_action1).performClick();
        // The dialog fragment is looked up by its tag "managerMoney".
        DialogFragment fees = TestSupport.dialog(main, "managerMoney");
        assertEquals(main.getString(R.string.egg_fee_explain), ((TextView) fees.getDialog().findViewById(R.id.tv_title)).getText().toString());
        assertEquals(main.getString(R.string.egg_fee_explain_content), ((TextView) fees.getDialog().findViewById(R.id.tv_content)).getText().toString());
        fees.getDialog().findViewById(R.id.tv_ok).performClick();
        // Pending work is run so the dismissal completes before checking that the fragment is
        // gone.
        TestSupport.waitForRequests();
        assertFalse(fees.isAdded());
    }
}
