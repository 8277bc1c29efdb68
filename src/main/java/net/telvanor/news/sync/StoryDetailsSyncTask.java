/*
 * Loads one story by id and emits it as a FacadeStory. When options are given, the request goes
 * through the API method that takes them.
 */
package net.telvanor.news.sync;

import io.reactivex.Observable;

import java.util.Locale;
import java.util.Map;

import net.telvanor.news.api.StoryDetailsApi;
import net.telvanor.news.api.model.DataResponse;
import net.telvanor.news.api.model.FacadeStory;
import net.telvanor.news.api.model.Story;

import retrofit2.Retrofit;

public class StoryDetailsSyncTask extends SyncTask<FacadeStory> {

    private final String storyId;
    private final Map<String, String> options;

    StoryDetailsSyncTask(String storyId, Map<String, String> options) {
        super(String.format(Locale.US, "StoryDetailsSyncTask:%s", storyId), 0);
        this.storyId = storyId;
        this.options = options;
    }

    @Override
    protected Observable<FacadeStory> fetch(Retrofit retrofit) {
        // A null options map picks the call without options; an empty map still uses the call with
        // options.
        return (options == null ? retrofit.create(StoryDetailsApi.class).getStoryDetails(storyId) :
                retrofit.create(StoryDetailsApi.class).getStoryDetails(storyId, options)
        ).flatMap(StoryDetailsSyncTask::extractStory);
    }

    private static Observable extractStory(DataResponse response) throws Exception {
        // With no data the observable completes without an item, so the task's subject gets
        // nothing new before it terminates. Otherwise only the first element is used, and a cast
        // to Story is applied to it.
        if(response.data.isEmpty()) {
            return Observable.empty();
        } else {
            return Observable.just(new FacadeStory((Story) response.data.get(0)));
        }
    }
}
