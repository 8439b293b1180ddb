package com.dradetix.android.util;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dradetix.android.entity.account.OceanAuthBean;
import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.ui.MainActivity;
import com.dradetix.android.ui.activity.account.LoginActivity;
import com.dradetix.android.entity.objectbox.FriendInfoBean;
import com.dradetix.android.entity.social.DynamicListBean;
import com.dradetix.android.util.manager.AdvertManager;
import com.dradetix.baseproject.app.ActivityStack;
import com.dradetix.baseproject.network.service.ServiceFactory;
import com.dradetix.baseproject.utils.SpHelper;
import com.dradetix.baseproject.utils.ToastUtils;
import com.dradetix.baseproject.view.BaseView;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.chat.EMClient;


import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * The app-wide helpers the screens share: the login session, the current user, the main screen's
 * tabs, the cached dynamic lists, and a few view helpers.
 *
 * The session is what data/repository/UserRepository stores at login: the auth (token, sns_token)
 * under "auth_info" and the user under "user_info" (and, for the SNS side, "user_info_uping").
 * The user is read back as one cached object, re-read only when the stored text changes, so an
 * in-place change to it (UserInfoActivity) is seen by every screen.
 */
public final class AppHelper {

    public static final String KEY_AUTH_INFO = "auth_info";
    public static final String KEY_USER_INFO = "user_info";
    public static final String KEY_USER_INFO_SNS = "user_info_uping";
    /** Every cached dynamic list, one JSON object keyed by the list's type. */
    public static final String KEY_DYNAMIC_LISTS = "sp_dynamic_list_cache";

    /** Extras on the intent that opens MainActivity from openMainWithType/selectMainTab. */
    public static final String EXTRA_MAIN_TAB = "main_tab";
    public static final String EXTRA_MAIN_EVENT = "main_event";

    /** Seconds before a verification code may be requested again. */
    private static final int CODE_COUNTDOWN_SECONDS = 60;

    /** What logout removes: the session, the user's agreements, IM lists, counts and caches. */
    private static final String[] SESSION_KEYS = {
            KEY_AUTH_INFO, KEY_USER_INFO, KEY_USER_INFO_SNS,
            "sp_agreed_task_user_agreement", "sp_agreed_task_user_rule",
            "sp_agreed_task_shop_agreement", "sp_agreed_task_shop_rule",
            "sp_im_disable_groups", "sp_im_disable_users",
            "sp_user_sys_message_count", KEY_DYNAMIC_LISTS
    };

    private static final Gson GSON = new Gson();

    private static String authJson;
    private static OceanAuthBean auth;
    private static String userJson;
    private static UserInfoBean user;

    /**
     * Implemented by com.dradetix.android.ui.MainActivity, the screen holding the bottom tabs.
     */
    public interface MainScreen {
        void selectTab(int index);

        /** Recounts the unread messages and shows the result on the tab badge. */
        void updateUnreadBadge();
    }

    private AppHelper() {
    }

    // ------------------------------------ session ------------------------------------

    /** The stored login, or null when nobody is logged in. */
    public static synchronized OceanAuthBean getAuthInfo() {
        String json = SpHelper.getInstance().getString(KEY_AUTH_INFO);
        if (!TextUtils.equals(json, authJson)) {
            authJson = json;
            auth = json == null ? null : GSON.fromJson(json, OceanAuthBean.class);
        }
        return auth;
    }

    /** Logged in while a login with a token is stored. */
    public static boolean isLoggedIn() {
        OceanAuthBean info = getAuthInfo();
        return info != null && !TextUtils.isEmpty(info.getToken());
    }

    /** The logged-in user, always the same object until the stored user changes; null if none. */
    public static synchronized UserInfoBean getUserInfo() {
        String json = SpHelper.getInstance().getString(KEY_USER_INFO);
        if (!TextUtils.equals(json, userJson)) {
            userJson = json;
            user = json == null ? null : GSON.fromJson(json, UserInfoBean.class);
        }
        return user;
    }

    /** The logged-in user's id, 0 when nobody is logged in. */
    public static long getUserId() {
        UserInfoBean info = getUserInfo();
        if (info != null && info.getUser_id() != 0) {
            return info.getUser_id();
        }
        OceanAuthBean login = getAuthInfo();
        return login == null ? 0 : login.getUser_id();
    }

