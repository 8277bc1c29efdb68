/*
 * Holds the news brief configuration as four parts (the sign-up form, the follow-up, the settings
 * entry and a launch count) and makes the whole tree Parcelable so it can be written to and
 * rebuilt from a Parcel. The BlockingModel getters forward to the sign-up section, so the outer
 * model is shown with the sign-up's copy, while the follow-up is a separate BlockingModel of its
 * own. Each nested type writes its fields in a fixed order and reads them back in that same order.
 * The outer writeToParcel nests the three sections with writeParcelable and writes the int last,
 * so the Parcel constructor has to read in that same sequence.
 */
package net.telvanor.news.newsbrief;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.moshi.JsonClass;

import java.util.ArrayList;
import java.util.List;

import net.telvanor.news.splash.BlockingModel;
import net.telvanor.news.splash.RemoteConfigBlockingModel;

/**
 * The news brief sign-up copy from remote config: the sign-up form, the follow-up shown after a
 * sign-up, the settings entry, and how many launches pass before the splash offers it. The
 * splash shows it as a blocking model under the sign-up's headline, description and action.
 */
public final class NewsBriefModel implements BlockingModel, Parcelable {
    /**
     * The Android framework finds this CREATOR field by name to rebuild the object; it delegates
     * to the Parcel constructor, so the read order is kept in one place.
     */
    public static final Parcelable.Creator<NewsBriefModel> CREATOR = new Parcelable.Creator<NewsBriefModel>() {
        @Override
        public NewsBriefModel createFromParcel(Parcel in) {
            return new NewsBriefModel(in);
        }

        @Override
        public NewsBriefModel[] newArray(int size) {
            return new NewsBriefModel[size];
        }
    };
    /**
     * Any of the three sections may be null; the BlockingModel getters allow for a null sign-up,
     * and the other accessors return whatever was given.
     */
    private final SignUp signUp;
    private final FollowUp followUp;
    private final Settings settings;
    /**
     * Kept as given; nothing in this class checks its range or uses it.
     */
    private final int minLaunchesBeforeShow;

    public NewsBriefModel(SignUp signUp, FollowUp followUp, Settings settings, int minLaunchesBeforeShow) {
        this.signUp = signUp;
        this.followUp = followUp;
        this.settings = settings;
        this.minLaunchesBeforeShow = minLaunchesBeforeShow;
    }

    public final SignUp getSignUp() {
        return this.signUp;
    }

    public final FollowUp getFollowUp() {
        return this.followUp;
    }

    public final Settings getSettings() {
        return this.settings;
    }

    public final int getMinLaunchesBeforeShow() {
        return this.minLaunchesBeforeShow;
    }

    @Override
    public String getTitle() {
        // A null sign-up yields a null title instead of a NullPointerException; getMessage and
        // getActionText below use the same guard.
        return this.signUp != null ? this.signUp.getHeadline() : null;
    }

    @Override
    public String getMessage() {
        return this.signUp != null ? this.signUp.getDescription() : null;
    }

    @Override
    public String getActionText() {
        return this.signUp != null ? this.signUp.getActionText() : null;
    }

    /**
     * Reads the sections in the order writeToParcel writes them.
     */
    public NewsBriefModel(Parcel in) {
        // Each section is read with its own class's loader, and a section written as null comes
        // back as null. Java evaluates arguments left to right, so the reads run sign-up,
        // follow-up, settings, then the int, which matches writeToParcel; moving any of them would
        // shift every later value.
        this((SignUp) in.readParcelable(SignUp.class.getClassLoader()), (FollowUp) in.readParcelable(FollowUp.class.getClassLoader()),
                (Settings) in.readParcelable(Settings.class.getClassLoader()), in.readInt());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the Parcel layout. A new field has to be added here and in the Parcel
        // constructor at the same position, or older fields are misread.
        dest.writeParcelable(this.signUp, flags);
        dest.writeParcelable(this.followUp, flags);
        dest.writeParcelable(this.settings, flags);
        dest.writeInt(this.minLaunchesBeforeShow);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported; every nested type
        // does the same.
        return 0;
    }

