/*
 * Drives the publishing flow end to end under Robolectric and checks what reached the test server
 * returned by server(). Each test registers and logs in its own user, starts WorkManager, fills in
 * the send screen and taps the right-hand text of its form fragment. Because the post is sent by
 * background work and not on the tap itself, awaitPost polls the server's recorded calls while
 * idling the main looper, and the test then checks the JSON body and, for pictures and video, the
 * bytes or ids the server stores. startWorkManager must run before any send, because it resets
 * WorkManager's statics for this test's application and marks the network validated. validated
 * later flips that capability to hold back a resend or let it run, and sendScreen and pickAndCrop
 * are the UI steps shared by several tests.
 */
package com.tbzj.uping.ocean.social;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.graphics.Bitmap;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.WorkManagerInitializer;
import androidx.work.impl.constraints.trackers.Trackers;

import com.dradetix.baseproject.app.BaseApplication;
import com.dradetix.baseproject.utils.FileUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tbzj.uping.ocean.AppTestBase;
import com.tbzj.uping.ocean.account.LoginTest;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dradetix.android.ui.MainActivity;
import com.dradetix.android.ui.activity.common.ImagePreviewActivity;
import com.dradetix.android.ui.activity.crop.CropImagesActivity;
import com.dradetix.android.ui.activity.social.DynamicDetailsActivity;
import com.dradetix.android.ui.activity.social.SelectPublishTypeActivity;
import com.dradetix.android.ui.activity.social.SendDynamicActivity;
import com.dradetix.android.ui.activity.social.TrimVideoActivity;
import com.dradetix.android.ui.activity.social.VideoPreviewActivity;
import com.dradetix.android.ui.widget.view.SendDynamicProgressView;
import com.dradetix.android.work.SendDynamicManager;
import com.dradetix.android.work.SendListener;
import com.tbzj.uping.ocean.R;
import com.tbzj.uping.ocean.Screens;
import com.yalantis.ucrop.UCropFragment;
import com.yalantis.ucrop.view.UCropView;
import java.time.Duration;
import org.robolectric.Robolectric;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.android.plugins.RxAndroidPlugins;
import okhttp3.Request;
import okhttp3.Response;
import server.ApiServer;
import server.OssRoutes;

/**
 * Publishing a dynamic: from the main screen's publish button, pictures picked and cropped (their originals put into
 * the bucket, then previewed from it) or a trimmed video uploaded by SendDynamicWork before the post names it, the main
 * screen's banner while it is sent or when it failed (a tap sends it again), a repost.
 */
public class SendDynamicTest extends AppTestBase {

    @Before
    public void runRequestsInPlace() {
        requestsInPlace();
    }

