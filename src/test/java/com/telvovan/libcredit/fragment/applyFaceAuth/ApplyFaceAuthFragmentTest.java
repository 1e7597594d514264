/*
 * Robolectric tests for the face-liveness step. FaceActivity is opened with a businessType extra,
 * and its ApplyFaceAuthFragment receives a FaceResultBean through onActivityResult with request
 * code 100. The bean holds a failure type, a delta and the photo bytes. After a successful upload
 * the success panel shows. From businessType "1" the screen closes itself after a countdown; from
 * "2", skipping returns to the loan confirmation, which then starts the completion screen.
 * Failures show the fail panel with a warning and, for some types, a code.
 */
package com.telvovan.libcredit.fragment.applyFaceAuth;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.megvii.livenessdetection.Detector;
import com.megvii.livenesslib.bean.FaceResultBean;
import com.telvovan.eggplant.R;
import com.telvovan.eggplant.TestSupport;
import com.telvovan.eggplant.activity.borrowComplete.BorrowCompleteActivity;
import com.telvovan.eggplant.activity.borrowConfirm.BorrowConfirmActivity;
import com.telvovan.libcredit.activity.FaceActivity;
import com.telvovan.server.State;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.security.MessageDigest;
import java.time.Duration;
import java.util.Base64;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The face step, tried from behind the refusing licence: from the result the liveness screen hands back. */
@RunWith(RobolectricTestRunner.class)
public class ApplyFaceAuthFragmentTest {
    /**
     * Photo bytes carried by every result; delta() hashes these same bytes, so the two must stay
     * in step.
     */
    private static final byte[] PHOTO = "best photo".getBytes();

    @Rule
    public final TestSupport.Screens screens = new TestSupport.Screens();

    /**
     * The current face screen; each open replaces it, and the waits in the tests read it.
     */
    private Activity face;

    /**
     * Returns the fragment only once ll_top_action is visible, so results are delivered to a
     * screen that has loaded.
     */
    private ApplyFaceAuthFragment open(Intent intent) {
        face = screens.open(FaceActivity.class, intent);
        ApplyFaceAuthFragment fragment = TestSupport.fragment((FaceActivity) face, ApplyFaceAuthFragment.class);
        TestSupport.waitUntil(() -> face.findViewById(R.id.ll_top_action).getVisibility() == View.VISIBLE);
        return fragment;
    }

    /**
     * A null type is used for a passing detection; a non-null type is a failure.
     */
    private static Intent liveness(Detector.DetectionFailedType type, String delta) {
        return new Intent().putExtra("faceResultBean", new FaceResultBean(type, delta, PHOTO));
    }

    private static String delta() throws Exception {
        // Base64 of the SHA-256 digest of PHOTO, which is the delta a passing result must carry.
        return Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-256").digest(PHOTO));
    }

    /** From the credit tab ("1") the upload finishes step 14; from the loan confirmation ("2") the loan goes on. */
    @Test
    public void livenessResultUploadsFromCreditTabAndLoan() throws Exception {
        State.User user = TestSupport.signIn("pw123456");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FaceActivity.class).putExtra("pid", "11").putExtra("businessType", "1");
        open(intent).onActivityResult(100, Activity.RESULT_OK, liveness(null, delta()));
        TestSupport.waitUntil(() -> face.findViewById(R.id.ll_face_success).getVisibility() == View.VISIBLE);
        // the 3-second countdown (its ticks are spaced by the real clock, so give the looper more)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // Once the countdown has run, the screen has finished by itself and step "14" is set to
        // "1".
        assertTrue(face.isFinishing());
        assertEquals("1", user.authSteps.get("14"));

        // The amount and deadline extras given here are passed on; the completion screen is later
        // checked for the amount.
        BorrowConfirmActivity confirm = screens.open(BorrowConfirmActivity.class, new Intent(RuntimeEnvironment.getApplication(), BorrowConfirmActivity.class)
                .putExtra("borrow_amount", "1000").putExtra("borrow_deadline", "14"));
        // Triggers the face requirement directly; the screen it starts must carry businessType
        // "2".
        confirm.onFaceAuthRequired();
        Intent fromLoan = shadowOf(confirm).getNextStartedActivity();
        assertEquals("2", fromLoan.getStringExtra("businessType"));
        // The started intent is opened as is, so the face screen gets exactly the extras the
        // confirmation put on it.
        open(fromLoan).onActivityResult(100, Activity.RESULT_OK, liveness(null, delta()));
        TestSupport.waitUntil(() -> face.findViewById(R.id.ll_face_success).getVisibility() == View.VISIBLE);
        // Skipping the countdown returns at once: the confirmation finishes and starts
        // BorrowCompleteActivity.
        face.findViewById(R.id.tv_skip).performClick();
        assertTrue(confirm.isFinishing());
        Intent complete = shadowOf(confirm).getNextStartedActivity();
        assertEquals(BorrowCompleteActivity.class.getName(), complete.getComponent().getClassName());
        assertEquals("1000", complete.getStringExtra("borrow_amount"));
    }

    /** Each liveness failure shows its message and code; a delta that doesn't match the photo is refused by the server. */
    @Test
    public void livenessFailuresShowTheirMessages() throws Exception {
        TestSupport.signIn("pw123456");
        ApplyFaceAuthFragment fragment = open(new Intent(RuntimeEnvironment.getApplication(), FaceActivity.class).putExtra("pid", "11").putExtra("businessType", "1"));
        // Each row is a failure type name, the expected warning and the expected code text; a null
        // code means the code view must be hidden.
        String[][] shown = {
                {"ACTIONBLEND", "识别未通过，请尽可能按提示操作", null}, {"FACENOTCONTINUOUS", "由于人脸动作过快导致的非连续", null},
                {"TIMEOUT", "操作超时，请在有效时间内完成操作", null}, {"NOTVIDEO", "识别未通过，请重试", "错误码：0001"},
                {"FACELOSTNOTCONTINUOUS", "识别未通过，请重试", "错误码：0002"}, {"MASK", "识别未通过，请重试", "错误码：0003"},
                {"TOOMANYFACELOST", "识别未通过，请重试", "错误码：0004"}};
        TextView warn = face.findViewById(R.id.tv_face_no_pass_warn);
        TextView failed = face.findViewById(R.id.tv_face_failed);
        // One fragment takes every failure in turn, so each row also checks that the views are
        // rewritten. NOTVIDEO, for example, must make the code view visible after three rows that
        // hid it.
        for (String[] expected : shown) {
            fragment.onActivityResult(100, Activity.RESULT_OK, liveness(Detector.DetectionFailedType.valueOf(expected[0]), null));
            assertEquals(View.VISIBLE, face.findViewById(R.id.ll_face_fail).getVisibility());
            assertEquals(expected[1], warn.getText().toString());
            assertEquals(expected[2] == null ? View.GONE : View.VISIBLE, failed.getVisibility());
            if (expected[2] != null) {
                assertEquals(expected[2], failed.getText().toString());
            }
        }

        // A null type as for a pass, but a delta unlike the digest: the failure text appears only
        // after the upload's answer, hence the wait on the text.
        fragment.onActivityResult(100, Activity.RESULT_OK, liveness(null, "not the photo's digest"));
        TestSupport.waitUntil(() -> "活体检测数据校验失败，请重试".equals(failed.getText().toString()));
        assertEquals(View.VISIBLE, face.findViewById(R.id.ll_face_fail).getVisibility());
    }
}
