/* Stand-in for the unserved Hyphenate IM SDK (com.hyphenate.chat): only the members this project calls. */
package com.hyphenate.chat;

import android.content.Context;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;
import com.hyphenate.EMMessageListener;
import com.hyphenate.EMMultiDeviceListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * This process's IM client: one login at a time against the in-process server (EMCloud). Calls run on the
 * caller's thread, and so do the callbacks and listeners they cause.
 */
public class EMClient {
    private static final EMClient INSTANCE = new EMClient();

    private final EMChatManager chatManager = new EMChatManager(this);
    private final EMGroupManager groupManager = new EMGroupManager(this);
    private final EMContactManager contactManager = new EMContactManager();
    private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();
    private final List<EMMultiDeviceListener> multiDeviceListeners = new CopyOnWriteArrayList<>();
    private volatile String currentUser;
    private volatile EMOptions options = new EMOptions();

    private EMClient() {
    }

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public void init(Context context, EMOptions options) {
        this.options = options;
    }

    /** The stand-in logs through android.util.Log either way. */
    public void setDebugMode(boolean debugMode) {
    }

    /**
     * Logs in with an account the server knows (EMCloud.registerUser). On success the connection listeners
     * hear onConnected and the messages that arrived meanwhile reach the message listeners.
     */
    public void login(String username, String password, EMCallBack callback) {
        int error;
        if (currentUser != null) {
            error = EMError.USER_ALREADY_LOGIN;
        } else if (!EMCloud.get().isReachable()) {
            error = EMError.SERVER_NOT_REACHABLE;
        } else {
            error = EMCloud.get().checkLogin(username, password);
        }
        if (error != 0) {
            if (callback != null) {
                callback.onError(error, "login failed (" + error + ")");
            }
            return;
        }
        currentUser = username;
        if (callback != null) {
            callback.onSuccess();
        }
        connected();
    }

    /** Ends the login; returns 0. Messages for the user wait on the server until the next login. */
    public int logout(boolean unbindToken) {
        currentUser = null;
        return 0;
    }

    public void logout(boolean unbindToken, EMCallBack callback) {
        logout(unbindToken);
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /** The logged-in user's name, or null. */
    public String getCurrentUser() {
        return currentUser;
    }

    public boolean isLoggedInBefore() {
        return currentUser != null;
    }

    /** Logged in and the server can be reached. */
    public boolean isConnected() {
        return currentUser != null && EMCloud.get().isReachable();
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    public EMContactManager contactManager() {
        return contactManager;
    }

    public void addConnectionListener(EMConnectionListener listener) {
        if (listener != null && !connectionListeners.contains(listener)) {
            connectionListeners.add(listener);
        }
    }

    public void removeConnectionListener(EMConnectionListener listener) {
        connectionListeners.remove(listener);
    }

    public void addMultiDeviceListener(EMMultiDeviceListener listener) {
        if (listener != null && !multiDeviceListeners.contains(listener)) {
            multiDeviceListeners.add(listener);
        }
    }

    // region used by the server and the managers

    EMOptions options() {
        return options;
    }

    /** The logged-in user while the server can be reached, else null. */
    String connectedUser() {
        return isConnected() ? currentUser : null;
    }

    void onReachabilityChanged(boolean reachable) {
        if (currentUser == null) {
            return;
        }
        if (reachable) {
            connected();
        } else {
            for (EMConnectionListener listener : connectionListeners) {
                listener.onDisconnected(EMError.SERVER_NOT_REACHABLE);
            }
        }
    }

    private void connected() {
        for (EMConnectionListener listener : connectionListeners) {
            listener.onConnected();
        }
        String user = currentUser;
        if (user != null) {
            List<EMMessage> waiting = EMCloud.get().takeWaiting(user);
            if (!waiting.isEmpty()) {
                dispatchReceived(waiting);
            }
        }
    }

    void dispatchReceived(List<EMMessage> messages) {
        List<EMMessage> plain = new ArrayList<>();
        List<EMMessage> commands = new ArrayList<>();
        for (EMMessage message : messages) {
            (message.getType() == EMMessage.Type.CMD ? commands : plain).add(message);
        }
        for (EMMessageListener listener : chatManager.listeners()) {
            if (!plain.isEmpty()) {
                listener.onMessageReceived(new ArrayList<>(plain));
            }
            if (!commands.isEmpty()) {
                listener.onCmdMessageReceived(new ArrayList<>(commands));
            }
        }
    }

    void dispatchRecalled(List<EMMessage> messages) {
        for (EMMessageListener listener : chatManager.listeners()) {
            listener.onMessageRecalled(new ArrayList<>(messages));
        }
    }

    void dispatchRead(List<EMMessage> messages) {
        for (EMMessageListener listener : chatManager.listeners()) {
            listener.onMessageRead(new ArrayList<>(messages));
        }
    }

    // endregion
}
