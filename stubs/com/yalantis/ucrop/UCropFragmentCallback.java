/* Stand-in for uCrop's UCropFragmentCallback (absent from the served uCrop 2.2.0): only the members this project calls. */
package com.yalantis.ucrop;

/** Host of a {@link UCropFragment}: told when a crop is running and when it has finished. */
public interface UCropFragmentCallback {

    void loadingProgress(boolean showLoader);

    void onCropFinish(UCropFragment.UCropResult result);
}
