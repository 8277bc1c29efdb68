/*
 * Receives the result of a configuration download: the raw HTTP response on success, or a
 * ConfigException on failure.
 */
package app.config;

import com.taboola.lightnetwork.protocols.http.HttpResponse;

public interface ConfigCallback {

    void onSuccess(HttpResponse response);

    void onError(ConfigException error);
}