    @Test
    public void picturesPickedAndCroppedArePostedAndTheSquaresPostOpensTheirOriginalsFromTheBucket() throws Exception {
        // Every test registers a different user name and phone number, so no two tests share an
        // account.
        LoginTest.register("sea11", "13800000011", "secret11");
        LoginTest.logIn("sea11", "secret11");
        // Started before the send screen opens, so the work queued by the publish tap can run and
        // awaitPost can see its POST.
        startWorkManager();
        Application app = RuntimeEnvironment.getApplication();
        // One landscape picture (80 x 60) and one portrait (60 x 80), so the final check can tell
        // an original from its square crop by its shape.
        File[] originals = {new File(DynamicDetailsTest.picture("original.png", 80, 60)),
                new File(DynamicDetailsTest.picture("second.png", 60, 80))};
        SendDynamicActivity sending = sendScreen(Robolectric.buildActivity(MainActivity.class).setup().get());
        ((TextView) sending.findViewById(R.id.et_dynamic_content)).setText("看海去");
        DynamicDetailsTest.click(sending, R.id.iv_square); // to the square as well as the friend circle
        // Picks both files in this order and crops each 1:1, which is why the post carries two
        // images and the urls below follow the same order.
        pickAndCrop(sending, originals);
        // The publish button sits in the fragment_send fragment's view, so it is looked up there
        // and not on the activity.
        View form = sending.getSupportFragmentManager().findFragmentById(R.id.fragment_send).getView();
        form.findViewById(R.id.tv_right_text).performClick();
        // Index 0 is the first feeds POST this test produced.
        JsonObject feed = awaitPost(0);
        assertEquals(2, feed.getAsJsonArray("images").size()); // the cropped pictures

        // the square shows the post; its picture on the details page opens the originals, loaded from the bucket
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A new main screen, so the square list is loaded after the post exists.
        List<String> texts = Screens.texts(main.findViewById(R.id.fl_main_content));
        assertTrue(texts.toString(), texts.contains("看海去"));
        ((RecyclerView) main.findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        // getNextStartedActivity takes the intent the click queued, here the details screen's.
        Intent next = shadowOf(app).getNextStartedActivity();
        DynamicDetailsActivity details = Robolectric.buildActivity(DynamicDetailsActivity.class, next).setup().get();
        // Two seconds of main-looper time, so the details and its picture banner load before their
        // views are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Relies on the banner's view tree: its first child holds, as its first child, the
        // RecyclerView of picture pages.
        RecyclerView pages = (RecyclerView) ((ViewGroup) ((ViewGroup) details.findViewById(R.id.banner)).getChildAt(0))
                .getChildAt(0);
        pages.getChildAt(0).performClick();
        next = shadowOf(app).getNextStartedActivity();
        // The preview intent carries one URL per original picture.
        String[] urls = next.getStringArrayExtra("urls");
        assertEquals(2, urls.length);
        // The path of each URL without its leading slash is the object key in OssRoutes, e.g.
        // "/key.png" gives "key.png", and that object must match the original file byte for byte.
        for (int i = 0; i < urls.length; i++) {
            assertArrayEquals(Files.readAllBytes(originals[i].toPath()),
                    OssRoutes.object(Uri.parse(urls[i]).getPath().substring(1)));
        }
        ImagePreviewActivity preview = Robolectric.buildActivity(ImagePreviewActivity.class, next).setup().get();
        ImageView shown = preview.findViewById(R.id.ivt);
        // The preview loads its image asynchronously, so the test waits for a drawable before it
        // measures it.
        await(() -> shown.getDrawable() != null);
        // the 80 x 60 original, not the square picture of the post
        assertTrue(shown.getDrawable().getIntrinsicWidth() > shown.getDrawable().getIntrinsicHeight());
    }

    // a picture deleted from the grid before publishing takes its original with it
    @Test
    public void aPictureDeletedBeforePublishingLeavesTheOriginalOfTheOneKept() throws Exception {
        LoginTest.register("sea17", "13800000017", "secret17");
        LoginTest.logIn("sea17", "secret17");
        startWorkManager();
        // The two pictures differ in size, so their bytes differ and the final check shows which
        // one survived.
        File first = new File(DynamicDetailsTest.picture("first.png", 80, 60));
        File kept = new File(DynamicDetailsTest.picture("kept.png", 60, 80));
        SendDynamicActivity sending = sendScreen(Robolectric.buildActivity(MainActivity.class).setup().get());
        ((TextView) sending.findViewById(R.id.et_dynamic_content)).setText("留下一张");
        pickAndCrop(sending, first, kept);
        RecyclerView media = sending.findViewById(R.id.rv_list);
        media.findViewHolderForAdapterPosition(0).itemView.performLongClick(); // the delete icons show
        // The list is laid out again after the long click, before the delete icon of the first
        // item is looked up.
        media.layout(0, 0, 1080, 1920);
        // After picking, adapter position 0 holds the first picture, so this removes first and
        // keeps kept.
        media.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_delete).performClick();
        // Runs the pending main-thread work so the deletion is applied before publishing.
        shadowOf(Looper.getMainLooper()).idle();
        sending.getSupportFragmentManager().findFragmentById(R.id.fragment_send).getView()
                .findViewById(R.id.tv_right_text).performClick();
        JsonObject feed = awaitPost(0);
        // big_image is a comma-separated list of object keys. With one picture left, its first key
        // must hold kept's bytes.
        assertArrayEquals(Files.readAllBytes(kept.toPath()),
                OssRoutes.object(feed.get("big_image").getAsString().split(",")[0]));
    }

    @Test
    public void aTextPostIsPublishedFromTheMainScreensPublishButton() throws Exception {
        LoginTest.register("sea12", "13800000012", "secret12");
        LoginTest.logIn("sea12", "secret12");
        startWorkManager();
        SendDynamicActivity sending = sendScreen(Robolectric.buildActivity(MainActivity.class).setup().get());
        ((TextView) sending.findViewById(R.id.et_dynamic_content)).setText("今天去看海");
        sending.getSupportFragmentManager().findFragmentById(R.id.fragment_send).getView()
                .findViewById(R.id.tv_right_text).performClick();
        // Lets the tap's main-thread work finish so the activity's finishing state can be checked.
        shadowOf(Looper.getMainLooper()).idle();
        // The send screen closes after the tap, while the post itself is only seen later through
        // awaitPost.
        assertTrue(sending.isFinishing());
        JsonObject feed = awaitPost(0);
        assertEquals("今天去看海", feed.get("feed_content").getAsString());
    }

