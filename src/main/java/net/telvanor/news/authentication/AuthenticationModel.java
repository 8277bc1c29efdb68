/*
 * Carries three optional sections of sign-in related text: a sign-in form with two character
 * limits, a pair of error messages, and settings labels. Each type is immutable and is built
 * either from JSON, through a Moshi-generated adapter, or from an Android Parcel, through its
 * static CREATOR. The outer model and Error write their sections with writeParcelable, so a null
 * section comes back as null. The leaf types write plain strings and turn any null string read
 * back into "". Each Parcel constructor must read fields in exactly the order its writeToParcel
 * writes them; otherwise later fields get the wrong bytes.
 */
package net.telvanor.news.authentication;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import net.telvanor.news.story.StoryTeaserTag;

/**
 * Moshi locates AuthenticationModelJsonAdapter for this class; that adapter leaves any key absent
 * from the JSON as a null section here.
 */
@JsonClass(generateAdapter = true)
public final class AuthenticationModel implements Parcelable, StoryTeaserTag {
    /**
     * Android unparcels through a public static field named CREATOR. readParcelable in a parent
     * type reaches this field through the class loader it is given.
     */
    public static final AuthenticationModelCreator CREATOR = new AuthenticationModelCreator(null);
    /**
     * None of the three sections is null-checked. Callers must allow for a missing signIn, error
     * or settings, for example when the JSON omitted that key.
     */
    private final SignIn signIn;
    private final Error error;
    private final Settings settings;

    public AuthenticationModel(SignIn signIn, Error error, Settings settings) {
        this.signIn = signIn;
        this.error = error;
        this.settings = settings;
    }

    public final SignIn getSignIn() {
        return this.signIn;
    }

    public final Error getError() {
        return this.error;
    }

    public final Settings getSettings() {
        return this.settings;
    }

    /**
     * Reads signIn, error, settings in the same order writeToParcel writes them. Each read passes
     * the nested class's loader so the framework can resolve that class's CREATOR; a section
     * written as null is read back as null.
     */
    public AuthenticationModel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        this.signIn = (SignIn) parcel.readParcelable(SignIn.class.getClassLoader());
        this.error = (Error) parcel.readParcelable(Error.class.getClassLoader());
        this.settings = (Settings) parcel.readParcelable(Settings.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // writeParcelable records which class follows, then its content, or a null marker for a
        // null section. The flags are passed through unchanged to each section's writeToParcel.
        parcel.writeParcelable(this.signIn, i);
        parcel.writeParcelable(this.error, i);
        parcel.writeParcelable(this.settings, i);
    }

    @Override
    public int describeContents() {
        // No field holds a file descriptor, so no content flags are reported.
        return 0;
    }

    /**
     * Twelve strings and two int limits. The constructor rejects null for every string except
     * passwordHint, so a directly built instance can hold null only there.
     */
    @JsonClass(generateAdapter = true)
    public static final class SignIn implements Parcelable {
        public static final SignInCreator CREATOR = new SignInCreator(null);
        private final String headline;
        private final String emailTitle;
        private final String emailHint;
        /**
         * Taken as given: no range check, so zero or negative values pass through to callers
         * unchanged.
         */
        private final int emailCharacterLimit;
        private final String passwordTitle;
        private final String passwordHint;
        private final int passwordCharacterLimit;
        private final String forgotPasswordButtonText;
        private final String forgotPasswordUrlPath;
        private final String createAccountCopy;
        private final String createAccountButtonText;
        private final String createAccountUrlPath;
        private final String negativeButtonText;
        private final String positiveButtonText;

