/*
 * Hosts a rich Markdown editor and turns its text into a title (the first non-empty line, heading
 * marks removed) and a body (everything after the first line break). startPublish checks both and
 * passes them to publish, which subclasses replace; this base version only reports failure.
 * Inserting an image takes three steps: pick it with Matisse, upload the first picked path on the
 * io scheduler, then insert the returned file id on the main thread. Every failure shows a toast
 * and hides the host's progress bar.
 */
package com.dradetix.android.ui.fragment.markdown;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.dradetix.android.api.ApiService;
import com.dradetix.android.entity.markdown.BaseDraftBean;
import com.dradetix.android.observer.ActivityObserver;
import com.dradetix.android.util.MediaUtils;
import com.dradetix.baseproject.base.fragment.BaseFragment;
import com.dradetix.baseproject.utils.ToastUtils;
import com.dradetix.markdown.SimpleRichEditor;
import com.dradetix.markdown.base.RichEditor;
import com.dradetix.markdown.view.BottomMenu;
import com.tbzj.uping.ocean.R;
import com.zhihu.matisse.Matisse;

import java.util.List;

import butterknife.BindView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Markdown editor screen part: the editor with its tool bar. An inserted image is uploaded first and
 * written as {@code @![image](fileId)}, the form the display screens turn into a file address.
 * Subclasses publish the text in {@link #publish(String, String)}.
 */
public class MarkdownFragment<Draft extends BaseDraftBean> extends BaseFragment implements RichEditor.EditorListener {
    /**
     * Links the pick started in onInsertImageClick to its result; onActivityResult ignores every
     * other request code.
     */
    private static final int REQUEST_CODE_PICK_IMAGE = 2001;

    @BindView(R.id.lu_bottom_menu)
    BottomMenu mBottomMenu;
    @BindView(R.id.rich_text_view)
    SimpleRichEditor mRichTextView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_markdown;
    }

    @Override
    protected void initView(View v) {
        // Registers this fragment as the editor's listener, so the tool bar's image and link
        // buttons call onInsertImageClick and onInsertLinkClick.
        mRichTextView.setHint("请输入标题，换行后输入正文");
        mRichTextView.setEditorListener(this);
        mRichTextView.bindBottomMenu(mBottomMenu);
    }

    @Override
    protected void initData() {
    }

    /** The text as written. */
    public String getMarkdown() {
        // While the editor view is not bound, this yields an empty string, so getTitle, getBody
        // and onBackPressed work on empty text instead of failing.
        return mRichTextView == null ? "" : mRichTextView.getMarkdown();
    }

    /** The first non-empty line without its heading marks. */
    public String getTitle() {
        for (String line : getMarkdown().split("\n")) {
            // Removes one to six leading '#' and the spaces after them, then trims. For example,
            // "## Hello " gives "Hello", while a line of only "###" becomes empty and is skipped.
            String title = line.replaceFirst("^#{1,6}\\s*", "").trim();
            if (!title.isEmpty()) {
                return title;
            }
        }
        return "";
    }

    /** Everything after the title line. */
    public String getBody() {
        String markdown = getMarkdown().trim();
        int newline = markdown.indexOf('\n');
        // For example, "Title\n\nBody text" has its newline at 5; the rest, "\nBody text", is
        // trimmed to "Body text". Text with no line break has no body and gives "".
        return newline < 0 ? "" : markdown.substring(newline + 1).trim();
    }

    /** Checks the text and hands it to {@link #publish}; a check that fails ends the host's progress. */
    public void startPublish() {
        // The title is checked first, so an empty editor reports only the title message. Each
        // getter parses the editor text again.
        if (TextUtils.isEmpty(getTitle())) {
            publishFailed("请输入标题");
            return;
        }
        if (TextUtils.isEmpty(getBody())) {
            publishFailed("请输入正文");
            return;
        }
        publish(getTitle(), getBody());
    }

    /** Publishes the text; this base editor has nowhere to send it. */
    protected void publish(String title, String body) {
        // Any override takes over hiding the host's progress on its own success and error paths.
        publishFailed("无法发布");
    }

    protected void publishFailed(String message) {
        ToastUtils.showToast(message);
        // The progress bar is hidden only when the host activity implements ProgressView;
        // otherwise the toast is the only effect.
        hideHostProgress();
    }

    protected void hideHostProgress() {
        if (mActivity instanceof com.dradetix.baseproject.view.ProgressView) {
            ((com.dradetix.baseproject.view.ProgressView) mActivity).hideProgressBar();
        }
    }

    /** Back asks before throwing away written text; an empty editor just closes. */
    public void onBackPressed() {
        // Text made only of whitespace counts as empty, and the screen closes without asking.
        if (TextUtils.isEmpty(getMarkdown().trim())) {
            mActivity.finish();
            return;
        }
        // Only the confirm button finishes the activity; cancel keeps the text.
        new AlertDialog.Builder(mActivity)
                .setMessage("退出后内容将不会保存，确定退出吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> mActivity.finish())
                .show();
    }

    @Override
    public void onInsertImageClick(RichEditor editor) {
        // The picked image comes back through onActivityResult under REQUEST_CODE_PICK_IMAGE.
        MediaUtils.pickSingleImageWithCode(mActivity, this, REQUEST_CODE_PICK_IMAGE);
    }

    @Override
    public void onInsertLinkClick(RichEditor editor) {
        EditText input = new EditText(mActivity);
        input.setHint("http://");
        new AlertDialog.Builder(mActivity)
                .setTitle("插入链接")
                .setView(input)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    // The entered text is used both as the link text and as its target. Blank
                    // input inserts nothing.
                    String url = input.getText().toString().trim();
                    if (!url.isEmpty()) {
                        editor.insertLink(url, url);
                    }
                })
                .show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CODE_PICK_IMAGE || resultCode != Activity.RESULT_OK) {
            return;
        }
        // Only the first path is uploaded, even if the picker returned several.
        List<String> paths = data == null ? null : Matisse.obtainPathResult(data);
        if (paths == null || paths.isEmpty()) {
            return;
        }
        // The upload runs on the io scheduler, and the result is delivered on the main thread
        // because onSuccess edits the editor view.
        ApiService.getFileUploader().uploadImage(paths.get(0))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActivityObserver<Integer>(this, this) {
                    @Override
                    protected void onSuccess(Integer fileId) {
                        mRichTextView.insertImage("image", String.valueOf(fileId));
                        // The display screens read "@![..](id)" as an uploaded file.
                        int cursor = mRichTextView.getSelectionStart();
                        String text = mRichTextView.getMarkdown();
                        // This searches backward from the cursor for the Markdown just inserted.
                        // The found offset is then used in getText(), which relies on both texts
                        // sharing offsets. For example, "abc![image](42)" with the cursor at 15
                        // gives mark 3, and the result is "abc@![image](42)". If no match is found
                        // (-1), no prefix is added.
                        int mark = text.lastIndexOf("![image](" + fileId + ")", cursor);
                        if (mark >= 0) {
                            mRichTextView.getText().insert(mark, "@");
                        }
                    }
                });
    }
}
