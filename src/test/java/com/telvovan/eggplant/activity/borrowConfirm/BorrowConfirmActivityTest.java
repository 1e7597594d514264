/*
 * Exercises the borrow confirmation flow against the in-process server. It covers the fee preview
 * for a requested amount and term, the device setup and face check that gate submission, and the
 * refusal of a bad amount or a second open loan. Both the confirm and complete screens read the
 * amount and term from the intent built by borrow. The loan is created only after the face check
 * result arrives as an EventBus event, so the test posts that event itself and then polls the
 * server's loan list.
 */
package com.telvovan.eggplant.activity.borrowConfirm;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.View;

import com.telvovan.eggplant.R;
import com.telvovan.eggplant.TestEggplantApplication;
import com.telvovan.eggplant.TestSupport;
import com.telvovan.eggplant.activity.borrowComplete.BorrowCompleteActivity;
import com.telvovan.libcore.model.event.ApplyFaceAuthSuccessEvent;
import com.telvovan.libcredit.activity.FaceActivity;
import com.telvovan.server.LoanRoutes;
import com.telvovan.server.State;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import static com.telvovan.eggplant.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BorrowConfirmActivityTest {
    @Rule
    public final TestSupport.Screens screens = new TestSupport.Screens();

    /**
     * Builds the start intent for either screen; amount and term travel as strings under
     * "borrow_amount" and "borrow_deadline".
     */
    private static Intent borrow(Class<? extends Activity> screen, String amount, String term) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("borrow_amount", amount).putExtra("borrow_deadline", term);
    }

    @Test
    public void previewThenChecksThenSubmissionBehindTheFaceCheck() throws Exception {
        State.User user = TestSupport.signIn("abc12345");
        // As in LoanHistoryActivityTest, a loan applied before every auth step is "1" comes back
        // refused, so this runs before anything is submitted.
        user.authSteps.replaceAll((step, status) -> "1");
        BorrowConfirmActivity confirm = screens.open(BorrowConfirmActivity.class, borrow(BorrowConfirmActivity.class, "1000", "14"));
        TestSupport.waitForRequests();
        assertEquals("50.00元", text(confirm, R.id.tv_mng_rate));
        assertEquals("7.00元", text(confirm, R.id.tv_rate));
        assertEquals("14天", text(confirm, R.id.tv_deadline));
        // The repayment day is today plus the 14-day term, formatted with the year, month and day
        // characters.
        assertEquals(LocalDate.now().plusDays(14).format(DateTimeFormatter.ofPattern("yyyy年MM月dd日")), text(confirm, R.id.tv_repayment_day));

        Application app = RuntimeEnvironment.getApplication();
        // Permissions, a GPS fix and an Android ID are all put in place before the confirm click,
        // which here leads on to the face check screen.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.23);
        fix.setLongitude(121.47);
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(fix);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        confirm.findViewById(R.id.btn_confirm).performClick();
        // The face screen is only recorded as started, not run; its intent is inspected and its
        // result is supplied by the event below.
        Intent face = TestSupport.nextStarted();
        assertEquals(FaceActivity.class.getName(), face.getComponent().getClassName());
        assertEquals("2", face.getStringExtra("businessType"));

        // the face check itself stays behind its licence check: its result is where this goes on
        EventBus.getDefault().post(new ApplyFaceAuthSuccessEvent("2"));
        Activity complete = screens.openNext();
        // Submission is asynchronous, so the test polls the server until the loan exists, then
        // lets outstanding requests finish before checking the screen.
        TestSupport.waitUntil(() -> !TestEggplantApplication.SERVER.loans.loans(user).isEmpty());
        TestSupport.waitForRequests();
        // On an accepted loan the complete screen hides the parent of its empty message.
        assertEquals(View.GONE, ((View) complete.findViewById(R.id.tv_empty).getParent()).getVisibility());
        LoanRoutes.Loan loan = TestEggplantApplication.SERVER.loans.loans(user).get(0);
        assertEquals(1000, loan.amount);
        assertEquals("3", loan.status);
    }

    @Test
    public void refusesAWrongAmountAndASecondOpenLoan() {
        State.User user = TestSupport.signIn("abc12345");
        // 3100 lies outside the range named in the toast, so it is refused with that message.
        screens.open(BorrowConfirmActivity.class, borrow(BorrowConfirmActivity.class, "3100", "7"));
        TestSupport.waitForRequests();
        assertEquals("借款金额须为500-3000元的整百数", ShadowToast.getTextOfLatestToast());

        user.authSteps.replaceAll((step, status) -> "1");
        TestEggplantApplication.SERVER.loans.apply(user, "11", "500", "7");
        // The complete screen is opened directly with a second amount while the 500-yuan loan is
        // still open. It must show the outstanding-loan message and leave the server holding one
        // loan.
        Activity second = screens.open(BorrowCompleteActivity.class, borrow(BorrowCompleteActivity.class, "2000", "14"));
        TestSupport.waitForRequests();
        assertEquals("您有一笔借款尚未结清", text(second, R.id.tv_empty));
        assertEquals(1, TestEggplantApplication.SERVER.loans.loans(user).size());
    }
}
