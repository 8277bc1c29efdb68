/*
 * Holds only an error message; it can extend Resource because it sits in the same package as that
 * class's constructor.
 */
package resource;

/**
 * A failed API result: the request could not be made, or the server answered with an error.
 */
public final class Failure<T> extends Resource<T> {
    private final String message;

    public Failure(String message) {
        this.message = message;
    }

    public final String getMessage() {
        return message;
    }
}
