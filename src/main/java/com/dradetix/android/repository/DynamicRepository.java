/*
 * Wraps the FeedApi endpoints for feeds, comments, search, topics, likes, notifications and
 * publishing. Most methods turn a 1-based page into an offset, flatten grouped responses into one
 * list, subscribe on the io scheduler and observe on the Android main thread. sendDynamicWithVideo
 * and sendDynamicWithImages set only the io scheduler, so their results are not moved to the main
 * thread. toggleLike and toggleCollect change the item and its TextView before the request is sent
 * and keep that state whatever the request returns.
 */
package com.dradetix.android.repository;

import android.widget.TextView;

import com.dradetix.android.api.ApiService;
import com.dradetix.android.api.FeedApi;
import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.entity.notification.DigedBean;
import com.dradetix.android.entity.notification.ForwardedBean;
import com.dradetix.android.entity.notification.RewardedRecordBean;
import com.dradetix.android.entity.notification.TSPNotificationBean;
import com.dradetix.android.entity.objectbox.ChatUserBean;
import com.dradetix.android.entity.request.SendDynamicBean;
import com.dradetix.android.entity.request.SendDynamicImageBean;
import com.dradetix.android.entity.request.SendDynamicRequest;
import com.dradetix.android.entity.request.SendDynamicVideoBean;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.entity.search.SearchItemBean;
import com.dradetix.android.entity.social.DynamicCommentBean;
import com.dradetix.android.entity.social.DynamicCommentGroupBean;
import com.dradetix.android.entity.social.DynamicGroupBean;
import com.dradetix.android.entity.social.DynamicListBean;
import com.dradetix.android.entity.social.TalkListBean;
import com.dradetix.android.entity.social.UserVisitBean;
import com.dradetix.android.observer.SuccessObserver;
import com.dradetix.android.ui.adapter.search.SearchResults;
import com.dradetix.android.util.AppHelper;
import com.dradetix.android.util.manager.LocationManager;
import com.dradetix.baseproject.view.BaseView;
import com.dradetix.baseproject.network.ServiceHolder;
import com.dradetix.baseproject.network.service.ServiceFactory;
import com.dradetix.baseproject.utils.FileUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class DynamicRepository extends ServiceHolder<FeedApi> {
	@Override
	protected Class<FeedApi> getServiceClass() {
		return FeedApi.class;
	}

	/**
	 * The page counts from 1: page 3 with size 20 gives offset 40. Each talk is wrapped as a
	 * SearchItemBean with type 3, while searchFeeds uses 1.
	 */
	public Observable<List<SearchItemBean>> searchTalks(String keyword, int page, int pageSize) {
		return getService().searchTalks(keyword, (page - 1) * pageSize, pageSize)
				.map(new Function<List<TalkListBean>, List<SearchItemBean>>() {
					@Override
					public List<SearchItemBean> apply(@NonNull List<TalkListBean> talkListBeans) throws Exception {
						List<SearchItemBean> searchItemBeans = new ArrayList<>();
						for (TalkListBean bean : talkListBeans) {
							searchItemBeans.add(new SearchItemBean(3, bean));
						}
						return searchItemBeans;
					}
				})
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread());
	}

	public Observable<Object> loadCategories() {
		return getService().getCategories()
				.subscribeOn(Schedulers.io())        //执行在io线程
				.observeOn(AndroidSchedulers.mainThread());    //观察者执行在UI线程
	}

	public Observable<List<SearchItemBean>> searchFeeds(String keyword, String type, int page, int pageSize) {
		// The 1-based page is turned into an offset, as in searchTalks.
		return getService().searchFeeds(type, pageSize, (page - 1) * pageSize, keyword)
				.map(new Function<DynamicGroupBean, List<SearchItemBean>>() {
					@Override
					public List<SearchItemBean> apply(@NonNull DynamicGroupBean dynamicGroupBean) throws Exception {
						List<SearchItemBean> searchItemBeans = new ArrayList<>();
						// Feeds are added before pinned items here, the reverse of the
						// pinned-first order in loadFeedList.
						for (DynamicListBean bean : dynamicGroupBean.getFeeds()) {
							searchItemBeans.add(new SearchItemBean(1, bean));
						}
						for (DynamicListBean bean : dynamicGroupBean.getPinned()) {
							searchItemBeans.add(new SearchItemBean(1, bean));
						}
						return searchItemBeans;
					}
				})
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread());
	}

	public Observable<Object> reportDynamic(String feedId, String reason) {
		return getService().reportFeed(feedId, reason)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread());
	}

	/**
	 * 0 为不传
	 */
	public Observable<Object> sendComment(String body, Long feedId, Long replyUserId, String commentMark, Long parentId) {
		// Both Long arguments are unboxed, so callers must pass 0 rather than null for an absent
		// parent or reply user.
		return getService().commentFeed(feedId, body, commentMark, 0L == parentId.longValue() ? null : parentId,
				0L == replyUserId.longValue() ? null : replyUserId)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread());
	}

	public Observable<SearchResults> searchAll(String keyword, String type, int page, int pageSize) {
		// zip builds a SearchResults only after both searches have emitted, pairing their
		// emissions in order; an error from either search ends the result.
		Observable<SearchResults> observable = Observable.zip(
				searchFeeds(keyword, type, page, pageSize)
						.map(searchItemBeans -> searchItemBeans),
				searchTalks(keyword, page, pageSize),
				SearchResults::new
		);
		return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
	}

	public Observable<List<DynamicCommentBean>> loadComments(Long feed_id, Long cid, int count) {
		return getService().getFeedComments(feed_id, cid, count)
				.subscribeOn(Schedulers.io())    //执行在io线程
				.map(new Function<DynamicCommentGroupBean, List<DynamicCommentBean>>() { //从 DynamicCommentGroupBean 中获取 List<DynamicCommentBean>
					@Override
					public List<DynamicCommentBean> apply(DynamicCommentGroupBean bean) throws Exception {
						// Null lists are replaced with empty ones so the merge below can iterate
						// them.
						if (null == bean.getPinneds()) {
							bean.setPinneds(new ArrayList<>());
						}
						if (null == bean.getComments()) {
							bean.setComments(new ArrayList<>());
						}
						// Each pinned comment is flagged, and any ordinary comment with the same
						// id is removed so it appears only once. The break right after remove
						// stops the loop over the changed list, which would otherwise throw
						// ConcurrentModificationException. Pinned [5] with comments [4,5,6] gives
						// [5 pinned, 4, 6].
						for (DynamicCommentBean pinned : bean.getPinneds()) {
							pinned.setPinned(true);
							for (DynamicCommentBean comment : bean.getComments()) {
								if (pinned.getId() == comment.getId()) {
									bean.getComments().remove(comment);
									break;
								}
							}
						}
						// The list returned is the response's own pinned list, with the comments
						// appended after it.
						bean.getPinneds().addAll(bean.getComments());
						return bean.getPinneds();
					}
				})
				.observeOn(AndroidSchedulers.mainThread());    //观察者执行在UI线程
	}

	public Observable<DynamicListBean> loadDynamicDetail(long feed_id) {
		return getService().getFeed(feed_id)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread());
	}

	public Observable<List<DynamicListBean>> loadFeedsByType(int type, long time, int limit) {
		String key = "";
		// Types 1 and 6 both map to "follow". Any type not listed leaves the key as "", which
		// loadFeedList treats like "friend".
		switch (type) {
			case 1:
			case 6:
				key = "follow";
				break;
			case 2:
				key = "hots";
				break;
			case 3:
				key = "social";
				break;
			case 5:
				key = "hot";
				break;
			case 7:
				key = "city";
				break;
		}
		return loadFeeds(key, null, time, limit);
	}

	public Observable<List<DynamicListBean>> loadHotFeeds(int page, int pageSize) {
		// Hot feeds send the current location and an offset from the 1-based page, with time fixed
		// at 0.
		return loadFeedList("hot", null, LocationManager.getInstance().getLocation(), 0L, pageSize, (page - 1) * pageSize);
	}

	public Observable<List<DynamicListBean>> loadFeeds(String key, Long topic_id, long time, int limit) {
		// No location and no page are sent, so paging relies on time and limit.
		return loadFeedList(key, topic_id, null, time, limit, null);
	}

	/**
	 * 城市动态
	 */
	public Observable<List<DynamicListBean>> loadCityFeeds(long time, int limit) {
		// City feeds send the location but no offset, so paging relies on time and limit.
		return loadFeedList("city", null, LocationManager.getInstance().getLocation(), time, limit, null);
	}

	public Observable<List<DynamicListBean>> loadFeedList(String key, Long topic_id, String location, long time, int limit, Integer offset) {
		// The eighth argument is 1 for the "friend" key or an empty key and 2 for every other key.
		// The mapping joins pinned items, then feeds, then ads, skipping any group that is null or
		// empty.
		return getService().getFeeds(key, time, topic_id, limit, null, offset, null,
				"friend".equals(key) || "".equals(key) ? 1 : 2, location)
				.map(new Function<DynamicGroupBean, List<DynamicListBean>>() {
					@Override
					public List<DynamicListBean> apply(@NonNull DynamicGroupBean dynamicGroupBean) throws Exception {
						List<DynamicListBean> list = new ArrayList<>();
						if (null != dynamicGroupBean.getPinned() && dynamicGroupBean.getPinned().size() > 0) {
							list.addAll(dynamicGroupBean.getPinned());
						}
						if (null != dynamicGroupBean.getFeeds() && dynamicGroupBean.getFeeds().size() > 0) {
							list.addAll(dynamicGroupBean.getFeeds());
						}
						if (null != dynamicGroupBean.getAd() && dynamicGroupBean.getAd().size() > 0) {
							list.addAll(dynamicGroupBean.getAd());
						}
						return list;
					}
				})
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread());
	}

	public Observable<List<DynamicCommentBean>> loadPinnedComments(Long feed_id, Long cid, Long pinned_id, int count) {
		// Applies the same pinned-first merge as loadComments to the reply response.
		return getService().getCommentReplies(feed_id, cid, pinned_id, count)
				.map(new Function<DynamicCommentGroupBean, List<DynamicCommentBean>>() { //从 DynamicCommentGroupBean 中获取 List<DynamicCommentBean>
					@Override
					public List<DynamicCommentBean> apply(DynamicCommentGroupBean bean) throws Exception {
						for (DynamicCommentBean pinned : bean.getPinneds()) {
							pinned.setPinned(true);
							for (DynamicCommentBean comment : bean.getComments()) {
								if (pinned.getId() == comment.getId()) {
									bean.getComments().remove(comment);
									break;
								}
							}
						}
						bean.getPinneds().addAll(bean.getComments());
						return bean.getPinneds();
					}
				})
				.subscribeOn(Schedulers.io())    //执行在io线程
				.observeOn(AndroidSchedulers.mainThread());    //观察者执行在UI线程
	}

	public Observable<List<DynamicListBean>> loadTopicFeeds(String key, long time, int limit) {
		return getService().getTalkFeeds(key, time, limit)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread());
	}

	public Observable<List<DynamicListBean>> loadMyFeeds(long next_page_url, int current_page) {
		return getService().getMyFeeds(null, next_page_url, current_page, AppHelper.getUserId())
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread());
	}

	public Observable<List<DynamicListBean>> loadFeedsBefore(long next_page_url, int current_page, long before) {
		return getService().getInteractiveFeeds(next_page_url, current_page, before)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread());
	}

	public Observable<List<DynamicListBean>> loadHomeFeeds(String feed_key, long before, int page, long id) {
		// The key "@" switches to the remind-me endpoint, and id is used only in the other branch.
		return ("@".equals(feed_key)
				? getService().getRemindMeFeeds(before, page)
				: getService().getMyFeeds(feed_key, before, page, id))
				.subscribeOn(Schedulers.io())    //执行在io线程
				.observeOn(AndroidSchedulers.mainThread());    //观察者执行在UI线程
	}

	public Observable<List<DynamicListBean>> loadUserFeedsPage(long before, int page, String user_id) {
		return getService().getSmallVideos(before, page, user_id)
				.map(new Function<DynamicGroupBean, List<DynamicListBean>>() {
					@Override
					public List<DynamicListBean> apply(@NonNull DynamicGroupBean dynamicGroupBean) throws Exception {
						List<DynamicListBean> list = new ArrayList<>();
						if (null != dynamicGroupBean.getPinned() && dynamicGroupBean.getPinned().size() > 0) {
							list.addAll(dynamicGroupBean.getPinned());
						}
						if (null != dynamicGroupBean.getFeeds() && dynamicGroupBean.getFeeds().size() > 0) {
							list.addAll(dynamicGroupBean.getFeeds());
						}
						if (null != dynamicGroupBean.getAd() && dynamicGroupBean.getAd().size() > 0) {
							list.addAll(dynamicGroupBean.getAd());
						}
						return list;
					}
				})
				.subscribeOn(Schedulers.io())    //执行在io线程
				.observeOn(AndroidSchedulers.mainThread());    //观察者执行在UI线程
	}

	public Observable<TalkListBean> loadTalkWithTitle(String title) {
		return getService().addTalk(title)
				.map(talkListBeans -> {
					talkListBeans.setTitle(title);
					return talkListBeans;
				})
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread());
	}

	public Observable<List<TalkListBean>> loadTalkList(int current_page, int pageSize) {
		// The offset is pageSize * (current_page - 1), so page 1 starts at 0.
		return getService().getHotTalks(pageSize * (current_page - 1), pageSize)
				.subscribeOn(Schedulers.io())    //执行在io线程
				.observeOn(AndroidSchedulers.mainThread());    //观察者执行在UI线程
	}

	public Observable<List<DigedBean>> loadDigedList(long next_page_url, int current_page) {
		// Each item gets initDelet, and both its user_id and its target_user go into ids, so there
		// are two ids per item and duplicates are kept. The chat-user response is dropped and the
		// original list is emitted, so the result waits for that second request and fails if it
		// fails.
		return getService().getLikes(next_page_url, current_page).flatMap(new Function<List<DigedBean>, ObservableSource<List<DigedBean>>>() {
			@Override
			public ObservableSource<List<DigedBean>> apply(List<DigedBean> digedList) throws Exception {
				List<Long> ids = new ArrayList<>();
				for (DigedBean digedBean : digedList) {
					digedBean.initDelet();
					ids.add(digedBean.getUser_id());
					ids.add(digedBean.getTarget_user());
				}
				return ServiceFactory.obtain(ChatGroupService.class)
						.loadChatUsers(ids)
						.map(new Function<List<ChatUserBean>, List<DigedBean>>() {
							@Override
							public List<DigedBean> apply(List<ChatUserBean> boxChatBeans) throws Exception {
								return digedList;
							}
						});
			}
		}).subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread());
	}

	public Observable<List<ForwardedBean>> loadForwardedList(long next_page_url, int current_page) {
		return getService().getForwards(next_page_url, current_page).flatMap(new Function<List<ForwardedBean>, ObservableSource<List<ForwardedBean>>>() {
			@Override
			public ObservableSource<List<ForwardedBean>> apply(List<ForwardedBean> forwardedList) throws Exception {
				List<Long> ids = new ArrayList<>();
				// Iterating as DigedBean compiles only because ForwardedBean is a DigedBean, and
				// this uses the same chat-user step as loadDigedList.
				for (DigedBean forwardedBean : forwardedList) {
					forwardedBean.initDelet();
					ids.add(forwardedBean.getUser_id());
					ids.add(forwardedBean.getTarget_user());
				}
				return ServiceFactory.obtain(ChatGroupService.class)
						.loadChatUsers(ids)
						.map(new Function<List<ChatUserBean>, List<ForwardedBean>>() {
							@Override
							public List<ForwardedBean> apply(List<ChatUserBean> boxChatBeans) throws Exception {
								return forwardedList;
							}
						});
			}
		}).subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread());
	}

	public Observable<List<UserInfoBean>> loadUserVisits(int current_page, int pageSize) {
		return getService().getRecentVisitors(current_page, pageSize)
				.map(userVisitBeans -> {
					List<UserInfoBean> boxChatBeans = new ArrayList<>();
					for (UserVisitBean bean : userVisitBeans) {
						if (null != bean.getUser()) {
							boxChatBeans.add(bean.getUser());
						}
					}
					return boxChatBeans;
				})
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread());
	}

	public Observable<RewardedRecordBean> loadRewardRecords(int after, int count) {
		// The service takes count first and then after, the reverse of this method's parameters.
		return getService().getRewardRecords(count, after)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread());
	}

	public void toggleLike(TextView tvLikeCount, DynamicListBean item, BaseView view) {
		// The flag flips and the count moves by 1 before the request starts, so the UI updates at
		// once. The request then matches the new state: like when it became true, unlike
		// otherwise.
		boolean isLike = !item.isHas_digg();
		if (isLike) {
			item.feedLikeCountIncrease(1);
		} else {
			item.feedLikeCountDecrease(1);
		}
		item.setHasDigg(isLike);
		tvLikeCount.setText(item.getFeedLikeCount());
		tvLikeCount.setSelected(isLike);
		Observable<Object> observable = isLike
				? getService().likeFeed(item.getId())
				: getService().unlikeFeed(item.getId());
		observable
				.subscribeOn(Schedulers.io())        //执行在io线程
				.observeOn(AndroidSchedulers.mainThread())    //观察者执行在UI线程
				.subscribe(new SuccessObserver<Object>(view) {
					@Override
					public void onError(Throwable e) {
						// A NullPointerException is ignored without reaching the view; any other
						// error goes to SuccessObserver's handling.
						if (e instanceof NullPointerException) {

						} else {
							super.onError(e);
						}
					}

					@Override
					protected void onSuccess(Object data) {
					}
				});
	}

	public void toggleCollect(TextView tvCollectCount, DynamicListBean item, BaseView view) {
		// Same optimistic flow as toggleLike, applied to the collect flag and count.
		boolean isCollect = !item.hasCollect();
		if (isCollect) {
			item.feedCollectIncrease(1);
		} else {
			item.feedCollectDecrease(1);
		}
		item.setHas_collect(isCollect);
		tvCollectCount.setText(item.getFeedCollectCount());
		tvCollectCount.setSelected(isCollect);
		Observable<Object> observable = isCollect
				? getService().collectFeed(item.getId())
				: getService().uncollectFeed(item.getId());
		observable
				.subscribeOn(Schedulers.io())        //执行在io线程
				.observeOn(AndroidSchedulers.mainThread())    //观察者执行在UI线程
				.subscribe(new SuccessObserver<Object>(view) {
					@Override
					public void onError(Throwable e) {
						if (e instanceof NullPointerException) {

						} else {
							super.onError(e);
						}
					}

					@Override
					protected void onSuccess(Object data) {
					}
				});
	}

	public Observable<Object> deleteDynamic(long id) {
		return getService().deleteFeedCurrency(id)
				.map(new Function<Object, Object>() {
					@Override
					public Object apply(@NonNull Object o) throws Exception {
						// Whatever the service returns is replaced with "", so subscribers always
						// get the same non-null value.
						return "";
					}
				})
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread());
	}

	public Observable<List<TSPNotificationBean>> loadNotifications(int current_page, int pageSize) {
		return getService().getNotifications(null, "all", pageSize, current_page)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread());
	}

	public Observable<BaseResponse> sendDynamic(String content, SendDynamicBean bean) {
		SendDynamicRequest params = new SendDynamicRequest();
		params.feed_content = content;
		// The mark joins the user id and the current time in whole seconds; user 42 at 5000 ms
		// gives "425".
		params.feed_mark = AppHelper.getUserId() + "" + System.currentTimeMillis() / 1000;
		params.addExtraInfo(bean);
		params.location = bean.getLocation();
		return getService().publishFeed(params)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread());
	}

	public Observable<BaseResponse> sendDynamicWithVideo(String content, String video_id, String cover_id, String coverSize, SendDynamicBean bean) {
		SendDynamicRequest params = new SendDynamicRequest();
		params.feed_content = content;
		params.feed_mark = AppHelper.getUserId() + "" + System.currentTimeMillis() / 1000;
		SendDynamicVideoBean videoBean = new SendDynamicVideoBean();
		videoBean.id = video_id;
		videoBean.cover_id = cover_id;
		// parseSize must return an array with the width at index 0 and the height at index 1.
		int[] videoSize = FileUtils.parseSize(coverSize);
		videoBean.width = videoSize[0];
		videoBean.height = videoSize[1];
		params.video = videoBean;
		params.addExtraInfo(bean);
		params.location = bean.getLocation();
		return getService().publishFeed(params)
				.subscribeOn(Schedulers.io());
	}

	public Observable<BaseResponse> sendDynamicWithImages(String content, List<String> ids, List<String> sizes,
													String cover, SendDynamicBean bean) {

		SendDynamicRequest params = new SendDynamicRequest();
		params.feed_content = content;
		params.feed_mark = AppHelper.getUserId() + "" + System.currentTimeMillis() / 1000;
		params.big_image = cover;
		params.images = new ArrayList<>();
		// ids and sizes are paired by index, so sizes needs at least as many entries as ids.
		for (int i = 0; i < ids.size(); i++) {
			SendDynamicImageBean image = new SendDynamicImageBean(ids.get(i));
			int[] size = FileUtils.parseSize(sizes.get(i));
			image.width = size[0];
			image.height = size[1];
			params.images.add(image);
		}
		params.addExtraInfo(bean);
		params.location = bean.getLocation();
		return getService().publishFeed(params)
				.subscribeOn(Schedulers.io());
	}

	public Observable<BaseResponse> rewardDynamic(long feedId, double amount, String payPassword) {
		return getService().rewardFeed(feedId, amount, payPassword)
				.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
	}
}
