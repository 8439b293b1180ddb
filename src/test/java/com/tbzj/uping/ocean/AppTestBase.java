package com.tbzj.uping.ocean;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.ApiServer;

/**
 * Starts the API stand-in before Robolectric creates the application (so the app's OkHttpClient trusts its
 * certificate) and gives every test fresh server data.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    @BeforeClass
    public static void startApiStandIn() throws Exception {
        ApiServer.start();
    }

    @Before
    public void resetApiStandIn() {
        ApiServer.get().reset();
    }

    protected static ApiServer server() {
        return ApiServer.get();
    }
}
