package resource;

/**
 * The result of an API call delivered through LiveData: a {@link Success} holding the response
 * body, or a {@link Failure} holding the error.
 */
public abstract class Resource<T> {
    /**
     * Package-private, so only classes in this package, such as Success and Failure, can extend
     * Resource.
     */
    Resource() {
    }
}
