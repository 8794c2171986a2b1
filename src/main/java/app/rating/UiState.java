/*
 * A fixed set of screen states: single shared instances for idle and loading, and an error state
 * that carries its cause, which may be null.
 */
package app.rating;

public abstract class UiState {

    public static final class Idle extends UiState {
        public static final Idle instance = new Idle();
    }

    public static final class Loading extends UiState {
        public static final Loading instance = new Loading();
    }

    public static final class Error extends UiState {
        public final Throwable error;

        public Error(final Throwable error) {
            this.error = error;
        }

        public Error() {
            this(null);
        }
    }
}