    @Test
    public void theMainScreensBannerShowsAPostSendingUntilItIsSent() throws Exception {
        LoginTest.register("sea14", "13800000014", "secret14");
        LoginTest.logIn("sea14", "secret14");
        startWorkManager();
        RxAndroidPlugins.reset(); // the banner hears on the main thread, as on a phone
        // Every callback records whether it ran on the main looper. The checks at the end require
        // at least one entry and no false.
        List<Boolean> onMainThread = new ArrayList<>();
        SendListener<Object> listener = new SendListener<Object>() {
            @Override
            public void onProgress(int progress) {
                onMainThread.add(Looper.myLooper() == Looper.getMainLooper());
            }

            @Override
            public void onSuccess(Object data) {
                onMainThread.add(Looper.myLooper() == Looper.getMainLooper());
            }

            @Override
            public void onError(String msg) {
                onMainThread.add(Looper.myLooper() == Looper.getMainLooper());
            }
        };
        // Registered before the send so no progress or result is missed, and removed once the
        // banner has settled.
        SendDynamicManager.addListener(listener);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        SendDynamicProgressView banner = main.get().findViewById(R.id.v_send_progress);
        // With nothing being sent, the banner stays hidden.
        assertEquals(View.INVISIBLE, banner.getVisibility());

        // Pausing and resuming the main screen around the send screen mirrors leaving it and
        // coming back, which is when the banner is read here.
        main.pause();
        SendDynamicActivity sending = Robolectric.buildActivity(SendDynamicActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((TextView) sending.findViewById(R.id.et_dynamic_content)).setText("海上的雾");
        sending.getSupportFragmentManager().findFragmentById(R.id.fragment_send).getView()
                .findViewById(R.id.tv_right_text).performClick();
        // Resumed after the tap, so the banner already has a send in progress to show.
        main.resume();
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals("正在发布...", ((TextView) banner.findViewById(R.id.tv_state)).getText().toString());

        // After the POST arrives, the loop keeps idling the main looper in 500 ms steps, with
        // short real sleeps for the background work, for up to 10 s until the banner hides.
        awaitPost(0);
        long until = System.currentTimeMillis() + 10000;
        while (banner.getVisibility() == View.VISIBLE && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(100);
        }
        // The banner hides only after it has shown the success text.
        assertEquals("发布成功", ((TextView) banner.findViewById(R.id.tv_state)).getText().toString());
        assertEquals(View.INVISIBLE, banner.getVisibility());
        SendDynamicManager.removeListener(listener);
        assertFalse(onMainThread.isEmpty());
        assertFalse(onMainThread.toString(), onMainThread.contains(false));
    }

    @Test
    public void aPicturePostThatFailsToSendIsSentAgainByATapOnTheBanner() throws Exception {
        LoginTest.register("sea16", "13800000016", "secret16");
        LoginTest.logIn("sea16", "secret16");
        startWorkManager();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        SendDynamicActivity sending = sendScreen(main.get());
        ((TextView) sending.findViewById(R.id.et_dynamic_content)).setText("雾里的船");
        // A single 40 x 40 picture, so the post carries exactly one image and big_image holds one
        // key.
        File boat = new File(DynamicDetailsTest.picture("boat.png", 40, 40));
        pickAndCrop(sending, boat);
        // Paused before sending, so the banner state read after resume reflects the failed send.
        main.pause();
        server().refuse(true); // no server can be reached
        sending.getSupportFragmentManager().findFragmentById(R.id.fragment_send).getView()
                .findViewById(R.id.tv_right_text).performClick();
        // The failure text is reached asynchronously, so the test waits for it and does not read
        // it once.
        main.resume();
        SendDynamicProgressView banner = main.get().findViewById(R.id.v_send_progress);
        TextView state = banner.findViewById(R.id.tv_state);
        await(() -> state.getText().toString().equals("发布失败,点击重试,长按取消"));

        // The server accepts calls again before the resend is triggered.
        server().refuse(false);
        validated(false); // the resend waits for a network: back on the main screen, the banner shows it sending
        // Tapping the banner in its failed state starts the resend.
        banner.performClick();
        // Pause and resume make the main screen show the banner's current state, which must be the
        // sending text while the network is not validated.
        main.pause();
        main.resume();
        assertEquals("正在发布...", state.getText().toString());
        // Validating the network releases the resend's constraint, so its POST can arrive.
        validated(true);
        JsonObject feed = awaitPost(0);
        assertEquals("雾里的船", feed.get("feed_content").getAsString());
        assertEquals(1, feed.getAsJsonArray("images").size()); // the cropped picture, sent again
        // One picture only, so big_image is a single key and is used without splitting.
        assertArrayEquals(Files.readAllBytes(boat.toPath()), OssRoutes.object(feed.get("big_image").getAsString()));
    }

    @Test
    public void aLongVideoIsTrimmedPreviewedAndPublished() throws Exception {
        LoginTest.register("sea15", "13800000015", "secret15");
        LoginTest.logIn("sea15", "secret15");
        startWorkManager();
        Application app = RuntimeEnvironment.getApplication();
        // Granted up front so the send screen opens the picker without asking.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // a 25 s clip on the phone, as Robolectric's media classes are told: its length, one track of samples
        File clip = new File(app.getCacheDir(), "waves.mp4");
        // The clip's bytes serve both as the file's content and as the samples of its one track.
        // The fill value only makes them non-empty.
        byte[] samples = new byte[4096];
        Arrays.fill(samples, (byte) 7);
        Files.write(clip.toPath(), samples);
        // A duration of 25000 ms (25 s), so the clip exceeds the length the trim screen allows.
        ShadowMediaMetadataRetriever.addMetadata(clip.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "25000");
        // One 64 x 48 AVC video track, so the trimming code finds a video track to copy.
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(clip.getPath()),
                MediaFormat.createVideoFormat("video/avc", 64, 48), samples);

        ActivityController<SendDynamicActivity> sending = Robolectric.buildActivity(SendDynamicActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        ((TextView) sending.get().findViewById(R.id.et_dynamic_content)).setText("浪花");
        View form = sending.get().getSupportFragmentManager().findFragmentById(R.id.fragment_send).getView();
        ((RecyclerView) form.findViewById(R.id.rv_list)).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult pick = shadowOf(sending.get()).getNextStartedActivityForResult();
        // Answers the picker's request with the clip's file URI as if the user chose it.
        shadowOf(sending.get()).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(clip)));
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(app).getNextStartedActivity();
        // A 25 s clip is sent to the trim screen first, not straight to preview.
        assertEquals(TrimVideoActivity.class.getName(), next.getComponent().getClassName());
        TrimVideoActivity trim = Robolectric.buildActivity(TrimVideoActivity.class, next).setup().get();
        // The trim screen starts with a selection of the first 20 s of the 25 s clip.
        assertEquals("00:00 - 00:20", ((TextView) trim.findViewById(R.id.tv_range)).getText().toString());
        trim.findViewById(R.id.tv_right_text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(trim.isFinishing());
        next = shadowOf(app).getNextStartedActivity();
        assertEquals(VideoPreviewActivity.class.getName(), next.getComponent().getClassName());
        VideoPreviewActivity preview = Robolectric.buildActivity(VideoPreviewActivity.class, next).setup().get();
        // The preview receives the path of the trimmed file, whose name begins with "trim_", and
        // not the picked clip.
        String trimmed = next.getStringExtra("video");
        assertTrue(trimmed, new File(trimmed).getName().startsWith("trim_"));
        // The shadow retriever needs a frame for the trimmed path before the preview confirms.
        ShadowMediaMetadataRetriever.addFrame(trimmed, 0, Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888));
        preview.findViewById(R.id.tv_right_text).performClick();
        assertTrue(preview.isFinishing());

