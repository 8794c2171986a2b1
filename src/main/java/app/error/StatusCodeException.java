/*
 * An abstract checked exception with two nested final subclasses, ClientErrorException and
 * ServerErrorException, that differ only in type. Each stores a nullable Integer code that getCode
 * returns.
 */
package app.error;

public abstract class StatusCodeException extends Exception {

    public static final class ClientErrorException extends StatusCodeException {
        public final Integer code;

        public ClientErrorException(Integer code) {
            super(null);
            this.code = code;
        }

        @Override // app.error.StatusCodeException
        public Integer getCode() {
            return this.code;
        }
    }

    public static final class ServerErrorException extends StatusCodeException {
        public final Integer code;

        public ServerErrorException(Integer code) {
            super(null);
            this.code = code;
        }

        @Override // app.error.StatusCodeException
        public Integer getCode() {
            return this.code;
        }
    }

    /**
     * The marker argument is ignored; both subclasses pass null for it.
     */
    public StatusCodeException(kotlin.jvm.internal.DefaultConstructorMarker marker) {
    }

    /**
     * May return null, since the codes are boxed Integers stored as given.
     */
    public abstract Integer getCode();
}
