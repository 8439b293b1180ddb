/*
 * Checks the full-screen image preview and the crop step that pictures pass through before a post.
 * Each test builds the screens from the intents they start and feeds them touch events, files and
 * activity results. It then idles the main looper, or waits with the base class's `await`, until
 * the expected state appears. The crop test writes a real PNG to the cache directory and follows
 * it from the send screen's add tile through the picker and the crop screen and back. The failure
 * test writes text bytes under a .png name, so the crop screen cannot load them.
 */
package com.tbzj.uping.ocean.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.ui.activity.common.ImagePreviewActivity;
import com.dradetix.android.ui.activity.crop.CropImagesActivity;
import com.dradetix.android.ui.activity.social.SelectPublishTypeActivity;
import com.dradetix.android.ui.activity.social.SendDynamicActivity;
import com.tbzj.uping.ocean.AppTestBase;
import com.tbzj.uping.ocean.R;
import com.tbzj.uping.ocean.account.LoginTest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Images: the full-screen preview page, cropping the pictures picked for a post. */
public class ImagesTest extends AppTestBase {

    @Test
    public void aSingleTapOnThePreviewedImageLeavesThePreview() {
        // A bare activity is enough to start the preview from; only the intent it records is used.
        Activity details = Robolectric.buildActivity(Activity.class).setup().get();
        ImagePreviewActivity.start(details, new View(details), new String[] {"http://files.example/a.jpg"}, 0);
        Intent intent = shadowOf(details).getNextStartedActivity();
        ImagePreviewActivity preview = Robolectric.buildActivity(ImagePreviewActivity.class, intent).setup().get();

        View image = preview.findViewById(R.id.ivt);
        long now = SystemClock.uptimeMillis();
        // A down and an up at one point, 50 ms apart, make a single tap on the image.
        image.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        image.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        // A second of looper time lets tap handling that was posted with a delay run before the
        // check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(preview.isFinishing());
    }

    @Test
    public void aPicturePickedOnTheSendScreenIsCroppedAndHandedBackToIt() throws Exception {
        requestsInPlace();
        LoginTest.register("crop01", "13800000701", "secret1");
        LoginTest.logIn("crop01", "secret1");
        Application app = RuntimeEnvironment.getApplication();
        // Storage permissions are granted beforehand, so any permission check on the way to the
        // picker passes.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File picture = new File(app.getCacheDir(), "sea.png");
        // The picture is 400×300, wider than tall, so a square crop shows in the output size.
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (OutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        SelectPublishTypeActivity types = Robolectric.buildActivity(SelectPublishTypeActivity.class).setup().get();
        types.findViewById(R.id.tv_dynamic).performClick();
        SendDynamicActivity sending = Robolectric.buildActivity(SendDynamicActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        RecyclerView media = sending.findViewById(R.id.rv_list);
        // Laid out so the add tile at position 0 has a view holder.
        media.measure(0, 0);
        media.layout(0, 0, 1080, 1920);
        media.findViewHolderForAdapterPosition(0).itemView.performClick(); // the add tile
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult picker = shadowOf(sending).getNextStartedActivityForResult();
        // The add tile asks for content, and the reply hands back the written file's URI.
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        shadowOf(sending).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        shadowOf(Looper.getMainLooper()).idle();

        // After the pick, the send screen starts the crop screen for a result.
        ShadowActivity.IntentForResult crop = shadowOf(sending).getNextStartedActivityForResult();
        // visible() attaches the window, so the crop view is laid out and gets a height.
        CropImagesActivity cropping = Robolectric.buildActivity(CropImagesActivity.class, crop.intent).setup().visible().get();
        com.yalantis.ucrop.view.UCropView cropView = cropping.findViewById(R.id.ucrop);
        await(() -> cropView.getCropImageView().getDrawable() != null); // the picture is loaded
        assertTrue(cropView.getHeight() > 0);
        cropping.findViewById(R.id.tv_right_text).performClick(); // 完成
        // Finishing is awaited rather than asserted at once; the result intent is read only after
        // the screen has finished.
        await(cropping::isFinishing);
        Intent result = shadowOf(cropping).getResultIntent();
        List<String> cropped = result.getStringArrayListExtra("data");
        assertEquals(1, cropped.size());
        BitmapFactory.Options size = new BitmapFactory.Options();
        // Only the bounds are decoded, which is enough to compare width and height without loading
        // pixels.
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(cropped.get(0), size);
        assertEquals(size.outWidth, size.outHeight); // the first ratio, 1:1

        // The crop result goes back to the send screen by hand, since activities built apart pass
        // no results.
        shadowOf(sending).receiveResult(crop.intent, Activity.RESULT_OK, result);
        shadowOf(Looper.getMainLooper()).idle();
        media.measure(0, 0);
        media.layout(0, 0, 1080, 1920);
        assertEquals(2, media.getAdapter().getItemCount()); // the cropped picture and the add tile
    }

    @Test
    public void aPictureThatFailsToCropLeavesNoSpinnerOverTheCropScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File broken = new File(app.getCacheDir(), "broken.png");
        Files.write(broken.toPath(), "no picture here".getBytes(StandardCharsets.UTF_8));
        Activity sending = Robolectric.buildActivity(Activity.class).setup().get();
        CropImagesActivity.start(sending, new ArrayList<>(Collections.singletonList(broken.getPath())), null, 1);
        CropImagesActivity cropping = Robolectric.buildActivity(CropImagesActivity.class,
                shadowOf(sending).getNextStartedActivity()).setup().visible().get();
        await(() -> "第1张图片裁剪失败".equals(ShadowToast.getTextOfLatestToast())); // it does not load
        // Reset so the next wait sees a toast from the second attempt, not the one already shown.
        ShadowToast.reset();

        cropping.findViewById(R.id.tv_right_text).performClick(); // 完成
        await(() -> "第1张图片裁剪失败".equals(ShadowToast.getTextOfLatestToast()));
        // The latest dialog is not left showing after the crop fails again.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
