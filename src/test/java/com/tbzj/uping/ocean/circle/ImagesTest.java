package com.tbzj.uping.ocean.circle;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.dradetix.android.ui.activity.common.ImagePreviewActivity;
import com.tbzj.uping.ocean.AppTestBase;
import com.tbzj.uping.ocean.R;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Images: the full-screen preview page. */
public class ImagesTest extends AppTestBase {

    @Test
    public void aSingleTapOnThePreviewedImageLeavesThePreview() {
        Activity details = Robolectric.buildActivity(Activity.class).setup().get();
        ImagePreviewActivity.start(details, new View(details), new String[] {"http://files.example/a.jpg"}, 0);
        Intent intent = shadowOf(details).getNextStartedActivity();
        ImagePreviewActivity preview = Robolectric.buildActivity(ImagePreviewActivity.class, intent).setup().get();

        View image = preview.findViewById(R.id.ivt);
        long now = SystemClock.uptimeMillis();
        image.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        image.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(preview.isFinishing());
    }
}
