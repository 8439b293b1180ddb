/*
 * Int codes that tag search rows; TYPE_ALL and TYPE_HEADER stand apart from the content kinds.
 */
package com.dradetix.android.entity.search;

public interface SearchType {
    int TYPE_MOMENTS = 1;
    int TYPE_FUNCTION = 2;
    int TYPE_TOPIC = 3;
    int TYPE_ADDRESS_BOOK = 4;
    int TYPE_CHAT_RECORD = 5;
    int TYPE_ALL = 10;
    int TYPE_HEADER = 11;//header
}
