/*
 * Controller view that inflates its layout into itself and reacts to like and share clicks. A like
 * plays the like animation, and every like call sets the like view's selected state. A share click
 * runs one of two actions, chosen by the position value.
 */
package player.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.mob.videosdk.ControllerView;
import com.mob.videosdk.R;
import com.mob.videosdk.widget.LikeAnimationView;

import ui.dialog.ItemListDialog;

public class ShareLikeController extends ControllerView {


    public LikeAnimationView likeView;

    /**
     * Constructor for use when creating a ControllerView from code.
     *
     * @param context The Context the view is running in, through which it can
     *                access the current theme, resources, etc.
     */
    public ShareLikeController(@NonNull Context context) {
        super(context);

        // Because this view is passed as the root, the layout is attached to it and the returned
        // root is this view, so findViewById searches the inflated children.
        View root = inflate(context, R.layout.bv_view_default_controller, this);
        likeView = root.findViewById(R.id.iv_like);
    }

    @Override
    public void onBind(String videoId, int position) {
    }

    @Override
    public void onProgressUpdate(String videoId, int position, int progress, int duration) {

    }

    @Override
    public void onLikeClick(String videoId, int position, boolean like) {
        if (like) {
            likeView.playLikeAnimation();
        }
        // The selected state follows like on both like and unlike, while the animation plays only
        // on like.
        likeView.setSelected(like);
    }

    @Override
    public void onShareClick(String videoId, int position, String shareLink, String shareTitle, String description) {
        // Position 1 opens the system share chooser with the description and link joined by a
        // single space; position 2 shows a list dialog whose one item is the cancel string; any
        // other position does nothing.
        if (1 == position) {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_TEXT, description + " " + shareLink);
            // The chooser lets the user pick the receiving app, with the localized share string as
            // its title.
            getContext().startActivity(Intent.createChooser(shareIntent, getContext().getString(R.string.share)));
        } else if (2 == position) {
            ItemListDialog.show(getContext(), new String[]{getContext().getString(R.string.cancel)}, null);
        }
    }
}
