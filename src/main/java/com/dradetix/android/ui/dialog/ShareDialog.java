/*
 * Shows a share confirmation with the recipient's avatar and name, a preview of the shared item
 * and a message box. The preview is filled according to the type of the data. A feed post supplies
 * its first image or video cover, its author and its rich-text content. A task supplies its image,
 * title and type name, and any other type leaves the preview empty. Confirm passes the typed
 * message to the listener and closes; cancel only closes.
 */
package com.dradetix.android.ui.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dradetix.android.entity.social.DynamicListBean;
import com.dradetix.android.entity.social.ImageBean;
import com.dradetix.android.entity.task.TaskListBean;
import com.dradetix.android.util.MediaUtils;
import com.dradetix.baseproject.app.BaseDialog;
import com.dradetix.richeditext.RichParserManager;
import com.tbzj.uping.ocean.R;

import java.util.Locale;

public class ShareDialog<T> extends BaseDialog implements View.OnClickListener {

    private MessageConfirmListener listener;
    private T data;
    private String avatarUrl;
    private String nameText;
    private ImageView avatarView;
    private EditText messageInput;
    private TextView nameView;
    private TextView cancelView;
    private TextView confirmView;
    private ImageView forwardImage;
    private TextView forwardUser;
    private TextView forwardContent;
    private ImageView videoTag;

    public ShareDialog(Activity activity, T data, String avatarUrl, String nameText) {
        super(activity, R.layout.dialog_confirm_share, false);
        this.data = data;
        this.avatarUrl = avatarUrl;
        this.nameText = nameText;
        initView();
    }

    public void setListener(MessageConfirmListener listener) {
        this.listener = listener;
    }

    /**
     * Runs from the constructor after data, avatarUrl and nameText are assigned, because it reads
     * all three.
     */
    protected void initView() {
        avatarView = (ImageView) this.getView(R.id.iv_avatar);
        nameView = (TextView) this.getView(R.id.tv_name);
        messageInput = (EditText) this.getView(R.id.et_message);
        cancelView = (TextView) this.getView(R.id.tv_cancel);
        confirmView = (TextView) this.getView(R.id.tv_confirm);
        forwardImage = (ImageView) this.getView(R.id.iv_forward);
        videoTag = (ImageView) this.getView(R.id.iv_forward_video_tag);
        forwardUser = (TextView) this.getView(R.id.tv_forward_user);
        forwardContent = (TextView) this.getView(R.id.tv_forward_content);
        cancelView.setOnClickListener(this);
        confirmView.setOnClickListener(this);
        MediaUtils.loadImage(avatarView, avatarUrl);
        nameView.setText(nameText);
        boolean showForwardImage = false;
        boolean showVideoTag = false;
        String forwardImageUrl = null;
        String forwardUserName = null;
        if (data instanceof DynamicListBean) {
            showForwardImage = true;
            // An image takes priority over a video. A post with neither hides the preview image.
            if (((DynamicListBean) data).getImages() != null && ((DynamicListBean) data).getImages().size() > 0) {
                // The element is cast to ImageBean, so the images list must hold ImageBean items.
                forwardImageUrl = ((ImageBean) ((DynamicListBean) data).getImages().get(0)).getImgUrl();
            } else if (((DynamicListBean) data).getVideo() != null) {
                showVideoTag = true;
                forwardImageUrl = ((DynamicListBean) data).getVideo().getCoverUrl();
            } else {
                showForwardImage = false;
            }
            if (((DynamicListBean) data).getUser() != null) {
                String userName = ((DynamicListBean) data).getUser().getName();
                // For example, author "abc" shows "@abc", and a null or empty name shows "@-".
                // With no user, the line is left null.
                forwardUserName = String.format(Locale.getDefault(), "@%s", TextUtils.isEmpty(userName) ? "-" : userName);
            }
            String feed_content = ((DynamicListBean) data).getFeed_content();


            // The content is parsed into spannable text, so markup in the post is rendered instead
            // of shown as raw text.
            this.forwardContent.setText(RichParserManager.getManager().parseStr2Spannable(mContext, feed_content));
        } else if (data instanceof TaskListBean) {
            showForwardImage = true;
            forwardImageUrl = ((TaskListBean) data).getImg();
            forwardUserName = ((TaskListBean) data).getTitle();
            String type_name = ((TaskListBean) data).getType_name();
            this.forwardContent.setText(type_name);
        }

        // Loading needs a non-empty URL, but visibility comes from showForwardImage alone, whether
        // or not a URL was found.
        if (!TextUtils.isEmpty(forwardImageUrl)) {
            MediaUtils.loadFileUrl(forwardImage, forwardImageUrl);
        }
        forwardImage.setVisibility(showForwardImage ? View.VISIBLE : View.GONE);
        videoTag.setVisibility(showVideoTag ? View.VISIBLE : View.GONE);
        // For data of neither type, forwardUserName is still null here, so the user line stays
        // empty.
        forwardUser.setText(forwardUserName);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // There is no break here: after notifying the listener, confirm falls through to the
            // cancel case, so both buttons close the dialog.
            case R.id.tv_confirm:
                if (listener != null) {
                    listener.onConfirm(messageInput.getText().toString());
                }
            case R.id.tv_cancel:
                dismissDialog();
                break;
        }
    }

    public interface MessageConfirmListener {
        void onConfirm(String message);
    }
}
