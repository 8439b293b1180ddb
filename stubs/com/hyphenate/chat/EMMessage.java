/* Stand-in for the unserved Hyphenate IM SDK (com.hyphenate.chat): only the members this project calls. */
package com.hyphenate.chat;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMError;
import com.hyphenate.exceptions.HyphenateException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * One chat message: sender, recipient (a user or a group id), a body and string-keyed extension attributes.
 * The sender's copy and each recipient's copy are separate objects with the same message id.
 */
public class EMMessage implements Parcelable {

    public enum Type { TXT, IMAGE, VIDEO, LOCATION, VOICE, FILE, CMD }

    public enum Direct { SEND, RECEIVE }

    public enum ChatType { Chat, GroupChat }

    public enum Status { SUCCESS, FAIL, INPROGRESS, CREATE }

    private static final AtomicLong NEXT_ID = new AtomicLong(System.currentTimeMillis() * 1000);

    private String msgId;
    private Type type;
    private Direct direct;
    private ChatType chatType = ChatType.Chat;
    private Status status = Status.CREATE;
    private String from;
    private String to;
    private long msgTime;
    private long localTime;
    private boolean unread;
    private EMMessageBody body;
    private final Map<String, Object> ext = new LinkedHashMap<>();
    private EMCallBack statusCallback;
    private int groupAckCount;

    private EMMessage(Type type, Direct direct) {
        this.msgId = String.valueOf(NEXT_ID.incrementAndGet());
        this.type = type;
        this.direct = direct;
        this.msgTime = System.currentTimeMillis();
        this.localTime = msgTime;
        this.unread = direct == Direct.RECEIVE;
        if (direct == Direct.SEND) {
            from = EMClient.getInstance().getCurrentUser();
        }
    }

    public static EMMessage createSendMessage(Type type) {
        return new EMMessage(type, Direct.SEND);
    }

    public static EMMessage createReceiveMessage(Type type) {
        return new EMMessage(type, Direct.RECEIVE);
    }

    public static EMMessage createTxtSendMessage(String content, String to) {
        EMMessage message = createSendMessage(Type.TXT);
        message.to = to;
        message.body = new EMTextMessageBody(content);
        return message;
    }

    /**
     * The sendOriginalImage argument is ignored here and the image body keeps only the URI; the
     * public SDK records that flag on the image body, choosing whether the full image or a
     * compressed one is sent.
     */
    public static EMMessage createImageSendMessage(Uri imageUri, boolean sendOriginalImage, String to) {
        EMMessage message = createSendMessage(Type.IMAGE);
        message.to = to;
        message.body = new EMImageMessageBody(imageUri);
        return message;
    }

    public static EMMessage createLocationSendMessage(double latitude, double longitude, String address, String to) {
        EMMessage message = createSendMessage(Type.LOCATION);
        message.to = to;
        message.body = new EMLocationMessageBody(address, latitude, longitude);
        return message;
    }

    /** The copy a recipient's conversation stores: received, unread, delivered. */
    EMMessage copyForRecipient() {
        EMMessage copy = new EMMessage(type, Direct.RECEIVE);
        copy.msgId = msgId;
        copy.chatType = chatType;
        copy.status = Status.SUCCESS;
        copy.from = from;
        copy.to = to;
        copy.msgTime = msgTime;
        copy.localTime = System.currentTimeMillis();
        // The recipient's copy shares the sender's body object, so a change to one body shows in
        // the other; in the public SDK a received message is built from what the server delivers
        // and has a body of its own.
        copy.body = body;
        synchronized (ext) {
            copy.ext.putAll(ext);
        }
        return copy;
    }

    public String getMsgId() {
        return msgId;
    }

    public Type getType() {
        return type;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    /** The sender's name. */
    public String getUserName() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    public void setLocalTime(long localTime) {
        this.localTime = localTime;
    }

    public EMMessageBody getBody() {
        return body;
    }

    /** Sets the body (a message has one). */
    public void addBody(EMMessageBody body) {
        this.body = body;
    }

    public Direct direct() {
        return direct;
    }

    public void setDirection(Direct direct) {
        this.direct = direct;
    }

    public ChatType getChatType() {
        return chatType;
    }

    public void setChatType(ChatType chatType) {
        this.chatType = chatType;
    }

    public Status status() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public boolean isUnread() {
        return unread;
    }

    public void setUnread(boolean unread) {
        this.unread = unread;
    }

    public void setMessageStatusCallback(EMCallBack callback) {
        this.statusCallback = callback;
    }

    EMCallBack statusCallback() {
        return statusCallback;
    }

    /** How many group members have read this (sent) group message; counted with EMOptions.setRequireAck(true). */
    public int groupAckCount() {
        return groupAckCount;
    }

    void addGroupAck() {
        groupAckCount++;
    }

    /** The conversation this message belongs to, seen from its own side: the group, or the other user. */
    public String conversationId() {
        if (chatType == ChatType.GroupChat || direct == Direct.SEND) {
            return to;
        }
        return from;
    }

    // region extension attributes

    /** The attributes themselves (values are String, Boolean, Integer, Long, JSONObject or JSONArray). */
    public Map<String, Object> ext() {
        return ext;
    }

    public void setAttribute(String key, String value) {
        putAttribute(key, value);
    }

    public void setAttribute(String key, boolean value) {
        putAttribute(key, value);
    }

    public void setAttribute(String key, int value) {
        putAttribute(key, value);
    }

    public void setAttribute(String key, long value) {
        putAttribute(key, value);
    }

    public void setAttribute(String key, JSONObject value) {
        putAttribute(key, value);
    }

    public void setAttribute(String key, JSONArray value) {
        putAttribute(key, value);
    }

    private void putAttribute(String key, Object value) {
        synchronized (ext) {
            ext.put(key, value);
        }
    }

    /** The attribute as text (a JSON value as its JSON text); throws when the message has no such attribute. */
    public String getStringAttribute(String key) throws HyphenateException {
        Object value = ext.get(key);
        if (value == null) {
            throw new HyphenateException(EMError.GENERAL_ERROR, "attribute " + key + " not found");
        }
        return String.valueOf(value);
    }

    public String getStringAttribute(String key, String defaultValue) {
        Object value = ext.get(key);
        return value == null ? defaultValue : String.valueOf(value);
    }

    public boolean getBooleanAttribute(String key, boolean defaultValue) {
        Object value = ext.get(key);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof String && ("true".equals(value) || "false".equals(value))) {
            return Boolean.parseBoolean((String) value);
        }
        return defaultValue;
    }

