package com.zaltabex.lib_provider;

/**
 * Services of the user module that other modules call.
 */
public interface IUserModuleProvider {
    /** Refreshes the logged-in user's info with the stored token. */
    void updateUserInfoByToken();
}
