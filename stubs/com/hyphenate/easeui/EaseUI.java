/* Stand-in for the unserved EaseUI library (com.hyphenate.easeui, the Hyphenate IM UI kit): only the members this project calls. */
package com.hyphenate.easeui;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.domain.EaseAvatarOptions;
import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.domain.EaseGroup;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.model.EaseAtMessageHelper;
import com.hyphenate.easeui.model.EaseNotifier;

import java.util.List;
import java.util.Map;

/**
 * The UI kit's entry point: starts the IM client, holds the app's providers (user and group profiles,
 * notification settings, expressions), the notifier, and tracks whether an activity of the app is in front.
 */
public class EaseUI {
    private static EaseUI instance;

    private Context appContext;
    private int startedActivities;
    private EaseNotifier notifier;
    private EaseAvatarOptions avatarOptions;
    private EaseUserProfileProvider userProvider;
    private EaseGroupChatProfileProvider groupChatProvider;
    private EaseSettingsProvider settingsProvider;
    private EaseEmojiconInfoProvider emojiconInfoProvider;

    private final Application.ActivityLifecycleCallbacks activityCounter = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
            startedActivities++;
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            startedActivities = Math.max(0, startedActivities - 1);
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    };

    /** Notes the group messages that mention the logged-in user (EaseAtMessageHelper). */
    private final EMMessageListener atMessageWatcher = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            EaseAtMessageHelper.get().parseMessages(messages);
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> messages) {
        }

        @Override
        public void onMessageRead(List<EMMessage> messages) {
        }

        @Override
        public void onMessageDelivered(List<EMMessage> messages) {
        }

        @Override
        public void onMessageRecalled(List<EMMessage> messages) {
        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {
        }
    };

    private EaseUI() {
    }

    public static synchronized EaseUI getInstance() {
        if (instance == null) {
            instance = new EaseUI();
        }
        return instance;
    }

    /** Starts the IM client for this application; true once it is running (again for a later call). */
    public synchronized boolean init(Context context, EMOptions options) {
        Context application = context.getApplicationContext();
        if (application == appContext) {
            return true;
        }
        if (appContext instanceof Application) {
            ((Application) appContext).unregisterActivityLifecycleCallbacks(activityCounter);
        }
        appContext = application;
        startedActivities = 0;
        EMClient.getInstance().init(application, options);
        notifier = new EaseNotifier(application);
        if (application instanceof Application) {
            ((Application) application).registerActivityLifecycleCallbacks(activityCounter);
        }
        EMClient.getInstance().chatManager().addMessageListener(atMessageWatcher);
        return true;
    }

    /** Whether an activity of the app is started (visible). */
    public boolean hasForegroundActivies() {
        return startedActivities > 0;
    }

    public EaseNotifier getNotifier() {
        return notifier;
    }

    public EaseAvatarOptions getAvatarOptions() {
        return avatarOptions;
    }

    public void setAvatarOptions(EaseAvatarOptions avatarOptions) {
        this.avatarOptions = avatarOptions;
    }

    public EaseUserProfileProvider getUserProfileProvider() {
        return userProvider;
    }

    public void setUserProfileProvider(EaseUserProfileProvider userProvider) {
        this.userProvider = userProvider;
    }

    public EaseGroupChatProfileProvider getGroupChatProvider() {
        return groupChatProvider;
    }

    public void setGroupChatProvider(EaseGroupChatProfileProvider groupChatProvider) {
        this.groupChatProvider = groupChatProvider;
    }

    public EaseSettingsProvider getSettingsProvider() {
        return settingsProvider;
    }

    public void setSettingsProvider(EaseSettingsProvider settingsProvider) {
        this.settingsProvider = settingsProvider;
    }

    public EaseEmojiconInfoProvider getEmojiconInfoProvider() {
        return emojiconInfoProvider;
    }

    public void setEmojiconInfoProvider(EaseEmojiconInfoProvider emojiconInfoProvider) {
        this.emojiconInfoProvider = emojiconInfoProvider;
    }

    /** The profile (nickname, avatar) of a user. */
    public interface EaseUserProfileProvider {
        EaseUser getUser(String username);
    }

    /** The profile (avatar) of a group. */
    public interface EaseGroupChatProfileProvider {
        EaseGroup getGroupChat(String groupId);
    }

    /** Whether a message may be notified, ring or vibrate; whether the speaker is on. */
    public interface EaseSettingsProvider {
        boolean isMsgNotifyAllowed(EMMessage message);

        boolean isMsgSoundAllowed(EMMessage message);

        boolean isMsgVibrateAllowed(EMMessage message);

        boolean isSpeakerOpened();
    }

    /** The expression a big-expression message names, and text-to-expression mappings. */
    public interface EaseEmojiconInfoProvider {
        EaseEmojicon getEmojiconInfo(String emojiconIdentityCode);

        Map<String, Object> getTextEmojiconMapping();
    }
}
