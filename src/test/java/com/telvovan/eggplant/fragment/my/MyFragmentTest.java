/*
 * Tests the My tab of MainActivity for a guest and for a signed-in user. A guest's name label
 * opens login. A user sees their name and mobile, and a pull-to-refresh picks up a name changed on
 * the server. Four rows open their screens, and rl_item5 shows a dialog with the service phone
 * text. myTab selects the tab and returns the view of the MyFragment found through
 * TestSupport.fragment.
 */
package com.telvovan.eggplant.fragment.my;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.widget.TextView;

import com.telvovan.eggplant.R;
import com.telvovan.eggplant.TestSupport;
import com.telvovan.eggplant.activity.LoanHistory.LoanHistoryActivity;
import com.telvovan.eggplant.activity.login.Login.LoginActivity;
import com.telvovan.eggplant.activity.main.MainActivity;
import com.telvovan.eggplant.activity.repaymentHistory.RepaymentHistoryActivity;
import com.telvovan.eggplant.activity.setting.SettingActivity;
import com.telvovan.eggplant.binding.FragmentMyBinding;
import com.telvovan.libcore.activity.FeedBack.FeedbackActivity;
import com.telvovan.server.State;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.telvovan.eggplant.TestSupport.nextStarted;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {
    @Rule
    public final TestSupport.Screens screens = new TestSupport.Screens();

    private static View myTab(MainActivity main) {
        main.findViewById(R.id.rb_my).performClick();
        return TestSupport.fragment(main, MyFragment.class).getView();
    }

    @Test
    public void guestGoesToLoginAndUserSeesHimselfAndRowsOpenTheirScreens() {
        // The tab is opened before sign-in, so it shows the guest state.
        View guestTab = myTab(screens.open(MainActivity.class));
        TestSupport.waitForRequests();
        guestTab.findViewById(R.id.tv_name).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        State.User user = TestSupport.signIn("pw123456");
        // A new MainActivity is opened after sign-in so the tab loads the signed-in user.
        View tab = myTab(screens.open(MainActivity.class));
        TestSupport.waitForRequests();
        assertEquals(user.name, ((TextView) tab.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(user.mobile, ((TextView) tab.findViewById(R.id.tv_phone)).getText().toString());
        // The name changes only on the server, so the label updates only after the refresh below.
        user.name = "李四";
        // The binding is found through tv_name, and its refreshLayout is the PtrFrameLayout of the
        // tab.
        PtrFrameLayout refresh = ((FragmentMyBinding) DataBindingUtil.findBinding(tab.findViewById(R.id.tv_name))).refreshLayout;
        // the header's scroll takes no time: the test's clock stands still while the looper runs
        refresh.setDurationToClose(0);
        refresh.setDurationToCloseHeader(0);
        // Starts a refresh as a pull would, and waitForRequests lets its request finish before the
        // label is read.
        refresh.autoRefresh(true);
        TestSupport.waitForRequests();
        assertEquals("李四", ((TextView) tab.findViewById(R.id.tv_name)).getText().toString());
        // Rows are paired by index with the screens they should open.
        int[] rows = {R.id.rl_item1, R.id.rl_item2, R.id.rl_item4, R.id.rl_item6};
        Class<?>[] screensOpened = {LoanHistoryActivity.class, RepaymentHistoryActivity.class, FeedbackActivity.class, SettingActivity.class};
        for (int i = 0; i < rows.length; i++) {
            tab.findViewById(rows[i]).performClick();
            assertEquals(screensOpened[i].getName(), nextStarted().getComponent().getClassName());
        }
        // rl_item5 opens a dialog rather than a screen, so it is checked apart from the loop.
        tab.findViewById(R.id.rl_item5).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("客服电话:400-000-0001", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }
}