        // the send screen is singleTask: the clip comes back to the one the user started from
        next = shadowOf(app).getNextStartedActivity();
        assertEquals(SendDynamicActivity.class.getName(), next.getComponent().getClassName());
        // newIntent hands the clip to the existing send screen, as the singleTask launch does on a
        // device, so form is still its live fragment view.
        sending.newIntent(next);
        shadowOf(Looper.getMainLooper()).idle();
        form.findViewById(R.id.tv_right_text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        JsonObject feed = awaitPost(0);
        assertEquals("浪花", feed.get("feed_content").getAsString());
        // The post's video_id must equal the id the server stores for the trimmed file's hash,
        // which shows the trimmed file was uploaded.
        assertEquals(uploadedId(FileUtils.getFileHash(new File(trimmed))),
                feed.getAsJsonObject("video").get("video_id").getAsString());
    }

    @Test
    public void aDynamicIsRepostedWithItsOriginalFromTheDetailsShareDialog() throws Exception {
        // The details screen of an already posted dynamic, the one to be reposted.
        DynamicDetailsActivity details = DynamicDetailsTest.openPostedDynamic("sea13", "13800000013");
        // Started only now, so it runs for the repost.
        startWorkManager();
        DynamicDetailsTest.click(details, R.id.iv_share);
        // The dialog's item starts the send screen with the dynamic to be reposted.
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_app_circle).performClick();
        Intent next = shadowOf(details.getApplication()).getNextStartedActivity();
        SendDynamicActivity sending = Robolectric.buildActivity(SendDynamicActivity.class, next).setup().get();
        ((TextView) sending.findViewById(R.id.et_dynamic_content)).setText("转给大家看");
        sending.getSupportFragmentManager().findFragmentById(R.id.fragment_send).getView()
                .findViewById(R.id.tv_right_text).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Index 1, because the recorded calls already hold an earlier feeds POST before the
        // repost.
        JsonObject feed = awaitPost(1);
        assertEquals("转给大家看", feed.get("feed_content").getAsString());
        // forward_id and forward_data name the dynamic being reposted.
        assertEquals(1, feed.get("forward_id").getAsLong());
        assertEquals("灯塔下的海", feed.getAsJsonObject("forward_data").get("content").getAsString());
    }

    /** The send screen, opened from the main screen's 发布 button, then 动态. */
    private static SendDynamicActivity sendScreen(MainActivity main) {
        // The publish tab opens the type picker first. The next tap on its dynamic entry opens the
        // send screen.
        main.findViewById(R.id.tv_tab_publish).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SelectPublishTypeActivity.class.getName(), next.getComponent().getClassName());
        SelectPublishTypeActivity types = Robolectric.buildActivity(SelectPublishTypeActivity.class, next).setup().get();
        DynamicDetailsTest.click(types, R.id.tv_dynamic);
        next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Built from the queued intent, so the send screen gets whatever the type picker put in
        // it.
        return Robolectric.buildActivity(SendDynamicActivity.class, next).setup().get();
    }

    /** The pictures picked in the system picker that the add tile opens, then cropped (1:1, the first ratio). */
    private static void pickAndCrop(SendDynamicActivity sending, File... pictures) throws Exception {
        // Granted so the add tile opens the picker at once instead of asking for permission.
        shadowOf(sending.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RecyclerView media = sending.findViewById(R.id.rv_list);
        // A RecyclerView that has not been laid out has no view holders, so
        // findViewHolderForAdapterPosition would return null without measure and layout.
        media.measure(0, 0);
        media.layout(0, 0, 1080, 1920);
        media.findViewHolderForAdapterPosition(0).itemView.performClick(); // the add tile
        shadowOf(Looper.getMainLooper()).idle();
        Intent picked = new Intent();
        // All picked files travel in one ClipData. The first item creates it and the rest are
        // appended in order, which fixes the order of the post's images.
        picked.setClipData(ClipData.newRawUri("", Uri.fromFile(pictures[0])));
        for (int i = 1; i < pictures.length; i++) {
            picked.getClipData().addItem(new ClipData.Item(Uri.fromFile(pictures[i])));
        }
        // Answers the picker request the add tile started with RESULT_OK and the picked URIs.
        shadowOf(sending).receiveResult(shadowOf(sending).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, picked);
        shadowOf(Looper.getMainLooper()).idle();

        // Picking leads to the crop screen, started for a result.
        ShadowActivity.IntentForResult crop = shadowOf(sending).getNextStartedActivityForResult();
        // visible() attaches the views, so the uCrop pages can load their pictures.
        CropImagesActivity cropping = Robolectric.buildActivity(CropImagesActivity.class, crop.intent).setup().visible()
                .get();
        // Every crop page's picture must be loaded before the crop is confirmed, or the crop would
        // run on an empty view.
        for (Fragment page : cropping.getSupportFragmentManager().getFragments()) { // each picture loaded
            if (page instanceof UCropFragment) {
                UCropView view = page.getView().findViewById(R.id.ucrop);
                await(() -> view.getCropImageView().getDrawable() != null);
            }
        }
        // One tap per picture: each one moves to the next picture, and the last one finishes.
        for (File picture : pictures) {
            cropping.findViewById(R.id.tv_right_text).performClick(); // 下一步, and 完成 on the last
        }
        // Cropping finishes asynchronously, so the test waits for the screen to close before
        // taking its result.
        await(cropping::isFinishing);
        // The crop screen's result is delivered to the send screen, which then shows the cropped
        // pictures.
        shadowOf(sending).receiveResult(crop.intent, Activity.RESULT_OK, shadowOf(cropping).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The body of the post SendDynamicWork sends (the index-th POST feeds), waiting up to 10 s for it. */
    static JsonObject awaitPost(int index) throws Exception {
        // A 10 s deadline, after which the assertion below fails and lists the positions it found.
        long until = System.currentTimeMillis() + 10000;
        List<Integer> posts = new java.util.ArrayList<>();
        // The loop runs until the list holds more than index entries. Each pass idles the main
        // looper and sleeps briefly so the background work can move on.
        while (posts.size() <= index && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(100);
            // Rebuilt from scratch each pass, so the entries stay positions in the current
            // server().calls() list.
            posts.clear();
            List<ApiServer.Call> calls = server().calls();
            for (int i = 0; i < calls.size(); i++) {
                // Only POST calls to /api/v2/feeds count. Uploads and other requests in between
                // are skipped.
                if (calls.get(i).method.equals("POST") && calls.get(i).path.equals("/api/v2/feeds")) {
                    posts.add(i);
                }
            }
        }
        assertTrue(posts.toString(), posts.size() > index);
        // Parses the body of the index-th matching call as a JSON object.
        return new JsonParser().parse(server().calls().get(posts.get(index)).body).getAsJsonObject();
    }

    /**
     * As on a phone: the manifest's provider starts WorkManager, and the network is validated (from API 26 the
     * post's CONNECTED constraint asks for that, which Robolectric's default network lacks).
     */
    static void startWorkManager() throws Exception {
        // Both static instances are cleared, the delegated one and the default one.
        for (String instance : new String[] {"sDelegatedInstance", "sDefaultInstance"}) {
            // one per test: WorkManager keeps its first instance (and that test's app) in statics
            Field field = WorkManagerImpl.class.getDeclaredField(instance);
            field.setAccessible(true);
            // A static field, so it is set on null and not on an instance.
            field.set(null, null);
        }
        Trackers.setInstance(null); // so are its constraint trackers, with the last test's network
        // Registers the initializer provider under the app's WorkManager authority, as the
        // manifest would, so a new WorkManager is built for this test's application.
        Robolectric.setupContentProvider(WorkManagerInitializer.class, "com.tbzj.uping.ocean.workmanager-init");
        // Marked validated from the start, so the post's CONNECTED constraint can be met.
        validated(true);
    }

    /** The active network validated or not, as its callbacks (WorkManager's among them) are told. */
    private static void validated(boolean validated) {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = connectivity.getActiveNetwork();
        // Works on a copy of the active network's current capabilities and changes only the
        // VALIDATED flag.
        NetworkCapabilities capabilities = new NetworkCapabilities(connectivity.getNetworkCapabilities(network));
        if (validated) {
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        } else {
            shadowOf(capabilities).removeCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        }
        // Stores the changed capabilities, so later reads of this network see them.
        shadowOf(connectivity).setNetworkCapabilities(network, capabilities);
        // Each registered callback is also called directly, so listeners that are already
        // registered, such as WorkManager's, learn of the change.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            callback.onCapabilitiesChanged(network, capabilities);
        }
    }

    /** The id the server keeps the file with that MD5 under, asked the way FileUploader asks. */
    private static String uploadedId(String hash) throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        // Sent with the app's own HTTP client, so the request goes to the same test server the app
        // uses.
        try (Response response = app.getHttpClient().newCall(new Request.Builder()
                .url("http://sns.example/api/v2/files/uploaded/" + hash).build()).execute()) {
            // The test fails unless the server already has a file with this hash.
            assertEquals(200, response.code());
            // The "id" field of the reply is the id a post's video refers to.
            return new JsonParser().parse(response.body().string()).getAsJsonObject().get("id").getAsString();
        }
    }
}