    public static long getCurrentUserId() {
        return getUserId();
    }

    /**
     * True when logged in. Otherwise false, and with goLogin the login screen is opened.
     */
    public static boolean checkLogin(boolean goLogin) {
        if (isLoggedIn()) {
            return true;
        }
        if (goLogin) {
            Intent intent = activityIntent(LoginActivity.class);
            if (intent != null) {
                ActivityStack.getInstance().startActivityIntent(intent);
            }
        }
        return false;
    }

    /** Signs out of IM and forgets the login and everything stored for that user. */
    public static synchronized void logout() {
        EMClient.getInstance().logout(true);
        SpHelper sp = SpHelper.getInstance();
        for (String key : SESSION_KEYS) {
            sp.remove(key);
        }
        authJson = null;
        auth = null;
        userJson = null;
        user = null;
        ServiceFactory.forget(com.dradetix.android.repository.UserRepository.class);
    }

    /** Logs out, closes every screen and opens the login screen. */
    public static void logout2() {
        logout();
        Intent intent = activityIntent(LoginActivity.class);
        ActivityStack.getInstance().finishAll();
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            ActivityStack.getInstance().getApplication().startActivity(intent);
        }
    }

    /**
     * The chat server is not reachable (TempChatActivity passes 3, after telling the user). Without
     * a login there is nothing to connect with, so the user is sent to log in.
     */
    public static void handleDisconnect(int reason) {
        checkLogin(true);
    }

    // ------------------------------------ main screen ------------------------------------

    /** Opens the main screen, closing the screens above it, or starts it when it is not running. */
    public static void startMainActivity() {
        Intent intent = activityIntent(MainActivity.class);
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            ActivityStack.getInstance().startActivityIntent(intent);
        }
    }

    /** Selects a bottom tab of the running main screen. */
    public static void selectMainTab(int index) {
        MainScreen main = findMainScreen();
        if (main != null) {
            main.selectTab(index);
        }
    }

    /**
     * Brings the main screen forward (or starts it) on the tab; MainActivity turns the page inside it to the one the
     * event names (e.g. "EVENT_GO_TO_CIRCLE"). Both go as the extras EXTRA_MAIN_TAB and EXTRA_MAIN_EVENT.
     */
    public static void openMainWithType(int tab, String event) {
        Intent intent = activityIntent(MainActivity.class);
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra(EXTRA_MAIN_TAB, tab);
            intent.putExtra(EXTRA_MAIN_EVENT, event);
            ActivityStack.getInstance().startActivityIntent(intent);
        }
    }

    /** Refreshes the unread badge of the main screen; may be called from any thread. */
    public static void updateUnreadBadge() {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                MainScreen main = findMainScreen();
                if (main != null) {
                    main.updateUnreadBadge();
                }
            }
        });
    }

    /** Does nothing: kept for the callers that call it. */
    public static void noOp() {
    }

    private static MainScreen findMainScreen() {
        List<Activity> activities = new ArrayList<>(ActivityStack.getInstance().getActivities());
        for (Activity activity : activities) {
            if (activity instanceof MainScreen && !activity.isFinishing()) {
                return (MainScreen) activity;
            }
        }
        return null;
    }

    private static Intent activityIntent(Class<?> activity) {
        Application app = ActivityStack.getInstance().getApplication();
        return app == null ? null : new Intent(app, activity);
    }

    private static void runOnMain(Runnable action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
        } else {
            new Handler(Looper.getMainLooper()).post(action);
        }
    }

    // ------------------------------------ dynamic list cache ------------------------------------

    /** Keeps the first page of a dynamic list, to show it at once next time. */
    public static synchronized void saveDynamicList(int type, List<DynamicListBean> list) {
        JsonObject lists = storedDynamicLists();
        lists.add(String.valueOf(type), GSON.toJsonTree(list == null ? new ArrayList<DynamicListBean>() : list));
        SpHelper.getInstance().putString(KEY_DYNAMIC_LISTS, lists.toString());
    }

    public static void saveDynamicListCache(int type, List<DynamicListBean> list) {
        saveDynamicList(type, list);
    }

    /** The cached list of that type; empty when none is cached. */
    public static synchronized List<DynamicListBean> loadDynamicList(int type) {
        JsonElement list = storedDynamicLists().get(String.valueOf(type));
        if (list == null || !list.isJsonArray()) {
            return new ArrayList<>();
        }
        return GSON.fromJson(list, new TypeToken<List<DynamicListBean>>() {
        }.getType());
    }

    public static List<DynamicListBean> getDynamicListCache(int type) {
        return loadDynamicList(type);
    }

    private static JsonObject storedDynamicLists() {
        String json = SpHelper.getInstance().getString(KEY_DYNAMIC_LISTS);
        if (json != null) {
            JsonElement element = new JsonParser().parse(json);
            if (element.isJsonObject()) {
                return element.getAsJsonObject();
            }
        }
        return new JsonObject();
    }

    // ------------------------------------ views ------------------------------------

    /** Shows whether the logged-in user follows this user; selected while following. */
    public static void setFollowButton(TextView view, UserInfoBean userInfo) {
        boolean following = userInfo.isFollower();
        view.setSelected(following);
        view.setText(following ? "已关注" : "关注");
    }

    /** "私信" for a friend (in the stored friend list), "加好友" for anyone else. */
    public static void setFriendButton(TextView view, UserInfoBean userInfo) {
        boolean friend = false;
        for (FriendInfoBean item : AdvertManager.getInstance().getFriendList()) {
            if (item.user_id == userInfo.getUser_id()) {
                friend = true;
                break;
            }
        }
        view.setSelected(friend);
        view.setText(friend ? "私信" : "加好友");
    }

    /** Disables the code button and counts down on it; afterwards its text and state come back. */
    public static void startCountdown(final TextView view, Activity activity) {
        final CharSequence original = view.getText();
        view.setEnabled(false);
        Disposable countdown = Observable
                .intervalRange(0, CODE_COUNTDOWN_SECONDS + 1, 0, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe(tick -> {
                    long left = CODE_COUNTDOWN_SECONDS - tick;
                    if (left > 0) {
                        view.setText(String.format(Locale.getDefault(), "%ds后重新获取", left));
                    } else {
                        view.setText(original);
                        view.setEnabled(true);
                    }
                });
        if (activity instanceof BaseView) {
            ((BaseView) activity).addDisposable(countdown);
        }
    }

    public static void startCountDown(TextView view, Activity activity) {
        startCountdown(view, activity);
    }

    /** The time from start to end (both in seconds) as HH:mm:ss; 00:00:00 once it is over. */
    public static String formatDuration(long startSeconds, long endSeconds) {
        long left = Math.max(0, endSeconds - startSeconds);
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", left / 3600, left / 60 % 60, left % 60);
    }

    /** Turns the front view away and the back view in, as a card turning over. */
    public static void flipViews(View front, View back) {
        turn(front, back);
    }

    /** Turns the back view away and the front view in again. */
    public static void flipBack(View front, View back) {
        turn(back, front);
    }

    /** Stops any turn under way and leaves both views unturned (their visibility is the caller's). */
    public static void resetFlip(View front, View back) {
        front.animate().cancel();
        back.animate().cancel();
        front.setRotationY(0);
        back.setRotationY(0);
    }

    private static void turn(final View from, final View to) {
        float distance = from.getResources().getDisplayMetrics().density * 8000;
        from.setCameraDistance(distance);
        to.setCameraDistance(distance);
        from.animate().cancel();
        to.animate().cancel();
        from.setRotationY(0);
        from.animate().rotationY(90).setDuration(150).withEndAction(new Runnable() {
            @Override
            public void run() {
                from.setVisibility(View.INVISIBLE);
                from.setRotationY(0);
                to.setRotationY(-90);
                to.setVisibility(View.VISIBLE);
                to.animate().rotationY(0).setDuration(150);
            }
        });
    }

    /** The link a QR code carries for an app page, e.g. "/users/42". */
    public static String buildRedirectUrl(String target) {
        return "http://sns.app.example/redirect?target=" + target;
    }

    /** The sea pasture has no screen in the app yet. */
    public static void launchSeaPasture(Activity activity) {
        ToastUtils.show("暂未开放");
    }
}
