/*
 * Contract for fetching, activating and reading remote config values as primitives, JSON objects
 * or JSON lists.
 */
package app.remoteconfig;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface RemoteConfigSource {
    void fetch(final Function0<Unit> success, final Function0<Unit> error);

    void activate();

    int getInt(String key);

    boolean getBoolean(String key);

    <T> T getObject(String key, Class<T> modelClass);

    <T> List<T> getList(String key, Class<T> modelClass);
}
