/*
 * Tests the credit tab and the ordered auth steps that Navigator.startNextAuthStep walks. Logged
 * out, a row opens login. Logged in, the rows show labels from the server's step statuses, and a
 * row opens its step. The second test checks several rules: identity gates the other rows, a
 * failed carrier result leaves its step at "0", and steps open in STEPS order. A step set back to
 * "2" is offered again, and only when every step is "1" does startNextAuthStep return false.
 */
package com.telvovan.eggplant.fragment.credit;


import com.telvovan.eggplant.R;
import com.telvovan.eggplant.TestSupport;
import com.telvovan.eggplant.activity.login.Login.LoginActivity;
import com.telvovan.eggplant.activity.main.MainActivity;
import com.telvovan.eggplant.utils.Navigator;
import com.telvovan.libcore.config.GlobalData;
import com.telvovan.libcore.model.AuthStatusBean;
import com.telvovan.libcore.model.event.LoginOKEvent;
import com.telvovan.libcore.model.event.YysSuccessEvent;
import com.telvovan.libcredit.activity.ApplyYYSAuthActivity;
import com.telvovan.libcredit.activity.ApplyZhiMaAuth.ApplyZhiMaAuthActivity;
import com.telvovan.libcredit.activity.BankBindActivity;
import com.telvovan.libcredit.activity.FaceActivity;
import com.telvovan.libcredit.activity.OCRNameActivity;
import com.telvovan.libcredit.activity.PersonalInfoActivity;
import com.telvovan.server.State;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.telvovan.eggplant.TestSupport.text;
import static com.telvovan.eggplant.TestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CreditFragmentTest {
    /**
     * Step ids in the order their screens are expected, paired by index with screensInOrder in
     * stepsOpenInOrder.
     */
    private static final String[] STEPS = {"15", "3", "2", "1", "14", "18"};

    @Rule
    public final TestSupport.Screens screens = new TestSupport.Screens();

    /**
     * Selecting the tab triggers its status requests, and these are waited for before returning.
     */
    private MainActivity openCreditTab() {
        MainActivity main = screens.open(MainActivity.class);
        main.findViewById(R.id.rb_credit).performClick();
        TestSupport.waitForRequests();
        return main;
    }

    /** Logged out a row opens login; logged in the rows show the server's status and a row opens its step. */
    @Test
    public void creditTabShowsServerStatusAndOpensSteps() {
        MainActivity main = openCreditTab();
        main.findViewById(R.id.ll_name).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        State.User user = TestSupport.signIn("pw123456");
        // Step "15" is done and step "3" is set to "2". LoginOKEvent makes the tab reload, and the
        // wait on the name row ensures the other labels have loaded too.
        user.authSteps.put("15", "1");
        user.authSteps.put("3", "2");
        EventBus.getDefault().post(new LoginOKEvent());
        TestSupport.waitUntil(() -> "已认证".equals(text(main, R.id.tv_name)));
        assertEquals("已失效", text(main, R.id.tv_yys));
        assertEquals("去绑卡", text(main, R.id.tv_bank));
        main.findViewById(R.id.ll_bank).performClick();
        assertEquals(BankBindActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** Identity gates the other rows, a failed carrier result leaves its step open, and each step opens once those before it are done. */
    @Test
    public void stepsOpenInOrder() {
        TestSupport.signIn("pw123456");
        MainActivity main = openCreditTab();
        // Identity is not done, so even the bank row opens OCRNameActivity.
        main.findViewById(R.id.ll_bank).performClick();
        assertEquals(OCRNameActivity.class.getName(), nextStarted().getComponent().getClassName());
        // A failed carrier result starts no screen and leaves step "3" at "0".
        EventBus.getDefault().post(new YysSuccessEvent(false));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("0", AuthStatusBean.getStatus(GlobalData.authStatusBean, "3"));

        Class<?>[] screensInOrder = {OCRNameActivity.class, ApplyYYSAuthActivity.class, ApplyZhiMaAuthActivity.class,
                PersonalInfoActivity.class, FaceActivity.class, BankBindActivity.class};
        // A fresh AuthStatusBean makes every step start undone, whatever the server holds.
        GlobalData.authStatusBean = new AuthStatusBean();
        // Each pass opens the first undone step and then marks it "1": i=0 "15" opens
        // OCRNameActivity, i=1 "3" opens ApplyYYSAuthActivity, and so on to i=5 "18" opening
        // BankBindActivity.
        for (int i = 0; i < STEPS.length; i++) {
            assertTrue(Navigator.startNextAuthStep(main));
            assertEquals(screensInOrder[i].getName(), nextStarted().getComponent().getClassName());
            AuthStatusBean.setStatus(GlobalData.authStatusBean, STEPS[i], "1");
        }
        // With all steps done, setting "2" back to "2" reopens ApplyZhiMaAuthActivity. Restoring
        // it to "1" makes startNextAuthStep return false, and the credit status reads "1".
        AuthStatusBean.setStatus(GlobalData.authStatusBean, "2", "2");
        assertTrue(Navigator.startNextAuthStep(main));
        assertEquals(ApplyZhiMaAuthActivity.class.getName(), nextStarted().getComponent().getClassName());
        AuthStatusBean.setStatus(GlobalData.authStatusBean, "2", "1");
        assertFalse(Navigator.startNextAuthStep(main));
        assertEquals("1", GlobalData.authStatusBean.getCreditStatus());
    }
}
