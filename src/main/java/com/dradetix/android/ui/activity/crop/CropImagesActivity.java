/*
 * Crops a batch of chosen images one page at a time, compresses the crops and returns their paths
 * to the caller. start splits video paths out of the list so only images are cropped, and sends
 * the videos on separately. initData builds one uCrop fragment per image and a thumbnail strip
 * that stays in step with the pager. The title-bar right button moves to the next page; on the
 * last page it starts a chain in which startCrop crops the fragment at index cropResultList.size()
 * and onCropFinish stores the output and calls startCrop again. When every image is cropped, Luban
 * compresses them on an IO thread, the videos are appended, and the list is returned as the
 * result.
 */
package com.dradetix.android.ui.activity.crop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.dradetix.android.observer.SuccessObserver;
import com.dradetix.android.ui.fragment.crop.CropImageFragment;
import com.dradetix.android.ui.widget.view.CropIndicatorView;
import com.dradetix.baseproject.base.activity.TitleBarActivity;
import com.dradetix.baseproject.base.adapter.CommonFragmentPagerAdapter;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.helper.TitleBarUtils;
import com.dradetix.baseproject.utils.DensityUtils;
import com.dradetix.baseproject.utils.FileUtils;
import com.dradetix.baseproject.utils.ToastUtils;
import com.tbzj.uping.ocean.R;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropFragment;
import com.yalantis.ucrop.UCropFragmentCallback;
import com.yalantis.ucrop.model.AspectRatio;
import com.zhihu.matisse.MimeType;

import log.util.LogUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import top.zibin.luban.Luban;

public class CropImagesActivity extends TitleBarActivity implements ViewPager.OnPageChangeListener, UCropFragmentCallback {

    @BindView(R.id.vp)
    ViewPager mVp;
    @BindView(R.id.ll_img)
    LinearLayout mLlImg;
    @BindView(R.id.scroll_view)
    HorizontalScrollView mScrollView;
    /**
     * Holds one crop fragment per image path, in the same order as the "path" extra; startCrop
     * picks from it by the number of finished crops.
     */
    List<Fragment> cropFragments = new ArrayList<>();
    /**
     * Holds the output paths of crops finished so far, so its size is also the index of the next
     * image to crop; it is cleared when a crop fails.
     */
    private ArrayList<String> cropResultList = new ArrayList<>();


    private ArrayList<String> getPathList() {
        return getIntent().getStringArrayListExtra("path");
    }

    private ArrayList<String> getVideoPathList() {
        return getIntent().getStringArrayListExtra("videos");
    }

    /**
     * Returns the "ratios" extra as an array, or null when none was passed.
     */
    private AspectRatio[] getAspectRatiosList() {
        if (getIntent().getParcelableArrayListExtra("ratios") != null) {
            return getIntent().getParcelableArrayListExtra("ratios").toArray(new AspectRatio[0]);
        } else {
            return null;
        }
    }

    /**
     * For each path, the output file goes in the cache directory and is named by index and current
     * time, such as crop_img0_<millis>.jpg, so batch outputs don't overwrite each other.
     */
    private void setupVp() {
        List<String> imgList = getPathList();
        for (int i = 0; i < imgList.size(); i++) {
            Uri inputUri = Uri.fromFile(new File(imgList.get(i)));
            Uri outputUri = Uri.fromFile(new File(FileUtils.getCacheDirectory(this, true), "crop_img" + i + "_" + System.currentTimeMillis() + ".jpg"));
            UCrop.Options options = new UCrop.Options();
            AspectRatio[] aspectRatios;
            AspectRatio[] aspectRatiosList = getAspectRatiosList();
            // With no ratios passed, a single 1:1 ratio is used.
            if(getAspectRatiosList()!=null){
                aspectRatios = aspectRatiosList;
            }else {
                aspectRatios = new AspectRatio[]{
                        new AspectRatio("1:1", 1, 1)
                };
            }
            // Index 0 makes the first ratio in the array the one selected at the start.
            options.setAspectRatioOptions(0, aspectRatios);
            options.setHideBottomControls(true);
            Bundle bundle = new Bundle();
            bundle.putParcelable(UCrop.EXTRA_INPUT_URI, inputUri);
            bundle.putParcelable(UCrop.EXTRA_OUTPUT_URI, outputUri);
            // The crop fragment receives the input URI, the output URI and all uCrop options in
            // one bundle.
            bundle.putAll(options.getOptionBundle());
            cropFragments.add(CropImageFragment.newInstance(bundle));
        }
        // Setting the offscreen limit to the page count keeps every crop fragment alive, so
        // startCrop can call cropAndSaveImage on pages that are not on screen.
        mVp.setOffscreenPageLimit(cropFragments.size());
        mVp.setAdapter(new CommonFragmentPagerAdapter(this, cropFragments));
        mVp.addOnPageChangeListener(this);
    }

