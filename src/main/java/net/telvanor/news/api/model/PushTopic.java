/*
 * Pairs a topic string with a flavor string, both of which the constructor requires to be
 * non-null. equals, hashCode and toString are all based on those two values, so equal pairs hash
 * alike.
 */
package net.telvanor.news.api.model;

import kotlin.jvm.internal.Intrinsics;

public final class PushTopic {
    private final String topic;
    private final String flavor;


    public PushTopic(String topic, String flavor) {
        // Each check throws on null before either field is set.
        Intrinsics.checkNotNullParameter(topic, "topic");
        Intrinsics.checkNotNullParameter(flavor, "flavor");
        this.topic = topic;
        this.flavor = flavor;
    }

    public final String getTopic() {
        return this.topic;
    }

    public final String getFlavor() {
        return this.flavor;
    }

    /**
     * Matches only another PushTopic with an equal topic and an equal flavor.
     */
    public boolean equals(Object other) {
        if(this != other) {
            boolean result;
            matched: {
                if(other instanceof PushTopic) {
                    PushTopic topic = (PushTopic)other;
                    if(Intrinsics.areEqual(this.topic, topic.topic) && Intrinsics.areEqual(this.flavor, topic.flavor)) {
                        result = true;
                        break matched;
                    }
                }

                result = false;
            }

            return result;
        } else {
            return true;
        }
    }

    /**
     * Computes topic.hashCode()*31 + flavor.hashCode(). For example, topic "a" (97) and flavor "b"
     * (98) give 97*31 + 98 = 3105.
     */
    public int hashCode() {
        String hashCode;
        if(this.topic != null) {
            hashCode = this.topic;
        } else {
            hashCode = "";
        }

        int hash = hashCode.hashCode();
        if(this.flavor != null) {
            hashCode = this.flavor;
        } else {
            hashCode = "";
        }

        return hash * 31 + hashCode.hashCode();
    }

    public String toString() {
        return "PushTopic(topic=" + this.topic + ", flavor=" + this.flavor + ")";
    }
}
