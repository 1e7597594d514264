/*
 * Robolectric tests for the personal-information step. The form test fills list choices and an
 * address, gets a region from the location screen and two contacts from the relatives screen, then
 * submits and reads what the server saved. Each of those screens is started for a result: answer
 * opens it, drives it and hands its result back. Contacts come from a RoboCursor set on the
 * content resolver, and the region comes from ShadowAMapLocationClient after a simulated GPS fix.
 * The second test counts live location clients around refreshes and the destruction of the region
 * screen.
 */
package com.telvovan.libcredit.fragment.personalInfo;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.widget.ListView;

import com.telvovan.eggplant.R;
import com.telvovan.eggplant.ShadowAMapLocationClient;
import com.telvovan.eggplant.TestSupport;
import com.telvovan.libcredit.activity.AddressLocationActivity;
import com.telvovan.libcredit.activity.PersonalInfoActivity;
import com.telvovan.server.State;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboCursor;

import java.util.Arrays;

import static com.telvovan.eggplant.TestSupport.type;
import static com.telvovan.eggplant.TestSupport.choose;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PersonalInfoFragmentTest {
    @Rule
    public final TestSupport.Screens screens = new TestSupport.Screens();

    /**
     * Lets the lambdas given to answer throw checked exceptions, which the one calling pickContact
     * needs.
     */
    private interface Use {
        void on(Activity opened) throws Exception;
    }

    /** Opens the screen the activity started for a result, uses it, and hands its result back. */
    private void answer(Activity from, Use use) throws Exception {
        // Peeked rather than taken, so the started request is left in place; its intent is kept to
        // pair the result with it below.
        Intent request = shadowOf(from).peekNextStartedActivityForResult().intent;
        Activity opened = screens.openNext();
        use.on(opened);
        // Delivers the opened screen's result code and intent to the requesting activity as the
        // result of that request.
        shadowOf(from).receiveResult(request, shadowOf(opened).getResultCode(), shadowOf(opened).getResultIntent());
    }

    /** Picks the contact at a list position, from the phone's contacts. */
    private void pickContact(Activity relative, int phoneRow, int position) throws Exception {
        // The numbers come spaced and dashed; the saved linkman1 contains 13900000001, the first
        // row's number without its spaces.
        RoboCursor contacts = new RoboCursor();
        contacts.setColumnNames(Arrays.asList(Phone.DISPLAY_NAME, Phone.NUMBER));
        contacts.setResults(new Object[][]{{"王五", "139 0000 0001"}, {"赵六", "139-0000-0002"}});
        // Set again on each pick, so both pickers query the same two rows.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).setCursor(Phone.CONTENT_URI, contacts);
        relative.findViewById(phoneRow).performClick();
        // Positions count rows of the select screen's ListView, not cursor rows: the second pick
        // uses position 3 with only two contacts.
        answer(relative, select -> ((ListView) select.findViewById(R.id.listview)).performItemClick(null, position, position));
    }

    /** Lists, the located region and two contacts from the phone's contacts are saved, and the step is done. */
    @Test
    public void formWithRegionAndContactsIsSaved() throws Exception {
        State.User user = TestSupport.signIn("pw123456");
        // Granted before the screen opens, so the contact pickers can read the phone's contacts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        Activity personal = screens.open(PersonalInfoActivity.class, new Intent(RuntimeEnvironment.getApplication(), PersonalInfoActivity.class).putExtra("pid", "11"));
        choose(personal, R.id.ll_item1, 2);
        choose(personal, R.id.ll_item2, 1);
        choose(personal, R.id.ll_item12, 0);
        choose(personal, R.id.ll_item13, 3);
        type(personal, R.id.et_live_address, "文三路 1 号");

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.26);
        fix.setLongitude(120.13);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).simulateLocation(fix);
        // The region the fake location client reports; the saved value joins its three parts with
        // dashes.
        ShadowAMapLocationClient.setRegion("浙江省", "杭州市", "西湖区");
        personal.findViewById(R.id.ll_item3).performClick();
        answer(personal, located -> {
            // Runs pending main-thread work so the location result reaches the screen before OK is
            // pressed.
            shadowOf(Looper.getMainLooper()).idle();
            located.findViewById(R.id.btn_ok).performClick();
        });

        personal.findViewById(R.id.ll_item7).performClick();
        answer(personal, relative -> {
            pickContact(relative, R.id.tv_phone_first, 1);
            pickContact(relative, R.id.tv_phone_second, 3);
            choose(relative, R.id.tv_nexus_first, 0);
            // Relation index 5 for the second contact; the saved linkman2 must contain that
            // relation's label.
            choose(relative, R.id.tv_nexus_second, 5);
            relative.findViewById(R.id.btn_submit).performClick();
        });

        personal.findViewById(R.id.btn_submit).performClick();
        // Submitting goes to the server first, so the test waits for the screen to finish.
        TestSupport.waitUntil(personal::isFinishing);
        assertEquals("1", user.authSteps.get("1"));
        assertEquals("浙江省-杭州市-西湖区", user.info.get("region"));
        assertEquals("2", user.info.get("education"));
        assertTrue(user.info.get("linkman1").contains("13900000001"));
        assertTrue(user.info.get("linkman2").contains("朋友"));
    }

    /** Each refresh of the region screen destroys the location client before it, and leaving the screen the last one. */
    @Test
    public void regionScreenDestroysItsLocationClients() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        // Counts are compared against this baseline rather than against zero.
        int live = ShadowAMapLocationClient.live();
        ActivityController<AddressLocationActivity> located = Robolectric.buildActivity(AddressLocationActivity.class).setup();
        located.get().findViewById(R.id.tv_refresh).performClick();
        located.get().findViewById(R.id.tv_refresh).performClick();
        // After setup and two refreshes, only one more client is live than the baseline.
        assertEquals(live + 1, ShadowAMapLocationClient.live());
        located.pause().stop().destroy();
        // Destroying the screen brings the count back to the baseline.
        assertEquals(live, ShadowAMapLocationClient.live());
    }
}
