/*
 * Abstract BlockingModel base type that the remote-config dialog fragment accepts and that
 * SplashFragment routes to that dialog.
 */
package net.telvanor.news.splash;

public abstract class RemoteConfigBlockingModel implements BlockingModel {

    public RemoteConfigBlockingModel() {
    }
}
