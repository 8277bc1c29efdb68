/*
 * Model for one image: caption, GIF flag, original and 16:9 URLs, and an order number. This class
 * has no setters, so the values come from outside it.
 */
package net.telvanor.news.api.model;

public class Image extends BaseModel {

    /**
     * Wrapper holding a single image; getImage returns whatever was put there, or null if nothing
     * was.
     */
    public static class Tagged {
        private Image image;

        public Image getImage() {
            return image;
        }
    }

    private String caption;
    private boolean isGif;
    private String originalUrl;
    private String large16x9Url;
    private int orderNumber;

    public String getCaption() {
        return caption;
    }

    public boolean isGif() {
        return isGif;
    }

    public String getOriginalUrl() {
        return originalUrl;
    }

    public String getLarge16x9Url() {
        return large16x9Url;
    }

    public int getOrderNumber() {
        return orderNumber;
    }
}
