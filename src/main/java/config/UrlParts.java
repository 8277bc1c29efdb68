/*
 * Immutable holder for the two halves of a split key; both strings are set once in the
 * constructor, never checked for null, and only read afterward.
 */
package config;

/**
 * The two parts {@link ParamCodec#splitKey(String)} cuts a key into: the part before the
 * separator and the part after it.
 */
public class UrlParts {
    private final String prefix;
    private final String suffix;

    public UrlParts(String prefix, String suffix) {
        this.prefix = prefix;
        this.suffix = suffix;
    }

    public String getPrefix() {
        return prefix;
    }

    public String getSuffix() {
        return suffix;
    }
}
