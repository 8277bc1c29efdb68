/*
 * Three factories build every instance, one per status, so the combinations stay fixed: success
 * and loading carry no message, and only error carries one. The data may be null in any status, so
 * readers check getStatus and getData separately.
 */
package resource;

/**
 * A loaded value with its status: while loading or after an error it may still hold the value
 * read from the cache, and an error carries a message.
 */
public final class DataState<T> {
    private final ResourceStatus status;
    private final T data;
    private final String message;

    private DataState(ResourceStatus status, T data, String message) {
        this.status = status;
        this.data = data;
        this.message = message;
    }

    public static <T> DataState<T> success(T data) {
        return new DataState<>(ResourceStatus.SUCCESS, data, null);
    }

    /**
     * The message comes first and the possibly cached data second, the reverse of the field order.
     */
    public static <T> DataState<T> error(String message, T data) {
        return new DataState<>(ResourceStatus.ERROR, data, message);
    }

    public static <T> DataState<T> loading(T data) {
        return new DataState<>(ResourceStatus.LOADING, data, null);
    }

    public final ResourceStatus getStatus() {
        return status;
    }

    public final T getData() {
        return data;
    }

    public final String getMessage() {
        return message;
    }
}
