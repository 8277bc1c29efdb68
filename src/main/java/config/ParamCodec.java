package config;

import android.text.TextUtils;

/**
 * Provides methods to build & split method name tokens in param keys.
 * To access an method name from a key, use {@link #splitKey(String)}.
 * To access a key from an method name, use
 * {@link #withPrefix(String)}.
 * <p>
 * Key format: prefix + moduleId + separator + methodName
 */
public class ParamCodec {
    private static String prefix;
    private static String separator;

    /**
     * Configures this codec by setting the prefix and separator for our keys.
     *
     * @param prefix    Prefix of all keys.
     * @param separator String that goes between a module name and method name.
     */
    public static void configure(String prefix, String separator) {
        ParamCodec.prefix = prefix;
        ParamCodec.separator = separator;
    }

    /**
     * Returns the method name with the configured prefix prepended.
     */
    public static String withPrefix(String methodName) {
        // If configure was never called, prefix is null and String.format writes the text "null".
        return String.format("%1$s%2$s", prefix, methodName);
    }

    /**
     * Joins with the separator argument, not the one set by configure. Returns null if any of the
     * three parts is empty.
     */
    public static String buildKey(String moduleId,
                                  String methodName,
                                  String separator) {
        if (TextUtils.isEmpty(moduleId) || TextUtils.isEmpty(methodName)
                || TextUtils.isEmpty(separator)) {
            return null;
        }
        return String.format("%1$s%2$s%3$s%4$s", prefix, moduleId, separator
                , methodName);
    }

    public static UrlParts splitKey(String analyticsKey) {
        if (TextUtils.isEmpty(analyticsKey)) {
            return null;
        }
        // Splits at the first separator, so the prefix stays in moduleId. With prefix "p_",
        // separator "::" and key "p_m::a::b", moduleId is "p_m" and methodName is "a::b".
        // configure must run first.
        int separatorIndex = analyticsKey.indexOf(separator);
        if (separatorIndex < 0) {
            return null;
        }
        String moduleId =
                analyticsKey.substring(0, separatorIndex);
        String methodName =
                analyticsKey.substring(separatorIndex + separator.length());
        return new UrlParts(moduleId, methodName);
    }
}
