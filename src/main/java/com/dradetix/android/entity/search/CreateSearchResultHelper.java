/*
 * Builds search results for the app's function entries and address-book friends, wrapping each hit
 * in a SearchItemBean tagged with a SearchType code. getAllFunctionList pairs the function_name
 * string array with a fixed icon list by index and gives each entry a group type.
 * searchFunctionList filters that full list by name. searchFriendList filters the friend list held
 * by AdvertManager by nickname or username. Matching is case-sensitive substring search, so an
 * empty keyword matches every entry and a null keyword throws NullPointerException.
 */
package com.dradetix.android.entity.search;

import android.content.Context;

import com.dradetix.android.entity.objectbox.FriendInfoBean;
import com.dradetix.android.util.manager.AdvertManager;
import com.tbzj.uping.ocean.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CreateSearchResultHelper {

    public interface CreateSearchResultListener {
        void onResult(List<SearchItemBean> result);
    }

    public static List<SearchItemBean> getAllFunctionList(Context context) {
        // Each call builds new FunctionItemBean objects, so lists returned by separate calls share
        // no items.
        List<SearchItemBean> result = new ArrayList<SearchItemBean>();
        List<String> functionNames = Arrays.asList(context.getResources().getStringArray(R.array.function_name));
        // Icons are matched to names by position, so this 24-entry list must follow the order of
        // R.array.function_name; a longer name array would make get(i) throw an
        // IndexOutOfBoundsException.
        List<Integer> functionIcons = Arrays.asList(
                R.mipmap.ic_function_wallet,
                R.mipmap.ic_function_task_room,
                R.mipmap.ic_function_shop,
                R.mipmap.ic_function_review,
                R.mipmap.ic_function_ad,
                R.mipmap.ic_function_download,
                R.mipmap.ic_function_mine_task,
                R.mipmap.ic_function_bill,
                R.mipmap.ic_function_withdrawal,
                R.mipmap.ic_function_follow,
                R.mipmap.ic_function_publish,
                R.mipmap.ic_function_black_box,
                R.mipmap.ic_function_recently_access,
                R.mipmap.ic_function_topic,
                R.mipmap.ic_function_friend_circle,
                R.mipmap.ic_function_social_container,
                R.mipmap.ic_function_chat,
                R.mipmap.ic_function_join_group,
                R.mipmap.ic_function_add_friend,
                R.mipmap.ic_function_create_group,
                R.mipmap.ic_function_invite_share,
                R.mipmap.ic_function_scan,
                R.mipmap.ic_function_community,
                R.mipmap.ic_function_address_book
        );
        // The loop runs over the names, so each name gets one entry and any extra icons are
        // ignored.
        for (int i = 0; i < functionNames.size(); i++) {
            FunctionItemBean functionItemBean = new FunctionItemBean(functionNames.get(i), functionIcons.get(i));
            // Index ranges set the group: index 0 is type 1, 1 to 11 are type 2, 12 to 15 are type
            // 3 and 16 onward are type 4; index 13, the topic icon, therefore gets type 3.
            if (i == 0) {//钱包
                functionItemBean.setType(1);
            } else if (i > 0 && i < 12) {
                functionItemBean.setType(2);
            } else if (i > 11 && i < 16) {//最近访问、话题、朋友圈、社交容器
                functionItemBean.setType(3);
            } else {//其它
                functionItemBean.setType(4);
            }
            result.add(new SearchItemBean(SearchType.TYPE_FUNCTION, functionItemBean));
        }
        return result;
    }

    /**
     * 搜索通讯录好友列表
     *
     * @param keywords 关键词
     */
    public static List<SearchItemBean> searchFriendList(String keywords) {
        List<SearchItemBean> functionResult = new ArrayList<>();
        // The friend list comes from the AdvertManager singleton; a null list, user info, nickname
        // or username throws NullPointerException during the scan.
        List<FriendInfoBean> friendListBeans = AdvertManager.getInstance().getFriendList();
        for (FriendInfoBean friendInfoBean : friendListBeans) {
            // A friend matches when the keyword occurs in the nickname or the username, and is
            // added only once even if both match.
            if (friendInfoBean.getUserInfo().getNickname().contains(keywords) ||
                    friendInfoBean.getUserInfo().getUsername().contains(keywords))
                functionResult.add(new SearchItemBean(SearchType.TYPE_ADDRESS_BOOK, friendInfoBean));
        }
        return functionResult;
    }

    /**
     * 搜索功能
     *
     * @param keywords 关键词
     */
    public static List<SearchItemBean> searchFunctionList(Context context, String keywords) {
        List<SearchItemBean> functionResult = new ArrayList<>();
        // The full function list is rebuilt from resources on every search, then only items whose
        // name contains the keyword are kept, in their original order.
        List<SearchItemBean> all = CreateSearchResultHelper.getAllFunctionList(context);
        for (SearchItemBean searchItemBean : all) {
            if (searchItemBean.getFunctionItemBean().getName().contains(keywords))
                functionResult.add(searchItemBean);
        }
        return functionResult;
    }
}
