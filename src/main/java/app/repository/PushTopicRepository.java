/*
 * Keeps Firebase Cloud Messaging topic subscriptions in step with a local table of PushTopic rows
 * kept per flavor. Every Firebase subscribe or unsubscribe runs as a Task. Only when that Task
 * succeeds is the matching row inserted or removed, on the background executor, so the table holds
 * only topics Firebase confirmed. subscribeToPushTopic reads the stored topics for the current
 * flavor. If the site slug is not among them, it unsubscribes all of those topics, plus a legacy
 * topic kept in preferences, and then subscribes to the slug. Preference flags record that
 * registration happened.
 */
package app.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.cellit.cellitnews.ktvl.R;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.Arrays;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import executor.AppExecutors;
import app.database.PushTopicDao;
import app.extensions.ObserveOnceKt;
import app.core.FlavorConfig;
import app.core.PrefsManager;
import logging.Logger;
import net.telvanor.news.api.model.PushTopic;
import net.telvanor.news.data.db.SinclairDb;

public final class PushTopicRepository {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    private static final String LOG_SOURCE = "PushTopicRepository";
    private final AppExecutors appExecutors;
    private final SinclairDb db;
    /**
     * Package-private so UnsubscribeLegacyListener can clear the legacy preference key once its
     * unsubscribe succeeds.
     */
    final PrefsManager prefsManager;
    private final PropertyRepository propertyRepository;

    public PushTopicRepository(SinclairDb db, PrefsManager prefsManager, PropertyRepository propertyRepository, AppExecutors appExecutors) {
        Intrinsics.checkNotNullParameter(db, "db");
        Intrinsics.checkNotNullParameter(prefsManager, "prefsManager");
        Intrinsics.checkNotNullParameter(propertyRepository, "propertyRepository");
        Intrinsics.checkNotNullParameter(appExecutors, "appExecutors");
        this.db = db;
        this.prefsManager = prefsManager;
        this.propertyRepository = propertyRepository;
        this.appExecutors = appExecutors;
    }

    public final LiveData<List<PushTopic>> getTopicsForFlavor(String flavor) {
        Intrinsics.checkNotNullParameter(flavor, "flavor");
        // subscribeToPushTopic and observeTopics both read this DAO query with the current flavor,
        // so they see the same rows.
        return this.db.getChannelDao().observeTopics(flavor);
    }

    public final void insertTopics(PushTopic... topics) {
        Intrinsics.checkNotNullParameter(topics, "topics");
        // The write runs on the background executor, so this returns before the rows exist; a
        // query made right after may not show them yet.
        this.appExecutors.getBackgroundExecutor().execute(() -> insertTopicsIntoDb(this, topics));
    }

    private static void insertTopicsIntoDb(PushTopicRepository pushTopicRepository, PushTopic[] topics) {
        PushTopicDao channelDao = pushTopicRepository.db.getChannelDao();
        Object[] copyOf = Arrays.copyOf(topics, topics.length);
        channelDao.insert((PushTopic[]) copyOf);
    }

    public final void subscribeToPushTopic(String siteSlug) {
        Intrinsics.checkNotNullParameter(siteSlug, "siteSlug");
        Logger.debug(LOG_SOURCE, "Attempting to subscribe to push notifications");
        // The early return needs both flags: the user turned notifications off, and registration
        // happened before. For example, enabled=false with registered=false still goes on, and
        // then sets enabled back to true.
        if (!this.prefsManager.getBooleanRes(R.string.settings_key_push_notifications_enabled, true) && this.prefsManager.getBoolean("has_registered_for_push_notifications", false)) {
            Logger.debug(LOG_SOURCE, "Push notifications have been disabled by the user");
            return;
        }
        ObserveOnceKt.observeOnce(this.db.getChannelDao().observeTopics(FlavorConfig.Companion.getFlavor()), new Observer<List<PushTopic>>() {
            @Override
            public void onChanged(List<PushTopic> pushTopics) {
                // The topic counts as present if any stored topic string equals the slug;
                // duplicate rows change nothing.
                boolean alreadySubscribed = false;
                for (PushTopic topic : pushTopics) {
                    Logger.info(LOG_SOURCE, "Already subscribed to push topic: " + topic.getTopic());
                    if (siteSlug.equals(topic.getTopic())) {
                        alreadySubscribed = true;
                    }
                }
                if (!alreadySubscribed) {
                    Logger.info(LOG_SOURCE, "Must subscribe to new push notification topic: " + siteSlug);
                    // Both calls start Firebase Tasks whose listeners run later, so the
                    // unsubscribes are not sure to finish before the new subscribe.
                    unsubscribeTopicsFromFirebase(pushTopics);
                    subscribeToFirebase(siteSlug);
                    // The flags are written and applied right away, before Firebase reports
                    // whether the subscribe worked.
                    prefsManager.putBooleanRes(R.string.settings_key_push_notifications_enabled, true);
                    prefsManager.putBoolean("has_registered_for_push_notifications", true);
                    prefsManager.apply();
                }
            }
        });
    }

