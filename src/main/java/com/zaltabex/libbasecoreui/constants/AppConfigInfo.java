/*
 * Fixed compile-time identity of the app: package id, channel, display name and company.
 */
package com.zaltabex.libbasecoreui.constants;

public class AppConfigInfo {
    public static final String APPLICATION_ID = "com.pelnotra.sumiao";
    public static final String CHANNEL = "official";
    public static final String APP_NAME = "素描";
    public static final String APP_COMPANY = "素描科技有限公司";
}
