/*
 * Sets a SplashFragment's public network manager field, which its connectivity check and
 * advertising-id recording read later.
 */
package net.telvanor.news.splash;

import app.core.NetworkManager2;

public final class NetworkManagerInjector {

    public static void setNetworkManager(SplashFragment splashFragment, NetworkManager2 networkManager) {
        splashFragment.mNetworkManager = networkManager;
    }

}
