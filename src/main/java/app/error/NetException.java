/*
 * A checked exception that carries an integer code and an optional body string, with equals,
 * hashCode and toString based only on those two fields.
 */
package app.error;

import kotlin.jvm.internal.Intrinsics;
import app.util.json.errors.JsonErrors;

public final class NetException extends Exception {
    public final int code;
    public final String body;

    public NetException(int code, String body) {
        this.code = code;
        this.body = body;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof NetException) {
                NetException netException = (NetException) obj;
                // Two instances are equal when their codes match and their bodies are both null or
                // equal strings.
                if (this.code == netException.code && Intrinsics.areEqual(this.body, netException.body)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: code 404 with a null body hashes to 404 * 31 + 0 = 12524.
        int result = this.code * 31;
        String body = this.body;
        return result + (body != null ? body.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = JsonErrors.newBuilder("NetException(code=");
        builder.append(this.code);
        builder.append(", body=");
        return JsonErrors.appendAndBuild(builder, this.body, ")");
    }

    /**
     * The mask argument is ignored, and body is always null whatever string is passed.
     */
    public NetException(int code, String body, int mask) {
        this.code = code;
        this.body = null;
    }
}