    /**
     * The sign-up form: its copy, the email limit, and where and how the form is posted.
     * actionText is read from and written to the JSON key "positiveButtonText".
     */
    @JsonClass(generateAdapter = true)
    public static final class SignUp implements Parcelable {
        public static final Parcelable.Creator<SignUp> CREATOR = new Parcelable.Creator<SignUp>() {
            @Override
            public SignUp createFromParcel(Parcel in) {
                return new SignUp(in);
            }

            @Override
            public SignUp[] newArray(int size) {
                return new SignUp[size];
            }
        };
        private final String headline;
        private final String description;
        private final String emailHint;
        /**
         * A plain int passed through as received; nothing here enforces it against the email text.
         */
        private final int emailCharacterLimit;
        private final String negativeButtonText;
        private final String actionText;
        private final String endpointUrl;
        private final String formId;
        private final int formPageId;
        private final int emailFieldId;
        /**
         * Not copied, so the caller's list is the one held. After a Parcel round trip it is
         * replaced by the fresh list from readFields.
         */
        private final List<OptInField> defaultFields;

        public SignUp(String headline, String description, String emailHint, int emailCharacterLimit, String negativeButtonText, String actionText, String endpointUrl, String formId, int formPageId, int emailFieldId, List<OptInField> defaultFields) {
            this.headline = headline;
            this.description = description;
            this.emailHint = emailHint;
            this.emailCharacterLimit = emailCharacterLimit;
            this.negativeButtonText = negativeButtonText;
            this.actionText = actionText;
            this.endpointUrl = endpointUrl;
            this.formId = formId;
            this.formPageId = formPageId;
            this.emailFieldId = emailFieldId;
            this.defaultFields = defaultFields;
        }

        public final String getHeadline() {
            return this.headline;
        }

        public final String getDescription() {
            return this.description;
        }

        public final String getEmailHint() {
            return this.emailHint;
        }

        public final int getEmailCharacterLimit() {
            return this.emailCharacterLimit;
        }

        public final String getNegativeButtonText() {
            return this.negativeButtonText;
        }

        public final String getActionText() {
            return this.actionText;
        }

        public final String getEndpointUrl() {
            return this.endpointUrl;
        }

        public final String getFormId() {
            return this.formId;
        }

        public final int getFormPageId() {
            return this.formPageId;
        }

        public final int getEmailFieldId() {
            return this.emailFieldId;
        }

        public final List<OptInField> getDefaultFields() {
            return this.defaultFields;
        }

        public SignUp(Parcel in) {
            // Reads in writeToParcel's exact sequence: three strings, the email limit, four
            // strings, the two int ids, then the field list. Left-to-right argument evaluation
            // keeps each read matched to its constructor parameter.
            this(in.readString(), in.readString(), in.readString(), in.readInt(), in.readString(), in.readString(), in.readString(),
                    in.readString(), in.readInt(), in.readInt(), readFields(in));
        }

