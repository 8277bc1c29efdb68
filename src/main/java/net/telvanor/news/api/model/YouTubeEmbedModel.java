/*
 * Wraps one video id string, set at construction and read through getVideoId.
 */
package net.telvanor.news.api.model;

@SuppressWarnings("unused")
public class YouTubeEmbedModel
{
    private String videoId;

    public YouTubeEmbedModel(String videoId)
    {
        this.videoId = videoId;
    }

    public String getVideoId()
    {
        return videoId;
    }
}
