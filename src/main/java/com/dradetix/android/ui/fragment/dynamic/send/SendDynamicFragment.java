/*
 * Lets the user compose and submit a post: rich text with @-mentions, topics and emoji, plus
 * either up to nine images or one video, or a forwarded post in place of media. The selected media
 * lives in tags on the RecyclerView: media_result holds the final paths, media_ori the pre-crop
 * paths, and rv_show_delete the delete-mode flag. notifyImageChange copies media_result into the
 * adapter list and appends an empty placeholder slot. Pickers, the crop screen and the trim screen
 * report back through onActivityResult, which updates those tags. The publish listener reads all
 * the state, validates it, builds a SendDynamicBean, queues it with SendDynamicManager and closes
 * the activity.
 */
package com.dradetix.android.ui.fragment.dynamic.send;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import media.video.util.VideoRetriever;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.dradetix.android.callback.LocationHelper;
import com.dradetix.android.callback.LocationListener;
import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.entity.request.SendDynamicBean;
import com.dradetix.android.entity.social.DynamicListBean;
import com.dradetix.android.entity.social.ForwardData;
import com.dradetix.android.entity.social.ForwardFrom;
import com.dradetix.android.entity.social.TalkListBean;
import com.dradetix.android.ui.activity.chat.group.InviteFriendListActivity;
import com.dradetix.android.ui.activity.crop.CropImagesActivity;
import com.dradetix.android.ui.activity.social.SendDynamicActivity;
import com.dradetix.android.ui.activity.social.TalkListActivity;
import com.dradetix.android.ui.activity.social.TrimVideoActivity;
import com.dradetix.android.ui.dialog.EmojiDialog;
import com.dradetix.android.ui.widget.popupwindow.TipPopWindow;
import com.dradetix.android.ui.widget.view.DynamicForwardView;
import com.dradetix.android.util.MediaUtils;
import com.dradetix.android.util.manager.AdvertManager;
import com.dradetix.android.util.manager.LocationManager;
import com.dradetix.android.work.SendDynamicManager;
import com.dradetix.baseproject.base.fragment.BaseFragment;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.utils.DensityUtils;
import com.dradetix.baseproject.utils.FileUtils;
import com.dradetix.baseproject.utils.ToastUtils;
import com.dradetix.baseproject.widget.TitleBar;
import com.dradetix.baseproject.widget.decoration.GridInsetDecoration;
import com.dradetix.baseproject.widget.dialog.BottomActionDialog;
import com.dradetix.emoji.Emoji;
import com.dradetix.richeditext.RichEditText;
import com.dradetix.richeditext.RichEditTextManager;
import com.dradetix.richeditext.RichParserManager;
import com.tbzj.uping.ocean.R;
import com.yalantis.ucrop.model.AspectRatio;
import com.zhihu.matisse.MimeType;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Must be hosted by SendDynamicActivity, because initData and the publish and long-click handlers
 * cast mActivity to that type unchecked; the LocationListener role is only active between initView
 * and onDestroyView.
 */
public class SendDynamicFragment extends BaseFragment implements LocationListener {

    //一行展示的列数
    private static final int ITEM_COLUMN = 4;
    //最多选择的多媒体数
    public static final int MAX_SELECT_PHOTOS = 9;
    //视频裁剪的最大时长
    public static final int MAX_VIDEO_DURATION_SECOND = 20;
    //选择话题
    private static final int REQ_CODE_FOR_SELECT_TAG = 1001;
    //悄悄话
    private static final int REQ_CODE_FOR_WHISPER = 1002;
    //选择@的好友
    private static final int REQ_CODE_FOR_SELECT_FRIEND = 1003;
    //图片裁剪
    private static final int REQ_CODE_FOR_CROP_IMAGES = 1004;

