/* Stand-in for the unserved MSA device-id SDK (com.bun.supplier, OAID): only the members this project calls. */
package com.bun.supplier;

/**
 * Told once, after MdidSdkHelper.InitSdk, whether ids are supported and what they are.
 */
public interface IIdentifierListener {

    void OnSupport(boolean isSupport, IdSupplier supplier);
}