    /**
     * Adds one thumbnail per image, marks only the first as selected, and tags each with its index
     * so the click handler knows which page to open.
     */
    private void setupBottomData() {
        List<String> imgList = getPathList();
        int margin = getResources().getDimensionPixelSize(R.dimen.crop_indicator_img_spacing);
        for (int i = 0; i < imgList.size(); i++) {
            CropIndicatorView indicatorView = new CropIndicatorView(this);
            indicatorView.setupData(imgList.get(i), i == 0);
            indicatorView.setTag(i);
            // A tap jumps the pager to that page without animation and moves the highlight.
            indicatorView.setOnClickListener(v -> {
                int index = (int) v.getTag();
                mVp.setCurrentItem(index, false);
                setBottomSelected(index);
            });

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            params.leftMargin = margin;
            indicatorView.setLayoutParams(params);
            mLlImg.addView(indicatorView);
        }
    }

    /**
     * Selects only the thumbnail at position and deselects all the others.
     */
    private void setBottomSelected(int position) {
        for (int i = 0; i < mLlImg.getChildCount(); i++) {
            ((CropIndicatorView) mLlImg.getChildAt(i)).setSelected(i == position);
        }
    }

    public static void start(Activity activity, ArrayList<String> pathList, ArrayList<AspectRatio> ratios, int requestCode) {
        start(activity, null, pathList, ratios, requestCode);
    }

    public static void start(Fragment fragment, ArrayList<String> pathList, ArrayList<AspectRatio> ratios, int requestCode) {
        start(null, fragment, pathList, ratios, requestCode);
    }

