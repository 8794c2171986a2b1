/*
 * Declares no endpoints, so a Retrofit proxy of it offers no calls.
 */
package app.remote.api;

public interface MarkerApi {
}
