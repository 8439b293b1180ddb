package com.tbzj.uping.ocean.social;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.WorkManagerInitializer;
import androidx.work.impl.utils.futures.SettableFuture;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.dradetix.android.entity.request.SendDynamicBean;
import com.dradetix.android.util.AppHelper;
import com.dradetix.android.work.SendDynamicWork;
import com.dradetix.baseproject.app.BaseApplication;
import com.dradetix.baseproject.utils.FileUtils;
import com.dradetix.baseproject.utils.SpHelper;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tbzj.uping.ocean.AppTestBase;
import com.tbzj.uping.ocean.account.LoginTest;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dradetix.android.ui.MainActivity;
import com.dradetix.android.ui.activity.common.ImagePreviewActivity;
import com.dradetix.android.ui.activity.social.DynamicDetailsActivity;
import com.dradetix.android.ui.activity.social.SelectPublishTypeActivity;
import com.dradetix.android.ui.activity.social.SendDynamicActivity;
import com.dradetix.android.ui.activity.social.TrimVideoActivity;
import com.dradetix.android.ui.activity.social.VideoPreviewActivity;
import com.dradetix.android.ui.widget.view.SendDynamicProgressView;
import com.dradetix.android.work.SendDynamicManager;
import com.dradetix.android.work.SendListener;
import com.tbzj.uping.ocean.R;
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
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executor;

import io.reactivex.android.plugins.RxAndroidPlugins;
import okhttp3.Request;
import okhttp3.Response;
import server.ApiServer;
import server.OssRoutes;

/**
 * Publishing a dynamic: from the main screen's publish button, a picture (its original put into the bucket, then
 * previewed from it) or a trimmed video uploaded by SendDynamicWork before the post names it, the main screen's banner
 * while it is sent, a repost.
 */
public class SendDynamicTest extends AppTestBase {

    @Before
    public void runRequestsInPlace() {
        requestsInPlace();
    }

