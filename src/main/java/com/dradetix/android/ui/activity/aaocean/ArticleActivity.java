/*
 * Shows one news item passed in as a NewItemBean: its title goes into the title bar and its HTML
 * content into a scrollable text view. getNewItemBean reads the bean back from the intent each
 * time it is needed, so the bean must have been supplied through start. The confirm button closes
 * the screen.
 */
package com.dradetix.android.ui.activity.aaocean;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.entity.news.NewItemBean;
import com.dradetix.baseproject.base.activity.TitleBarActivity;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.helper.TitleBarUtils;
import com.dradetix.baseproject.utils.DensityUtils;
import com.tbzj.uping.ocean.R;

public class ArticleActivity extends TitleBarActivity {
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    /**
     * The item travels under the "bean" extra and is read back with getSerializableExtra, so
     * NewItemBean has to be Serializable.
     */
    public static void start(Activity aty, NewItemBean newItemBean){
        Intent intent = new Intent(aty, ArticleActivity.class);
        intent.putExtra("bean", newItemBean);
        DensityUtils.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_article;
    }

    @Override
    protected void initView() {
        // Lets the text view scroll its own content instead of relying on a surrounding scroll
        // container.
        tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        // Appending an empty string turns null content into the literal text null before
        // Html.fromHtml renders it.
        tvContent.setText(Html.fromHtml(getNewItemBean().getContent() + ""));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected boolean isStatusBarLightMode() {
        return false;
    }

    @Override
    public void showProgressBar() {
        ProgressHelper.showProgress(this);
    }

    @Override
    public void showProgressBar(String msg) {
        ProgressHelper.showProgressMessage(this, msg);
    }

    @OnClick({R.id.tv_content, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()){
            // Taps on the content are bound but do nothing.
            case R.id.tv_content:
                break;
            case R.id.tv_confirm:
                // "确定" closes the article.
                finish();
                break;
        }
    }

    @Override
    public int setRightImg() {
        return TitleBarUtils.getRightImg(this);
    }

    @Override
    public int setRightLeftImg() {
        return TitleBarUtils.getRightLeftImg(this);
    }

    @Override
    public boolean isUseTitleBar() {
        return true;
    }

    @Override
    public String setCenterTitle() {
        // As with the content, a null title is shown as the text null.
        return getNewItemBean().getTitle() + "";
    }

    public NewItemBean getNewItemBean(){
        return (NewItemBean) getIntent().getSerializableExtra("bean");
    }
}
