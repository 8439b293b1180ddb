/*
 * Checks the base network layer against the fake ApiServer under TestApplication: Retrofit
 * services from ServiceCreator, the hooks TestApplication adds to requests and responses, the
 * app's OkHttp client on an https host, and LruCache eviction.
 */
package com.tbzj.uping.ocean.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dradetix.baseproject.app.BaseApplication;
import com.dradetix.baseproject.network.ServiceCreator;
import com.dradetix.baseproject.network.cache.LruCache;
import com.google.gson.JsonObject;
import com.tbzj.uping.ocean.AppTestBase;

import io.reactivex.Observable;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import okhttp3.Request;
import okhttp3.Response;
import retrofit2.HttpException;
import retrofit2.http.GET;
import retrofit2.http.Path;
import server.ApiServer;

/**
 * TestApplication takes the app's place, so its network hooks run and the response bodies they see
 * collect in bodies.
 */
@Config(application = TestApplication.class)
public class BaseNetworkTest extends AppTestBase {

    public interface EchoApi {
        @GET("echo/{word}")
        Observable<JsonObject> echo(@Path("word") String word);

        @GET("missing/{word}")
        Observable<JsonObject> missing(@Path("word") String word);
    }

    private void addEchoRoute() {
        // The route sits under /api/v2, so EchoApi's relative echo/{word} resolves against a base
        // ending in /api/v2/. It echoes the word back as JSON.
        server().route("GET", "/api/v2/echo/{word}", call -> ApiServer.Reply.json("{\"word\":\"" + call.param("word") + "\"}"));
    }

    @Test
    public void serviceCreatorCallsTheServerOnlyWhenSubscribed() {
        addEchoRoute();
        Observable<JsonObject> echo = ServiceCreator.getService(EchoApi.class).echo("sea");
        // The Observable is cold: no request is made before subscription, and each blockingFirst
        // makes one, hence 2.
        assertEquals(0, server().calls().size());

        assertEquals("sea", echo.blockingFirst().get("word").getAsString());
        echo.blockingFirst();
        assertEquals(2, server().calls().size());
        assertEquals("sns.example", server().calls().get(0).host);
    }

    @Test
    public void networkConfigRewritesTheRequestAndSeesTheBody() {
        addEchoRoute();
        TestApplication.bodies.clear();
        ServiceCreator.getService(EchoApi.class).echo("tide").blockingFirst();

        // The X-Tag header comes from TestApplication's request hook, and bodies holds the body
        // text exactly as served.
        assertEquals("base", server().calls().get(0).header("X-Tag"));
        assertEquals("{\"word\":\"tide\"}", TestApplication.bodies.get(0));
    }

    @Test
    public void anUnknownPathIsAnHttpError() {
        // materialize turns the error into a notification so that blockingFirst returns it instead
        // of throwing. An unrouted path answers 404.
        Throwable error = ServiceCreator.getService(EchoApi.class).missing("x").materialize().blockingFirst().getError();
        assertTrue(String.valueOf(error), error instanceof HttpException);
        assertEquals(404, ((HttpException) error).code());
    }

    @Test
    public void theAppClientReachesTheHttpsHosts() throws Exception {
        server().route("GET", "/api/ping", call -> ApiServer.Reply.json("{\"host\":\"" + call.host + "\"}"));
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        try (Response response = app.getHttpClient().newCall(new Request.Builder().url("https://api.example/api/ping").build()).execute()) {
            assertEquals("{\"host\":\"api.example\"}", response.body().string());
        }
    }

    @Test
    public void lruCacheDropsTheLeastRecentlyUsedEntry() {
        // With capacity 3, reading a makes b the least recently used, so putting d evicts b.
        // Replacing a then returns its old value, 1.
        LruCache<String, Integer> cache = new LruCache<>(3);
        cache.put("a", 1);
        cache.put("b", 2);
        cache.put("c", 3);
        cache.get("a");
        assertNull(cache.put("d", 4));
        assertNull(cache.get("b"));
        assertEquals(Integer.valueOf(1), cache.get("a"));
        assertEquals(Integer.valueOf(1), cache.put("a", 5));

        LruCache<String, Integer> tiny = new LruCache<>(1);
        // With capacity 1, the test expects the entry that was just put to be gone already.
        assertNull(tiny.put("a", 1));
        assertNull(tiny.get("a"));
    }
}
