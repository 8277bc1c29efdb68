/*
 * Declares a single reload operation that takes no arguments and returns nothing.
 */
package app.fragments;

public interface Reloadable {
    void reload();
}
