/*
 * Displays one info entry. At startup the title and a markdown summary are filled from the
 * InfoListBean passed in the intent under "data". The full entry is then fetched by that bean's
 * id, and its markdown body is rendered after image references are rewritten into download URLs.
 * loadView and loadData are protected so that a subclass can feed them a bean from another source.
 */
package com.dradetix.android.ui.activity.info;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import br.tiagohm.markdownview.MarkdownView;

import butterknife.BindView;

import com.dradetix.android.observer.SuccessObserver;
import com.dradetix.android.entity.info.InfoListBean;
import com.dradetix.android.repository.InfoRepository;
import com.dradetix.baseproject.base.activity.TitleBarActivity;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.helper.TitleBarUtils;
import com.dradetix.baseproject.network.service.ServiceFactory;
import com.dradetix.baseproject.widget.markdown.MarkDownRule;
import com.tbzj.uping.ocean.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class InfoDetailsActivity extends TitleBarActivity {

    @BindView(R.id.tv_info_title)
    TextView mTvInfoTitle;
    @BindView(R.id.info_content_subject)
    MarkdownView mSubjectView;
    @BindView(R.id.info_detail_content)
    MarkdownView mContentView;


    /**
     * Hands the current WebView back for any new-window request, so a link that asks for a new
     * window loads in the same view; returning true tells WebView the request was handled.
     */
    protected WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public boolean onCreateWindow(WebView view, boolean dialog, boolean userGesture, Message resultMsg) {
            WebView.WebViewTransport webViewTransport = (WebView.WebViewTransport) resultMsg.obj;
            webViewTransport.setWebView(view);
            resultMsg.sendToTarget();
            return true;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }
    };

    /**
     * Stores the bean under "data", the same key that getInfoData reads back.
     */
    public static void start(Activity activity, InfoListBean info) {
        Intent intent = new Intent(activity, InfoDetailsActivity.class);
        intent.putExtra("data", info);
        activity.startActivity(intent);
    }

    private InfoListBean getInfoData() {
        return (InfoListBean) getIntent().getSerializableExtra("data");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_info_details;
    }

    @Override
    protected void initView() {
        loadView(getInfoData());
    }

    @Override
    protected void initData() {
        // Only the id of the passed bean is used here. The fetched bean supplies the body, while
        // the header keeps what initView filled from the intent.
        ServiceFactory.create(InfoRepository.class)
                .getInfoDetail(getInfoData().id)
                .subscribe(new SuccessObserver<InfoListBean>(InfoDetailsActivity.this) {

                    @Override
                    protected void onSuccess(InfoListBean bean) {
                        loadData(bean);
                    }
                });

    }

    protected void loadView(InfoListBean bean) {
        mTvInfoTitle.setText(bean.title);

        // markdown
        if (!TextUtils.isEmpty(bean.getSubject())) {
            mSubjectView.setVisibility(View.VISIBLE);
            mSubjectView.addStyleSheet(MarkDownRule.generateStandardQuoteStyle());
            mSubjectView.loadMarkdown(">**[摘要]** " + bean.getSubject() + "\n\n");
        } else {
            mSubjectView.setVisibility(View.GONE);
        }
    }

    protected void loadData(InfoListBean bean) {
        // With an empty or null body nothing is loaded and no chrome client is set, so the view
        // keeps whatever it already showed.
        if (!TextUtils.isEmpty(bean.getContent())) {
            mContentView.addStyleSheet(MarkDownRule.generateStandardStyle());
            mContentView.loadMarkdown(dealPic(bean.getContent()));

            mContentView.setWebChromeClient(mWebChromeClient);
        }
    }

    /**
     * Rewrites image references written as "@![alt](digits)" into standard markdown images that
     * point at a fixed file base plus the id and a "?q=80" query; for example "@![a](42)" becomes
     * "![a](<base>42?q=80)". The matcher scans the original text while replacements accumulate in
     * input. String.replace changes every identical occurrence at once, so a repeated reference
     * has already been rewritten when it is found again.
     */
    private String dealPic(String input) {
        Pattern pt = Pattern.compile("@!\\[.*?]\\((\\d+)\\)");
        Matcher m = pt.matcher(input);
        while (m.find()) {
            String s1 = m.group(0);
            // Keeps the text before and after the captured digits, using offsets relative to the
            // match start, and swaps the digits for the full URL. It then removes every "@" in the
            // rewritten piece, which drops the leading marker.
            String s2 = (s1.substring(0, m.start(1) - m.start()) + "http://sns.app.example/api/v2/files/" + m.group(1) + "?q=80" + s1.substring(m.end(1) - m.start()))
                    .replace("@", "");
            input = input.replace(s1, s2);
        }
        return input;
    }

    @Override
    public String setCenterTitle() {
        return "公告详情";
    }

    @Override
    public int setRightLeftImg() {
        return TitleBarUtils.getRightLeftImgRes(this);
    }

    @Override
    public int setRightImg() {
        return TitleBarUtils.getRightImgRes(this);
    }

    @Override
    public void showProgressBar() {
        ProgressHelper.show(this);
    }

    @Override
    public void showProgressBar(String tip) {
        ProgressHelper.show(this, tip);
    }

    protected void destryWeb(WebView webView) {
    }

    /**
     * Both markdown views are passed to destryWeb before super.onDestroy, while the bound fields
     * are still set.
     */
    @Override
    protected void onDestroy() {
        destryWeb(mSubjectView);
        destryWeb(mContentView);
        super.onDestroy();
    }

}
