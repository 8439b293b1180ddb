package com.dradetix.android.entity;

/**
 * Data of the Android version check (CommonApi.getNewVersions). No caller reads any of its
 * values yet, so it declares no members.
 */
public class AndroidVersionBean {
}