        /**
         * Always returns a new, non-null list, filled from the typed list that writeToParcel
         * wrote, with each element rebuilt through OptInField.CREATOR.
         */
        private static List<OptInField> readFields(Parcel in) {
            List<OptInField> fields = new ArrayList<>();
            in.readTypedList(fields, OptInField.CREATOR);
            return fields;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order mirrors the Parcel constructor's reads one for one; a change to
            // either needs the same change to the other.
            dest.writeString(this.headline);
            dest.writeString(this.description);
            dest.writeString(this.emailHint);
            dest.writeInt(this.emailCharacterLimit);
            dest.writeString(this.negativeButtonText);
            dest.writeString(this.actionText);
            dest.writeString(this.endpointUrl);
            dest.writeString(this.formId);
            dest.writeInt(this.formPageId);
            dest.writeInt(this.emailFieldId);
            // writeTypedList writes the element count and then each field's own writeToParcel
            // output, which readFields reads back with OptInField.CREATOR.
            dest.writeTypedList(this.defaultFields);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * A form field sent with every sign-up, besides the email.
         */
        @JsonClass(generateAdapter = true)
        public static final class OptInField implements Parcelable {
            public static final Parcelable.Creator<OptInField> CREATOR = new Parcelable.Creator<OptInField>() {
                @Override
                public OptInField createFromParcel(Parcel in) {
                    // Reads name, fieldId, value in the order writeToParcel writes them; the
                    // nested class has no Parcel constructor, so this line is the only reader.
                    return new OptInField(in.readString(), in.readInt(), in.readString());
                }

                @Override
                public OptInField[] newArray(int size) {
                    return new OptInField[size];
                }
            };
            /**
             * Together these three values describe one form field.
             */
            private final String name;
            private final int fieldId;
            private final String value;

            public OptInField(String name, int fieldId, String value) {
                this.name = name;
                this.fieldId = fieldId;
                this.value = value;
            }

            public final String getName() {
                return this.name;
            }

            public final int getFieldId() {
                return this.fieldId;
            }

            public final String getValue() {
                return this.value;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.name);
                dest.writeInt(this.fieldId);
                dest.writeString(this.value);
            }

            @Override
            public int describeContents() {
                return 0;
            }
        }
    }

    /**
     * The view shown after a sign-up; BlockingViewModel shows it as a blocking model.
     * actionText is written under the JSON key "buttonText".
     */
    @JsonClass(generateAdapter = true)
    public static final class FollowUp extends RemoteConfigBlockingModel implements Parcelable {
        public static final Parcelable.Creator<FollowUp> CREATOR = new Parcelable.Creator<FollowUp>() {
            @Override
            public FollowUp createFromParcel(Parcel in) {
                // Reads headline, description and actionText in the same order that writeToParcel
                // writes them.
                return new FollowUp(in.readString(), in.readString(), in.readString());
            }

            @Override
            public FollowUp[] newArray(int size) {
                return new FollowUp[size];
            }
        };
        private final String headline;
        private final String description;
        private final String actionText;

        public FollowUp(String headline, String description, String actionText) {
            this.headline = headline;
            this.description = description;
            this.actionText = actionText;
        }

        public final String getHeadline() {
            return this.headline;
        }

        public final String getDescription() {
            return this.description;
        }

        /**
         * getTitle and getMessage return the same values as getHeadline and getDescription,
         * exposing these fields through the BlockingModel getters.
         */
        @Override
        public String getTitle() {
            return this.headline;
        }

        @Override
        public String getMessage() {
            return this.description;
        }

        @Override
        public String getActionText() {
            // actionText has no other getter, so this override is the only way to read it.
            return this.actionText;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.headline);
            dest.writeString(this.description);
            dest.writeString(this.actionText);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * The news brief entry on the settings screen.
     */
    @JsonClass(generateAdapter = true)
    public static final class Settings implements Parcelable {
        public static final Parcelable.Creator<Settings> CREATOR = new Parcelable.Creator<Settings>() {
            @Override
            public Settings createFromParcel(Parcel in) {
                // Reads header, buttonText and footer in the same order that writeToParcel writes
                // them.
                return new Settings(in.readString(), in.readString(), in.readString());
            }

            @Override
            public Settings[] newArray(int size) {
                return new Settings[size];
            }
        };
        private final String header;
        private final String buttonText;
        private final String footer;

        public Settings(String header, String buttonText, String footer) {
            this.header = header;
            this.buttonText = buttonText;
            this.footer = footer;
        }

        public final String getHeader() {
            return this.header;
        }

        public final String getButtonText() {
            return this.buttonText;
        }

        public final String getFooter() {
            return this.footer;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.header);
            dest.writeString(this.buttonText);
            dest.writeString(this.footer);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
