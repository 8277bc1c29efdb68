/*
 * Abstract base whose identity is its uuid. equals and hashCode compare only that string, and
 * setUuid can change it.
 */
package net.telvanor.news.api.model;

public abstract class BaseModel {

    private String uuid;

    /* ---------------------------------------- */
    // Methods
    /* ---------------------------------------- */
    public final String getUuid() {
        return uuid;
    }

    /**
     * Changing the uuid changes hashCode, so it must not be changed while the object is a key in a
     * hash-based collection.
     */
    public final void setUuid(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        // Comparing with getClass rather than instanceof means two different subclasses with the
        // same uuid are never equal. Two instances of one class that both have a null uuid are
        // equal.
        if (object == null || getClass() != object.getClass()) return false;

        BaseModel teaserContent = (BaseModel) object;

        return uuid != null ? uuid.equals(teaserContent.uuid) : teaserContent.uuid == null;

    }

    @Override
    public int hashCode() {
        return uuid != null ? uuid.hashCode() : 0;
    }
}
