/*
 * Shows a paged list of the user's bills under a header that holds the wallet balance and a date
 * filter. The list delegate builds each page request from the id of the last loaded bill and the
 * header's two filter times. On a refresh it also fetches the current user and posts the wallet to
 * the header before passing the bills on unchanged. The header's date filter and every resume
 * reload the list. getListObservable reads headerView, which initView creates, so the header must
 * exist before any load.
 */
package com.dradetix.android.ui.fragment.wallet;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.base.delegate.PagedListDelegate;
import com.dradetix.android.api.ApiService;
import com.dradetix.android.repository.IncomeWayRepository;
import com.dradetix.android.util.MoneyUtils;
import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.entity.wallet.BillListBean;
import com.dradetix.android.ui.widget.view.WalletBalanceHeaderView;
import com.dradetix.baseproject.base.fragment.ListFragment;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.delegate.BaseRefreshListFragment;
import com.tbzj.uping.ocean.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.List;
import java.util.Locale;

public class WalletBalanceFragment extends ListFragment<BillListBean> {

    private WalletBalanceHeaderView headerView;

    /**
     * Builds the row title from the payment channel: the wx and alipay channel groups and
     * applepay_upacp each get a fixed prefix before the body. Any other channel shows the body, or
     * the title when the body is empty; an empty body with title T gives T. A null channel throws
     * NullPointerException from the string switch.
     */
    private String getDes(BillListBean billListBean) {
        // alipay_wap/alipay/alipay_pc_direct/alipay_qr/	支付宝
        // wx_wap/wx_pub/wx_pub_qr/wx/wx_lite	微信
        // applepay_upacp	Apple Pay
        String title;
        switch (billListBean.getChannel()) {
            case "wx":
            case "wx_pub":
            case "wx_pub_qr":
            case "wx_wap":
            case "wx_lite":
                title = "微信 " + billListBean.getBody();
                break;
            case "alipay":
            case "alipay_wap":
            case "alipay_pc_direct":
            case "alipay_qr":
                title = "支付宝 " + billListBean.getBody();
                break;
            case "applepay_upacp":
                title = "Apple Pay " + billListBean.getBody();
                break;
            default:
                title = TextUtils.isEmpty(billListBean.getBody()) ? billListBean.getTitle() :
                        billListBean.getBody();
                break;
        }
        return title;
    }

    @Override
    protected BaseRefreshListFragment<BillListBean> getListDelegate() {
        return new PagedListDelegate<BillListBean>() {

            @Override
            protected Observable<List<BillListBean>> getListObservable(boolean refresh) {
                // Cursor for paging: 0 on a refresh or when nothing is loaded yet, otherwise the
                // id of the last loaded bill. If the last bill shown has id 57, the next page is
                // requested after 57.
                final long lastId = refresh || dataList.size() == 0 ? 0 :
                        dataList.get(dataList.size() - 1).getId();
                Long firstFilter = headerView.getFirstFilterTime();
                Long lastFilter = headerView.getLastFilterTime();
                IncomeWayRepository i = ApiService.getIncomeWayRepository();
                Observable<List<BillListBean>> ob = i.getBillList(lastId, getPageSize(), "", firstFilter, lastFilter);
                if (refresh) {
                    // on refresh also reload the user info to update the balance header
                    ob = ob.flatMap(new Function<List<BillListBean>, ObservableSource<List<BillListBean>>>() {
                        @Override
                        public ObservableSource<List<BillListBean>> apply(@NonNull final List<BillListBean> billListBeans) throws Exception {
                            return ApiService.getUserRepository().fetchCurrentUser()
                                    .map(new Function<UserInfoBean, List<BillListBean>>() {
                                        @Override
                                        public List<BillListBean> apply(@NonNull UserInfoBean userInfoBean) throws Exception {
                                            // Without a wallet the header keeps its previous
                                            // balance and the bills are still returned.
                                            if (userInfoBean.getWallet() != null) {
                                                final UserInfoBean bean = userInfoBean;
                                                // post runs setupBalance on the header's UI thread,
                                                // whatever thread this map runs on.
                                                headerView.post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        headerView.setupBalance(bean);
                                                    }
                                                });

                                            }
                                            return billListBeans;
                                        }
                                    });
                        }
                    });
                }
                return ob;
            }

            @Override
            public RecyclerView.Adapter createAdapter() {
                return new CommonAdapter<BillListBean>(mActivity, R.layout.item_wallet_balance, dataList) {

                    @Override
                    protected void convert(ViewHolder holder, BillListBean item, int position) {
                        holder.setText(R.id.tv_title, getDes(item));
                        holder.setText(R.id.tv_time, item.getCreated_at());
                        // The amount is converted by MoneyUtils and then placed into the
                        // money_format resource string with the default locale.
                        String format = String.format(Locale.getDefault(), getString(R.string.money_format), MoneyUtils.convertAmount(item.getAmount()));
                        int action = item.getAction();
                        // Status 1 shows the signed amount: a negative action gives a minus sign,
                        // and any other action, zero included, gives a plus. So a formatted F with
                        // action -1 shows as -F. Status 0 shows the cancelled text; any other
                        // status shows the failed text.
                        String amount = item.getStatus() == 1 ? action < 0 ? "-" + format : "+"
                                + format : item.getStatus() == 0 ? "交易取消" : "交易失败";
                        holder.setText(R.id.tv_amount, amount);
                    }
                };
            }

            @Override
            public boolean isDataEmpty() {
                return false;
            }
        };
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View view) {
        super.initView(view);

        // The header is built in code with full width and wrap-content height and added as a list
        // header, not inflated from the item layout.
        headerView = new WalletBalanceHeaderView(mActivity);
        headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        mListDelegate.addHeaderView(headerView);
        headerView.setDateFilterListener(new WalletBalanceHeaderView.OnDateFilterListener() {
            @Override
            public void onDateFilter() {
                // Reloading makes getListObservable read the header's new filter times.
                mListDelegate.reload();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, which as a refresh also updates the balance in the header.
        mListDelegate.reload();
    }

    @Override
    public void showProgressBar() {
        ProgressHelper.show(this);
    }

    @Override
    public void showProgressBar(String msg) {
        ProgressHelper.showWithMessage(this, msg);
    }


}
