package com.tbzj.uping.ocean;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.dradetix.android.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import butterknife.internal.DebouncingOnClickListener;
import com.bumptech.glide.Glide;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import server.ApiServer;

/**
 * Starts the API stand-in before Robolectric creates the application (so the app's OkHttpClient trusts its
 * certificate) and gives every test fresh server data.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTestBase {

    @BeforeClass
    public static void startApiStandIn() throws Exception {
        ApiServer.start();
    }

    @Before
    public void resetApiStandIn() {
        ApiServer.get().reset();
    }

    /**
     * Butter Knife's click listeners ignore clicks until a message they post to the main looper has run; a test
     * that ends before it runs (its looper is then cleared) would leave every later click ignored, so start enabled.
     */
    @Before
    public void enableButterKnifeClicks() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    @After
    public void resetSchedulers() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /**
     * Glide keeps its caches (keyed by URL) past a test, while the stand-in's file ids start again at 1:
     * a later test would get an earlier test's picture for the same URL.
     */
    @After
    public void forgetGlide() throws InterruptedException {
        Glide glide = Glide.get(org.robolectric.RuntimeEnvironment.getApplication());
        glide.clearMemory();
        Thread disk = new Thread(glide::clearDiskCache); // not on the main thread
        disk.start();
        disk.join();
    }

    /** Runs the main looper until the condition holds (work on background threads, such as Glide's), 10 s at most. */
    protected static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Requests run inside the call: their io work and their answers on the main thread. */
    protected static void requestsInPlace() {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
    }

    /** The page of the main screen of that type (added once its tab was first shown). */
    @SuppressWarnings("unchecked")
    protected static <T extends Fragment> T page(MainActivity main, Class<T> type) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return (T) fragment;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    protected static ApiServer server() {
        return ApiServer.get();
    }
}
