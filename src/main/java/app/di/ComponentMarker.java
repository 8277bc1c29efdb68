/*
 * Empty marker interface with no members, so implementing it only tags a type.
 */
package app.di;

public interface ComponentMarker {
}
