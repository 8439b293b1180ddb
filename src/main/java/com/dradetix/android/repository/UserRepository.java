/*
 * Wraps the user API in Observables, most of which run requests on the io scheduler and deliver on
 * the Android main thread. The signed-in user is kept in memory and in SpHelper under
 * user_info_uping: the constructor reads it back and fetchCurrentUser refreshes both. Several list
 * and user fetches write ChatUserBean copies into the local database from AdvertManager before
 * passing the server data on. toggleFollow subscribes itself, updating the bean and follow button
 * before the reply and reverting them on error.
 */
package com.dradetix.android.repository;

import android.text.TextUtils;
import android.widget.TextView;

import com.dradetix.android.api.UserApi;
import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.entity.notification.CommentedBean;
import com.dradetix.android.entity.notification.GroupOrFriendReviewBean;
import com.dradetix.android.entity.notification.NotificationBean;
import com.dradetix.android.entity.notification.UnReadNotificaitonBean;
import com.dradetix.android.entity.notification.UserFollowerCountBean;
import com.dradetix.android.entity.objectbox.ChatUserBean;
import com.dradetix.android.observer.SuccessObserver;
import com.dradetix.android.ui.widget.im.IMHelper;
import com.dradetix.android.util.AppHelper;
import com.dradetix.android.util.NotificationFactory;
import com.dradetix.android.util.manager.AdvertManager;
import com.dradetix.baseproject.network.ServiceHolder;
import com.dradetix.baseproject.network.service.ServiceFactory;
import com.dradetix.baseproject.utils.FileUtils;
import com.dradetix.baseproject.utils.SpHelper;
import com.dradetix.baseproject.view.BaseView;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.HttpException;
import retrofit2.Response;

public class UserRepository extends ServiceHolder<UserApi> {
    /**
     * Replaced inside fetchCurrentUser's map, before results reach the main thread.
     */
    private UserInfoBean currentUser;

    public UserRepository() {
        // The field has no initializer, so this check always holds here and the cached user is
        // loaded on each construction.
        if (currentUser == null) {
            currentUser = SpHelper.getInstance().getObject("user_info_uping", com.dradetix.android.entity.account.UserInfoBean.class);
        }
    }

    @Override
    protected Class<UserApi> getServiceClass() {
        return UserApi.class;
    }

