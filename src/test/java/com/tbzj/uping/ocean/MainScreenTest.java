package com.tbzj.uping.ocean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dradetix.android.ui.MainActivity;
import com.dradetix.android.ui.activity.account.LoginActivity;
import com.dradetix.android.util.AppHelper;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

/** The program's start: the launcher shows the four tabs; checkLogin sends a logged-out user to log in. */
public class MainScreenTest extends AppTestBase {

    @Test
    public void theMainScreenShowsItsFourTabs() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        List<String> texts = Screens.texts(main.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("首页", "社交", "生活", "我的")));

        AppHelper.selectMainTab(3);
        assertTrue(main.findViewById(R.id.tab4).isSelected());
    }

    @Test
    public void checkLoginSendsALoggedOutUserToTheLoginScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(false, AppHelper.checkLogin(true));
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
