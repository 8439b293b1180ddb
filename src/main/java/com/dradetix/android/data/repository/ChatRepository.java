package com.dradetix.android.data.repository;

import com.dradetix.android.api.ImApi;
import com.dradetix.android.entity.im.ChatGroupDetailsBean;
import com.dradetix.android.repository.ChatGroupService;
import com.dradetix.android.repository.FileUploader;
import com.dradetix.android.repository.RepositoryManager;
import com.dradetix.baseproject.network.ServiceHolder;
import com.hyphenate.chat.EMClient;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * One group chat as its details screen manages it. The calls it shares with the other chat
 * screens go through ChatGroupService; results arrive on the main thread.
 */
public class ChatRepository extends ServiceHolder<ImApi> {

    @Override
    protected Class<ImApi> getServiceClass() {
        return ImApi.class;
    }

    private static ChatGroupService groups() {
        return RepositoryManager.obtain(ChatGroupService.class);
    }

    private static <T> Observable<T> onMainThread(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ChatGroupDetailsBean> getChatGroupDetails(String groupId) {
        return groups().getChatGroupDetails(groupId);
    }

    public Observable<Object> joinChatGroup(String groupId, String information, boolean needVerify) {
        return groups().join(groupId, information, needVerify);
    }

    /**
     * Leaves the group; emits "" once the server has taken the current user out.
     */
    public Observable<String> quitChatGroup(String groupId) {
        return onMainThread(getService().syncExitGroup(groupId).map(o -> ""));
    }

    /**
     * Dissolves the group (owner only); emits "" once it is gone.
     */
    public Observable<String> dismissChatGroup(String groupId) {
        return onMainThread(getService().deleteGroup(groupId).map(o -> ""));
    }

    /**
     * Stops (block) or resumes the delivery of the group's messages to this device's IM account.
     */
    public Observable<Object> blockGroupMessage(String groupId, boolean block) {
        return onMainThread(Observable.fromCallable(() -> {
            if (block) {
                EMClient.getInstance().groupManager().blockGroupMessage(groupId);
            } else {
                EMClient.getInstance().groupManager().unblockGroupMessage(groupId);
            }
            return (Object) groupId;
        }));
    }

    /**
     * Turns the group's new-message notifications off (ignore) or on for the current user.
     */
    public Observable<Object> ignoreGroupNotification(String groupId, boolean ignore) {
        return onMainThread(getService().setMessageConfig(groupId, ignore ? 1 : 0));
    }

    /**
     * Mutes (mute) or unmutes everyone but the owner and admins: the group's is_mute, which its
     * details report back.
     */
    public Observable<Object> muteAllMembers(String groupId, boolean mute) {
        Map<String, Object> params = new HashMap<>();
        params.put("im_group_id", groupId);
        params.put("is_mute", mute ? 1 : 0);
        return onMainThread(getService().updateGroup(params));
    }

    public Observable<Object> stickChatGroup(String groupId, boolean stick) {
        return groups().setStick(groupId, stick);
    }

    /**
     * Changes the name, the avatar or the owner (null leaves a value as it is). The avatar is a
     * local image file, uploaded first; the group gets the uploaded file's id.
     */
    public Observable<ChatGroupDetailsBean> updateChatGroupInfo(String groupId, String name, String avatarPath, String ownerId) {
        if (avatarPath == null) {
            return groups().updateGroup(groupId, name, null, ownerId);
        }
        return RepositoryManager.obtain(FileUploader.class)
                .uploadImage(avatarPath)
                .subscribeOn(Schedulers.io())
                .flatMap(fileId -> groups().updateGroup(groupId, name, String.valueOf(fileId), ownerId));
    }
}
