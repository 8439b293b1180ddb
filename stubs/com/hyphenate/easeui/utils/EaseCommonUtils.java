/* Stand-in for the unserved EaseUI library (com.hyphenate.easeui, the Hyphenate IM UI kit): only the members this project calls. */
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.hyphenate.chat.EMLocationMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.domain.EaseAvatarOptions;
import com.hyphenate.easeui.domain.EaseUser;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Helpers of the UI kit: message digests, initial letters, and (for its own views) names, avatars and times. */
public final class EaseCommonUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private EaseCommonUtils() {
    }

    /** A one-line summary of the message: its text, or "[图片]", "[位置] address" and the like. */
    public static String getMessageDigest(EMMessage message, Context context) {
        switch (message.getType()) {
            case TXT:
                return message.getBody() instanceof EMTextMessageBody
                        ? ((EMTextMessageBody) message.getBody()).getMessage() : "";
            case IMAGE:
                return context.getString(R.string.ease_digest_picture);
            case VOICE:
                return context.getString(R.string.ease_digest_voice);
            case VIDEO:
                return context.getString(R.string.ease_digest_video);
            case FILE:
                return context.getString(R.string.ease_digest_file);
            case LOCATION:
                String place = message.getBody() instanceof EMLocationMessageBody
                        ? ((EMLocationMessageBody) message.getBody()).getAddress() : null;
                return context.getString(R.string.ease_digest_location) + (TextUtils.isEmpty(place) ? "" : " " + place);
            default:
                return "";
        }
    }

    /** Sets the letter lists sort the user under: the first letter of the nickname, upper case, or "#". */
    public static void setUserInitialLetter(EaseUser user) {
        String name = !TextUtils.isEmpty(user.getNickname()) ? user.getNickname() : user.getUsername();
        char first = TextUtils.isEmpty(name) ? '#' : Character.toUpperCase(name.charAt(0));
        user.setInitialLetter(first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#");
    }

    // region used by the kit's own views

    /** Runs the task now when on the main thread, else posts it there. */
    public static void runOnUiThread(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            MAIN.post(task);
        }
    }

    /** The user's profile from the app's provider, or null. */
    public static EaseUser getUserInfo(String username) {
        EaseUI.EaseUserProfileProvider provider = EaseUI.getInstance().getUserProfileProvider();
        return provider == null || username == null ? null : provider.getUser(username);
    }

    /** The user's nickname from the app's provider, else the user name. */
    public static String getUserNick(String username) {
        EaseUser user = getUserInfo(username);
        return user != null && !TextUtils.isEmpty(user.getNickname()) ? user.getNickname() : username;
    }

    /** Shows the picture at the URL (or the default avatar), round when EaseUI's avatar options say so. */
    public static void loadAvatar(ImageView view, String url) {
        if (TextUtils.isEmpty(url)) {
            view.setImageResource(R.drawable.ease_default_avatar);
            return;
        }
        try {
            RequestBuilder<Drawable> request = Glide.with(view).load(url).placeholder(R.drawable.ease_default_avatar)
                    .error(R.drawable.ease_default_avatar);
            EaseAvatarOptions options = EaseUI.getInstance().getAvatarOptions();
            if (options != null && options.getAvatarShape() == 1) {
                request = request.apply(RequestOptions.circleCropTransform());
            }
            request.into(view);
        } catch (IllegalArgumentException e) {
            // the view's activity is already destroyed
            view.setImageResource(R.drawable.ease_default_avatar);
        }
    }

    /** "HH:mm" for today, else "MM-dd HH:mm" (with the year when it isn't this year's). */
    public static String formatTime(long time) {
        String pattern;
        if (DateUtils.isToday(time)) {
            pattern = "HH:mm";
        } else {
            SimpleDateFormat year = new SimpleDateFormat("yyyy", Locale.getDefault());
            pattern = year.format(new Date(time)).equals(year.format(new Date())) ? "MM-dd HH:mm" : "yyyy-MM-dd HH:mm";
        }
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    // endregion
}
