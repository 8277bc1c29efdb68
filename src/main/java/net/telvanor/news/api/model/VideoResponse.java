/*
 * Wraps one Video, and getVideo returns null until the field is filled.
 */
package net.telvanor.news.api.model;

public class VideoResponse {

    private Video video;

    public VideoResponse() {
    }

    public Video getVideo() {
        return video;
    }
}
