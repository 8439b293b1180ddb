/*
 * Lets the user pick a shop platform, enter a name, type and link, and submit them to the server.
 * initData fetches the platform list. On success it keeps the list and preselects the first entry;
 * on error it closes the screen. The platform TextView's tag holds the current selection. Both the
 * preselection and the bottom dialog write it, and the confirm handler reads its id for
 * submitShop. Confirm sends nothing until all three text fields are filled and a tag is set, and a
 * successful submit shows the server message and closes the screen.
 */
package com.dradetix.android.ui.activity.task.shop;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.observer.ActivityObserver;
import com.dradetix.android.api.ApiService;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.entity.task.ShopPlatformBean;
import com.dradetix.baseproject.base.activity.TitleBarActivity;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.helper.TitleBarUtils;
import com.dradetix.baseproject.utils.ToastUtils;
import com.dradetix.baseproject.widget.dialog.BottomActionDialog;
import com.tbzj.uping.ocean.R;

import java.util.List;

public class TaskShopUploadActivity extends TitleBarActivity {
    @BindView(R.id.tv_platform)
    TextView mTvPlatform;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_type)
    EditText mEtType;
    @BindView(R.id.et_link)
    EditText mEtLink;

    /**
     * Stays null until the platform request returns a non-empty list, so showPlatformList checks
     * it before building the dialog.
     */
    List<ShopPlatformBean> platformList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_shop_upload;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected boolean isStatusBarLightMode() {
        return false;
    }

    @Override
    protected void initData() {
        ApiService.getInstance().getPlatformList().subscribe(new ActivityObserver<BaseResponse<List<ShopPlatformBean>>>(this,this){
                    @Override
                    protected void onSuccess(BaseResponse<List<ShopPlatformBean>> response) {
                        // A null or empty list leaves both platformList and the tag unset, so
                        // later confirm and platform taps are refused with a toast while the
                        // screen stays open.
                        if (response.getData() != null && response.getData().size() > 0){
                            platformList = response.getData();
                            ShopPlatformBean bean = platformList.get(0);
                            // Storing the bean itself as the tag lets confirm read the chosen id
                            // straight from the view, with no separate selection field.
                            mTvPlatform.setTag(bean);
                            mTvPlatform.setText(bean.getName());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The observer's own error handling runs first, then the toast, then the
                        // screen closes.
                        super.onError(e);
                        ToastUtils.showToast("获取平台列表失败");
                        finish();
                    }
                });
    }

    @OnClick({ R.id.tv_platform,R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_platform:
                showPlatformList();
                break;
            case R.id.tv_confirm:
                String name = mEtName.getText().toString();
                String type = mEtType.getText().toString();
                String link = mEtLink.getText().toString();
                // Runs before the platform check, so missing text is reported even when no
                // platform is selected.
                if (ToastUtils.isAnyEmpty(name,type,link)){
                    ToastUtils.showToast("请填写完整的信息");
                    return;
                }
                // The tag is null when the list request failed or returned nothing, because only a
                // non-empty result or a dialog pick sets it.
                ShopPlatformBean tag = (ShopPlatformBean) mTvPlatform.getTag();
                if (tag == null){
                    ToastUtils.showToast("获取平台列表失败");
                    return;
                }
                // Arguments go in the order id, name, link, type, so link comes before type,
                // unlike the order the fields are read above.
                ApiService.getInstance().submitShop(tag.getId(),name,link,type).subscribe(new ActivityObserver<BaseResponse>(this,this) {
                    @Override
                    protected void onSuccess(BaseResponse response) {
                        ToastUtils.showToast(response.getMessage());
                        finish();
                    }
                });

                break;
            default:
        }
    }

    private void showPlatformList() {
        // Prevents opening a dialog with no entries when the list request failed or came back
        // empty.
        if (platformList == null || platformList.size() <= 0){
            ToastUtils.showToast("获取平台列表失败");
            return;
        }
        BottomActionDialog<ShopPlatformBean> dialog = new BottomActionDialog<>(this);
        dialog.setupData(platformList, new BottomActionDialog.OnItemSelectListener<ShopPlatformBean>() {
            @Override
            public void onItemSelect(int position, ShopPlatformBean data) {
                // A pick replaces the preselected bean, so the next confirm submits this
                // platform's id.
                mTvPlatform.setTag(data);
                mTvPlatform.setText(data.getName());
            }
        });
        dialog.showDialog();
    }

    /**
     * Both progress overrides hand the work to ProgressHelper for this activity.
     */
    @Override
    public void showProgressBar() {
        ProgressHelper.show(this);
    }

    @Override
    public void showProgressBar(String msg) {
        ProgressHelper.show(this,msg);
    }

    @Override
    public String setCenterTitle() {
        return "首次登陆";
    }

    /**
     * Both right-side icons come from TitleBarUtils and depend on this activity.
     */
    @Override
    public int setRightImg() {
        return TitleBarUtils.getRightImg(this);
    }

    @Override
    public int setRightLeftImg() {
        return TitleBarUtils.getRightLeftImg(this);
    }
}
