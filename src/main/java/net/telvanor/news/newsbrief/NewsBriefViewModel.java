/*
 * Holds the sign-up model and settings flag the fragment copies in from its arguments, and exposes
 * getters over the model's sign-up section for the layout and the email watcher. Each getter
 * returns null when either the model or its sign-up section is missing. buildFormState turns the
 * follow-up section into the confirmation's state, and submitEmail builds a form submission from
 * the address plus the default opt-in fields and hands it to the repository. markSignUpSeen writes
 * a preference flag whatever the model holds.
 */
package net.telvanor.news.newsbrief;

import androidx.lifecycle.ViewModel;

import app.core.PrefsManager;
import app.repository.NewsBriefRepository;
import logging.Logger;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.telvanor.news.api.model.NewsBriefSignUpRequestBody;
import net.telvanor.news.splash.BlockingViewModel;

public final class NewsBriefViewModel extends ViewModel {
    private final PrefsManager prefsManager;
    private final NewsBriefRepository newsBriefRepository;
    private NewsBriefModel model;
    private boolean settingsMode;

    public final void setModel(NewsBriefModel model) {
        this.model = model;
    }

    public final boolean isSettingsMode() {
        return this.settingsMode;
    }

    public final void setSettingsMode(boolean settingsMode) {
        this.settingsMode = settingsMode;
    }

    public final BlockingViewModel buildFormState() {
        BlockingViewModel result = new BlockingViewModel();
        NewsBriefModel currentModel = this.model;
        // When no model is set, the BlockingViewModel is given a null model.
        result.setModel(currentModel != null ? currentModel.getFollowUp() : null);
        return result;
    }

    public final String getSignUpTitle() {
        NewsBriefModel currentModel = this.model;
        if (currentModel != null) {
            NewsBriefModel.SignUp signUp = currentModel.getSignUp();
            if (signUp != null) {
                return signUp.getHeadline();
            }
        }
        return null;
    }

    public final String getSignUpMessage() {
        NewsBriefModel currentModel = this.model;
        if (currentModel != null) {
            NewsBriefModel.SignUp signUp = currentModel.getSignUp();
            if (signUp != null) {
                return signUp.getDescription();
            }
        }
        return null;
    }

    public final String getSignUpButtonText() {
        NewsBriefModel currentModel = this.model;
        if (currentModel != null) {
            NewsBriefModel.SignUp signUp = currentModel.getSignUp();
            if (signUp != null) {
                return signUp.getActionText();
            }
        }
        return null;
    }

    /**
     * Returns the sign-up section's negative-button text.
     */
    public final String getSignUpFormName() {
        NewsBriefModel currentModel = this.model;
        if (currentModel != null) {
            NewsBriefModel.SignUp signUp = currentModel.getSignUp();
            if (signUp != null) {
                return signUp.getNegativeButtonText();
            }
        }
        return null;
    }

    /**
     * Returns the sign-up section's email hint.
     */
    public final String getSignUpFormKey() {
        NewsBriefModel currentModel = this.model;
        if (currentModel != null) {
            NewsBriefModel.SignUp signUp = currentModel.getSignUp();
            if (signUp != null) {
                return signUp.getEmailHint();
            }
        }
        return null;
    }

    public final Integer getMaxEmailLength() {
        NewsBriefModel currentModel = this.model;
        if (currentModel != null) {
            NewsBriefModel.SignUp signUp = currentModel.getSignUp();
            if (signUp != null) {
                return signUp.getEmailCharacterLimit();
            }
        }
        return null;
    }

    public final void submitEmail(String email, Function1<? super Throwable, Unit> failureListener) {
        NewsBriefModel currentModel = this.model;
        NewsBriefModel.SignUp signUp;
        String endpointUrl;
        if (currentModel != null && (signUp = currentModel.getSignUp()) != null) {
            endpointUrl = signUp.getEndpointUrl();
        } else {
            endpointUrl = null;
        }
        // A missing or empty endpoint ends the call here without invoking failureListener, so the
        // caller receives no callback at all.
        if (endpointUrl == null || endpointUrl.length() == 0) {
            Logger.info("NewsBriefBlockingViewModel", "Unable to Register Email as API URL and/or BODY are NULL or Empty");
            return;
        }

        NewsBriefModel formModel = this.model;
        if (formModel != null) {
            NewsBriefModel.SignUp formSignUp = formModel.getSignUp();
            if (formSignUp != null) {
                // The email field goes after the defaults: defaults [(a,1),(b,2)] with
                // emailFieldId e give [(a,1),(b,2),(e,email)].
                List<NewsBriefSignUpRequestBody.FormPageSubmission.FormField> fields = this.buildFormFields((List) CollectionsKt.mutableListOf(new NewsBriefSignUpRequestBody.FormPageSubmission.FormField[]{new NewsBriefSignUpRequestBody.FormPageSubmission.FormField(formSignUp.getEmailFieldId(), email)}));
                NewsBriefSignUpRequestBody.FormPageSubmission submission = new NewsBriefSignUpRequestBody.FormPageSubmission(null,
                        formSignUp.getFormPageId(), formSignUp.getFormId(), fields);
                // The whole body is one submission in a one-element list; when failureListener
                // runs is left to the repository.
                this.newsBriefRepository.registerEmail(endpointUrl, new NewsBriefSignUpRequestBody(CollectionsKt.listOf(submission)), failureListener);
            }
        }

    }

    // Default opt-in fields first, followed by the given fields.
    public final List<NewsBriefSignUpRequestBody.FormPageSubmission.FormField> buildFormFields(List<NewsBriefSignUpRequestBody.FormPageSubmission.FormField> fields) {
        NewsBriefModel currentModel = this.model;
        if (currentModel != null) {
            NewsBriefModel.SignUp signUp = currentModel.getSignUp();
            if (signUp != null) {
                Iterable<NewsBriefModel.SignUp.OptInField> defaultFields = (Iterable) signUp.getDefaultFields();
                // The size hint is only an initial capacity; the list grows as each opt-in field
                // is copied in.
                Collection collected = (Collection) new ArrayList<>(CollectionsKt.collectionSizeOrDefault(defaultFields, 10));
                for (NewsBriefModel.SignUp.OptInField field : defaultFields) {
                    collected.add(new NewsBriefSignUpRequestBody.FormPageSubmission.FormField(field.getFieldId(), field.getValue()));
                }

                // Copying into a new mutable list means addAll changes neither the defaults nor
                // the given list.
                List result = CollectionsKt.toMutableList((Collection) (List) collected);
                result.addAll((Collection) fields);
                return result;
            }
        }

        // With no sign-up section even the given fields are dropped; submitEmail only calls this
        // after finding a sign-up section.
        return (List) new ArrayList<>();
    }

    public final void markSignUpSeen() {
        // apply follows putBoolean to write the flag through the prefs manager.
        this.prefsManager.putBoolean("has_seen_news_brief_sign_up", true);
        this.prefsManager.apply();
    }

    public NewsBriefViewModel(PrefsManager prefsManager, NewsBriefRepository newsBriefRepository) {
        super();
        this.prefsManager = prefsManager;
        this.newsBriefRepository = newsBriefRepository;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final NewsBriefViewModel.Companion Companion = new NewsBriefViewModel.Companion((DefaultConstructorMarker)null);
}