    public final void observeSiteSlug() {
        ObserveOnceKt.observeOnce(this.propertyRepository.getSiteSlug(FlavorConfig.Companion.getFlavor()), new Observer<String>() {
            @Override
            public void onChanged(String siteSlug) {
                // A null slug is only logged, so nothing is subscribed.
                if (siteSlug == null) {
                    Logger.info(LOG_SOURCE, "Property site slug is null");
                    return;
                }
                // Unlike subscribeToPushTopic, this neither checks the stored topics nor
                // unsubscribes old ones first.
                subscribeToFirebase(siteSlug);
            }
        });
    }

    public final void observeTopics() {
        ObserveOnceKt.observeOnce(getTopicsForFlavor(FlavorConfig.Companion.getFlavor()), new Observer<List<PushTopic>>() {
            @Override
            public void onChanged(List<PushTopic> pushTopics) {
                // Unsubscribes every stored topic for the current flavor, and the legacy
                // preference topic as well, and subscribes to nothing.
                unsubscribeTopicsFromFirebase(pushTopics);
            }
        });
    }

    private final void saveTopicInBackground(PushTopic pushTopic) {
        // Despite the name, this deletes the row through the DAO's unsubscribe, keyed by topic and
        // flavor, off the calling thread.
        this.appExecutors.getBackgroundExecutor().execute(() -> removeTopicFromDb(this, pushTopic));
    }

    private static void removeTopicFromDb(PushTopicRepository pushTopicRepository, PushTopic pushTopic) {
        pushTopicRepository.db.getChannelDao().unsubscribe(pushTopic.getTopic(), pushTopic.getFlavor());
    }

    private final void subscribeToFirebase(String topic) {
        // An empty topic is skipped, so it makes no Firebase call and inserts no row.
        if (((CharSequence) topic).length() > 0) {
            FirebaseMessaging.getInstance().subscribeToTopic(topic).addOnCompleteListener(task -> onSubscribeComplete(topic, this, task));
        }
    }

    private static void onSubscribeComplete(String topic, PushTopicRepository pushTopicRepository, Task<Void> task) {
        Intrinsics.checkNotNullParameter(task, "it");
        if (task.isSuccessful()) {
            Object[] args = {topic};
            Logger.info(LOG_SOURCE, String.format("Success subscribing to push notification topic: %s", Arrays.copyOf(args, args.length)));
            // The row is stored only after a confirmed subscribe, tagged with the current flavor;
            // insertTopics then moves the write to the background.
            pushTopicRepository.insertTopics(new PushTopic(topic, FlavorConfig.Companion.getFlavor()));
            return;
        }
        Object[] args = {topic};
        Logger.info(LOG_SOURCE, String.format("Failed subscribing to push notification topic: %s", Arrays.copyOf(args, args.length)));
    }

    private final void unsubscribeTopicsFromFirebase(List<PushTopic> pushTopics) {
        // Drop the single topic that is still kept in shared preferences
        String subject = this.prefsManager.getString("firebase_subscription_subject");
        // A null or empty value is skipped. UnsubscribeLegacyListener empties it after a
        // successful unsubscribe, so later passes no longer touch it.
        if (subject != null && ((CharSequence) subject).length() > 0) {
            FirebaseMessaging.getInstance().unsubscribeFromTopic(subject).addOnCompleteListener(new UnsubscribeLegacyListener<>(subject, this));
        }
        for (PushTopic topic : pushTopics) {
            // Each stored topic gets its own Firebase call, and each row is removed on its own
            // success. A failed unsubscribe keeps its row, so a later pass tries it again.
            FirebaseMessaging.getInstance().unsubscribeFromTopic(topic.getTopic()).addOnCompleteListener(task -> onUnsubscribeComplete(topic, this, task));
        }
    }

    private static void onUnsubscribeComplete(PushTopic pushTopic, PushTopicRepository pushTopicRepository, Task<Void> task) {
        Intrinsics.checkNotNullParameter(task, "it");
        if (task.isSuccessful()) {
            Object[] args = {pushTopic};
            Logger.info(LOG_SOURCE, String.format("Success unsubscribing to push notification topic: %s", Arrays.copyOf(args, args.length)));
            pushTopicRepository.saveTopicInBackground(pushTopic);
            return;
        }
        Object[] args = {pushTopic};
        Logger.info(LOG_SOURCE, String.format("Failed unsubscribing to push notification topic: %s", Arrays.copyOf(args, args.length)));
    }

    /**
     * Holds no members; it exists only as the static Companion field.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
