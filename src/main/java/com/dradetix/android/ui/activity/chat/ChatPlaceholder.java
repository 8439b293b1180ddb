/*
 * Empty class with no members in the chat activity package.
 */
package com.dradetix.android.ui.activity.chat;

public class ChatPlaceholder {
}
