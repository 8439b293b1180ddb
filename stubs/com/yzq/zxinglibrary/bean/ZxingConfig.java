/* Stand-in for the unserved yzq zxing scanner library (com.yzq.zxinglibrary): only the members this project calls. */
package com.yzq.zxinglibrary.bean;

import java.io.Serializable;

/**
 * Options for the scan screen, passed to CaptureActivity under the extra "zxingConfig".
 */
public class ZxingConfig implements Serializable {

    private boolean playBeep = true;
    private boolean shake = true;
    private boolean showAlbum = true;
    private boolean decodeBarCode = true;
    private boolean fullScreenScan = true;

    /** Beep when a code is read. */
    public void setPlayBeep(boolean playBeep) {
        this.playBeep = playBeep;
    }

    /** Vibrate when a code is read. */
    public void setShake(boolean shake) {
        this.shake = shake;
    }

    /** Offer picking a picture of a code from the gallery. */
    public void setShowAlbum(boolean showAlbum) {
        this.showAlbum = showAlbum;
    }

    /** Read bar codes as well as QR codes. */
    public void setDecodeBarCode(boolean decodeBarCode) {
        this.decodeBarCode = decodeBarCode;
    }

    /** Read codes anywhere in the camera picture, not only inside the frame. */
    public void setFullScreenScan(boolean fullScreenScan) {
        this.fullScreenScan = fullScreenScan;
    }

    @Override
    public String toString() {
        return "ZxingConfig{playBeep=" + playBeep + ", shake=" + shake + ", showAlbum=" + showAlbum
                + ", decodeBarCode=" + decodeBarCode + ", fullScreenScan=" + fullScreenScan + '}';
    }
}
