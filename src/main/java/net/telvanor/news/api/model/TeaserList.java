/*
 * Titled group of teasers whose two fields are only readable, with no setters.
 */
package net.telvanor.news.api.model;

import java.util.List;

public class TeaserList extends BaseModel {

    private String title;
    private List<Teaser> teasers;

    public String getTitle() {
        return title;
    }

    public List<Teaser> getTeasers() {
        return teasers;
    }
}
