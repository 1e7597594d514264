/*
 * Robolectric tests for the identity-card step. openScanned opens the OCRName screen, waits until
 * btn_empty shows, and feeds both card sides to the fragment as scan results. It then waits out
 * the upload progress before the test types a name and ID number and submits. Assertions read the
 * server-side State.User, the latest toast, or the latest dialog.
 */
package com.telvovan.libcredit.fragment.OCRName;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.telvovan.eggplant.R;
import com.telvovan.eggplant.TestSupport;
import com.telvovan.libcredit.activity.OCRNameActivity;
import com.telvovan.server.State;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.telvovan.eggplant.TestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class OCRNameFragmentTest {
    @Rule
    public final TestSupport.Screens screens = new TestSupport.Screens();

    /**
     * Reassigned by each openScanned, so a second open in the same test replaces both.
     */
    private OCRNameActivity activity;
    private OCRNameFragment fragment;

    /** The identity screen with both sides delivered as the scan screen hands them back. */
    private State.User openScanned(String front, String back) {
        State.User user = TestSupport.signIn("pw123456");
        activity = screens.open(OCRNameActivity.class, new Intent(RuntimeEnvironment.getApplication(), OCRNameActivity.class).putExtra("pid", "11"));
        fragment = TestSupport.fragment(activity, OCRNameFragment.class);
        TestSupport.waitUntil(() -> fragment.getView().findViewById(R.id.btn_empty).getVisibility() == View.VISIBLE);
        // onActivityResult is called directly, as the scan screen would return. It uses request
        // code 1001, side 0 for the front and side 1 for the back, and the given strings as image
        // bytes.
        fragment.onActivityResult(1001, Activity.RESULT_OK, new Intent().putExtra("idcardImg", front.getBytes()).putExtra("side", 0));
        fragment.onActivityResult(1001, Activity.RESULT_OK, new Intent().putExtra("idcardImg", back.getBytes()).putExtra("side", 1));
        // Lets the uploads of both sides settle before submit types into the form.
        TestSupport.waitForProgress();
        return user;
    }

    /**
     * Types both fields and submits, so a test can call it again on the same screen with other
     * values.
     */
    private void submit(String name, String id) {
        type(activity, R.id.et_uname, name);
        type(activity, R.id.et_idcard, id);
        TestSupport.submit(activity, R.id.btn_next);
    }

    /** The licence refuses (retry view shown); from the scan's result: both sides upload, name and ID finish the step. */
    @Test
    public void scannedCardAndValidIdFinishTheIdentityStep() {
        State.User user = openScanned("front", "back");
        // The lower-case check letter is accepted and stored upper-case, as the idcard assertion
        // shows.
        submit("李四", "11010519491231002x");
        assertEquals("1", user.authSteps.get("15"));
        assertEquals("11010519491231002X", user.info.get("idcard"));
        assertEquals("李四", user.info.get("uname"));
        assertTrue(activity.isFinishing());
    }

    /** Short and bad-checksum IDs are refused by the screen; so is one photo for both sides. */
    @Test
    public void invalidIdsAndOnePhotoTwiceAreRefused() {
        State.User user = openScanned("front", "back");
        // Seventeen characters, which is refused with the length message.
        submit("李四", "11010519491231002");
        assertEquals("身份证号应为18", ShadowToast.getTextOfLatestToast());
        // Eighteen characters, but the number fails the check and gets a different message.
        submit("李四", "110105194912310021");
        assertEquals("身份证不正确", ShadowToast.getTextOfLatestToast());
        // Neither refusal completes the step: step "15" stays "0" and the screen stays open.
        assertEquals("0", user.authSteps.get("15"));
        assertFalse(activity.isFinishing());

        // Identical bytes for both sides; this refusal comes as a dialog message rather than a
        // toast.
        openScanned("same", "same");
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("身份证照片正反面错误", message.getText().toString());
    }
}
