package com.dordevio.android.lib.base.entity;

/**
 * Base of the data objects parsed from server replies.
 */
public class BaseInfo extends Base {
}
