/*
 * Abstract base that shows markdown text supplied by a subclass's Observable in a MarkdownView.
 * initData subscribes to that Observable. On success the view gets a standard stylesheet and the
 * chrome client, and the text is loaded after dealPic rewrites its image references. On error the
 * observer's own handling runs first and then the host activity finishes. onDestroyView destroys
 * the view before the base teardown.
 */
package com.dradetix.android.ui.fragment.markdown;

import android.os.Message;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import br.tiagohm.markdownview.MarkdownView;

import butterknife.BindView;

import com.dradetix.android.observer.ActivityObserver;
import com.dradetix.baseproject.base.fragment.BaseFragment;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.widget.markdown.MarkDownRule;
import com.tbzj.uping.ocean.R;

import io.reactivex.Observable;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class MarkdownDisplayFragment extends BaseFragment {

    @BindView(R.id.content)
    MarkdownView contentView;

    @Override
    protected int getLayoutId() {
        return com.tbzj.uping.ocean.R.layout.fragment_markdown_display;
    }

    @Override
    protected void initData() {
        getMarkdownContentObservable()
                .subscribe(new ActivityObserver<String>(this, this){
                    @Override
                    protected void onSuccess(String s) {
                        loadMarkdownSuccess(s);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        loadMarkdownError();
                    }
                });
    }

    protected void loadMarkdownError() {
        mActivity.finish();
    }

    protected void loadMarkdownSuccess(String s) {
        contentView.addStyleSheet(MarkDownRule.generateStandardStyle());
        contentView.setWebChromeClient(webChromeClient);
        contentView.loadMarkdown(dealPic(s));
    }

    /**
     * Turns each @![alt](digits) into a normal image whose target is the files API address plus
     * the digits and ?q=80, then strips every @ from the rewritten piece. For "@![a](123)" the
     * digits sit at offsets 6 to 9 of the match, which gives "![a](" + address + "123?q=80)". The
     * matcher scans the original string, and replace swaps every copy of a match at once.
     */
    private String dealPic(String markdown){
        // @![头像](8452851198453760000)
        Pattern pattern = Pattern.compile("@!\\[.*?]\\((\\d+)\\)");
        Matcher matcher = pattern.matcher(markdown);
        while (matcher.find()){
            String group = matcher.group(0);
            // 带有@
            String img = (group.substring(0, matcher.start(1) - matcher.start()) + "http://sns.example/api/v2/files/" + matcher.group(1) + "?q=80" + group.substring(matcher.end(1) - matcher.start())).replace("@", "");
            markdown = markdown.replace(group, img);
        }
        return markdown;
    }

    /**
     * Handles new-window requests by handing back the same WebView, so such links load in place;
     * returning true tells WebView a window was supplied.
     */
    protected WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
            WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
            transport.setWebView(view);
            resultMsg.sendToTarget();
            return true;
        }

        @Override
        public void onProgressChanged(WebView webView, int i) {
            super.onProgressChanged(webView, i);
        }
    };


    /**
     * markdown内容
     */
    protected abstract Observable<String> getMarkdownContentObservable();

    @Override
    protected void initView(View contentView) {

    }


    @Override
    public void onDestroyView() {
        // Releases the WebView's resources before the base teardown; the field is nulled next, so
        // nothing may touch contentView afterwards.
        contentView.destroy();
        contentView = null;
        super.onDestroyView();
    }

    @Override
    public void showProgressBar() {
        ProgressHelper.showProgress(this);
    }

    @Override
    public void showProgressBar(String message) {
        ProgressHelper.showProgressWithMessage(this, message);
    }
}
