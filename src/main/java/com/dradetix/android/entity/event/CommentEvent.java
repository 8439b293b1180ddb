/*
 * An empty class with no fields or methods; any use of it rests on its type alone.
 */
package com.dradetix.android.entity.event;

public class CommentEvent {
}
