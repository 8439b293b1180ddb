/* Stand-in for the unserved MSA device-id SDK (com.bun.miitmdid.core, OAID): only the members this project calls. */
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.supplier.IIdentifierListener;
import com.bun.supplier.IdSupplier;

/**
 * Asks the device for its ids. This stand-in behaves as a device without an OAID provider: the
 * listener is told, synchronously, that ids are not supported, with an empty OAID.
 */
public final class MdidSdkHelper {

    /** The SDK's result code for "this device does not support ids". */
    private static final int INIT_ERROR_DEVICE_NOSUPPORT = 1008612;

    private MdidSdkHelper() {
    }

    /**
     * Reports to the listener and returns the SDK's result code (here always
     * INIT_ERROR_DEVICE_NOSUPPORT). isLogOn only turns on the SDK's own logging.
     */
    public static int InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
        if (listener != null) {
            listener.OnSupport(false, new IdSupplier() {
                @Override
                public boolean isSupported() {
                    return false;
                }

                @Override
                public String getOAID() {
                    return "";
                }
            });
        }
        return INIT_ERROR_DEVICE_NOSUPPORT;
    }
}