        /**
         * Only the string arguments are checked; both limits are stored without validation.
         */
        public SignIn(String headline, String emailTitle, String emailHint, int emailCharacterLimit, String passwordTitle, String passwordHint, int passwordCharacterLimit, String forgotPasswordButtonText, String forgotPasswordUrlPath, String createAccountCopy, String createAccountButtonText, String createAccountUrlPath, String negativeButtonText, String positiveButtonText) {
            Intrinsics.checkNotNullParameter(headline, "headline");
            Intrinsics.checkNotNullParameter(emailTitle, "emailTitle");
            Intrinsics.checkNotNullParameter(emailHint, "emailHint");
            Intrinsics.checkNotNullParameter(passwordTitle, "passwordTitle");
            Intrinsics.checkNotNullParameter(forgotPasswordButtonText, "forgotPasswordButtonText");
            Intrinsics.checkNotNullParameter(forgotPasswordUrlPath, "forgotPasswordUrlPath");
            Intrinsics.checkNotNullParameter(createAccountCopy, "createAccountCopy");
            Intrinsics.checkNotNullParameter(createAccountButtonText, "createAccountButtonText");
            Intrinsics.checkNotNullParameter(createAccountUrlPath, "createAccountUrlPath");
            Intrinsics.checkNotNullParameter(negativeButtonText, "negativeButtonText");
            Intrinsics.checkNotNullParameter(positiveButtonText, "positiveButtonText");
            this.headline = headline;
            this.emailTitle = emailTitle;
            this.emailHint = emailHint;
            this.emailCharacterLimit = emailCharacterLimit;
            this.passwordTitle = passwordTitle;
            this.passwordHint = passwordHint;
            this.passwordCharacterLimit = passwordCharacterLimit;
            this.forgotPasswordButtonText = forgotPasswordButtonText;
            this.forgotPasswordUrlPath = forgotPasswordUrlPath;
            this.createAccountCopy = createAccountCopy;
            this.createAccountButtonText = createAccountButtonText;
            this.createAccountUrlPath = createAccountUrlPath;
            this.negativeButtonText = negativeButtonText;
            this.positiveButtonText = positiveButtonText;
        }

        public final String getHeadline() {
            return this.headline;
        }

        public final String getEmailTitle() {
            return this.emailTitle;
        }

        public final String getEmailHint() {
            return this.emailHint;
        }

        public final int getEmailCharacterLimit() {
            return this.emailCharacterLimit;
        }

        public final String getPasswordTitle() {
            return this.passwordTitle;
        }

        public final String getPasswordHint() {
            return this.passwordHint;
        }

        public final int getPasswordCharacterLimit() {
            return this.passwordCharacterLimit;
        }

        public final String getForgotPasswordButtonText() {
            return this.forgotPasswordButtonText;
        }

        public final String getForgotPasswordUrlPath() {
            return this.forgotPasswordUrlPath;
        }

        public final String getCreateAccountCopy() {
            return this.createAccountCopy;
        }

        public final String getCreateAccountButtonText() {
            return this.createAccountButtonText;
        }

        public final String getCreateAccountUrlPath() {
            return this.createAccountUrlPath;
        }

        public final String getNegativeButtonText() {
            return this.negativeButtonText;
        }

        public final String getPositiveButtonText() {
            return this.positiveButtonText;
        }

