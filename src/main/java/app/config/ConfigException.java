/*
 * Holds an error message and prints it after a "Config error: " prefix. It is not a Throwable, so
 * it is passed to callbacks rather than thrown.
 */
package app.config;

public class ConfigException {
    private String message;

    public ConfigException(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        // A null message prints as the prefix alone.
        return "Config error: " + (message != null ? message : "");
    }
}
