package com.dordevio.android.lib.console.Interface;

/**
 * The job a gate of BuiLogicHelper runs when it lets the user through.
 */
public interface ILogicCallback {
    void doBusiness();
}
