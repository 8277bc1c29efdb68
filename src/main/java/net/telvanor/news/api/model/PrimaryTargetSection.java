/*
 * Holds one navigation path string, read-only with no setter.
 */
package net.telvanor.news.api.model;

public class PrimaryTargetSection {

    private String navigationPath;

    public String getNavigationPath() {
        return navigationPath;
    }
}