    //标题栏
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    //动态内容
    @BindView(R.id.et_dynamic_content)
    RichEditText mEtContent;
    //圈子选择
    @BindView(R.id.iv_circle)
    ImageView mIvCircle;
    //广场选择
    @BindView(R.id.iv_square)
    ImageView mIvSquare;
    //开启定位
    @BindView(R.id.sc_location)
    SwitchCompat mScLocation;
    //选择的照片/视频列表
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    //定位城市
    @BindView(R.id.tv_location)
    TextView mTvLocation;
    //话题
    @BindView(R.id.tv_talk)
    TextView mTvTalk;
    //@
    @BindView(R.id.tv_at)
    TextView mTvAt;
    //转发
    @BindView(R.id.v_forward)
    DynamicForwardView mVForward;

    //记录@的好友
    private Map<String,String> atUserMap = new LinkedHashMap<>();
    //记录选择的话题
    private Map<String,String> talkMap = new LinkedHashMap<>();

    /**
     * Backing list for the media grid adapter: the paths from the media_result tag, followed by an
     * empty string as the "add" slot while fewer than MAX_SELECT_PHOTOS items are shown. It is
     * rebuilt by notifyImageChange and edited in place by the delete button.
     */
    private List<String> mListData = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_send_dynamic;
    }

    @Override
    protected void initData() {
        // A non-null forward bean switches the screen into forward mode, where the media grid is
        // hidden and the forwarded post is shown instead.
        DynamicListBean forwardBean = ((SendDynamicActivity) mActivity).getForwardData();
        if (forwardBean != null) {
            mRvList.setVisibility(View.GONE);
            mVForward.setVisibility(View.VISIBLE);
            Long forward_id;
            ForwardData forward_data;
            ForwardFrom forward_from;
            // A null getForward_data means the bean is an original post, so the forward card is
            // built from its own fields; otherwise the bean is itself a forward, and its inner
            // forward data is reused so the card points at the original post rather than the
            // intermediate one.
            if (forwardBean.getForward_data() == null) {
                //原始的
                forward_id = forwardBean.getId();
                forward_data = new ForwardData();
                forward_data.setId(forwardBean.getId());
                forward_data.setImg(forwardBean.getImages());
                forward_data.setVideo(forwardBean.getVideo());
                forward_data.setContent(forwardBean.getFeed_content());
                forward_from = new ForwardFrom();
                forward_from.setId(forwardBean.getUser_id());
                if (forwardBean.getUser() != null)
                    forward_from.setName(forwardBean.getUser().getName());
            } else {
                //已经是转发的了
                forward_id = forwardBean.getForward_id();
                forward_data = forwardBean.getForward_data();
                forward_from = forwardBean.getForward_from();
            }
            mVForward.setupData(forward_id,forward_data,forward_from);
        }else {
            // In normal mode the grid starts with no media, so this leaves only the empty add slot
            // in mListData.
            notifyImageChange();
        }
    }

    @Override
    protected void initView(View view) {
        mTitleBar.setLeftDrawable(R.mipmap.topbar_back_black);
        mTitleBar.setLeftClick(v -> mActivity.onBackPressed());
        mTitleBar.setTitleText("发布动态");
        mTitleBar.setRightImageAndClick(0, "完成", publishClickListener);

        mEtContent.post(() -> mEtContent.requestFocus());
        mEtContent.setHorizontallyScrolling(false);
        // Asking the parent not to intercept touches lets the text field scroll its own content
        // instead of the enclosing scroll container taking the gesture; returning false leaves
        // normal editing handling intact.
        mEtContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });

        // Seeds the delete-mode flag; convert and onItemLongClick cast this tag straight to
        // boolean, so it must be set before the adapter binds any row.
        mRvList.setTag(R.id.rv_show_delete, false);
        mRvList.setLayoutManager(new GridLayoutManager(mActivity, ITEM_COLUMN));
        mRvList.addItemDecoration(new GridInsetDecoration(ITEM_COLUMN, DensityUtils.dp2px(mActivity, 10), false));
        mRvList.setAdapter(getPicVideoAdapter());

        // 默认选中发布到圈子
        mIvCircle.post(() -> onClick(mIvCircle));
        mTvLocation.setText(LocationManager.getInstance().getCity());
        // Registration is paired with removeListener in onDestroyView; without that removal the
        // manager would keep calling into a fragment whose views are gone.
        LocationManager.getInstance().addListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are dropped before any branch reads data, so the extras
        // below are only read on RESULT_OK.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQ_CODE_FOR_SELECT_TAG) {
            TalkListBean talkBean = (TalkListBean) data.getSerializableExtra("data");
            notifyTalkAdd(talkBean);
            return;
        }
        if (requestCode == REQ_CODE_FOR_SELECT_FRIEND) {
            // Each returned id is resolved through AdvertManager's user cache; ids with no cached
            // user are skipped, so they get neither a mention span nor an entry in atUserMap.
            ArrayList<Integer> userIdList = data.getIntegerArrayListExtra("data");
            for (Integer userId : userIdList) {
                UserInfoBean userInfo = AdvertManager.getInstance().getUserInfo(userId);
                if (userInfo == null) {
                    continue;
                }
                String strUserId = String.valueOf(userId);
                String name = userInfo.getName();
                RichEditTextManager.insertAt(mEtContent, strUserId, name);
                // atUserMap is keyed by id, so picking the same friend twice inserts the mention
                // twice in the text but records the id once for the remind list.
                atUserMap.put(strUserId,name);
            }
        } else if (requestCode == REQ_CODE_FOR_CROP_IMAGES) {
            // Cropped paths are appended to any existing selection rather than replacing it, so
            // adding images in several rounds builds one list. media_ori grows in step with the
            // pre-crop paths from "history", keeping the two lists index-aligned.
            ArrayList<String> paths = data.getStringArrayListExtra("data");
            ArrayList<String> oripaths = data.getStringArrayListExtra("history");
            List<String> medias_result = (List<String>) mRvList.getTag(R.id.media_result);
            List<String> medias_ori = (List<String>) mRvList.getTag(R.id.media_ori);
            if (medias_result == null) {
                medias_result = new ArrayList<>();
            }
            medias_result.addAll(paths);
            if (medias_ori == null) {
                medias_ori = new ArrayList<>();
            }
            medias_ori.addAll(oripaths);
            mRvList.setTag(R.id.media_result, medias_result);
            mRvList.setTag(R.id.media_ori, medias_ori);
            notifyImageChange();
        }

        // The friend and crop branches above do not return, so their results also reach
        // MediaUtils.getPickedPaths here.
        List<String> medias_path = MediaUtils.getPickedPaths(requestCode, resultCode, data);
        if (medias_path != null && medias_path.size() > 0) {
            // Only the first picked path is checked, so a mixed selection is routed by the type of
            // its first item.
            if (MimeType.isImage(FileUtils.getMimeType(medias_path.get(0)))) {
                // 图片先进入图片裁剪
                CropImagesActivity.start(this,
                        (ArrayList<String>) medias_path,
                        new ArrayList<AspectRatio>(Arrays.asList(new AspectRatio("1:1", 1, 1),
                                new AspectRatio("3:4", 3, 4),
                                new AspectRatio("4:3", 4, 3))),
                        REQ_CODE_FOR_CROP_IMAGES);
            } else {
                // 超过最大时长的视频进入视频裁剪
                String medias_video_path = medias_path.get(0);
                VideoRetriever retriever = new VideoRetriever(medias_video_path);
                long duration = 0;
                try {
                    // The duration string is treated as milliseconds, since it is compared against
                    // MAX_VIDEO_DURATION_SECOND * 1000; a parse failure leaves it at 0.
                    duration = Long.parseLong(retriever.getDuration());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                retriever.release();
                // A zero duration, from a failed parse or an empty reading, stops here with a
                // toast, so the video is neither trimmed nor added.
                if (0 == duration) {
                    ToastUtils.showToast("获取视频时长失败");
                    return;
                }
                // With the 20-second limit the threshold is 20000 ms: a 25000 ms video goes to
                // TrimVideoActivity, while a 15000 ms one becomes the whole selection at once.
                if (duration > MAX_VIDEO_DURATION_SECOND * 1000) {
                    TrimVideoActivity.start(mActivity, medias_video_path);
                } else {
                    // A video replaces any earlier selection, and media_ori is cleared because a
                    // video has no pre-crop counterpart.
                    mRvList.setTag(R.id.media_result, medias_path);
                    mRvList.setTag(R.id.media_ori,null);
                    notifyImageChange();
                }
            }
        }
    }

    //发布点击
    private View.OnClickListener publishClickListener = v -> {
        // parseSpannable2Str turns the mention, topic and emoji spans into their encoded string
        // form; if that yields nothing for non-empty text, the plain text is sent instead.
        SpannableStringBuilder spannable = (SpannableStringBuilder) mEtContent.getText();
        String msg = RichParserManager.getManager().parseSpannable2Str(spannable);
        if (spannable.length() > 0 && TextUtils.isEmpty(msg)) {
            msg = spannable.toString();
        }
        //没有内容不允许发布
        if (spannable.length() == 0) {
            ToastUtils.showToast("请输入内容");
            return;
        }
        SendDynamicBean sendDynamicBean;
        DynamicListBean forwardData = ((SendDynamicActivity)mActivity).getForwardData();
        if (forwardData == null) {
            List<String> medias_result = (List<String>) mRvList.getTag(R.id.media_result);
            List<String> medias_ori = (List<String>) mRvList.getTag(R.id.media_ori);
            if (medias_result != null && medias_result.size() > 0) {
                // The first path decides the post type, so a video selection is sent as a single
                // file and image selections as the full list.
                File file = new File(medias_result.get(0));
                //是否是视频
                if (MimeType.isVideo(FileUtils.getMimeType(file.getAbsolutePath()))) {
                    VideoRetriever retriever = new VideoRetriever(file.getAbsolutePath());
                    Bitmap videoFirstFrameBitmap = retriever.getFirstFrame();
                    // The first frame is written to a fixed file name as the cover, so each video
                    // post reuses that file. The bitmap is recycled and the retriever released
                    // once the path exists.
                    String videoFirstFramePath = FileUtils.saveBitmap(mActivity, videoFirstFrameBitmap, "small_video_first_frame.jpg");
                    if (videoFirstFrameBitmap != null && !videoFirstFrameBitmap.isRecycled()) {
                        videoFirstFrameBitmap.recycle();
                    }
                    retriever.release();
                    sendDynamicBean = new SendDynamicBean(msg, file.getAbsolutePath(), videoFirstFramePath);
                } else {
                    // Both the cropped paths and the pre-crop paths are sent; medias_ori may be
                    // null when the selection came straight from a video pick.
                    sendDynamicBean = new SendDynamicBean(msg, medias_result, medias_ori);
                }
            } else {
                //发布到广场必须有图片或者视频
                if (mIvSquare.isSelected()) {
                    ToastUtils.showToast("请至少选择一张图片或者视频");
                    return;
                }
                //否则就是纯文字
                sendDynamicBean = new SendDynamicBean(msg);
            }
        }else {
            Long forward_id;
            String forward_type;
            ForwardFrom forward_from;
            ForwardData forward_data;
            // Forward posts carry only the new text; the forwarded post's data is attached by the
            // setters below.
            sendDynamicBean = new SendDynamicBean(msg);
            if (forwardData.getForward_data() == null) {
                //原始的
                forward_id = forwardData.getId();
                // For an original post the type is set to "feeds"; for a post that is already a
                // forward, the stored forward type is reused along with its original id, author
                // and content.
                forward_type = "feeds";
                forward_from = new ForwardFrom();
                forward_from.setId(forwardData.getUser_id());
                if (forwardData.getUser() != null)
                    forward_from.setName(forwardData.getUser().getName());
                forward_data = new ForwardData();
                forward_data.setId(forwardData.getId());
                forward_data.setContent(forwardData.getFeed_content());
                forward_data.setImg(forwardData.getImages());
                forward_data.setVideo(forwardData.getVideo());
            } else {
                //已经是转发的了
                forward_id = forwardData.getForward_id();
                forward_type = forwardData.getForward_type();
                forward_from = forwardData.getForward_from();
                forward_data = forwardData.getForward_data();
            }
            sendDynamicBean.setForward_id(forward_id);
            sendDynamicBean.setForward_type(forward_type);
            sendDynamicBean.setForward_from(forward_from);
            sendDynamicBean.setForward_data(forward_data);
        }

        //圈子或者广场 必须选择其中一项
        if (mIvSquare.isSelected() && mIvCircle.isSelected()) {
            sendDynamicBean.setFeed_type(3);
        } else if (mIvSquare.isSelected()) {
            sendDynamicBean.setFeed_type(2);
        } else if (mIvCircle.isSelected()){
            sendDynamicBean.setFeed_type(1);
        } else {
            ToastUtils.showToast("请至少选择一个发布位置");
            return;
        }

        //@的好友
        if (atUserMap.size() > 0) {
            // Joins the mentioned user ids with commas and drops the trailing comma; keys "12" and
            // "34" give "12,34," and then "12,34". The LinkedHashMap keeps the order in which they
            // were picked.
            StringBuilder idsBuilder = new StringBuilder();
            for (String userId : atUserMap.keySet()) {
                idsBuilder.append(userId).append(",");
            }
            idsBuilder.deleteCharAt(idsBuilder.length() - 1);
            sendDynamicBean.setRemind(idsBuilder.toString());
        }

        //悄悄话内容
        if (mActivity instanceof SendDynamicActivity &&
                (((SendDynamicActivity)mActivity).getSendWhisperFragment() != null)) {
            String whisperContent = ((SendDynamicActivity)mActivity).getSendWhisperFragment().getWhisperContent();
            String whisperUsers = ((SendDynamicActivity)mActivity).getSendWhisperFragment().getWhisperUsers();
            int whisperType = ((SendDynamicActivity)mActivity).getSendWhisperFragment().getWhisperType();
            // The whisper type and recipients are sent only together with non-empty whisper text,
            // so a whisper screen left blank adds nothing to the post.
            if (!TextUtils.isEmpty(whisperContent)) {
                sendDynamicBean.setWhisper(whisperContent);
                //当whisper不为空的时候才允许设置whisper_type和sendto
                sendDynamicBean.setWhisper_type(whisperType);
                sendDynamicBean.setSendto(whisperUsers);
            }
        }

        //添加的话题
        if (talkMap.size() > 0) {
            // Topic ids are joined the same way as the mention ids, in the order they were first
            // added.
            StringBuilder idsBuilder = new StringBuilder();
            for (String userId : talkMap.keySet()) {
                idsBuilder.append(userId).append(",");
            }
            idsBuilder.deleteCharAt(idsBuilder.length() - 1);
            sendDynamicBean.setTalk_id(idsBuilder.toString());
        }

        // Location is attached only when the switch is on, using whatever fix LocationManager
        // holds at the moment of publishing.
        if (mScLocation.isChecked()) {
            sendDynamicBean.setLocation(LocationManager.getInstance().getLocation());
        }
        // The bean is handed to SendDynamicManager and the activity closes right away, without
        // waiting for the send to finish.
        SendDynamicManager.enqueueSend(sendDynamicBean);
        mActivity.finish();
    };

    @OnClick({R.id.iv_square, R.id.iv_circle, R.id.tv_talk, R.id.tv_at, R.id.iv_emoji})
    public void onClick(View view) {
        // Square and circle are independent toggles, so any combination can be selected; the tip
        // popup appears only when a toggle turns on, with offsets in dp placing it above the icon.
        switch (view.getId()) {
            case R.id.tv_talk:
                TalkListActivity.start(SendDynamicFragment.this, REQ_CODE_FOR_SELECT_TAG);
                break;
            case R.id.tv_at:
                // The invite screen starts with an empty preselected list, so earlier mentions are
                // not marked there.
                InviteFriendListActivity.start(this, new ArrayList<>(), REQ_CODE_FOR_SELECT_FRIEND);
                break;
            case R.id.iv_emoji:
                showEmojiDialog();
                break;
            case R.id.iv_square:
                mIvSquare.setSelected(!mIvSquare.isSelected());
                if (mIvSquare.isSelected()) {
                    new TipPopWindow(mActivity, "发布到广场")
                        .showAsDropDown(view, -DensityUtils.dp2px(mActivity, 28), -DensityUtils.dp2px(mActivity, 54));
                }
                break;
            case R.id.iv_circle:
                mIvCircle.setSelected(!mIvCircle.isSelected());
                if (mIvCircle.isSelected()) {
                    new TipPopWindow(mActivity, "发布到朋友圈")
                        .showAsDropDown(view, DensityUtils.dp2px(mActivity, 12), -DensityUtils.dp2px(mActivity, 54));
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Removed before super so the manager stops calling back before the views are torn down.
        LocationManager.getInstance().removeListener(this);
        super.onDestroyView();
    }

    /**
     * 定位回调
     * @param location
     */
    public void onLocationReturn(AMapLocation location) {
        // Hands the raw location fix to LocationHelper together with this fragment as the
        // LocationListener.
        LocationHelper.dispatchLocation(this,location);
    }

    /**
     * 定位接口
     * @param provice
     * @param city
     * @param district
     * @param detailAddress
     */
    @Override
    public void onLocationChanged(String provice, String city, String district, String detailAddress) {
        // Only the city is shown; province, district and address are ignored here.
        mTvLocation.setText(city);
    }

    /**
     * Replaces any current selection with the single given video and clears the pre-crop list; an
     * empty or null path leaves the selection unchanged.
     */
    public void publishVideoDynamic(String videoPath) {
        if (!TextUtils.isEmpty(videoPath)) {
            List<String> list = new ArrayList<>();
            list.add(videoPath);
            mRvList.setTag(R.id.media_result, list);
            mRvList.setTag(R.id.media_ori,null);
            notifyImageChange();
        }
    }

    private CommonAdapter<String> getPicVideoAdapter() {
        CommonAdapter<String> adapter = new CommonAdapter<String>(mActivity, R.layout.item_send_dynamic_pic_video, mListData) {
            @Override
            protected void convert(ViewHolder holder, String path, int position) {
                ImageView iVDelete = holder.getView(R.id.iv_delete);

                // Delete mode is one flag for the whole grid, read from the RecyclerView tag on
                // every bind, so toggling it needs a full rebind to take effect.
                boolean isShowDelete = (boolean) mRvList.getTag(R.id.rv_show_delete);

                // An empty path marks the add slot, which shows the add icon and never a delete
                // button.
                if (!TextUtils.isEmpty(path)) {
                    MediaUtils.loadImage(holder.getView(R.id.iv), path);
                    if (isShowDelete) {
                        iVDelete.setVisibility(View.VISIBLE);
                    } else {
                        iVDelete.setVisibility(View.GONE);
                    }
                } else {
                    iVDelete.setVisibility(View.GONE);
                    ((ImageView)holder.getView(R.id.iv)).setImageDrawable(ContextCompat.getDrawable(mActivity, R.mipmap.ic_fabu));
                }

                iVDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The path is removed from the media_result tag, its pre-crop path from
                        // media_ori, and the shown list, so the next notifyImageChange and the
                        // publish step see the same selection.
                        List<String> list = (List<String>) mRvList.getTag(R.id.media_result);
                        List<String> oriList = (List<String>) mRvList.getTag(R.id.media_ori);
                        // The index is read before removal so that the matching entry in the
                        // index-aligned media_ori list can be removed as well.
                        int index = list.indexOf(path);
                        list.remove(path);
                        if (oriList != null && index >= 0 && index < oriList.size()) {
                            oriList.remove(index);
                        }
                        mListData.remove(path);
                        // Deleting from a full grid brings back the add slot; nine images with no
                        // slot become eight, and since the last item is not empty, "" is appended.
                        if (mListData.size() < MAX_SELECT_PHOTOS && !TextUtils.isEmpty(mListData.get(mListData.size() - 1))) {
                            mListData.add("");
                        }
                        notifyDataSetChanged();
                    }
                });

                // The play badge is shown only when the path's MIME type is a video, so it stays
                // hidden for images and the empty add slot.
                holder.setVisible(R.id.iv_video, MimeType.isVideo(FileUtils.getMimeType(path)));
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Only the add slot opens a picker. maxSelect counts the slot as free space; for
                // example, three images plus the slot give 9 - 4 + 1 = 6.
                if (TextUtils.isEmpty(mListData.get(position))) {
                    int maxSelect = MAX_SELECT_PHOTOS - mListData.size() + 1;
                    // With only the add slot present, the picker may return images or a video.
                    // With one item present, a video limits the next pick to a single video, and
                    // an image allows more images. With two or more items, only images can be
                    // added.
                    if (mListData.size() == 1) {
                        MediaUtils.openAllTypePicker(mActivity, SendDynamicFragment.this, maxSelect, 1);
                    } else if (mListData.size() == 2) {
                        if (MimeType.isVideo(FileUtils.getMimeType(mListData.get(0)))) {
                            MediaUtils.pickSingleVideo(mActivity, SendDynamicFragment.this);
                        } else {
                            MediaUtils.pickImagesWithLimit(mActivity, SendDynamicFragment.this, maxSelect);
                        }
                    } else {
                        MediaUtils.pickImagesWithLimit(mActivity, SendDynamicFragment.this, maxSelect);
                    }
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // A long press on the add slot opens an action sheet whose first entry goes to the
                // whisper screen; any other entry only shows a toast.
                if (TextUtils.isEmpty(mListData.get(position))) {
                    BottomActionDialog<String> bottomActionDialog = new BottomActionDialog<>(mActivity);
                    bottomActionDialog.setupData(Arrays.asList("悄悄话", "塞红包"), new BottomActionDialog.OnItemSelectListener<String>() {
                        @Override
                        public void onItemSelect(int position, String itemData) {
                            if (position == 0) {
                                ((SendDynamicActivity)mActivity).goWhisper();
                            }else {
                                ToastUtils.showToastRes(R.string.zanweikaifang);
                            }
                        }
                    });
                    bottomActionDialog.showDialog();
                } else {
                    // A long press on a media item flips delete mode for the whole grid and
                    // rebinds it; returning true consumes the press so no click follows.
                    boolean isShowDelete = (boolean) mRvList.getTag(R.id.rv_show_delete);
                    mRvList.setTag(R.id.rv_show_delete, !isShowDelete);
                    notifyImageChange();
                }
                return true;
            }
        });
        return adapter;
    }

    private boolean hasVideo() {
        for (String s : mListData) {
            if (!TextUtils.isEmpty(s) && MimeType.isVideo(FileUtils.getMimeType(s))) {
                return true;
            }
        }
        return false;
    }

    private void notifyImageChange() {
        List<String> medias = (List<String>) mRvList.getTag(R.id.media_result);
        mListData.clear();
        if (medias != null && medias.size() > 0) {
            mListData.addAll(medias);
        }
        if (mListData.size() < MAX_SELECT_PHOTOS ) {
            // 最后一个点击项
            mListData.add("");
        }

        mRvList.getAdapter().notifyDataSetChanged();
    }

    private void notifyTalkAdd(TalkListBean talkBean) {
        // Topics are keyed by id, so picking the same topic again overwrites its map entry while
        // still inserting another topic span into the text.
        talkMap.put(talkBean.getId(), talkBean.getTitle());
        RichEditTextManager.insertTopic(mEtContent, talkBean.getId(), talkBean.getTitle());
    }

    EmojiDialog emojiDialog;

    private void showEmojiDialog() {
        // The dialog is created on first use and then reused, so its listener always inserts into
        // this fragment's text field.
        if (emojiDialog == null) {
            emojiDialog = new EmojiDialog(mActivity, new EmojiDialog.EmojiListener() {
                @Override
                public void onEmojiSelected(Emoji emoji) {
                    // The emoji code is passed both as the code and, turned into a string, as the
                    // second argument to the span inserter.
                    RichEditTextManager.insertEmoji(mEtContent, emoji.getCode(), String.valueOf(emoji.getCode()));
                }
            });
        }
        emojiDialog.showDialog();
    }

    @Override
    public void showProgressBar() {
        // The progress overlays are delegated to ProgressHelper with this fragment as the host.
        ProgressHelper.show(this);
    }

    @Override
    public void showProgressBar(String prompt) {
        ProgressHelper.showWithMessage(this, prompt);
    }
}
