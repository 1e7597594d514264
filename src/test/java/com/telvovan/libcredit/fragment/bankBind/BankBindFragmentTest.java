/*
 * Robolectric tests for the bank-card binding screen against the test server. The first test walks
 * through the input check, a refused card and a bound card, then the Settings entry to My bank.
 * The second leaves the screen while the bound card's look-up is still pending, and uses the
 * server's request count to check that no further request goes out. Both tests advance the main
 * looper's clock by hand, because the look-up is posted with a delay.
 */
package com.telvovan.libcredit.fragment.bankBind;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.telvovan.eggplant.R;
import com.telvovan.eggplant.TestEggplantApplication;
import com.telvovan.eggplant.TestSupport;
import com.telvovan.eggplant.activity.setting.SettingActivity;
import com.telvovan.libcore.config.GlobalData;
import com.telvovan.libcore.model.AuthStatusBean;
import com.telvovan.libcredit.activity.BankBindActivity;
import com.telvovan.server.State;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static com.telvovan.eggplant.TestSupport.text;
import static com.telvovan.eggplant.TestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BankBindFragmentTest {
    @Rule
    public final TestSupport.Screens screens = new TestSupport.Screens();

    /** An empty card number and a card failing its check are refused; a card binds, and Settings then shows it in My bank. */
    @Test
    public void cardBindsAndSettingsOpensMyBank() throws Exception {
        State.User user = TestSupport.signInNamed("pw123456");
        Activity bind = screens.open(BankBindActivity.class, new Intent(RuntimeEnvironment.getApplication(), BankBindActivity.class).putExtra("pid", "11"));
        bind.findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入银行卡号", ShadowToast.getTextOfLatestToast());

        type(bind, R.id.et_phone, "13912345678");
        // Only the last digit differs from the card that binds next; this one gets the failure
        // toast awaited below.
        type(bind, R.id.et_bank_card_no, "6222020200112345678");
        bind.findViewById(R.id.btn_submit).performClick();
        TestSupport.waitUntil(() -> "绑卡失败，请更换一张常用储蓄卡进行绑定".equals(ShadowToast.getTextOfLatestToast()));
        type(bind, R.id.et_bank_card_no, "6222020200112345679");
        bind.findViewById(R.id.btn_submit).performClick();
        // the card is looked up a second after it is added: the looper's clock has to run
        TestSupport.waitUntil(() -> {
            // Moves the clock 100 ms on each poll until the screen finishes, so the delayed
            // look-up eventually runs.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return bind.isFinishing();
        });
        assertEquals("1", user.authSteps.get("18"));
        // The server keeps the full card number.
        assertEquals("6222020200112345679", user.info.get("bankno"));

        // The server's step is already set, as asserted above; the app's GlobalData copy is
        // updated by hand before Settings opens.
        AuthStatusBean.setStatus(GlobalData.authStatusBean, "18", "1");
        screens.open(SettingActivity.class).findViewById(R.id.tv_my_bank).performClick();
        // My bank is the activity that Settings starts on the click.
        Activity myBank = screens.openNext();
        TestSupport.waitUntil(() -> "工商银行".equals(text(myBank, R.id.tv_bank_name)));
        // Only the ending of the shown number is checked.
        assertTrue(text(myBank, R.id.tv_card_no).endsWith("5679"));
    }

    /** Leaving the screen while the added card waits for its look-up stops the look-up. */
    @Test
    public void leavingWhileTheCardWaitsStopsItsLookUp() {
        TestSupport.signInNamed("pw123456");
        // Built with an ActivityController instead of the Screens rule, so the test can drive
        // pause, stop and destroy itself.
        ActivityController<BankBindActivity> bind = Robolectric.buildActivity(BankBindActivity.class, new Intent(RuntimeEnvironment.getApplication(), BankBindActivity.class).putExtra("pid", "11")).setup();
        type(bind.get(), R.id.et_phone, "13912345678");
        type(bind.get(), R.id.et_bank_card_no, "6222020200112345679");
        bind.get().findViewById(R.id.btn_submit).performClick();
        // Lets the add request finish, then records the request count while the look-up is still
        // pending.
        TestSupport.waitForRequests();
        long requests = TestEggplantApplication.SERVER.requests();
        bind.pause().stop().destroy();
        // Two seconds is past the look-up's delay, so a look-up that was not stopped would add to
        // the count.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        TestSupport.waitForRequests();
        assertEquals(requests, TestEggplantApplication.SERVER.requests());
    }
}