    // endregion

    // region Parcelable

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(msgId);
        dest.writeString(type.name());
        dest.writeString(direct.name());
        dest.writeString(chatType.name());
        dest.writeString(status.name());
        dest.writeString(from);
        dest.writeString(to);
        dest.writeLong(msgTime);
        dest.writeLong(localTime);
        dest.writeInt(unread ? 1 : 0);
        dest.writeInt(groupAckCount);
        if (body instanceof EMTextMessageBody) {
            dest.writeString("txt");
            dest.writeString(((EMTextMessageBody) body).getMessage());
        } else if (body instanceof EMImageMessageBody) {
            Uri uri = ((EMImageMessageBody) body).getLocalUri();
            dest.writeString("img");
            dest.writeString(uri == null ? null : uri.toString());
        } else if (body instanceof EMLocationMessageBody) {
            EMLocationMessageBody location = (EMLocationMessageBody) body;
            dest.writeString("loc");
            dest.writeString(location.getAddress());
            dest.writeDouble(location.getLatitude());
            dest.writeDouble(location.getLongitude());
        } else if (body instanceof EMCmdMessageBody) {
            dest.writeString("cmd");
            dest.writeString(((EMCmdMessageBody) body).action());
        } else {
            dest.writeString("none");
        }
        synchronized (ext) {
            dest.writeInt(ext.size());
            for (Map.Entry<String, Object> entry : ext.entrySet()) {
                Object value = entry.getValue();
                String kind = value instanceof Boolean ? "b" : value instanceof Integer ? "i" : value instanceof Long ? "l"
                        : value instanceof JSONObject ? "o" : value instanceof JSONArray ? "a" : "s";
                dest.writeString(entry.getKey());
                dest.writeString(kind);
                dest.writeString(String.valueOf(value));
            }
        }
    }

    private EMMessage(Parcel in) {
        msgId = in.readString();
        type = Type.valueOf(in.readString());
        direct = Direct.valueOf(in.readString());
        chatType = ChatType.valueOf(in.readString());
        status = Status.valueOf(in.readString());
        from = in.readString();
        to = in.readString();
        msgTime = in.readLong();
        localTime = in.readLong();
        unread = in.readInt() == 1;
        groupAckCount = in.readInt();
        String bodyKind = in.readString();
        if ("txt".equals(bodyKind)) {
            body = new EMTextMessageBody(in.readString());
        } else if ("img".equals(bodyKind)) {
            String uri = in.readString();
            body = new EMImageMessageBody(uri == null ? null : Uri.parse(uri));
        } else if ("loc".equals(bodyKind)) {
            String address = in.readString();
            double latitude = in.readDouble();
            body = new EMLocationMessageBody(address, latitude, in.readDouble());
        } else if ("cmd".equals(bodyKind)) {
            body = new EMCmdMessageBody(in.readString());
        }
        int count = in.readInt();
        for (int i = 0; i < count; i++) {
            String key = in.readString();
            String kind = in.readString();
            String text = in.readString();
            ext.put(key, parseAttribute(kind, text));
        }
    }

    private static Object parseAttribute(String kind, String text) {
        try {
            switch (kind) {
                case "b":
                    return Boolean.parseBoolean(text);
                case "i":
                    return Integer.parseInt(text);
                case "l":
                    return Long.parseLong(text);
                case "o":
                    return new JSONObject(text);
                case "a":
                    return new JSONArray(text);
                default:
                    return text;
            }
        } catch (JSONException e) {
            return text;
        }
    }

    public static final Creator<EMMessage> CREATOR = new Creator<EMMessage>() {
        @Override
        public EMMessage createFromParcel(Parcel in) {
            return new EMMessage(in);
        }

        @Override
        public EMMessage[] newArray(int size) {
            return new EMMessage[size];
        }
    };

    // endregion
}
