/*
 * Keeps a list of picked images followed by one add-button entry of type 2 while there is still
 * room. Images come in through addImage or addImages, and each image row's delete icon removes
 * that image; every change edits the backing list and sends the matching item notification. A tap
 * on the add entry passes the maximum and the remaining count to the registered listener, so it
 * can offer that many picks. getImageStr, getImageStrList and isImageEmpty read the images back,
 * skipping the add entry.
 */
package com.dradetix.android.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.entity.UploadImageBean;
import com.dradetix.android.util.MediaUtils;
import com.tbzj.uping.ocean.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 上传图片
 */

public class UploadImageAdapter extends CommonAdapter<UploadImageBean> {

    public static final int DEFAULT_MAX_IMAGE_NUMBER = 9; // 默认最多选择9张图

    private OnUploadImageClickListener mOnUploadImageClickListener;
    private int mMaxImageNumber = DEFAULT_MAX_IMAGE_NUMBER; // 最多选择图片张数

    /**
     * Appends the add entry to the list passed in, so that list must be mutable and gains one
     * entry.
     */
    public UploadImageAdapter(Context context, List<UploadImageBean> datas) {
        super(context, R.layout.item_upload_img, datas);
        // 类型 2 为添加按钮
        datas.add(new UploadImageBean(2));
    }

    /**
     * Treats the last entry as the add button and drops it, appends the image, then re-adds the
     * button only if the list is still below the maximum. With the default of 9: seven images plus
     * the button (8 entries) becomes eight images plus the button, while eight images plus the
     * button becomes nine images and no button.
     */
    public void addImage(String imagePath) {
        if (!TextUtils.isEmpty(imagePath)) {
            // 隐藏添加按钮
            mDatas.remove(mDatas.size() - 1);
            // After the removal, size equals the removed index, so it is the position to notify.
            notifyItemRemoved(mDatas.size());
            // 显示当前选中图片
            UploadImageBean bean = new UploadImageBean(imagePath);
            mDatas.add(bean);
            notifyItemInserted(mDatas.size() - 1);
            // 添加添加按钮
            if (mDatas.size() < mMaxImageNumber) {
                bean = new UploadImageBean(2);
                mDatas.add(bean);
                notifyItemInserted(mDatas.size() - 1);
            }
        }
    }

    public void addImages(List<String> list) {
        // Unlike addImage, this checks the last entry first, so a full list with no button loses
        // no image here.
        if (mDatas.get(mDatas.size() - 1).getType() == 2) {
            // 隐藏添加按钮
            mDatas.remove(mDatas.size() - 1);
            notifyItemRemoved(mDatas.size());
        }
        // 添加图片
        for (String imagePath : list) {
            // 显示当前选中图片
            UploadImageBean bean = new UploadImageBean(imagePath);
            mDatas.add(bean);
            notifyItemInserted(mDatas.size() - 1);
        }

        // 添加添加按钮
        if (mDatas.size() < mMaxImageNumber) {
            UploadImageBean bean = new UploadImageBean(2);
            mDatas.add(bean);
            notifyItemInserted(mDatas.size() - 1);
        }
    }

    @Override
    protected void convert(ViewHolder holder, UploadImageBean bean, int position) {
        FrameLayout flContainer = holder.getView(R.id.fl_container);
        ImageView ivDelete = holder.getView(R.id.iv_delete);
        ImageView ivImg = holder.getView(R.id.iv_img);
        // Rows are recycled, so both branches set the delete icon's visibility explicitly.
        if (bean.getType() == 2) {
            ivImg.setImageResource(R.mipmap.ic_add_image);
            ivDelete.setVisibility(View.GONE);
        } else {
            MediaUtils.loadFileUrl(ivImg, bean.getImg());
            ivDelete.setVisibility(View.VISIBLE);
            ivDelete.setOnClickListener(v -> {
                // Reads the live adapter position, not the bind-time one, because earlier
                // deletions shift rows. A second tap before the row is gone has no position.
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                mDatas.remove(holder.getAdapterPosition());
                notifyItemRemoved(holder.getAdapterPosition());

                // A delete frees a slot, so a missing add entry is restored at the end.
                if (mDatas.get(mDatas.size() - 1).getType() != 2) {
                    mDatas.add(new UploadImageBean(2));
                    notifyItemInserted(mDatas.size() - 1);
                }
            });
        }

        if (bean.getType() == 2) {
            // The remaining count is computed at tap time, so it reflects any adds and deletes
            // since the row was bound.
            flContainer.setOnClickListener(v -> {
                if (mOnUploadImageClickListener != null) {
                    mOnUploadImageClickListener.onAddImageClick(mMaxImageNumber, getUsableImageNumer());
                }
            });
        }
    }

    /**
     * 获取图片拼接字符串
     */
    public String getImageStr() {
        // Joins image paths with commas: entries a then b give "a,b". A comma goes before each
        // path unless the string so far is empty.
        String imageStr = "";
        for (UploadImageBean bean : getDatas()) {
            if (bean.getType() == 2) continue;
            imageStr = TextUtils.isEmpty(imageStr) ? imageStr : imageStr + ",";
            imageStr += bean.getImg();
        }
        return imageStr;
    }

    /**
     * 获取图片列表
     */
    public List<String> getImageStrList() {
        List<String> imageStrList = new ArrayList<>();
        for (UploadImageBean bean : getDatas()) {
            if (bean.getType() == 2) continue;
            imageStrList.add(bean.getImg());
        }
        return imageStrList;
    }

    public int getMaxImageNumber() {
        return mMaxImageNumber;
    }

    /**
     * 还能选择几张图
     *
     * @return 可用图片数量
     */
    public int getUsableImageNumer() {
        int num = 0;
        for (UploadImageBean bean : getDatas()) {
            // Counts only type 1 entries; with max 9 and three of them, 6 remain.
            if (bean.getType() == 1) {
                num++;
            }
        }

        return mMaxImageNumber - num;
    }

    /**
     * 图片是否为空
     */
    public boolean isImageEmpty() {
        // True when the joined string is empty, including when only the add entry is present.
        return TextUtils.isEmpty(getImageStr());
    }

    public void setMaxImageNumber(int maxImageNumber) {
        // Only later add and delete operations use the new value; the current add entry is not
        // rechecked.
        this.mMaxImageNumber = maxImageNumber;
    }

    /**
     * 图片点击事件监听器
     */
    public void setOnUploadImageClickListener(OnUploadImageClickListener l) {
        this.mOnUploadImageClickListener = l;
    }

    public interface OnUploadImageClickListener {

        /**
         * 添加图片
         *
         * @param maxNum    最多能选择图片数量
         * @param usableNum 可用图片数量
         */
        void onAddImageClick(int maxNum, int usableNum);
    }
}
