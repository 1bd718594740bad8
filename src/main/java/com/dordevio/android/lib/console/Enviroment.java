package com.dordevio.android.lib.console;

/**
 * Console environment: TEST uses the test app id, RELEASE the package name.
 */
public enum Enviroment {
    TEST, RELEASE
}
