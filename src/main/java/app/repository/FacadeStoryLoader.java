/*
 * Declares one asynchronous lookup that returns a FacadeStory for an id and string parameters,
 * with a callback.
 */
package app.repository;

import io.reactivex.Single;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import net.telvanor.news.api.model.FacadeStory;

public interface FacadeStoryLoader {
    Single<FacadeStory> fetchFacadeStory(String id, Map<String, String> params, Function1<? super FacadeStory, Unit> callback);
}
