/* Stand-in for the unserved EaseUI library (com.hyphenate.easeui, the Hyphenate IM UI kit): only the members this project calls. */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;

/** A picture bubble (R.id.image), drawn from the message's local Uri. */
public class EaseChatRowImage extends EaseChatRow {
    protected ImageView imageView;

    public EaseChatRowImage(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        inflater.inflate(message.direct() == EMMessage.Direct.RECEIVE ? R.layout.ease_row_received_picture
                : R.layout.ease_row_sent_picture, this);
    }

    @Override
    protected void onFindViewById() {
        imageView = (ImageView) findViewById(R.id.image);
    }

    @Override
    protected void onSetUpView() {
        // Only the local Uri is used here, so a received picture not yet on the device shows the
        // gallery icon; the kit's row also falls back to the message's thumbnail.
        EMImageMessageBody body = (EMImageMessageBody) message.getBody();
        if (body == null || body.getLocalUri() == null) {
            imageView.setImageResource(android.R.drawable.ic_menu_gallery);
            return;
        }
        try {
            Glide.with(imageView).load(body.getLocalUri()).error(android.R.drawable.ic_menu_gallery).into(imageView);
        } catch (IllegalArgumentException e) {
            imageView.setImageURI(body.getLocalUri());
        }
    }

    @Override
    protected void onViewUpdate(EMMessage msg) {
        showStatus(msg);
    }
}
