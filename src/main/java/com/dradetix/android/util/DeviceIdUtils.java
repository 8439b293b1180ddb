/*
 * Resolves a device identifier through a chain of fallbacks stored in SpHelper. initIdentifier
 * starts the identifier SDK, and its listener caches the OAID under "msa_oaid" or removes it.
 * getDeviceId tries that cache first, then ToastUtils.getDeviceIdentifier, then a UUID persisted
 * once. initIdentifier must run first for the OAID to be used.
 */
package com.dradetix.android.util;

import android.app.Application;
import android.text.TextUtils;

import com.dradetix.baseproject.app.ActivityStack;
import com.dradetix.baseproject.utils.SpHelper;
import com.dradetix.baseproject.utils.ToastUtils;
import com.bun.miitmdid.core.JLibrary;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.supplier.IIdentifierListener;
import com.bun.supplier.IdSupplier;

import log.util.LogUtils;

import java.util.UUID;

public class DeviceIdUtils {

    /**
     * A UUID is generated only when none is stored, so later calls return the same value until the
     * preference is cleared.
     */
    private static String getOrCreateDeviceUuid() {
        String uuid = SpHelper.getInstance().getString("device_uuid");
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            SpHelper.getInstance().putString("device_uuid", uuid);
        }
        return uuid;
    }

    public static String getDeviceId() {
        String deviceId = getOaid();
        // An empty OAID, or the zero-filled value compared here, counts as absent.
        if (TextUtils.isEmpty(deviceId) ||
                "00000000-0000-0000-0000-000000000000".equals(deviceId)) {
            deviceId = ToastUtils.getDeviceIdentifier(ActivityStack.getInstance().getApplication());
        }
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = getOrCreateDeviceUuid();
        }
        return deviceId;
    }

    private static String getOaid() {
        // contains is checked first so that a missing key gives null.
        boolean isGet = SpHelper.getInstance().contains("msa_oaid");
        if (isGet) {
            return SpHelper.getInstance().getString("msa_oaid");
        }
        return null;
    }

    public static void initIdentifier(Application application) {
        // A failure here is only logged, and SDK initialisation below still runs.
        try {
            JLibrary.InitEntry(application);
        } catch (Exception e) {
            LogUtils.error(e);
        }
        MdidSdkHelper.InitSdk(application, false, new IIdentifierListener() {
            @Override
            public void OnSupport(boolean b, IdSupplier idSupplier) {
                if (idSupplier.isSupported() && !TextUtils.isEmpty(idSupplier.getOAID())) {
                    SpHelper.getInstance().putString("msa_oaid", idSupplier.getOAID());
                } else {
                    SpHelper.getInstance().remove("msa_oaid");
                }
            }
        });
    }

}
