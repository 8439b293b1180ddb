/*
 * Declares no callbacks; ShareManager.share takes one as a parameter.
 */
package com.dradetix.sharelib.listener;

public interface ShareListener {
}
