/*
 * Shows a blocking dialog that asks for an email address to sign up for a newsletter, backed by
 * NewsBriefViewModel, which holds the model and settings-mode flag read from the fragment
 * arguments. onCreateView inflates the binding and records that the sign-up was seen;
 * onActivityCreated then copies the arguments into the view model, binds it, and wires the
 * buttons, the confirmation stub and the email watcher. Tapping sign-up hides the form, inflates
 * the confirmation and submits the address, with failures only logged and tracked. The decline
 * button, the confirmation's button and cancelling the dialog all end in closeOrOpenMain.
 */
package net.telvanor.news.newsbrief;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import app.databinding.FragmentNewsbriefSignupBlockingBinding;
import app.databinding.SplashBlockingBinding;
import app.fragments.BaseViewModelDialogFragment;
import logging.Logger;

import com.cellit.cellitnews.ktvl.R;
import com.zaltevio.android.ui.view.SinclairButton;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

import java.util.HashMap;

import net.telvanor.news.NewsApplication;
import net.telvanor.news.activity.MainActivity;

public final class NewsBriefFragment
        extends BaseViewModelDialogFragment<NewsBriefViewModel> {

    /**
     * Set in onCreateView and read by every listener wired in onActivityCreated, so those
     * listeners rely on onCreateView having run first; getBinding returns null before that.
     */
    private FragmentNewsbriefSignupBlockingBinding binding;
    private HashMap viewCache6;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the root is returned from onCreateView and the fragment
        // attaches it itself.
        binding = FragmentNewsbriefSignupBlockingBinding.inflate(inflater, container, false);
        // The seen flag is written each time the view is created, whether or not the user goes on
        // to sign up.
        getViewModel().markSignUpSeen();
        Context context = getContext();
        if (context != null) {
            NewsApplication.get(context).trackScreen("News Brief Sign Up");
        }
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without arguments the view model keeps whatever model it already has (null on first
        // creation), so every sign-up getter returns null and the email watcher never enables the
        // sign-up button.
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.getViewModel().setModel((NewsBriefModel)arguments.getParcelable("extra_model"));
            this.getViewModel().setSettingsMode(arguments.getBoolean("extra_settings_mode", false));
        }
        binding.setNewsBriefViewModel(getViewModel());
        // The listener has to be registered before the stub inflates; inflation only happens from
        // the sign-up click, so registering it here is early enough.
        binding.confirmationStub.setOnInflateListener(new ViewStub.OnInflateListener() {
            @Override
            public final void onInflate(ViewStub stub, View inflated) {
                // If no binding comes back, the follow-up state and the button listener are both
                // skipped, but the follow-up screen is still tracked.
                SplashBlockingBinding viewBinding = DataBindingUtil.bind(inflated);
                if (viewBinding != null) {
                    // buildFormState wraps the model's follow-up section, so the confirmation
                    // shows follow-up content rather than the sign-up text.
                    viewBinding.setSplashState(getViewModel().buildFormState());
                }

                Context context = getContext();
                if (context != null) {
                    NewsApplication.get(context).trackScreen("News Brief Follow-Up");
                }
                if (viewBinding != null) {
                    SinclairButton reTryButton = viewBinding.retryButton;
                    if(reTryButton != null){
                        reTryButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public final void onClick(View it) {
                                Context context = getContext();
                                if (context != null) {
                                    NewsApplication.get(context).trackEvent("News Brief", "Tap", "Ok");
                                }
                                // This button does not resubmit the address; like the decline
                                // button it tracks a tap and ends the flow.
                                finishFlow(NewsBriefFragment.this);
                            }
                        });
                    }
                }
            }
        });
        binding.secondaryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Context context = getContext();
                if (context != null) {
                    NewsApplication.get(context).trackEvent("News Brief", "Tap", "Sign Up");
                }

                // Swap the sign-up form for the follow-up confirmation.
                Group signUpGroup = binding.signUpGroup;
                // 8 is View.GONE, so the form group is hidden and takes no layout space while the
                // confirmation shows.
                signUpGroup.setVisibility(8);
                // Once the stub has inflated, the proxy no longer hands it out, so the null check
                // keeps a repeated click from inflating it a second time.
                ViewStub confirmationStub = binding.confirmationStub.getViewStub();
                if (confirmationStub != null) {
                    confirmationStub.inflate();
                }

                AppCompatEditText emailInput = binding.emailInput;
                // String.valueOf turns a null Editable into the text "null"; the button is only
                // enabled after the watcher has accepted the current text.
                String emailToRegister = String.valueOf(emailInput.getText());
                Logger.info("NewsBriefBlockingFragment", "Newsbrief email to register: " + emailToRegister);
                // The confirmation is already visible before this request; only failure reports
                // back here, and if the model has no endpoint URL the listener is never called.
                getViewModel().submitEmail(emailToRegister, new RegisterFailureListener());
            }
        });
        binding.primaryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Logger.debug("NewsBriefBlockingFragment", "Newsbrief signup negative click");
                Context context = getContext();
                if (context != null) {
                    NewsApplication.get(context).trackEvent("News Brief", "Tap", "No");
                }

                finishFlow(NewsBriefFragment.this);
            }
        });
        binding.emailInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // With no limit (no model or no sign-up section) the button state and tint are
                // left as they were.
                Integer emailLength = getViewModel().getMaxEmailLength();
                if (emailLength != null) {
                    int maxEmailLength = emailLength.intValue();
                    int tintColor;
                    // The length check is strict: with a limit of 50, a valid 49-character address
                    // enables the button while a valid 50-character one disables it.
                    if (s != null && s.length() != 0
                            && Patterns.EMAIL_ADDRESS.matcher(s).matches() && s.length() < maxEmailLength) {
                        SinclairButton positiveAction = binding.secondaryButton;
                        positiveAction.setEnabled(true);
                        tintColor = R.color.newsbrief_signup_valid_email;
                    } else {
                        SinclairButton positiveAction = binding.secondaryButton;
                        positiveAction.setEnabled(false);
                        tintColor = R.color.newsbrief_signup_invalid_email;
                    }
                    // Tint the input background to show whether the address is accepted.
                    Context context = getContext();
                    if (context != null) {
                        AppCompatEditText emailInput = binding.emailInput;
                        // Wrapping and then mutating lets the tint apply to this background
                        // instance instead of state shared with other drawables from the same
                        // resource.
                        Drawable icon = DrawableCompat.wrap(emailInput.getBackground());
                        DrawableCompat.setTint(icon.mutate(), ContextCompat.getColor(context, tintColor));
                        emailInput = binding.emailInput;
                        emailInput.setBackground(icon);
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
        });
    }

    /**
     * In settings mode only the dialog is dismissed, leaving the host screen in place; otherwise
     * MainActivity is started and the host activity finished, and with no activity attached
     * nothing happens.
     */
    private void closeOrOpenMain() {
        if (getViewModel().isSettingsMode()) {
            dismiss();
        } else {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                startActivity(new Intent((Context)activity, MainActivity.class));
                activity.finish();
            }
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Back press or an outside touch is treated like the decline button, but without a
        // tracking event.
        closeOrOpenMain();
    }

    @Override
    public void clearViewCache() {
        HashMap cache = viewCache6;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * The bundle keys must match the ones onActivityCreated reads; the model is stored as a
         * Parcelable.
         */
        public final NewsBriefFragment newInstance(NewsBriefModel model, boolean settingsMode) {
            Bundle b = new Bundle();
            b.putParcelable("extra_model", (Parcelable)model);
            b.putBoolean("extra_settings_mode", settingsMode);
            NewsBriefFragment fragment = new NewsBriefFragment();
            fragment.setArguments(b);
            return fragment;
        }

        // Variant used when settingsMode is left at its default (bit 2 of mask).
        public static NewsBriefFragment newInstance(NewsBriefFragment.Companion companion, NewsBriefModel model, boolean settingsMode, int mask, Object marker) {
            // With mask 2 the flag becomes false whatever was passed; with mask 0 the passed value
            // is kept, so newInstance(c, m, true, 0, null) yields settings mode.
            if ((mask & 2) != 0) {
                settingsMode = false;
            }

            return companion.newInstance(model, settingsMode);
        }
    }


    /**
     * Adapts handleFailure to the one-argument function that submitEmail passes to the repository.
     */
    private final class RegisterFailureListener extends Lambda<Unit> implements Function1<Throwable, Unit> {
        RegisterFailureListener() {
            super(1);
        }

        @Override
        public Unit invoke(Throwable failureThrowable) {
            this.handleFailure(failureThrowable);
            return Unit.INSTANCE;
        }

        public final void handleFailure(Throwable failureThrowable) {
            // If the fragment has no context when the failure arrives, it is neither logged nor
            // tracked.
            Context context = getContext();
            if (context != null) {
                Logger.error("NewsBriefBlockingFragment", "Newsbrief email register failed", failureThrowable);
                NewsApplication.get(context).trackEvent("News Brief", "Response", "Failure");
            }

        }
    }

    public static final NewsBriefFragment.Companion Companion = new NewsBriefFragment.Companion((DefaultConstructorMarker) null);

    /**
     * Static entry point the anonymous listeners use to reach closeOrOpenMain.
     */
    public static final void finishFlow(NewsBriefFragment fragment) {
        fragment.closeOrOpenMain();
    }

    public static final FragmentNewsbriefSignupBlockingBinding getBinding(NewsBriefFragment fragment) {
        return fragment.binding;
    }
}
