/*
 * A single process-wide holder of the user module provider: getUserModuleProvider returns whatever
 * setUserModuleProvider was last given.
 */
package com.zaltabex.lib_provider;

/**
 * Holds the module providers that the application registers at start.
 */
public class ProviderManager {
    private static final ProviderManager INSTANCE = new ProviderManager();
    private IUserModuleProvider mUserModuleProvider;

    public static ProviderManager getInstance() {
        return INSTANCE;
    }

    public IUserModuleProvider getUserModuleProvider() {
        // Null until a provider has been set.
        return mUserModuleProvider;
    }

    public void setUserModuleProvider(IUserModuleProvider provider) {
        mUserModuleProvider = provider;
    }
}
