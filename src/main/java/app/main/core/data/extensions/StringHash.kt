package app.main.core.data.extensions

import java.security.MessageDigest

/**
 * Written for the marketplace analytics (absent from the sources): the SHA-256 of this string in
 * lower-case hex, so an id is tracked without being sent as it is.
 */
fun String.hash(): String =
    MessageDigest.getInstance("SHA-256").digest(toByteArray()).joinToString("") { "%02x".format(it) }
