/* Stand-in for the unserved Matisse image picker (com.zhihu.matisse): only the members this project calls. */
package com.zhihu.matisse.internal.entity;

/**
 * Where photos taken from the picker would be stored: in public storage or not, and the
 * FileProvider authority that shares them.
 */
public class CaptureStrategy {

    public final boolean isPublic;
    public final String authority;

    public CaptureStrategy(boolean isPublic, String authority) {
        this.isPublic = isPublic;
        this.authority = authority;
    }
}