        /**
         * Reads three strings, an int, two strings, an int, then seven strings, mirroring
         * writeToParcel. Every null string read becomes "", so an instance with a null
         * passwordHint does not round-trip equal: the copy holds "" instead.
         */
        public SignIn(Parcel parcel) {
            String str;
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            String readString = parcel.readString();
            // Shared fallback for every field read below; it is also the final field's storage at
            // the end.
            String str2 = "";
            if (readString != null) {
                str = readString;
            } else {
                str = str2;
            }
            this.headline = str;
            readString = parcel.readString();
            if (readString != null) {
                str = readString;
            } else {
                str = str2;
            }
            this.emailTitle = str;
            readString = parcel.readString();
            if (readString != null) {
                str = readString;
            } else {
                str = str2;
            }
            this.emailHint = str;
            // This int sits between the email strings and the password strings in the stream;
            // moving the read shifts every later field.
            this.emailCharacterLimit = parcel.readInt();
            readString = parcel.readString();
            if (readString != null) {
                str = readString;
            } else {
                str = str2;
            }
            this.passwordTitle = str;
            readString = parcel.readString();
            if (readString != null) {
                str = readString;
            } else {
                str = str2;
            }
            this.passwordHint = str;
            this.passwordCharacterLimit = parcel.readInt();
            readString = parcel.readString();
            if (readString != null) {
                str = readString;
            } else {
                str = str2;
            }
            this.forgotPasswordButtonText = str;
            readString = parcel.readString();
            if (readString != null) {
                str = readString;
            } else {
                str = str2;
            }
            this.forgotPasswordUrlPath = str;
            readString = parcel.readString();
            if (readString != null) {
                str = readString;
            } else {
                str = str2;
            }
            this.createAccountCopy = str;
            readString = parcel.readString();
            if (readString != null) {
                str = readString;
            } else {
                str = str2;
            }
            this.createAccountButtonText = str;
            readString = parcel.readString();
            if (readString != null) {
                str = readString;
            } else {
                str = str2;
            }
            this.createAccountUrlPath = str;
            readString = parcel.readString();
            if (readString != null) {
                str = readString;
            } else {
                str = str2;
            }
            this.negativeButtonText = str;
            readString = parcel.readString();
            if (readString != null) {
                // The fallback variable is overwritten directly here because no later read needs
                // it.
                str2 = readString;
            }
            this.positiveButtonText = str2;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            parcel.writeString(this.headline);
            parcel.writeString(this.emailTitle);
            parcel.writeString(this.emailHint);
            parcel.writeInt(this.emailCharacterLimit);
            parcel.writeString(this.passwordTitle);
            parcel.writeString(this.passwordHint);
            parcel.writeInt(this.passwordCharacterLimit);
            parcel.writeString(this.forgotPasswordButtonText);
            parcel.writeString(this.forgotPasswordUrlPath);
            parcel.writeString(this.createAccountCopy);
            parcel.writeString(this.createAccountButtonText);
            parcel.writeString(this.createAccountUrlPath);
            parcel.writeString(this.negativeButtonText);
            parcel.writeString(this.positiveButtonText);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public boolean equals(Object obj) {
            // Same instance returns true at once. Otherwise the other object must be a SignIn
            // whose fourteen fields all match; strings go through a null-safe comparison and the
            // two limits through ==.
            if (this != obj) {
                if (obj instanceof SignIn) {
                    SignIn signIn = (SignIn) obj;
                    if (Intrinsics.areEqual(this.headline, signIn.headline) && Intrinsics.areEqual(this.emailTitle, signIn.emailTitle) && Intrinsics.areEqual(this.emailHint, signIn.emailHint)) {
                        if ((this.emailCharacterLimit == signIn.emailCharacterLimit) && Intrinsics.areEqual(this.passwordTitle, signIn.passwordTitle) && Intrinsics.areEqual(this.passwordHint, signIn.passwordHint)) {
                            if ((this.passwordCharacterLimit == signIn.passwordCharacterLimit) && Intrinsics.areEqual(this.forgotPasswordButtonText, signIn.forgotPasswordButtonText) && Intrinsics.areEqual(this.forgotPasswordUrlPath, signIn.forgotPasswordUrlPath) && Intrinsics.areEqual(this.createAccountCopy, signIn.createAccountCopy) && Intrinsics.areEqual(this.createAccountButtonText, signIn.createAccountButtonText) && Intrinsics.areEqual(this.createAccountUrlPath, signIn.createAccountUrlPath) && Intrinsics.areEqual(this.negativeButtonText, signIn.negativeButtonText) && Intrinsics.areEqual(this.positiveButtonText, signIn.positiveButtonText)) {
                                return true;
                            }
                        }
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Folds all fourteen fields in declaration order with multiplier 31, counting a null
            // string as 0 and adding the ints as they are; int overflow simply wraps. After the
            // first four fields, with string hashes a, b, c and limit L, the running value is
            // (((a*31 + b)*31 + c)*31 + L)*31, which the next field then adds to.
            String str = this.headline;
            int i = 0;
            int hashCode = (str != null ? str.hashCode() : 0) * 31;
            str = this.emailTitle;
            hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
            str = this.emailHint;
            hashCode = (((hashCode + (str != null ? str.hashCode() : 0)) * 31) + this.emailCharacterLimit) * 31;
            str = this.passwordTitle;
            hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
            str = this.passwordHint;
            hashCode = (((hashCode + (str != null ? str.hashCode() : 0)) * 31) + this.passwordCharacterLimit) * 31;
            str = this.forgotPasswordButtonText;
            hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
            str = this.forgotPasswordUrlPath;
            hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
            str = this.createAccountCopy;
            hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
            str = this.createAccountButtonText;
            hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
            str = this.createAccountUrlPath;
            hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
            str = this.negativeButtonText;
            hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
            str = this.positiveButtonText;
            if (str != null) {
                i = str.hashCode();
            }
            return hashCode + i;
        }

        @Override
        public String toString() {
            // Prints every field, including both limits; callers should not rely on this text
            // having any fixed format.
            return "SignIn(headline=" + this.headline + ", emailTitle=" + this.emailTitle + ", emailHint=" + this.emailHint + ", emailCharacterLimit=" + this.emailCharacterLimit + ", passwordTitle=" + this.passwordTitle + ", passwordHint=" + this.passwordHint + ", passwordCharacterLimit=" + this.passwordCharacterLimit + ", forgotPasswordButtonText=" + this.forgotPasswordButtonText + ", forgotPasswordUrlPath=" + this.forgotPasswordUrlPath + ", createAccountCopy=" + this.createAccountCopy + ", createAccountButtonText=" + this.createAccountButtonText + ", createAccountUrlPath=" + this.createAccountUrlPath + ", negativeButtonText=" + this.negativeButtonText + ", positiveButtonText=" + this.positiveButtonText + ")";
        }

        /**
         * Builds SignIn instances for the Parcel framework by way of the CREATOR field.
         */
        public static final class SignInCreator implements Parcelable.Creator {
            private SignInCreator() {
            }

            /**
             * The argument is ignored. This public entry only lets CREATOR be built, and CREATOR
             * passes null.
             */
            public SignInCreator(DefaultConstructorMarker marker) {
                this();
            }

            @Override
            public SignIn createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new SignIn(parcel);
            }

            @Override
            public SignIn[] newArray(int i) {
                // The returned array has length i and every slot null.
                return new SignIn[i];
            }
        }
    }

    /**
     * Holds two optional messages, each possibly null. Unlike SignIn and Settings, it writes and
     * reads them with writeParcelable, so a null message survives a Parcel round trip as null.
     */
    @JsonClass(generateAdapter = true)
    public static final class Error implements Parcelable {
        public static final ErrorCreator CREATOR = new ErrorCreator(null);
        private final AuthenticationError passwordMismatch;
        private final AuthenticationError defaultError;

        public Error(AuthenticationError passwordMismatch, AuthenticationError defaultError) {
            this.passwordMismatch = passwordMismatch;
            this.defaultError = defaultError;
        }

        public final AuthenticationError getPasswordMismatch() {
            return this.passwordMismatch;
        }

        public final AuthenticationError getDefaultError() {
            return this.defaultError;
        }

        public Error(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The order is passwordMismatch then defaultError, matching writeToParcel; both reads
            // use the AuthenticationError loader.
            this.passwordMismatch = (AuthenticationError) parcel.readParcelable(AuthenticationError.class.getClassLoader());
            this.defaultError = (AuthenticationError) parcel.readParcelable(AuthenticationError.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            parcel.writeParcelable(this.passwordMismatch, i);
            parcel.writeParcelable(this.defaultError, i);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof Error) {
                    Error error = (Error) obj;
                    // Relies on AuthenticationError.equals, so two separately built messages with
                    // equal text compare equal.
                    if (Intrinsics.areEqual(this.passwordMismatch, error.passwordMismatch) && Intrinsics.areEqual(this.defaultError, error.defaultError)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // With message hashes p and d the result is 31*p + d; a null message counts as 0, so
            // two nulls give 0.
            AuthenticationError authenticationError = this.passwordMismatch;
            int i = 0;
            int hashCode = (authenticationError != null ? authenticationError.hashCode() : 0) * 31;
            AuthenticationError authenticationError2 = this.defaultError;
            if (authenticationError2 != null) {
                i = authenticationError2.hashCode();
            }
            return hashCode + i;
        }

        @Override
        public String toString() {
            // The defaultError field is labelled default in this output.
            return "Error(passwordMismatch=" + this.passwordMismatch + ", default=" + this.defaultError + ")";
        }

        public static final class ErrorCreator implements Parcelable.Creator {
            private ErrorCreator() {
            }

            public ErrorCreator(DefaultConstructorMarker marker) {
                this();
            }

            @Override
            public Error createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new Error(parcel);
            }

            @Override
            public Error[] newArray(int i) {
                return new Error[i];
            }
        }
    }

    /**
     * Three strings, all required by the constructor; a null argument is rejected before any field
     * is set.
     */
    @JsonClass(generateAdapter = true)
    public static final class AuthenticationError implements Parcelable {
        public static final AuthenticationErrorCreator CREATOR = new AuthenticationErrorCreator(null);
        private final String headline;
        private final String description;
        private final String positiveButtonText;

        public AuthenticationError(String headline, String description, String positiveButtonText) {
            Intrinsics.checkNotNullParameter(headline, "headline");
            Intrinsics.checkNotNullParameter(description, "description");
            Intrinsics.checkNotNullParameter(positiveButtonText, "positiveButtonText");
            this.headline = headline;
            this.description = description;
            this.positiveButtonText = positiveButtonText;
        }

        public final String getHeadline() {
            return this.headline;
        }

        public final String getDescription() {
            return this.description;
        }

        public final String getPositiveButtonText() {
            return this.positiveButtonText;
        }

        /**
         * Reads headline, description, positiveButtonText in write order; a null read becomes "".
         */
        public AuthenticationError(Parcel parcel) {
            String str;
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            String readString = parcel.readString();
            String str2 = "";
            if (readString != null) {
                str = readString;
            } else {
                str = str2;
            }
            this.headline = str;
            readString = parcel.readString();
            if (readString != null) {
                str = readString;
            } else {
                str = str2;
            }
            this.description = str;
            readString = parcel.readString();
            if (readString != null) {
                str2 = readString;
            }
            this.positiveButtonText = str2;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            parcel.writeString(this.headline);
            parcel.writeString(this.description);
            parcel.writeString(this.positiveButtonText);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof AuthenticationError) {
                    AuthenticationError authenticationError = (AuthenticationError) obj;
                    if (Intrinsics.areEqual(this.headline, authenticationError.headline) && Intrinsics.areEqual(this.description, authenticationError.description) && Intrinsics.areEqual(this.positiveButtonText, authenticationError.positiveButtonText)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        /**
         * With string hashes a, b, c the result is (a*31 + b)*31 + c, that is 961a + 31b + c, with
         * int overflow wrapping.
         */
        @Override
        public int hashCode() {
            String str = this.headline;
            int i = 0;
            int hashCode = (str != null ? str.hashCode() : 0) * 31;
            str = this.description;
            hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
            str = this.positiveButtonText;
            if (str != null) {
                i = str.hashCode();
            }
            return hashCode + i;
        }

        @Override
        public String toString() {
            return "AuthenticationError(headline=" + this.headline + ", description=" + this.description + ", positiveButtonText=" + this.positiveButtonText + ")";
        }

        public static final class AuthenticationErrorCreator implements Parcelable.Creator {
            private AuthenticationErrorCreator() {
            }

            public AuthenticationErrorCreator(DefaultConstructorMarker marker) {
                this();
            }

            @Override
            public AuthenticationError createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new AuthenticationError(parcel);
            }

            @Override
            public AuthenticationError[] newArray(int i) {
                return new AuthenticationError[i];
            }
        }
    }

    /**
     * Four strings, of which only footer may be null when built directly; the other three are
     * rejected if null.
     */
    @JsonClass(generateAdapter = true)
    public static final class Settings implements Parcelable {
        public static final SettingsCreator CREATOR = new SettingsCreator(null);
        private final String header;
        private final String signInText;
        private final String signOutText;
        private final String footer;

        public Settings(String header, String signInText, String signOutText, String footer) {
            Intrinsics.checkNotNullParameter(header, "header");
            Intrinsics.checkNotNullParameter(signInText, "signInText");
            Intrinsics.checkNotNullParameter(signOutText, "signOutText");
            this.header = header;
            this.signInText = signInText;
            this.signOutText = signOutText;
            this.footer = footer;
        }

        public final String getHeader() {
            return this.header;
        }

        public final String getSignInText() {
            return this.signInText;
        }

        public final String getSignOutText() {
            return this.signOutText;
        }

        public final String getFooter() {
            return this.footer;
        }

        /**
         * The order is header, signInText, signOutText, footer, as in writeToParcel. A footer
         * written as null comes back as "", so the copy no longer equals the original.
         */
        public Settings(Parcel parcel) {
            String str;
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            String readString = parcel.readString();
            String str2 = "";
            if (readString != null) {
                str = readString;
            } else {
                str = str2;
            }
            this.header = str;
            readString = parcel.readString();
            if (readString != null) {
                str = readString;
            } else {
                str = str2;
            }
            this.signInText = str;
            readString = parcel.readString();
            if (readString != null) {
                str = readString;
            } else {
                str = str2;
            }
            this.signOutText = str;
            readString = parcel.readString();
            if (readString != null) {
                str2 = readString;
            }
            this.footer = str2;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            parcel.writeString(this.header);
            parcel.writeString(this.signInText);
            parcel.writeString(this.signOutText);
            parcel.writeString(this.footer);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof Settings) {
                    Settings settings = (Settings) obj;
                    if (Intrinsics.areEqual(this.header, settings.header) && Intrinsics.areEqual(this.signInText, settings.signInText) && Intrinsics.areEqual(this.signOutText, settings.signOutText) && Intrinsics.areEqual(this.footer, settings.footer)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Same 31-multiplier fold over the four strings in declaration order, with a null
            // footer contributing 0.
            String str = this.header;
            int i = 0;
            int hashCode = (str != null ? str.hashCode() : 0) * 31;
            str = this.signInText;
            hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
            str = this.signOutText;
            hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
            str = this.footer;
            if (str != null) {
                i = str.hashCode();
            }
            return hashCode + i;
        }

        @Override
        public String toString() {
            return "Settings(header=" + this.header + ", signInText=" + this.signInText + ", signOutText=" + this.signOutText + ", footer=" + this.footer + ")";
        }

        public static final class SettingsCreator implements Parcelable.Creator {
            private SettingsCreator() {
            }

            public SettingsCreator(DefaultConstructorMarker marker) {
                this();
            }

            @Override
            public Settings createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new Settings(parcel);
            }

            @Override
            public Settings[] newArray(int i) {
                return new Settings[i];
            }
        }
    }

    /**
     * Rebuilds the outer model through its Parcel constructor, which in turn pulls each nested
     * section through that section's own CREATOR.
     */
    public static final class AuthenticationModelCreator implements Parcelable.Creator {
        private AuthenticationModelCreator() {
        }

        public AuthenticationModelCreator(DefaultConstructorMarker marker) {
            this();
        }

        @Override
        public AuthenticationModel createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new AuthenticationModel(parcel);
        }

        @Override
        public AuthenticationModel[] newArray(int i) {
            return new AuthenticationModel[i];
        }
    }
}