    public Observable<Object> removeFriend(long userId) {
        // Removal goes through the blockUser endpoint, and its response is passed through
        // unchanged.
        return getService().blockUser(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    public Observable<Object> unfollowUser(long userId) {
        // Mapping to an empty string gives callers the same Object result whatever the response
        // body holds.
        return getService().unfollowUser(userId)
                .<Object>map(o -> "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    public Observable<Object> loadMessageCounts(boolean isFriend) {
        // Clears the friend review list when isFriend is true, otherwise the group review list;
        // the reply is passed through unchanged.
        return (isFriend ? this.getService().clearFriendReviewList() : this.getService().clearGroupReviewList())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Object> markRead(String id) {
        // Sends id to the updateCounts endpoint and reduces the reply to an empty string.
        return getService().updateCounts(id)
                .<Object>map(o -> "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 按 Tab 获取用户列表，并缓存到本地
     */
    public Observable<List<UserInfoBean>> getChatUsers(int tabIndex, int pageSize, int lastReward) {
        // tabIndex 1 loads latest users and 0 loads popular users. Any other value, e.g. 2, loads
        // the recommended list, for which lastReward and pageSize are not sent. Every returned
        // user is copied to a ChatUserBean and saved, even when the list is empty, and the
        // original list is emitted.
        Observable<List<com.dradetix.android.entity.account.UserInfoBean>> result;
        if (tabIndex == 1) {
            result = getService().getLatestUsers(lastReward, pageSize);
        } else if (tabIndex == 0) {
            result = getService().getPopularUsers(lastReward, pageSize);

        } else {
            result = getService().getRecommendedUsers();

        }
        return result.map(new Function<List<UserInfoBean>, List<UserInfoBean>>() {
            @Override
            public List<UserInfoBean> apply(List<com.dradetix.android.entity.account.UserInfoBean> chatUserBeans) throws Exception {
                List<ChatUserBean> list = new ArrayList<>();
                for (com.dradetix.android.entity.account.UserInfoBean chatUserBean : chatUserBeans) {
                    list.add(new ChatUserBean(chatUserBean));
                }
                AdvertManager.getInstance().getDb().saveUsers(list);
                return chatUserBeans;
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Object> followUser(long userId) {
        return getService().followUser(userId)
                .<Object>map(o -> "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Returns the cached user without a request: whatever the constructor or the latest
     * fetchCurrentUser left there.
     */
    public UserInfoBean getCurrentUser() {
        return currentUser;
    }


    public Observable<UserInfoBean> fetchCurrentUser() {
        // The map updates memory and SpHelper before the user reaches the subscriber, so
        // getCurrentUser and later instances see the new value. A failed request leaves both
        // untouched.
        return getService().getCurrentUser().map(new Function<UserInfoBean, UserInfoBean>() {
            @Override
            public UserInfoBean apply(com.dradetix.android.entity.account.UserInfoBean userInfoBean) throws Exception {
                currentUser = userInfoBean;
                SpHelper.getInstance().putObject("user_info_uping", userInfoBean);
                return userInfoBean;
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取好友或群组的审核列表
     */
    public Observable<List<GroupOrFriendReviewBean>> getReviews(int lastId, int size, boolean isFriend) {
        // The friend list is paged by lastId and size; the group list request uses neither.
        return (isFriend ? getService().getFriendReviewList(lastId, size) : getService().getGroupReviewList())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<List<CommentedBean>> getComments(int lastId, int size) {
        // flatMap chains a second request after the comments arrive. Each comment gets initDelet
        // and adds its author, target and reply user ids, three per comment with duplicates kept,
        // so two comments give six ids. The lookup result is then mapped through a ListMerger
        // built on the comments.
        return getService().getComments(lastId, size)
                .flatMap(new Function<List<CommentedBean>, ObservableSource<List<CommentedBean>>>() {
                    @Override
                    public ObservableSource<List<CommentedBean>> apply(List<CommentedBean> commentedBeans) throws Exception {
                        //获取用户及回复用户信息
                        List<Long> userIds = new ArrayList<>();
                        for (CommentedBean bean : commentedBeans) {
                            bean.initDelet();
                            userIds.add(bean.getUser_id());
                            userIds.add(bean.getTarget_user());
                            userIds.add(bean.getReply_user());
                        }
                        return ServiceFactory.create(ChatGroupService.class).getUsersByIds(userIds)
                                .map(new ListMerger(commentedBeans));

                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    public Observable<List<NotificationBean>> getSystemNotifications() {
        // zip waits for both the unread counts and the follow counts, so either request failing
        // fails the whole list.
        return Observable.zip(getService().getUnreadCount(), getService().getFollowCounts(), new BiFunction<UnReadNotificaitonBean, UserFollowerCountBean, List<NotificationBean>>() {
            @Override
            public List<NotificationBean> apply(UnReadNotificaitonBean unReadNotificaitonBean, UserFollowerCountBean followCount) throws Exception {
                // Nine entries go in fixed order: reward, like, forward, comment, new fan, friend
                // check, review, group check, system. The friend and group check items are built
                // first but inserted at positions six and eight.
                NotificationBean newFriendNotification = NotificationFactory.createFriendCheckNotification(unReadNotificaitonBean, followCount);
                NotificationBean newGroupNotification = NotificationFactory.createGroupCheckNotification(unReadNotificaitonBean, followCount);
                List<NotificationBean> list = new ArrayList<>();
                list.add(NotificationFactory.createRewardNotification(unReadNotificaitonBean, followCount));
                list.add(NotificationFactory.createLikeNotification(unReadNotificaitonBean, followCount));
                list.add(NotificationFactory.createForwardNotification(unReadNotificaitonBean, followCount));
                list.add(NotificationFactory.createCommentNotification(unReadNotificaitonBean, followCount));
                list.add(NotificationFactory.createNewFanNotification(unReadNotificaitonBean, followCount));
                list.add(newFriendNotification);
                list.add(NotificationFactory.createReviewNotification(unReadNotificaitonBean, followCount));
                list.add(newGroupNotification);
                list.add(NotificationFactory.createSystemNotification(unReadNotificaitonBean, followCount));
                return list;
            }
        }).map(new Function<List<NotificationBean>, List<NotificationBean>>() {
            @Override
            public List<NotificationBean> apply(@NonNull List<NotificationBean> notificationBeans) throws Exception {
                // Sums the unread counts of all nine entries and stores the total before the list
                // is emitted; e.g. counts 3,0,1,0,0,2,0,0,1 store 7.
                int size = 0;
                for (NotificationBean bean : notificationBeans) {
                    size += bean.getUnreadCount();
                }
                SpHelper.getInstance().putInt("sp_user_sys_message_count", size);
                return notificationBeans;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }



    /**
     * 获取用户成功时，顺便更新本地缓存的用户信息
     */
    public Observable<UserInfoBean> fetchChatUser(long userId) {
        // Both extra query arguments are sent as null. The fetched user is saved to the local
        // database as a ChatUserBean before it is emitted.
        return getService().getUser(userId, null, null)
                .map(new Function<UserInfoBean, UserInfoBean>() {
                    @Override
                    public UserInfoBean apply(UserInfoBean user) throws Exception {
                        ChatUserBean chatUserBean = new ChatUserBean(user);
                        AdvertManager.getInstance().getDb().saveUser(chatUserBean);
                        return user;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<List<ChatUserBean>> getChatUserList(int lastId, int size) {
        // Returns a page of the blacklist as ChatUserBean items, with nothing written locally.
        return getService().getBlacklist(lastId, size)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<List<UserInfoBean>> getFollowers(long userId, int lastId, int size) {
        // Caches like getChatUsers, except that a null or empty page skips the database write.
        return getService().getFollowers(userId, lastId, size)
                .map(new Function<List<com.dradetix.android.entity.account.UserInfoBean>, List<UserInfoBean>>() {
                    @Override
                    public List<UserInfoBean> apply(List<com.dradetix.android.entity.account.UserInfoBean> chatUserBeans) throws Exception {
                        if (chatUserBeans != null && chatUserBeans.size() > 0) {
                            List<ChatUserBean> list = new ArrayList<>();
                            for (com.dradetix.android.entity.account.UserInfoBean chatUserBean : chatUserBeans) {
                                list.add(new ChatUserBean(chatUserBean));
                            }

                            AdvertManager.getInstance().getDb().saveUsers(list);
                        }
                        return chatUserBeans;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }


    public Observable<List<UserInfoBean>> getFollowing(long userId, int lastId, int size) {
        // Mirrors getFollowers for the following list.
        return getService().getFollowings(userId, lastId, size)
                .map(new Function<List<com.dradetix.android.entity.account.UserInfoBean>, List<UserInfoBean>>() {
                    @Override
                    public List<UserInfoBean> apply(List<com.dradetix.android.entity.account.UserInfoBean> chatUserBeans) throws Exception {
                        if (chatUserBeans != null && chatUserBeans.size() > 0) {
                            List<ChatUserBean> list = new ArrayList<>();
                            for (com.dradetix.android.entity.account.UserInfoBean chatUserBean : chatUserBeans) {
                                list.add(new ChatUserBean(chatUserBean));
                            }

                            AdvertManager.getInstance().getDb().saveUsers(list);
                        }
                        return chatUserBeans;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * Flips isFollower before the request, so it follows when the user was not followed and
     * unfollows otherwise; e.g. false becomes true and followUser runs. The button stays disabled
     * until doFinally re-enables it after success, error or disposal. The subscription is made
     * here, so callers get no stream, and errors go to a SuccessObserver built with baseView.
     */
    public void toggleFollow(UserInfoBean userInfoBean, BaseView baseView, TextView tvFollow) {
        if (tvFollow != null) {
            tvFollow.setEnabled(false);
        }
        Observable<String> observable;
        if (!userInfoBean.isFollower()) {
            userInfoBean.setFollower(true);
            observable = getService().followUser(userInfoBean.getUser_id()).map(o -> "");
        } else {
            userInfoBean.setFollower(false);
            observable = getService().unfollowUser(userInfoBean.getUser_id()).map(o -> "");
        }
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (tvFollow != null) {
                        tvFollow.setEnabled(true);
                    }
                })
                .subscribe(new SuccessObserver<Object>(baseView) {
                    @Override
                    protected void onSuccess(Object o) {
                        if (tvFollow != null) {
                            AppHelper.setFollowButton(tvFollow, userInfoBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After the base error handling the flag is flipped back, so a failed
                        // follow returns isFollower to false, and the button is redrawn from it.
                        super.onError(e);
                        userInfoBean.setFollower(!userInfoBean.isFollower());
                        if (tvFollow != null) {
                            AppHelper.setFollowButton(tvFollow, userInfoBean);
                        }
                    }
                });
    }

    /**
     * friend=true removes the user through removeFriend; otherwise the id goes to deleteById.
     */
    public Observable<Object> removeUser(long userId, boolean friend) {
        if (friend) {
            return removeFriend(userId);
        } else {
            return deleteById(userId);
        }
    }

    /**
     * @param id 黑名单用户Id
     */
    public Observable<Object> deleteById(long id) {
        // Response<Void> has no body, so success is judged by isSuccessful, status 200 to 299. Any
        // other status is thrown as HttpException and reaches onError instead of being emitted.
        return getService().unblockUser(id).map(new Function<Response<Void>, Object>() {
            @Override
            public Object apply(@NonNull Response<Void> voidResponse) throws Exception {
                if (voidResponse.isSuccessful()) {
                    return "";
                } else {
                    throw new HttpException(voidResponse);
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Builds a single-part form body under field name, carrying the file's own name. When no MIME
     * type can be derived from the path, the part is typed multipart/form-data.
     */
    private MultipartBody createFilePart(String filePath, String name) {
        MultipartBody.Builder builder = new MultipartBody.Builder();

        File file = new File(filePath);
        String mimeType = FileUtils.getMimeType(filePath);
        RequestBody body = RequestBody.create(MediaType.parse(TextUtils.isEmpty(mimeType) ? "multipart/form-data" : mimeType), file);
        builder.addFormDataPart(name, file.getName(), body);
        builder.setType(MultipartBody.FORM);
        return builder.build();
    }

    public Observable<Object> uploadAvatar(String path) {
        // The file goes under form field avatar, and non-2xx replies become HttpException as in
        // deleteById.
        return getService().uploadAvatar(createFilePart(path, "avatar"))
                .map(new Function<Response<Void>, Object>() {
                    @Override
                    public Object apply(@NonNull Response<Void> voidResponse) throws Exception {
                        if (voidResponse.isSuccessful()) {
                            return "";
                        } else {
                            throw new HttpException(voidResponse);
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Object> updateProfile(String name, int gender, String location, String introduction) {
        // Only set fields are sent: null strings and gender -1 are left out, gender goes as sex
        // and introduction as bio. For example, updateProfile(null, 1, null, "hi") sends {sex: 1,
        // bio: hi}, and all fields unset sends an empty map.
        Map<String, Object> params = new HashMap<>();
        if (name != null) {
            params.put("name", name);
        }
        if (-1 != gender) {
            params.put("sex", gender);
        }
        if (location != null) {
            params.put("location", location);
        }
        if (introduction != null) {
            params.put("bio", introduction);
        }
        return getService().updateUser(params)
                .map(new Function<Response<Void>, Object>() {
                    @Override
                    public Object apply(@NonNull Response<Void> voidResponse) throws Exception {
                        if (voidResponse.isSuccessful()) {
                            return "";
                        } else {
                            throw new HttpException(voidResponse);
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Object> updateRelation(String userId, boolean friend, boolean accept) {
        // friend picks the friend or the group confirm endpoint; accept passes 1, otherwise 2.
        return (friend ? getService().confirmFriendRequest(userId, accept ? 1 : 2) : getService().confirmGroupRequest(userId, accept ? 1 : 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<List<UserInfoBean>> searchUsers(String name, int offset, int limit) {
        // The service takes limit, offset and name in that order, the reverse of this method's
        // parameters.
        return getService().searchUsers(limit, offset, name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Object> updateMessageSettings(Boolean sound, Boolean vibrate) {
        // A null Boolean leaves that setting out; true is sent as 1 and false as 0.
        Map<String, Object> params = new HashMap<>();

        if (sound != null)
            params.put("sound", sound ? 1 : 0);
        if (vibrate != null)
            params.put("vibrate", vibrate ? 1 : 0);

        return getService().updateUser(params)
                .<Object>map(s -> {
                    if (!s.isSuccessful()) {
                        throw new HttpException(s);
                    }
                    // Local IM settings change only after the server reports success, and only for
                    // the values that were sent. For example, sound=true with vibrate=null sends
                    // {sound: 1} and updates only the sound setting.
                    if (sound != null) {
                        IMHelper.getInstance().getImSettings().setSettingMsgSound(sound);
                    }
                    if (vibrate != null) {
                        IMHelper.getInstance().getImSettings().setSettingMsgVibrate(vibrate);
                    }
                    return "";
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
