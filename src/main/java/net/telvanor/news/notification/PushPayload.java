/*
 * Carries the title, body, numeric type and link of one received push, filled by the messaging
 * service and read when it tracks and shows the notification.
 */
package net.telvanor.news.notification;

public class PushPayload {
    private String body;
    private String title;
    private int type;
    private String url;

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Type 0 is also the default, so an unset type reads as "Story"; values other than 0, 1 and 2
     * give null.
     */
    public String getTypeName(){
        switch(type){
            case 0: return "Story";
            case 1: return "Section";
            case 2: return "Slash";
            default: return null;
        }
    }
}
