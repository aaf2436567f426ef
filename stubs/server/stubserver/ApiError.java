/*
 * Stand-in for the app's backend: a refused request; the stub server answers it with this status
 * (not 200) and message.
 */
package stubserver;

final class ApiError extends RuntimeException {

    /** Status for wrong or missing input. */
    static final int BAD_INPUT = 400;

    final int status;

    ApiError(int status, String msg) {
        super(msg);
        this.status = status;
    }

    ApiError(String msg) {
        this(BAD_INPUT, msg);
    }
}
