/*
 * Holds the body as given; getData returns it unchanged, null included.
 */
package resource;

/**
 * A successful API result with its body.
 */
public final class Success<T> extends Resource<T> {
    private final T data;

    public Success(T data) {
        this.data = data;
    }

    public final T getData() {
        return data;
    }
}
