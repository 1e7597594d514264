/*
 * Exercises the feedback screen. Text and a contact are typed, pictures are picked through a
 * simulated gallery result, and the send button posts everything to the test server, whose stored
 * copy is then checked. Each pick writes bytes to a new cache file, returns its URI as the result,
 * and checks that the file was left unchanged. One test sends the same feedback as a guest and
 * then as a signed-in user. The other checks the refusals made before any request, the rejection
 * of non-image data and the three-picture cap.
 */
package com.telvovan.libcore.activity.FeedBack;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.telvovan.eggplant.TestEggplantApplication;
import com.telvovan.eggplant.TestSupport;
import com.telvovan.libcore.R;
import com.telvovan.server.ServiceRoutes;
import com.telvovan.server.State;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.UUID;

import static com.telvovan.eggplant.TestSupport.type;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {
    @Rule
    public final TestSupport.Screens screens = new TestSupport.Screens();

    @Before
    public void grant() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE);
    }

    /** Picks a new gallery file with this content as the user would; the user's file stays as it was. */
    private static void pick(FeedbackActivity screen, byte[] content) throws Exception {
        screen.findViewById(R.id.tv_addpic).performClick();
        // This consumes the pick intent the screen started, so the result below is delivered to
        // that request.
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File file = new File(screen.getCacheDir(), UUID.randomUUID() + ".jpg");
        Files.write(file.toPath(), content);
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        assertArrayEquals(content, Files.readAllBytes(file.toPath()));
    }

    /** Picks a new 40x40 picture from the gallery. */
    private static void pick(FeedbackActivity screen) throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A blank 40x40 bitmap is encoded as PNG at full quality, and its width is checked again
        // in what the server stored.
        Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        pick(screen, png.toByteArray());
    }

    private static void write(FeedbackActivity screen, String content, String contact) {
        type(screen, R.id.et_feed_content, content);
        type(screen, R.id.et_phone, contact);
    }

    /** Writes feedback with two pictures and sends it; returns what the server stored. */
    private ServiceRoutes.Feedback sendWithTwoPictures() throws Exception {
        FeedbackActivity screen = screens.open(FeedbackActivity.class);
        View button = screen.findViewById(R.id.btn_begin);
        // The button stays disabled until text has been written.
        assertFalse(button.isEnabled());
        // A random suffix makes the message unique, so the server lookup by message finds this
        // send and not an earlier one.
        String message = "页面打不开 " + UUID.randomUUID();
        write(screen, message, "user@example.com");
        assertTrue(button.isEnabled());
        pick(screen);
        pick(screen);
        button.performClick();
        TestSupport.waitUntil(screen::isFinishing);
        assertEquals("提交成功,感谢您的反馈", ShadowToast.getTextOfLatestToast());
        ServiceRoutes.Feedback stored = TestEggplantApplication.SERVER.services.feedback(message);
        assertEquals("user@example.com", stored.contact);
        assertEquals(2, stored.pictures.size());
        for (byte[] sent : stored.pictures) {
            // Each stored picture still decodes to 40 pixels wide and begins with 0xFF 0xD8, the
            // JPEG start-of-image marker. The picked PNG was therefore re-encoded as JPEG before
            // upload.
            assertEquals(40, BitmapFactory.decodeByteArray(sent, 0, sent.length).getWidth());
            assertArrayEquals(new byte[]{(byte) 0xFF, (byte) 0xD8}, Arrays.copyOf(sent, 2));
        }
        return stored;
    }

    @Test
    public void feedbackWithTwoPicturesIsStoredLoggedInAndAsGuest() throws Exception {
        // As a guest the stored feedback has no uid; after sign-in it carries the user's uid.
        assertNull(sendWithTwoPictures().uid);
        State.User user = TestSupport.signIn("pw123456");
        assertEquals(user.uid, sendWithTwoPictures().uid);
    }

    @Test
    public void tooLongTextAndWrongContactAreRefusedAndThreePicturesHideTheAddButton() throws Exception {
        FeedbackActivity screen = screens.open(FeedbackActivity.class);
        long before = TestEggplantApplication.SERVER.requests();
        // The string starts as 201 NUL characters, and each is replaced by the same character,
        // giving 201 characters of text, which the screen refuses as too long.
        write(screen, new String(new char[201]).replace('\0', '字'), "");
        screen.findViewById(R.id.btn_begin).performClick();
        assertEquals("问题描述字数超过限制，建议分次提交或联系客服", ShadowToast.getTextOfLatestToast());
        // A seven-digit number is refused as neither a phone number nor an email.
        write(screen, "还款失败", "1390000");
        screen.findViewById(R.id.btn_begin).performClick();
        assertEquals("请输入正确的手机号或邮箱", ShadowToast.getTextOfLatestToast());
        // Settling requests first means a late request from either tap would have been counted.
        // The unchanged count shows that both refusals stayed on the device.
        TestSupport.waitForRequests();
        assertEquals(before, TestEggplantApplication.SERVER.requests());

        // With invalid image data disallowed, Robolectric's BitmapFactory fails to decode these
        // bytes, so this pick adds no picture entry.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        pick(screen, "不是图片".getBytes(StandardCharsets.UTF_8));
        assertEquals(0, ((ViewGroup) screen.findViewById(R.id.ll_images)).getChildCount());
        for (int i = 0; i < 3; i++) {
            pick(screen);
        }
        View add = screen.findViewById(R.id.tv_addpic);
        // Three pictures reach the cap, so the add button is hidden.
        assertEquals(View.GONE, add.getVisibility());
        ((ViewGroup) ((ViewGroup) screen.findViewById(R.id.ll_images)).getChildAt(0)).getChildAt(1).performClick();
        // Tapping the second child of the first picture entry brings the add button back.
        assertEquals(View.VISIBLE, add.getVisibility());
    }
}
