/*
 * Runs the screen where a user creates a chat group. It gathers a cover image, name, category,
 * location, organization and member list into one CreateChatGroupBean, checks them when the next
 * button is pressed, and submits them to ChatGroupService. Picker screens are launched from
 * onViewClicked and from the member grid, and their answers come back through onActivityResult,
 * which writes into mCreateChatGroupBean and mUserList. The category list is fetched in initData,
 * and its adapter copies the selected category into the bean while binding rows. The location
 * comes from either an automatic fix or a picked place, whichever arrives last; on a successful
 * create the group chat opens and this screen finishes.
 */
package com.dradetix.android.ui.activity.chat.group;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.dradetix.android.callback.LocationListener;
import com.dradetix.android.observer.ActivityObserver;
import com.dradetix.android.observer.SuccessObserver;
import com.dradetix.android.repository.ChatGroupService;
import com.dradetix.android.repository.FileUploader;
import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.entity.im.ChatGroupClassifyBean;
import com.dradetix.android.entity.im.CreateChatGroupBean;
import com.dradetix.android.entity.im.OrgListBean;
import com.dradetix.android.entity.location.CustomLocation;
import com.dradetix.android.entity.objectbox.ChatGroupBean;
import com.dradetix.android.util.AppHelper;
import com.dradetix.android.util.MediaUtils;
import com.dradetix.android.util.manager.AdvertManager;
import com.dradetix.android.util.manager.LocationManager;
import com.dradetix.android.ui.activity.LocationActivity;
import com.dradetix.android.ui.activity.chat.ChatActivity;
import com.dradetix.android.ui.activity.user.PersonalCenterActivity;
import com.dradetix.android.ui.adapter.im.CreateGroupMemberAdapter;
import com.dradetix.baseproject.base.activity.TitleBarActivity;
import com.dradetix.baseproject.network.service.ServiceFactory;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.helper.TitleBarUtils;
import com.dradetix.baseproject.utils.DensityUtils;
import com.dradetix.baseproject.utils.ToastUtils;
import com.dradetix.baseproject.widget.decoration.GridInsetDecoration;
import com.tbzj.uping.ocean.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class CreateChatGroupActivity extends TitleBarActivity
        implements LocationListener {

    /**
     * Request codes that onActivityResult switches on to tell which picker screen answered.
     */
    private static final int REQUST_CODE_AREA = 8100;
    private static final int REQUEST_CODE_SELECT_FRIEND = 8101;
    private static final int REQUEST_CODE_SELECT_ORGANIZATION = 8102;
    @BindView(R.id.iv_group_face)
    ImageView mIvGroupFace;
    @BindView(R.id.fl_group_face)
    FrameLayout mFlGroupFace;
    @BindView(R.id.et_group_name)
    EditText mEtGroupName;
    @BindView(R.id.rv_classify)
    RecyclerView mRvClassify;
    @BindView(R.id.tv_location)
    TextView mTvLocation;
    @BindView(R.id.card_location)
    CardView mCardLocation;
    @BindView(R.id.tv_invite_user)
    TextView mTvInviteUser;
    @BindView(R.id.rv_invite_user)
    RecyclerView mRvInviteUser;
    @BindView(R.id.bt_next)
    Button mBtNext;
    @BindView(R.id.tv_org)
    TextView mTvOrg;

    /**
     * One request object, filled piece by piece by the pickers, the upload callback, the category
     * adapter and packageCreateChatGroupData before it is sent.
     */
    private CreateChatGroupBean mCreateChatGroupBean = new CreateChatGroupBean();
    /**
     * Member grid data with a fixed layout: the owner at index 0, then invited users, then two
     * placeholder entries with user ids -1 (add) and -2 (remove) at the end. The shown invite
     * count is size minus 3 for these three fixed entries.
     */
    private ArrayList<UserInfoBean> mUserList = new ArrayList<>();

    /**
     * The user passed here becomes the first invited member. It may be null, in which case only
     * the owner is listed.
     */
    public static void start(Activity context, UserInfoBean userInfoBean) {
        Intent starter = new Intent(context, CreateChatGroupActivity.class);
        starter.putExtra("user", userInfoBean);
        context.startActivity(starter);
    }

    private UserInfoBean getChatUser() {
        return (UserInfoBean) getIntent().getSerializableExtra("user");
    }

    /**
     * Opts in to the base class permission support; initLocation asks for location permissions
     * through mRxPermission.
     */
    @Override
    protected boolean isUseRxPermission() {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A picked image is checked before the request code, so an image result is handled here
        // whatever started it. The switch below runs only when no image path came back.
        List<String> resultPaths = MediaUtils.getPickedPaths(requestCode, resultCode, data);
        if (resultPaths != null && resultPaths.size() > 0) {
            String path = resultPaths.get(0);
            MediaUtils.loadImage(mIvGroupFace, path);
            // The preview shows at once, but the cover is recorded only when the upload succeeds,
            // as the numeric id returned turned into a string. Until then the next button rejects
            // the form for a missing cover.
            ServiceFactory
                    .create(FileUploader.class)
                    .uploadImage(path)
                    .subscribe(new ActivityObserver<Integer>(this, this) {
                        @Override
                        protected void onSuccess(Integer data) {
                            mCreateChatGroupBean.setGroupface(String.valueOf(data));
                        }
                    });
        } else if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {
                case REQUST_CODE_AREA:
                    CustomLocation customLocation = data.getParcelableExtra("data");
                    mTvLocation.setText(customLocation.getPoiItem().getTitle());
                    mCreateChatGroupBean.setLatitude(customLocation.getPoiItem().getLatLonPoint().getLatitude());
                    mCreateChatGroupBean.setLongitude(customLocation.getPoiItem().getLatLonPoint().getLongitude());

                    String province = customLocation.getPoiItem().getProvinceName();
                    String city = customLocation.getPoiItem().getCityName();
                    String counties = customLocation.getPoiItem().getAdName();
                    String address = customLocation.getPoiItem().getSnippet();
                    String place = customLocation.getPoiItem().getTitle();
                    // Province, city, district, street snippet and place title are joined in that
                    // order with no separator. This overwrites any location set earlier by the
                    // automatic fix.
                    mCreateChatGroupBean.setLocation(province + city + counties + address + place);
                    break;
                case REQUEST_CODE_SELECT_FRIEND:
                    // 被选中好友的ID集合
                    List<Integer> selectedUserId = data.getIntegerArrayListExtra("data");
                    List<UserInfoBean> selectedUser = new ArrayList<>();
                    for (Integer id : selectedUserId) {
                        selectedUser.add(AdvertManager.getInstance().getUser(id));
                    }
                    // The list is rebuilt from the returned ids only, keeping the owner and the
                    // two trailing placeholders. Any earlier member, including the user passed to
                    // start, stays only if their id is in the selection. With the owner, 2
                    // selected ids and the two placeholders the size is 5, so the label shows 2.
                    UserInfoBean user = mUserList.get(0);
                    UserInfoBean add = mUserList.get(mUserList.size() - 2);
                    UserInfoBean less = mUserList.get(mUserList.size() - 1);
                    mUserList.clear();
                    mUserList.add(user);
                    mUserList.addAll(selectedUser);
                    mUserList.add(add);
                    mUserList.add(less);
                    mRvInviteUser.getAdapter().notifyDataSetChanged();
                    mTvInviteUser.setText(String.format(getString(R.string.chat_group_invite_num), mUserList.size() - 3));
                    break;
                case REQUEST_CODE_SELECT_ORGANIZATION:
                    OrgListBean orgListBean = (OrgListBean) data.getSerializableExtra("data");
                    if (orgListBean != null) {
                        mCreateChatGroupBean.setOrg_id(orgListBean.getId());
                        mTvOrg.setText(orgListBean.getName());
                    }
                    break;
                default:
                    break;
            }

        }

    }

    @Override
    protected void onDestroy() {
        // Unregisters the listener added in initView so the shared LocationManager stops calling
        // back into this activity.
        LocationManager.getInstance().removeLocationListener(this);
        super.onDestroy();
    }

    @Override
    public void showProgressBar() {
        ProgressHelper.showProgress(this);
    }

    @Override
    public void showProgressBar(String msg) {
        ProgressHelper.showProgress(this, msg);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_chat_group;
    }

    @Override
    protected void initData() {
        requestClassifyData();
    }

    @Override
    protected void initView() {
        mRvClassify.setNestedScrollingEnabled(false);
        mRvInviteUser.setNestedScrollingEnabled(false);

        // Registers for updates before initLocation starts locating, so a fix that follows a quick
        // permission grant has a listener to reach.
        LocationManager.getInstance().addLocationListener(this);
        initLocation();
        // Set to 0 here, then recomputed by initInviteUserData from the real list.
        mTvInviteUser.setText(String.format(getString(R.string.chat_group_invite_num), 0));
        initInviteUserData();
    }

    @Override
    public String setCenterTitle() {
        return "创建群聊";
    }

    @Override
    public int setRightImg() {
        return TitleBarUtils.getRightImg(this);
    }

    @Override
    public int setRightLeftImg() {
        return TitleBarUtils.getRightLeftImg(this);
    }

    @OnClick({R.id.fl_group_face, R.id.card_location, R.id.bt_next, R.id.card_org})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_group_face:
                MediaUtils.pickSingleImage(this, null);
                break;
            case R.id.card_location:
                LocationActivity.start(this, REQUST_CODE_AREA);
                break;
            case R.id.card_org:
                SelectOrgActivity.start(this, REQUEST_CODE_SELECT_ORGANIZATION);
                break;
            case R.id.bt_next:
                // Checks run in a fixed order and only the first failure is shown: cover, name,
                // category, organization, then member count. The count drops the two placeholders
                // but keeps the owner. So the owner plus 2 invited gives 5 - 2 = 3 and passes,
                // while more than 200 members including the owner is refused.
                if (TextUtils.isEmpty(mCreateChatGroupBean.getGroupface())) {
                    ToastUtils.showToast(getString(R.string.please_upload_chat_group_cover));
                } else if (TextUtils.isEmpty(mEtGroupName.getText().toString())) {
                    ToastUtils.showToast(getString(R.string.please_input_chat_group_name));
                } else if (TextUtils.isEmpty(mCreateChatGroupBean.getBig_id())) {
                    ToastUtils.showToast(getString(R.string.please_select_big_id));
                } else if (mCreateChatGroupBean.getOrg_id() == 0) {
                    ToastUtils.showToast("请选择群组组织");
                } else if (mUserList.size() - 2 < 3) {
                    // 减掉添加和删减按钮，再减掉群主自己，群成员不能低于2人
                    ToastUtils.showToast(getString(R.string.create_group_at_least_3));
                } else if (mUserList.size() - 2 > 200) {
                    // 减掉添加和删减按钮，群成员不能超过200人
                    ToastUtils.showToast(getString(R.string.create_group_at_most_200));
                } else {
                    requestCreateChatGroup(packageCreateChatGroupData());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds the initial member list in the layout described on mUserList and wires up the grid.
     * Each call adds another GridInsetDecoration to the same RecyclerView, and it is called only
     * from initView.
     */
    private void initInviteUserData() {
        mUserList.clear();

        UserInfoBean userInfoBean = AppHelper.getUserInfo();
        userInfoBean.setIs_owner(1);
        mUserList.add(userInfoBean);

        if (getChatUser() != null)
            mUserList.add(getChatUser());

        // Placeholders are told apart only by the negative ids -1 and -2, which onItemClick relies
        // on. They must stay the last two elements, as onActivityResult and
        // packageCreateChatGroupData take them from the end.
        UserInfoBean add = new UserInfoBean(-1L);
        mUserList.add(add);

        UserInfoBean less = new UserInfoBean(-2L);
        mUserList.add(less);

        mTvInviteUser.setText(String.format(getString(R.string.chat_group_invite_num), mUserList.size() - 3));

        int space = DensityUtils.dp2px(this, 4);
        mRvInviteUser.setLayoutManager(new GridLayoutManager(this, 5));
        mRvInviteUser.addItemDecoration(new GridInsetDecoration(5, space, true));
        CreateGroupMemberAdapter adapter = new CreateGroupMemberAdapter(this, mUserList);
        // The adapter reports member changes through this callback, so the label keeps showing
        // size minus the owner and the two placeholders.
        adapter.setOnMemberChangedListener(() -> mTvInviteUser.setText(String.format(getString(R.string.chat_group_invite_num), mUserList.size() - 3)));
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                if (-1 == mUserList.get(position).getUser_id()) { // 添加成员
                    // The full current list, placeholders included, goes to the friend picker; its
                    // answer is handled under REQUEST_CODE_SELECT_FRIEND.
                    InviteFriendListActivity.start(CreateChatGroupActivity.this,
                            mUserList, REQUEST_CODE_SELECT_FRIEND);
                } else if (-2 == mUserList.get(position).getUser_id()) { // 删减成员
                    // Flips the deleted flag of every entry, owner and placeholders included, then
                    // redraws the whole grid.
                    for (UserInfoBean userInfoBean : mUserList) {
                        userInfoBean.setDeleted(userInfoBean.isDeleted() ? false : true);
                    }
                    adapter.notifyDataSetChanged();
                } else { // 查看个人信息
                    PersonalCenterActivity.start(CreateChatGroupActivity.this, mUserList.get(position));
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        mRvInviteUser.setAdapter(adapter);
    }

    /**
     * Left empty; this screen takes its address from onLocationReturn instead.
     */
    @Override
    public void onLocationChanged(String s, String s1, String s2, String s3) {

    }

    /**
     * Copies an automatic fix into the label and the request. A place picked later through
     * LocationActivity overwrites all three values.
     */
    public void onLocationReturn(AMapLocation aMapLocation) {
        mTvLocation.setText(aMapLocation.getAddress());

        mCreateChatGroupBean.setLocation(aMapLocation.getAddress());
        mCreateChatGroupBean.setLongitude(aMapLocation.getLongitude());
        mCreateChatGroupBean.setLatitude(aMapLocation.getLatitude());
    }

    private void initLocation() {
        // If permission is refused, no fix is started and the location stays empty unless the user
        // picks a place.
        mRxPermission
                .request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessObserver<Boolean>(this) {
                    @Override
                    protected void onSuccess(Boolean data) {
                        if (data)
                            LocationManager.getInstance().startLocation();
                        else
                            ToastUtils.showToast("请打开定位权限");
                    }
                });
    }

    /**
     * Works on a copy so mUserList keeps its placeholders for the grid; removing the last element
     * twice drops the -2 and then the -1 entry. Ids are then joined with commas, e.g. owner 10
     * with invited 21 and 34 gives "10,21,34" once deleteCharAt cuts the trailing comma. The
     * returned bean is mCreateChatGroupBean itself.
     */
    private CreateChatGroupBean packageCreateChatGroupData() {
        mCreateChatGroupBean.setGroupname(mEtGroupName.getText().toString());
        // 获取列表前减掉最后的添加按钮和删减按钮
        List<UserInfoBean> list = new ArrayList<>();
        list.addAll(mUserList);
        list.remove(list.size() - 1);
        list.remove(list.size() - 1);

        StringBuilder sb = new StringBuilder();
        for (UserInfoBean userInfoBean : list) {
            sb.append(userInfoBean.getUser_id());
            sb.append(",");
        }
        sb.deleteCharAt(sb.length() - 1);
        mCreateChatGroupBean.setMembers(sb.toString());
        return mCreateChatGroupBean;
    }

    private void requestClassifyData() {
        ServiceFactory.create(ChatGroupService.class)
                .getClassifyList()
                .subscribe(new SuccessObserver<List<ChatGroupClassifyBean>>(this) {
                    @Override
                    protected void onSuccess(List<ChatGroupClassifyBean> data) {
                        // Preselecting the first category lets convert write its id into the
                        // request on first bind, so big_id is filled without a tap.
                        if (data != null && data.size() > 0)
                            data.get(0).setSelected(true);
                        setClassifyData(data);
                    }
                });
    }

    private void setClassifyData(List<ChatGroupClassifyBean> classifyList) {
        mRvClassify.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        CommonAdapter<ChatGroupClassifyBean> adapter =
                new CommonAdapter<ChatGroupClassifyBean>(this, R.layout.item_chat_group_classify, classifyList) {
                    @Override
                    protected void convert(ViewHolder holder, ChatGroupClassifyBean bean, int position) {
                        holder.setText(R.id.tv_name, bean.getName());
                        holder.setVisible(R.id.iv_check, bean.isSelected());
                        MediaUtils.loadFileUrl((ImageView) holder.getView(R.id.iv_icon), bean.getIcon());
                        holder.getView(R.id.ll_container).setSelected(bean.isSelected());

                        // Binding the selected row is what stores the category in the request, so
                        // big_id and classify follow whichever row is selected when the list is
                        // drawn. The button reads create when the category has no subcategories
                        // and next otherwise.
                        if (holder.getView(R.id.ll_container).isSelected()) {
                            mCreateChatGroupBean.setBig_id(bean.getId());
                            mCreateChatGroupBean.setClassify(bean);
                            mBtNext.setText(bean.getSmallcates() == null
                                    || bean.getSmallcates().size() == 0 ? R.string.tv_create_group_chat : R.string.next);
                        }
                    }
                };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Leaves exactly one entry selected, then redraws so convert copies the new choice
                // into mCreateChatGroupBean.
                for (int i = 0; i < classifyList.size(); i++) {
                    classifyList.get(i).setSelected(i == position ? true : false);
                }
                mRvClassify.getAdapter().notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        mRvClassify.setAdapter(adapter);
    }

    private void requestCreateChatGroup(CreateChatGroupBean bean) {
        ServiceFactory.create(ChatGroupService.class)
                .createChatGroup(bean)
                .subscribe(new ActivityObserver<ChatGroupBean>(this, this) {
                    @Override
                    protected void onSuccess(ChatGroupBean data) {
                        // Opens the chat of the group the server returned and closes this screen,
                        // so back does not return to the filled form.
                        ChatActivity.startGroupChat(CreateChatGroupActivity.this, data.getId());
                        CreateChatGroupActivity.this.finish();
                    }
                });
    }

}
