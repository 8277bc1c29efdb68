/*
 * The three states of a DataState; only ERROR comes with a message.
 */
package resource;

/**
 * The state of a {@link DataState}.
 */
public enum ResourceStatus {
    SUCCESS,
    ERROR,
    LOADING
}
