/*
 * Exposes the circle and post endpoints of CircleApi as observables that run on io and deliver on
 * the main thread. Most methods pass a request through unchanged; getPostComments and
 * getCirclePosts reshape responses by flagging pinned items and placing them before regular ones.
 * Comment authors are resolved with a second lookup through ChatGroupService, and post lists pass
 * through PostListDataHandler. mergePinnedComments mutates the lists inside the CircleCommentZip
 * it receives and returns one of them, so callers get the server's list objects.
 */
package com.dradetix.android.repository;

import com.dradetix.android.api.CircleApi;
import com.dradetix.android.entity.circle.CircleCommentZip;
import com.dradetix.android.entity.circle.CircleInfo;
import com.dradetix.android.entity.circle.CirclePostCommentBean;
import com.dradetix.android.entity.circle.CirclePostListBean;
import com.dradetix.android.entity.circle.CircleTypeBean;
import com.dradetix.android.entity.markdown.PostPublishBean;
import com.dradetix.android.entity.objectbox.ChatUserBean;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.baseproject.network.ServiceHolder;
import com.dradetix.baseproject.network.service.ServiceFactory;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CircleRepository extends ServiceHolder<CircleApi> {

    @Override
    protected Class<CircleApi> getServiceClass() {
        return CircleApi.class;
    }


    /**
     * 获取圈子分类
     */
    public Observable<List<CircleTypeBean>> getCircleTypes(int size, int page){
        return getService().getCategories(size,page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取圈子详情
     */
    public Observable<CircleInfo> getCircleInfo(long id){
        return getService().getGroupDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取某个分类下面的圈子
     */
    public Observable<List<CircleInfo>> getCircleMembers(long type, int size, Integer page){
        // The API receives page before size, the reverse of this method's parameter order.
        return getService().getCategoryGroups(type,page,size)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }




    /**
     * 获取帖子评论列表
     */
    public Observable<List<CirclePostCommentBean>> getPostComments(long threadId, long page,int size){
        // Size is passed before page here, again the reverse of this method's parameters.
        return getService().getPostComments(threadId,size,page)
                .flatMap(new Function<CircleCommentZip, ObservableSource<List<CirclePostCommentBean>>>() {
                    @Override
                    public ObservableSource<List<CirclePostCommentBean>> apply(@NonNull CircleCommentZip zip) throws Exception {
                        // Three ids are gathered per comment (author, reply_to_user and to_user),
                        // so two comments give six entries; duplicates are kept.
                        List<Long> ids = new ArrayList<>();
                        if(zip.getPinneds() != null){
                            for(CirclePostCommentBean pinned : zip.getPinneds()){
                                ids.add(pinned.getUser_id());
                                pinned.setPinned(true);
                                ids.add(pinned.getReply_to_user_id());
                                ids.add(pinned.getTo_user_id());
                            }
                        }

                        if(zip.getComments() != null){
                            for(CirclePostCommentBean comment : zip.getComments()){
                                ids.add(comment.getUser_id());
                                comment.setPinned(false);
                                ids.add(comment.getReply_to_user_id());
                                ids.add(comment.getTo_user_id());
                            }
                        }

                        // The user lookup is skipped only when both lists are null or empty.
                        if(ids.isEmpty()){
                            return Observable.just(mergePinnedComments(zip));
                        }

                        // Each comment of the merged list gets its author among the fetched
                        // accounts.
                        return ServiceFactory.create(ChatGroupService.class)
                                .getUsersByIds(ids).map(accounts -> {
                                    List<CirclePostCommentBean> merged = mergePinnedComments(zip);
                                    for (CirclePostCommentBean comment : merged) {
                                        // Each comment is compared with every account, and only
                                        // the author id is matched; a comment whose author is not
                                        // among the accounts keeps its user unset.
                                        for (ChatUserBean account : accounts) {
                                            if (account.getId() == comment.getUser_id()) {
                                                comment.setUser(account);
                                            }
                                        }
                                    }
                                    return merged;
                                });

                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取帖子详情
     */
    public Observable<CirclePostListBean> getCirclePost(long circleId, long postId){
        return getService().getPostDetail(circleId,postId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Returns pinned comments first, then regular ones, dropping from the regular list a comment
     * whose id equals a pinned one. Example: pinneds [5], comments [7,5,9] gives [5,7,9]. With no
     * pinned list, the comment list, or a new empty list, is returned as is.
     */
    private List<CirclePostCommentBean> mergePinnedComments(CircleCommentZip zip) {
        if (zip.getPinneds() == null) {
            return zip.getComments() != null ? zip.getComments() : new ArrayList<>();
        }
        for (CirclePostCommentBean pinned : zip.getPinneds()) {
            pinned.setPinned(true);
            if(zip.getComments() != null){
                for (CirclePostCommentBean comment : zip.getComments()) {
                    if (pinned.getId().equals(comment.getId())) {
                        // The break right after remove ends the for-each before its iterator is
                        // used again, so no ConcurrentModificationException arises; at most one
                        // match per pinned comment is removed.
                        zip.getComments().remove(comment);
                        break;
                    }
                }
            }




        }
        if (zip.getComments() != null) {
            // Regular comments are appended to the pinned list itself, so the returned list is the
            // zip's pinned list.
            zip.getPinneds().addAll(zip.getComments());
        }
        return zip.getPinneds();
    }

    /**
     * 获取已加入的圈子列表
     */
    public Observable<List<CircleInfo>> getJoinedCircles(int size,int page){
        // Page goes before size in the call, with the fixed type "joined".
        return getService().getUserGroups(page,size,"joined")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 获取圈子帖子列表
     */
    public Observable<List<CirclePostListBean>> getCirclePosts(long id, Integer filter, int page, String sort){
        return getService().getGroupPosts(id,filter,page,sort)
                .map(postList -> {
                    List<CirclePostListBean> pinneds = postList.getPinneds();
                    // sort must be non-null. With "latest_reply" the pinned list is left out and
                    // only regular posts are returned, unflagged.
                    if(pinneds != null && !sort.equals("latest_reply")){// 非最新回复排序时，置顶帖排在前面
                        for (CirclePostListBean pinned : pinneds) {
                            pinned.setPinned(true);
                        }
                        // Regular posts are appended to the server's pinned list: pinneds [A] with
                        // posts [B,C] gives [A,B,C]; a post present in both lists stays twice.
                        pinneds.addAll(postList.getPosts());
                        return pinneds;
                    }
                    return postList.getPosts();
                })
                .map(PostListDataHandler.INSTANCE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 随机获取圈子列表
     */
    public Observable<List<CircleInfo>> getRandomCircles(int size, int page){
        // Page goes before size, with the fixed type "random".
        return getService().getRecommendedGroups(page,size,"random")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 切换加入或退出
     */
    public Observable<Object> togglePostLike(long postId, boolean isLiked){
        // isLiked true calls exitGroup and false calls updateCurrencyGroup, each given the id
        // unchanged.
        return (isLiked ? getService().exitGroup(postId) : getService().updateCurrencyGroup(postId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 发布帖子
     */
    public Observable<BaseResponse<CirclePostListBean>> publishPost(PostPublishBean bean){
        // The bean is sent as UTF-8 JSON, and its circle_id is also passed separately as the first
        // argument of createPost.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(bean));
        return getService().createPost(bean.getCircle_id(),body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
