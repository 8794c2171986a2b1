/*
 * A checked exception with no fields; its type alone signals the case.
 */
package app.error;

public final class NotFoundException extends Exception {
}
