/*
 * Holds a startup policy read from JSON or passed between Android components: a required url, an
 * optional list of per-country location rules and optional dialog text. The outer model acts as a
 * BlockingModel by forwarding the title, message and button text of its DialogData, and it returns
 * an empty string whenever that data is absent. Each of the three types is an immutable value with
 * field-wise equals, hashCode and toString. Each also writes itself to a Parcel in a fixed field
 * order that its nested Creator reads back in the same order, and an int presence marker comes
 * before each nullable nested value so that null and empty stay distinct.
 */
package net.telvanor.news.startup_policy;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import net.telvanor.news.splash.BlockingModel;
import net.telvanor.news.splash.RemoteConfigBlockingModel;

/**
 * With generateAdapter set to true, Moshi uses StartupPolicyModelJsonAdapter for this class.
 */
@JsonClass(generateAdapter = true)
public final class StartupPolicyModel implements Parcelable, BlockingModel {
    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel. It must read
     * the fields in the order writeToParcel writes them.
     */
    public static final Parcelable.Creator CREATOR = new StartupPolicyModelCreator();
    /**
     * Required: both constructors and copy reject null, so getUrl never returns null.
     */
    private final String url;
    /**
     * May be null, which is distinct from an empty list. The parcel format and equals both keep
     * that difference.
     */
    private final List<StartupPolicyModel.CountriesConfig> locations;
    /**
     * May be null, and every text getter below then falls back to an empty string.
     */
    private final StartupPolicyModel.DialogData dialogConfig;

    public StartupPolicyModel(String url, List<StartupPolicyModel.CountriesConfig> locations, StartupPolicyModel.DialogData dialogConfig) {
        Intrinsics.checkNotNullParameter(url, "url");
        this.url = url;
        this.locations = locations;
        this.dialogConfig = dialogConfig;
    }

    // Bit 1 of the mask replaces the url with its default, an empty string.
    public StartupPolicyModel(String url, List locations, StartupPolicyModel.DialogData dialogConfig, int mask, DefaultConstructorMarker marker) {
        // Only the lowest bit is tested and the marker is ignored. The JSON adapter passes a null
        // url with mask 1, and it becomes an empty string before the main constructor's non-null
        // check runs.
        this((mask & 1) != 0 ? "" : url, locations, dialogConfig);
    }

    public final String getUrl() {
        return this.url;
    }

    public final List<StartupPolicyModel.CountriesConfig> getLocations() {
        return this.locations;
    }

    public final StartupPolicyModel.DialogData getDialogConfig() {
        return this.dialogConfig;
    }

    /**
     * Returns the dialog headline, or an empty string when dialogConfig is null or yields null.
     * Callers of the BlockingModel text getters never get null.
     */
    @Override
    public String getTitle() {
        String result;
        StartupPolicyModel.DialogData dialog;
        if ((dialog = this.dialogConfig) != null) {
            String value;
            if ((value = dialog.getTitle()) != null) {
                result = value;
                return result;
            }
        }

        result = "";
        return result;
    }

    /**
     * Same empty-string fallback as getTitle, applied to the dialog description.
     */
    @Override
    public String getMessage() {
        String result;
        StartupPolicyModel.DialogData dialog;
        if ((dialog = this.dialogConfig) != null) {
            String value;
            if ((value = dialog.getMessage()) != null) {
                result = value;
                return result;
            }
        }

        result = "";
        return result;
    }

    /**
     * Unlike the other three text getters, this one overrides nothing, but it uses the same
     * empty-string fallback.
     */
    public final String getNegativeButtonText() {
        String result;
        StartupPolicyModel.DialogData dialog;
        if ((dialog = this.dialogConfig) != null) {
            String value;
            if ((value = dialog.getNegativeButtonText()) != null) {
                result = value;
                return result;
            }
        }

        result = "";
        return result;
    }

    @Override
    public String getActionText() {
        String result;
        StartupPolicyModel.DialogData dialog;
        if ((dialog = this.dialogConfig) != null) {
            String value;
            if ((value = dialog.getActionText()) != null) {
                result = value;
                return result;
            }
        }

        result = "";
        return result;
    }