    @Test
    public void thePicturesAreUploadedAndThePostsPictureOpensItsOriginalFromTheBucket() throws Exception {
        LoginTest.register("sea11", "13800000011", "secret11");
        LoginTest.logIn("sea11", "secret11");
        assertTrue(AppHelper.isLoggedIn());
        Application app = RuntimeEnvironment.getApplication();
        String picture = DynamicDetailsTest.picture("sea.png", 40, 40);
        String original = DynamicDetailsTest.picture("original.png", 80, 60);

        // As SendDynamicFragment builds the post (the cropped pictures and their originals) and
        // SendDynamicManager.enqueueSend the request: the post as JSON under "data".
        SendDynamicBean dynamic = new SendDynamicBean("看海去", Collections.singletonList(picture),
                Collections.singletonList(original));
        dynamic.setFeed_type(2);
        Data input = new Data.Builder().putString("data", new Gson().toJson(dynamic)).build();
        Executor inPlace = Runnable::run;
        WorkerParameters parameters = new WorkerParameters(UUID.randomUUID(), input,
                Collections.singletonList(dynamic.getSys_mark()), new WorkerParameters.RuntimeExtras(), 0, inPlace,
                new WorkManagerTaskExecutor(inPlace), WorkerFactory.getDefaultWorkerFactory(),
                (context, id, data) -> done(), (context, id, info) -> done());

        ListenableWorker.Result result = new SendDynamicWork(app, parameters).createWork().blockingGet();

        assertEquals(ListenableWorker.Result.success(), result);
        assertNull(SpHelper.getInstance().get("send_dynamic_info", SendDynamicBean.class));
        List<ApiServer.Call> calls = server().calls();
        int upload = indexOf(calls, "POST", "/api/v2/files");
        int post = indexOf(calls, "POST", "/api/v2/feeds");
        assertTrue(upload >= 0 && upload < post);
        JsonObject feed = new JsonParser().parse(calls.get(post).body).getAsJsonObject();
        assertEquals("看海去", feed.get("feed_content").getAsString());
        assertEquals(1, feed.getAsJsonArray("images").size());
        assertEquals(uploadedId(FileUtils.getFileHash(new File(picture))),
                feed.getAsJsonArray("images").get(0).getAsJsonObject().get("id").getAsString());
        String big = feed.get("big_image").getAsString(); // the original, put into the bucket
        assertArrayEquals(Files.readAllBytes(new File(original).toPath()), OssRoutes.object(big));

        // its picture on the details page opens the original, loaded from the bucket
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RecyclerView) main.findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        DynamicDetailsActivity details = Robolectric.buildActivity(DynamicDetailsActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        RecyclerView pages = (RecyclerView) ((ViewGroup) ((ViewGroup) details.findViewById(R.id.banner)).getChildAt(0))
                .getChildAt(0);
        pages.getChildAt(0).performClick();
        next = shadowOf(app).getNextStartedActivity();
        assertTrue(next.getStringArrayExtra("urls")[0], next.getStringArrayExtra("urls")[0].endsWith("/" + big));
        ImagePreviewActivity preview = Robolectric.buildActivity(ImagePreviewActivity.class, next).setup().get();
        ImageView shown = preview.findViewById(R.id.ivt);
        for (int i = 0; i < 100 && shown.getDrawable() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        // the 80 x 60 original, not the square picture of the post
        assertTrue(shown.getDrawable().getIntrinsicWidth() > shown.getDrawable().getIntrinsicHeight());
    }

    @Test
    public void aTextPostIsPublishedFromTheMainScreensPublishButton() throws Exception {
        LoginTest.register("sea12", "13800000012", "secret12");
        LoginTest.logIn("sea12", "secret12");
        startWorkManager();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_tab_publish).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SelectPublishTypeActivity.class.getName(), next.getComponent().getClassName());
        SelectPublishTypeActivity types = Robolectric.buildActivity(SelectPublishTypeActivity.class, next).setup().get();
        DynamicDetailsTest.click(types, R.id.tv_dynamic);
        next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        SendDynamicActivity sending = Robolectric.buildActivity(SendDynamicActivity.class, next).setup().get();
        ((TextView) sending.findViewById(R.id.et_dynamic_content)).setText("今天去看海");
        sending.getSupportFragmentManager().findFragmentById(R.id.fragment_send).getView()
                .findViewById(R.id.tv_right_text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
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
        SendDynamicManager.addListener(listener);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        SendDynamicProgressView banner = main.get().findViewById(R.id.v_send_progress);
        assertEquals(View.INVISIBLE, banner.getVisibility());

        main.pause();
        SendDynamicActivity sending = Robolectric.buildActivity(SendDynamicActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((TextView) sending.findViewById(R.id.et_dynamic_content)).setText("海上的雾");
        sending.getSupportFragmentManager().findFragmentById(R.id.fragment_send).getView()
                .findViewById(R.id.tv_right_text).performClick();
        main.resume();
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals("正在发布...", ((TextView) banner.findViewById(R.id.tv_state)).getText().toString());

        awaitPost(0);
        long until = System.currentTimeMillis() + 10000;
        while (banner.getVisibility() == View.VISIBLE && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(100);
        }
        assertEquals("发布成功", ((TextView) banner.findViewById(R.id.tv_state)).getText().toString());
        assertEquals(View.INVISIBLE, banner.getVisibility());
        SendDynamicManager.removeListener(listener);
        assertFalse(onMainThread.isEmpty());
        assertFalse(onMainThread.toString(), onMainThread.contains(false));
    }

    @Test
    public void aLongVideoIsTrimmedPreviewedAndPublished() throws Exception {
        LoginTest.register("sea15", "13800000015", "secret15");
        LoginTest.logIn("sea15", "secret15");
        startWorkManager();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // a 25 s clip on the phone, as Robolectric's media classes are told: its length, one track of samples
        File clip = new File(app.getCacheDir(), "waves.mp4");
        byte[] samples = new byte[4096];
        Arrays.fill(samples, (byte) 7);
        Files.write(clip.toPath(), samples);
        ShadowMediaMetadataRetriever.addMetadata(clip.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "25000");
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(clip.getPath()),
                MediaFormat.createVideoFormat("video/avc", 64, 48), samples);

        ActivityController<SendDynamicActivity> sending = Robolectric.buildActivity(SendDynamicActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        ((TextView) sending.get().findViewById(R.id.et_dynamic_content)).setText("浪花");
        View form = sending.get().getSupportFragmentManager().findFragmentById(R.id.fragment_send).getView();
        ((RecyclerView) form.findViewById(R.id.rv_list)).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult pick = shadowOf(sending.get()).getNextStartedActivityForResult();
        shadowOf(sending.get()).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(clip)));
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(TrimVideoActivity.class.getName(), next.getComponent().getClassName());
        TrimVideoActivity trim = Robolectric.buildActivity(TrimVideoActivity.class, next).setup().get();
        assertEquals("00:00 - 00:20", ((TextView) trim.findViewById(R.id.tv_range)).getText().toString());
        trim.findViewById(R.id.tv_right_text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(trim.isFinishing());
        next = shadowOf(app).getNextStartedActivity();
        assertEquals(VideoPreviewActivity.class.getName(), next.getComponent().getClassName());
        VideoPreviewActivity preview = Robolectric.buildActivity(VideoPreviewActivity.class, next).setup().get();
        String trimmed = next.getStringExtra("video");
        assertTrue(trimmed, new File(trimmed).getName().startsWith("trim_"));
        ShadowMediaMetadataRetriever.addFrame(trimmed, 0, Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888));
        preview.findViewById(R.id.tv_right_text).performClick();
        assertTrue(preview.isFinishing());

