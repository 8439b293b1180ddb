/*
 * Shows a post's title and renders its body as markdown in an embedded web view, stacked
 * vertically. setupData sets the title and, for a non-empty body, installs the style sheet, the
 * chrome and page clients and an element listener, then rewrites image references with dealPic
 * before loading the markdown. The chrome client calls an optional OnWebLoadListener when progress
 * reaches 100. The web view is destroyed when this view leaves the window, so it cannot render
 * again after that.
 */
package com.dradetix.android.ui.widget.view;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import br.tiagohm.markdownview.MarkdownView;

import com.dradetix.android.entity.circle.CirclePostListBean;
import com.dradetix.android.entity.social.ImageBean;
import com.dradetix.baseproject.utils.ToastUtils;
import com.dradetix.baseproject.widget.markdown.MarkDownRule;
import com.tbzj.uping.ocean.R;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PostDetailsHeaderView extends LinearLayout {

    private TextView mTitle;
    private MarkdownView mContent;

    /**
     * One entry per distinct image url found by dealPic; it grows across setupData calls and is
     * not cleared here.
     */
    private List<ImageBean> mImgList;
    protected OnWebLoadListener mWebLoadListener;
    public interface OnWebLoadListener {
        void onLoadFinish();
    }
    protected WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
            // Handing back the same web view makes a page's new-window request load into this
            // view; returning true tells WebView the window was provided.
            WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
            transport.setWebView(view);
            resultMsg.sendToTarget();

            return true;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // Only the value 100 triggers the callback, and nothing happens while no listener is
            // set.
            if (newProgress == 100) {
                if (mWebLoadListener != null) {
                    mWebLoadListener.onLoadFinish();
                }
            }
        }
    };

    public PostDetailsHeaderView(Context context) {
        super(context);
        initView();
    }

    public PostDetailsHeaderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PostDetailsHeaderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Scans mImgList for an entry whose image url equals url, adding a new entry carrying the
     * numeric id when none matches. Because id comes from a digit-only group, parseInt fails only
     * when the digits exceed the int range, throwing NumberFormatException.
     */
    private void dealImageList(String url, String id) {
        boolean exit = false;
        for (ImageBean bean : mImgList) {
            if (bean.getImgUrl().equals(url)) {
                exit = true;
                break;
            }
        }
        if (!exit) {
            ImageBean bean = new ImageBean();
            bean.setId(Integer.parseInt(id));
            mImgList.add(bean);
        }

    }

    // 将 @![..](文件id) 形式的图片替换为可加载的图片地址
    private String dealPic(String content) {

        // Matches "@![alt](digits)" with a lazy alt text and captures the digits as group 1.
        String pattern = "@!\\[.*?]\\((\\d+)\\)";

        Pattern r = Pattern.compile(pattern);

        Matcher m = r.matcher(content);

        String imgUrl = "";

        while (m.find()) {
            String value = m.group(0);
            String id = m.group(1);
            // For id 12 this gives the files endpoint path ending in "/12?q=80".
            imgUrl = "http://sns.example/api/v2/files/" + id + "?q=80";

            // m.start(1) - m.start() is where the id begins inside the match, so the digits are
            // swapped for the url and every "@" is then removed, turning "@![a](12)" into the
            // standard image form "![a](url)".
            String destStr = (value.substring(0, m.start(1) - m.start()) + imgUrl + value.substring(m.end(1) - m.start())).replace("@", "");

            // String.replace swaps every identical occurrence at once; the matcher keeps scanning
            // the original text, so a later duplicate match replaces nothing new, and
            // dealImageList skips its already-listed url.
            content = content.replace(value, destStr);

            dealImageList(imgUrl, id);
        }

        return content;

    }

    private void initView() {
        this.setOrientation(LinearLayout.VERTICAL);
        LayoutInflater.from(getContext()).inflate(R.layout.view_post_details_header,this);

        mTitle = findViewById(R.id.tv_title);
        mContent = findViewById(R.id.info_detail_content);

        mImgList = new ArrayList<>();
    }

    public void destroyedWeb() {
        destryWeb(mContent);
    }

    /**
     * Detaches the web view from its parent first, then blanks and stops it and clears both
     * clients before destroy releases it.
     */
    protected void destryWeb(WebView web) {
        if (web != null) {
            web.clearHistory();
            ((ViewGroup) web.getParent()).removeView(web);
            web.loadUrl("about:blank");
            web.stopLoading();
            web.setWebChromeClient(null);
            web.setWebViewClient(null);
            web.destroy();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Runs before super so the web view is torn down while this view is still being detached.
        destroyedWeb();
        super.onDetachedFromWindow();
    }

    public void setWebLoadListener(OnWebLoadListener webLoadListener) {
        this.mWebLoadListener = webLoadListener;
    }

    public void setupData(CirclePostListBean post) {
        mTitle.setText(post.getTitle());

        // An empty or null body leaves the web view without content, so the load listener is not
        // called for it.
        if (!TextUtils.isEmpty(post.getBody())) {
            mContent.addStyleSheet(MarkDownRule.generateStandardStyle());

            mContent.setWebChromeClient(mWebChromeClient);
            // Every link navigation is intercepted: the url is only shown as a toast, and
            // returning true keeps the web view on the current page.
            mContent.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    ToastUtils.showToast(url);

                    return true;
                }
            });

            // All element taps are accepted and ignored.
            mContent.setOnElementListener(new MarkdownView.OnElementListener() {
                @Override
                public void onButtonTap(String url) {

                }

                @Override
                public void onCodeTap(String code, String language) {

                }

                @Override
                public void onHeadingTap(int level, String content) {

                }

                @Override
                public void onImageTap(String attachment, int width, int height) {

                }

                @Override
                public void onKeystrokeTap(String key) {

                }

                @Override
                public void onLinkTap(String url, String title) {

                }

                @Override
                public void onMarkTap(String mark) {

                }
            });

            String str = dealPic(post.getBody());

            mContent.loadMarkdown(str);
        }
    }
}