    /**
     * Each path whose MIME type is video moves to videoList. removeAll changes the caller's own
     * list: [a.jpg, b.mp4] leaves pathList as [a.jpg] and videos as [b.mp4]. The "videos" extra is
     * only set when a video was found, so getVideoPathList returns null otherwise.
     */
    private static void start(Activity activity, Fragment fragment, ArrayList<String> pathList, ArrayList<AspectRatio> ratios, int requestCode) {
        ArrayList<String> videoList = null;
        for (String o : pathList) {
            if (MimeType.isVideo(FileUtils.getMimeType(o))) {
                if (videoList == null) {
                    videoList = new ArrayList<>();
                }
                videoList.add(o);
            }
        }
        if (videoList != null) {
            pathList.removeAll(videoList);
        }
        // The intent's context comes from the activity when one is given, otherwise from the
        // fragment's activity, and the result goes back to whichever one started the request.
        Intent intent = new Intent(activity == null ? fragment.getActivity() : activity, CropImagesActivity.class);
        intent.putExtra("path", pathList);
        if (videoList != null) {
            intent.putExtra("videos", videoList);
        }
        intent.putExtra("ratios", ratios);
        if (activity != null) {
            activity.startActivityForResult(intent, requestCode);
        } else {
            fragment.startActivityForResult(intent, requestCode);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_crop_images;
    }

    @Override
    protected void initView() {
        mTitleBar.setBackgroundColor(Color.BLACK);
        mTitleBar.setRightTextColor(Color.WHITE);
        // One image gets the finishing label at once; several images get the next-step label until
        // the last page.
        mTitleBar.setRightText(getPathList().size() == 1 ? "完成" : "下一步");
    }

    @Override
    protected void initData() {
        setupVp();
        setupBottomData();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        setBottomSelected(position);
        // The finishing label appears only on the last page, where the right button starts
        // cropping instead of paging.
        mTitleBar.setRightText(position == getPathList().size() - 1 ? "完成" : "下一步");
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public int setRightLeftImg() {
        return TitleBarUtils.getRightLeftImg(this);
    }

    @Override
    public int setRightImg() {
        return TitleBarUtils.getRightImg(this);
    }

    /**
     * Scrolls the thumbnail strip when the next thumbnail would pass the screen edge. For example,
     * with width 60 and margin 10, page is 70; on item 5, scrollX is 420, and the strip scrolls
     * only if 420 is at least the screen width. It then advances the pager, or starts cropping on
     * the last page.
     */
    @Override
    public void setRightClick() {
        super.setRightClick();
        int currentItem = mVp.getCurrentItem();
        int margin = getResources().getDimensionPixelSize(R.dimen.crop_indicator_img_spacing);
        int width = getResources().getDimensionPixelSize(R.dimen.crop_indicator_img_width);
        int page = width + margin;
        int scrollX = page * (currentItem + 1);
        if (scrollX >= DensityUtils.getScreenWidth(this)) {
            mScrollView.smoothScrollTo(scrollX, 0);
        }
        if (currentItem < mVp.getAdapter().getCount() - 1) {
            mVp.setCurrentItem(currentItem + 1);
        } else {
            startCrop();
        }
    }

    /**
     * Crops the fragment at the index equal to the number of finished crops, so the first call
     * crops page 0, the next page 1, and so on.
     */
    private void startCrop() {
        showProgressBar();
        ((CropImageFragment) cropFragments.get(cropResultList.size())).cropAndSaveImage();
    }

    /**
     * Uses the same single-image rule as initView, and null-checks the path list before reading
     * its size.
     */
    @Override
    public String setRightText() {
        return getPathList() != null && getPathList().size() == 1 ? "完成" : "下一步";
    }

    @Override
    public int setLeftImg() {
        return R.mipmap.topbar_back_white;
    }

    @Override
    public String setCenterTitle() {
        return TitleBarUtils.getCenterTitle(this);
    }


    @Override
    public void loadingProgress(boolean showLoader) {

    }

    /**
     * With 3 images, the first success makes the list size 1, which is not 3, so startCrop crops
     * index 1. Only when the size equals the number of paths does compression begin.
     */
    @Override
    public void onCropFinish(UCropFragment.UCropResult result) {
        if (result.mResultCode == RESULT_OK) {
            Uri imgUri = UCrop.getOutput(result.mResultData);
            String path = imgUri.getPath();
            LogUtils.d("", path);
            cropResultList.add(path);
            if (cropResultList.size() == getPathList().size()) {
                // The first observeOn moves the map onto the IO scheduler, so Luban's blocking
                // get() runs off the main thread; the second brings the result back to the main
                // thread for UI and finish().
                Observable.just(cropResultList)
                        .observeOn(Schedulers.io())
                        .map(new Function<ArrayList<String>, ArrayList<String>>() {
                            @Override
                            public ArrayList<String> apply(@NonNull ArrayList<String> strings) throws Exception {
                                //压缩图片
                                Luban.Builder load = Luban.with(CropImagesActivity.this).load(strings);
                                // Luban compresses synchronously here, and the returned files are
                                // turned into absolute paths in the same order.
                                List<File> files = load.get();
                                ArrayList<String> list = new ArrayList<>();
                                for (File file : files) {
                                    list.add(file.getAbsolutePath());
                                }
                                for (String s : list) {
                                    LogUtils.d("", s);
                                }
                                return list;
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SuccessObserver<ArrayList<String>>(this) {
                            @Override
                            protected void onSuccess(ArrayList<String> list) {
                                // Videos are appended after the compressed images. "data" carries
                                // the final list and "history" the original image paths that were
                                // cropped.
                                hideProgressBar();
                                if (getVideoPathList() != null) {
                                    list.addAll(getVideoPathList());
                                }
                                Intent intent = new Intent();
                                intent.putExtra("data", list);
                                intent.putExtra("history", getPathList());
                                setResult(RESULT_OK, intent);
                                finish();
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                // On failure the progress is hidden and the activity stays open
                                // with no result set.
                                super.onError(throwable);
                                hideProgressBar();
                            }
                        });
            } else {
                startCrop();
            }
        } else {
            // Shows a toast with the 1-based number of the image that failed; a failure on the
            // second image shows 2. Clearing the results makes the next attempt start again from
            // the first image.
            hideProgressBar();
            ToastUtils.show(String.format(Locale.getDefault(), "第%d张图片裁剪失败", cropResultList.size() + 1));
            cropResultList.clear();
        }

    }

    @Override
    protected int getStatusBarColor() {
        // A black status bar matches the black title bar set in initView.
        return Color.BLACK;
    }

    @Override
    public void showProgressBar() {
        ProgressHelper.showProgress(this);
    }

    @Override
    public void showProgressBar(String msg) {
        ProgressHelper.showProgress(this, msg);
    }
}
