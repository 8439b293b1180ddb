/* Stand-in for the unserved MSA device-id SDK (com.bun.supplier, OAID): only the members this project calls. */
package com.bun.supplier;

/**
 * The device's advertising ids as the SDK found them.
 */
public interface IdSupplier {

    /** Whether this device offers an OAID at all. */
    boolean isSupported();

    /** The OAID, or "" when there is none. */
    String getOAID();
}
