/*
 * Declares an empty class with no fields or methods, so its instances carry no data.
 */
package com.dradetix.android.entity.team;

public class TeamItemBean {
}