    // Each set bit of the mask keeps the model's own value instead of the given argument.
    public static StartupPolicyModel copyWithDefaults(StartupPolicyModel model, String url, List locations, StartupPolicyModel.DialogData dialogConfig, int mask, Object marker) {
        // Example: mask 6 (bits 2 and 4) keeps this model's locations and dialogConfig and takes
        // the given url, while mask 0 takes all three arguments. The marker argument is never
        // read.
        return model.copy((mask & 1) != 0 ? model.url : url, (mask & 2) != 0 ? model.locations : locations, (mask & 4) != 0 ? model.dialogConfig : dialogConfig);
    }

    /**
     * All fields are final, so a change always means a new instance. The url must be non-null here
     * as well.
     */
    public final StartupPolicyModel copy(String url, List<StartupPolicyModel.CountriesConfig> locations, StartupPolicyModel.DialogData dialogConfig) {
        Intrinsics.checkNotNullParameter(url, "url");
        return new StartupPolicyModel(url, locations, dialogConfig);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        // The same reference returns true at once. Otherwise all three fields must match, with
        // null equal only to null and lists compared element by element.
        if (this != other) {
            if (other instanceof StartupPolicyModel) {
                StartupPolicyModel model = (StartupPolicyModel)other;
                if (Intrinsics.areEqual((Object)this.url, (Object)model.url) && Intrinsics.areEqual(this.locations, model.locations) && Intrinsics.areEqual(this.dialogConfig, model.dialogConfig)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        String urlValue = this.url;
        // Combines the fields as (h(url) * 31 + h(locations)) * 31 + h(dialogConfig), where a null
        // field counts as 0, so equal models always hash alike.
        int result = (urlValue != null ? urlValue.hashCode() : 0) * 31;
        List locationList = this.locations;
        result = (result + (locationList != null ? locationList.hashCode() : 0)) * 31;
        StartupPolicyModel.DialogData dialog = this.dialogConfig;
        return result + (dialog != null ? dialog.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = (new StringBuilder()).append("StartupPolicyModel(url=").append(this.url).append(", locations=").append(this.locations).append(", dialogConfig=").append(this.dialogConfig).append(")");
        return builder.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // The order is url, then the locations block, then the dialog block.
        // StartupPolicyModelCreator reads in exactly this order, so changing one side without the
        // other shifts every later field.
        parcel.writeString(this.url);
        List<StartupPolicyModel.CountriesConfig> locationList = this.locations;
        if (locationList != null) {
            // Marker 1 comes first, then the size, then each entry written inline through its own
            // writeToParcel. No class name is recorded, so the reader must use
            // CountriesConfig.CREATOR directly. Example: two entries write 1, 2 and then two entry
            // records.
            parcel.writeInt(1);
            parcel.writeInt(locationList.size());
            for (StartupPolicyModel.CountriesConfig config : locationList) {
                config.writeToParcel(parcel, 0);
            }
        } else {
            // A marker of 0 with nothing after it stands for a null list, whereas an empty list
            // writes 1 and then 0.
            parcel.writeInt(0);
        }

        StartupPolicyModel.DialogData dialog = this.dialogConfig;
        if (dialog != null) {
            // Marker 1 followed by the four dialog strings, or marker 0 alone when dialogConfig is
            // null.
            parcel.writeInt(1);
            dialog.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }
    }


    @JsonClass(generateAdapter = true)
    public static final class DialogData extends RemoteConfigBlockingModel implements Parcelable {
        public static final Parcelable.Creator CREATOR = new DialogDataCreator();
        /**
         * headline and description are exposed through the getTitle and getMessage overrides
         * rather than under their own names.
         */
        private final String headline;
        private final String description;
        private final String negativeButtonText;
        private final String actionText;

        @Override
        public String getTitle() {
            return this.headline;
        }

        @Override
        public String getMessage() {
            return this.description;
        }

        public final String getNegativeButtonText() {
            return this.negativeButtonText;
        }

        @Override
        public String getActionText() {
            return this.actionText;
        }

        /**
         * Each parameter is checked for null, so any source that passes a null string, such as a
         * parcel holding one, throws here instead of producing a partial dialog.
         */
        public DialogData(String headline, String description, String negativeButtonText, @Json(name = "positiveButtonText") String actionText) {
            Intrinsics.checkNotNullParameter(headline, "headline");
            Intrinsics.checkNotNullParameter(description, "description");
            Intrinsics.checkNotNullParameter(negativeButtonText, "negativeButtonText");
            Intrinsics.checkNotNullParameter(actionText, "actionText");
            this.headline = headline;
            this.description = description;
            this.negativeButtonText = negativeButtonText;
            this.actionText = actionText;
        }

        /**
         * Applies the same non-null checks as the constructor before it builds the new instance.
         */
        public final DialogData copy(String headline, String description, String negativeButtonText, @Json(name = "positiveButtonText") String actionText) {
            Intrinsics.checkNotNullParameter(headline, "headline");
            Intrinsics.checkNotNullParameter(description, "description");
            Intrinsics.checkNotNullParameter(negativeButtonText, "negativeButtonText");
            Intrinsics.checkNotNullParameter(actionText, "actionText");
            return new StartupPolicyModel.DialogData(headline, description, negativeButtonText, actionText);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof StartupPolicyModel.DialogData) {
                    StartupPolicyModel.DialogData data = (StartupPolicyModel.DialogData)other;
                    // Compares all four strings. The getters return the raw fields, so this is
                    // plain field equality.
                    if (Intrinsics.areEqual((Object)this.getTitle(), (Object)data.getTitle()) && Intrinsics.areEqual((Object)this.getMessage(), (Object)data.getMessage()) && Intrinsics.areEqual((Object)this.negativeButtonText, (Object)data.negativeButtonText) && Intrinsics.areEqual((Object)this.getActionText(), (Object)data.getActionText())) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            // Uses the same 31-multiplier chain as the outer model, over the four strings in
            // declaration order.
            String title = this.getTitle();
            int result = (title != null ? title.hashCode() : 0) * 31;
            String value = this.getMessage();
            result = (result + (value != null ? value.hashCode() : 0)) * 31;
            value = this.negativeButtonText;
            result = (result + (value != null ? value.hashCode() : 0)) * 31;
            value = this.getActionText();
            return result + (value != null ? value.hashCode() : 0);
        }

        @Override
        public String toString() {
            StringBuilder builder = (new StringBuilder()).append("DialogData(headline=").append(this.getTitle()).append(", description=").append(this.getMessage()).append(", negativeButtonText=").append(this.negativeButtonText).append(", actionText=").append(this.getActionText()).append(")");
            return builder.toString();
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Writes the four strings in constructor order, which DialogDataCreator relies on when
            // it passes four readString results by position.
            parcel.writeString(this.headline);
            parcel.writeString(this.description);
            parcel.writeString(this.negativeButtonText);
            parcel.writeString(this.actionText);
        }

        public static final class DialogDataCreator implements Creator {
            @Override
            public final Object createFromParcel(Parcel in) {
                Intrinsics.checkNotNullParameter(in, "in");
                // Arguments are evaluated left to right, so the first string read becomes the
                // headline and the last becomes actionText.
                return new StartupPolicyModel.DialogData(in.readString(), in.readString(), in.readString(), in.readString());
            }

            @Override
            public final Object[] newArray(int size) {
                // Returns a typed array so that Parcel can rebuild arrays of this type.
                return new StartupPolicyModel.DialogData[size];
            }
        }
    }


    @JsonClass(generateAdapter = true)
    public static final class CountriesConfig implements Parcelable {
        public static final Parcelable.Creator CREATOR = new CountriesConfigCreator();
        private final String country;
        /**
         * A nullable Boolean, so absent, true and false are three separate states, and the parcel
         * format keeps them apart.
         */
        private final Boolean isCountryWide;
        private final List<String> states;

        public CountriesConfig(String country, Boolean isCountryWide, List<String> states) {
            this.country = country;
            this.isCountryWide = isCountryWide;
            this.states = states;
        }

        public final String getCountry() {
            return this.country;
        }

        public final Boolean isCountryWide() {
            return this.isCountryWide;
        }

        public final List<String> getStates() {
            return this.states;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof StartupPolicyModel.CountriesConfig) {
                    StartupPolicyModel.CountriesConfig config = (StartupPolicyModel.CountriesConfig)other;
                    if (Intrinsics.areEqual((Object)this.country, (Object)config.country) && Intrinsics.areEqual(this.isCountryWide, config.isCountryWide) && Intrinsics.areEqual(this.states, config.states)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            String countryValue = this.country;
            int result = (countryValue != null ? countryValue.hashCode() : 0) * 31;
            Boolean countryWide = this.isCountryWide;
            result = (result + (countryWide != null ? countryWide.hashCode() : 0)) * 31;
            List stateList = this.states;
            return result + (stateList != null ? stateList.hashCode() : 0);
        }

        @Override
        public String toString() {
            StringBuilder builder = (new StringBuilder()).append("CountriesConfig(country=").append(this.country).append(", isCountryWide=").append(this.isCountryWide).append(", states=").append(this.states).append(")");
            return builder.toString();
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The flags parameter is reused below as a scratch int for the written markers, so the
            // value passed in has no effect.
            int trueFlag = 1;
            parcel.writeString(this.country);
            Boolean countryWide = this.isCountryWide;
            // A presence marker precedes the value of the nullable flag.
            if (countryWide != null) {
                flags = 1;
            } else {
                flags = 0;
            }

            parcel.writeInt(flags);
            // Example: null writes only 0, true writes 1 then 1, and false writes 1 then 0.
            if (countryWide != null) {
                if (countryWide) {
                    flags = trueFlag;
                } else {
                    flags = 0;
                }

                parcel.writeInt(flags);
            }

            // writeStringList pairs with createStringArrayList in the creator, and both handle a
            // null list, so states round-trips as either null or a list.
            parcel.writeStringList(this.states);
        }

        public static final class CountriesConfigCreator implements Creator {
            @Override
            public final Object createFromParcel(Parcel in) {
                Intrinsics.checkNotNullParameter(in, "in");
                String country = in.readString();
                Boolean countryWide = null;
                // Reads the presence marker first and the flag value only when the marker is
                // non-zero, which mirrors writeToParcel. Reading the value every time would shift
                // the string list by one int.
                if (in.readInt() != 0) {
                    countryWide = in.readInt() != 0;
                }

                return new StartupPolicyModel.CountriesConfig(country, countryWide, in.createStringArrayList());
            }

            @Override
            public final Object[] newArray(int size) {
                return new StartupPolicyModel.CountriesConfig[size];
            }
        }
    }

    /**
     * Rebuilds a StartupPolicyModel by reading the url, the locations block and the dialog block
     * in the order writeToParcel writes them.
     */
    public static final class StartupPolicyModelCreator implements Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "in");
            String url = in.readString();
            ArrayList locations;
            if (in.readInt() != 0) {
                // The list is presized to count and filled while count runs down to zero. A count
                // of 0 yields an empty list, not null.
                int count = in.readInt();

                for(locations = new ArrayList(count); count != 0; --count) {
                    locations.add((StartupPolicyModel.CountriesConfig)StartupPolicyModel.CountriesConfig.CREATOR.createFromParcel(in));
                }
            } else {
                locations = null;
            }

            StartupPolicyModel.DialogData dialog;
            StartupPolicyModel.DialogData dialogConfig;
            if (in.readInt() != 0) {
                // Delegates to DialogData.CREATOR, because the dialog strings follow the marker
                // inline.
                dialog = (StartupPolicyModel.DialogData)StartupPolicyModel.DialogData.CREATOR.createFromParcel(in);
                dialogConfig = dialog;
            } else {
                dialogConfig = null;
            }

            // The url comes from readString without a check here, so a null url fails in the
            // constructor's non-null check.
            return new StartupPolicyModel(url, (List)locations, dialogConfig);
        }

        @Override
        public final Object[] newArray(int size) {
            return new StartupPolicyModel[size];
        }
    }
}
