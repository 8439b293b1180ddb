/*
 * Declares an empty class with no fields or methods, usable only as a common type.
 */
package com.dradetix.android.entity.markdown;

public class BaseDraftBean {
}