        // the send screen is singleTask: the clip comes back to the one the user started from
        next = shadowOf(app).getNextStartedActivity();
        assertEquals(SendDynamicActivity.class.getName(), next.getComponent().getClassName());
        sending.newIntent(next);
        shadowOf(Looper.getMainLooper()).idle();
        form.findViewById(R.id.tv_right_text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        JsonObject feed = awaitPost(0);
        assertEquals("浪花", feed.get("feed_content").getAsString());
        assertEquals(uploadedId(FileUtils.getFileHash(new File(trimmed))),
                feed.getAsJsonObject("video").get("video_id").getAsString());
    }

    @Test
    public void aDynamicIsRepostedWithItsOriginalFromTheDetailsShareDialog() throws Exception {
        DynamicDetailsActivity details = DynamicDetailsTest.openPostedDynamic("sea13", "13800000013");
        startWorkManager();
        DynamicDetailsTest.click(details, R.id.iv_share);
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_app_circle).performClick();
        Intent next = shadowOf(details.getApplication()).getNextStartedActivity();
        SendDynamicActivity sending = Robolectric.buildActivity(SendDynamicActivity.class, next).setup().get();
        ((TextView) sending.findViewById(R.id.et_dynamic_content)).setText("转给大家看");
        sending.getSupportFragmentManager().findFragmentById(R.id.fragment_send).getView()
                .findViewById(R.id.tv_right_text).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        JsonObject feed = awaitPost(1);
        assertEquals("转给大家看", feed.get("feed_content").getAsString());
        assertEquals(1, feed.get("forward_id").getAsLong());
        assertEquals("灯塔下的海", feed.getAsJsonObject("forward_data").get("content").getAsString());
    }

    /** The body of the post SendDynamicWork sends (the index-th POST feeds), waiting up to 10 s for it. */
    static JsonObject awaitPost(int index) throws Exception {
        long until = System.currentTimeMillis() + 10000;
        List<Integer> posts = new java.util.ArrayList<>();
        while (posts.size() <= index && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(100);
            posts.clear();
            List<ApiServer.Call> calls = server().calls();
            for (int i = 0; i < calls.size(); i++) {
                if (calls.get(i).method.equals("POST") && calls.get(i).path.equals("/api/v2/feeds")) {
                    posts.add(i);
                }
            }
        }
        assertTrue(posts.toString(), posts.size() > index);
        return new JsonParser().parse(server().calls().get(posts.get(index)).body).getAsJsonObject();
    }

    /**
     * As on a phone: the manifest's provider starts WorkManager, and the network is validated (from API 26 the
     * post's CONNECTED constraint asks for that, which Robolectric's default network lacks).
     */
    static void startWorkManager() throws Exception {
        for (String instance : new String[] {"sDelegatedInstance", "sDefaultInstance"}) {
            // one per test: WorkManager keeps its first instance (and that test's app) in statics
            Field field = WorkManagerImpl.class.getDeclaredField(instance);
            field.setAccessible(true);
            field.set(null, null);
        }
        Robolectric.setupContentProvider(WorkManagerInitializer.class, "com.tbzj.uping.ocean.workmanager-init");
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities validated = new NetworkCapabilities(
                connectivity.getNetworkCapabilities(connectivity.getActiveNetwork()));
        shadowOf(validated).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), validated);
    }

    private static SettableFuture<Void> done() {
        SettableFuture<Void> future = SettableFuture.create();
        future.set(null);
        return future;
    }

    private static int indexOf(List<ApiServer.Call> calls, String method, String path) {
        for (int i = 0; i < calls.size(); i++) {
            if (calls.get(i).method.equals(method) && calls.get(i).path.equals(path)) {
                return i;
            }
        }
        return -1;
    }

    /** The id the server keeps the file with that MD5 under, asked the way FileUploader asks. */
    private static String uploadedId(String hash) throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        try (Response response = app.getHttpClient().newCall(new Request.Builder()
                .url("http://sns.example/api/v2/files/uploaded/" + hash).build()).execute()) {
            assertEquals(200, response.code());
            return new JsonParser().parse(response.body().string()).getAsJsonObject().get("id").getAsString();
        }
    }
}
