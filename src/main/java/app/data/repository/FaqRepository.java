/*
 * Declares an empty repository contract that has no methods to implement.
 */
package app.data.repository;

public interface FaqRepository {
}
