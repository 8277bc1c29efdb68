// Stand-in for the YouTube Android Player API's YouTubeInitializationResult: why a player could
// not be initialized.
package com.google.android.youtube.player;

/**
 * The API's enum has many more values than these.
 */
public enum YouTubeInitializationResult {
    SUCCESS,
    INTERNAL_ERROR,
    SERVICE_MISSING
}
