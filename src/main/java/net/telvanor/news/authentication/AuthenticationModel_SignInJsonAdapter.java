/*
 * Converts a JSON object of fourteen properties into an AuthenticationModel.SignIn and back:
 * twelve strings, of which only passwordHint is optional, and two character limits read as
 * integers. fromJson walks the object once, storing each value by the index that selectName
 * returns and rejecting explicit nulls for required properties on the spot. After endObject it
 * checks that every required property appeared before calling the constructor. toJson writes all
 * fourteen names in the order of the options list, and the constructor looks up the string,
 * nullable-string and int adapters once for every call to share.
 */
package net.telvanor.news.authentication;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import kotlin.collections.SetsKt;

import java.io.IOException;

public final class AuthenticationModel_SignInJsonAdapter extends JsonAdapter<AuthenticationModel.SignIn> {
    /**
     * Each name's position is its case number in fromJson, for example 3 emailCharacterLimit, 5
     * passwordHint, 6 passwordCharacterLimit and 13 positiveButtonText. Inserting a name shifts
     * every later index, so the switch must be renumbered along with it.
     */
    private final JsonReader.Options options = JsonReader.Options.of("headline", "emailTitle", "emailHint", "emailCharacterLimit", "passwordTitle", "passwordHint", "passwordCharacterLimit", "forgotPasswordButtonText", "forgotPasswordUrlPath", "createAccountCopy", "createAccountButtonText", "createAccountUrlPath", "negativeButtonText", "positiveButtonText");

    private final JsonAdapter<String> stringAdapter;

    /**
     * This adapter is requested for the primitive int type, but its values arrive boxed as
     * Integer, which lets fromJson use null to mean "not yet read".
     */
    private final JsonAdapter<Integer> intAdapter;

    /**
     * This adapter comes from the same lookup as stringAdapter. Only passwordHint goes through it,
     * and its nulls are accepted rather than rejected.
     */
    private final JsonAdapter<String> nullableStringAdapter;

    public AuthenticationModel_SignInJsonAdapter(Moshi moshi) {
        final JsonAdapter<String> adapter = moshi.adapter(String.class, SetsKt.emptySet(), "headline");
        this.stringAdapter = adapter;
        final JsonAdapter<Integer> intAdapter = moshi.adapter(int.class, SetsKt.emptySet(), "emailCharacterLimit");
        this.intAdapter = intAdapter;
        final JsonAdapter<String> nullableString = moshi.adapter(String.class, SetsKt.emptySet(), "passwordHint");
        this.nullableStringAdapter = nullableString;
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(AuthenticationModel.SignIn)";
    }

    @Override
    public AuthenticationModel.SignIn fromJson(JsonReader reader) throws IOException {
        // num holds emailCharacterLimit and num2 holds passwordCharacterLimit. They are boxed so
        // that null can mark an absent limit, which a primitive int could not.
        Integer num = null;
        reader.beginObject();
        // The locals do not follow the option indexes. str to str3 are indexes 0 to 2, str4 is
        // index 4, str5 is passwordHint at index 5, and str6 to str12 are indexes 7 to 13.
        String str = null;
        String str2 = null;
        String str3 = null;
        String str4 = null;
        String str5 = null;
        String str6 = null;
        Integer num2 = null;
        String str7 = null;
        String str8 = null;
        String str9 = null;
        String str10 = null;
        String str11 = null;
        String str12 = null;
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                case -1:
                    // Unknown name: skip it together with its value
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    // Each required string is rejected as soon as it reads as null, with a message
                    // naming the property and the reader's current path. A repeated name replaces
                    // the earlier value.
                    str = stringAdapter.fromJson(reader);
                    if (str == null) {
                        throw new JsonDataException("Non-null value 'headline' was null at " + reader.getPath());
                    }
                    break;
                case 1:
                    str2 = stringAdapter.fromJson(reader);
                    if (str2 == null) {
                        throw new JsonDataException("Non-null value 'emailTitle' was null at " + reader.getPath());
                    }
                    break;
                case 2:
                    str3 = stringAdapter.fromJson(reader);
                    if (str3 == null) {
                        throw new JsonDataException("Non-null value 'emailHint' was null at " + reader.getPath());
                    }
                    break;
                case 3: {
                    // A null result fails at once with this field's path. Otherwise the value is
                    // reboxed into num, and a limit of 0 still counts as present because presence
                    // is judged only by null.
                    Integer num4 = intAdapter.fromJson(reader);
                    if (num4 != null) {
                        num = Integer.valueOf(num4.intValue());
                    } else {
                        throw new JsonDataException("Non-null value 'emailCharacterLimit' was null at " + reader.getPath());
                    }
                    break;
                }
                case 4:
                    str4 = stringAdapter.fromJson(reader);
                    if (str4 == null) {
                        throw new JsonDataException("Non-null value 'passwordTitle' was null at " + reader.getPath());
                    }
                    break;
                case 5:
                    // passwordHint is the only string read without a null check, so null and
                    // absence both leave str5 null.
                    str5 = nullableStringAdapter.fromJson(reader);
                    break;
                case 6: {
                    Integer num5 = intAdapter.fromJson(reader);
                    if (num5 != null) {
                        num2 = Integer.valueOf(num5.intValue());
                    } else {
                        throw new JsonDataException("Non-null value 'passwordCharacterLimit' was null at " + reader.getPath());
                    }
                    break;
                }
                case 7:
                    str6 = stringAdapter.fromJson(reader);
                    if (str6 == null) {
                        throw new JsonDataException("Non-null value 'forgotPasswordButtonText' was null at " + reader.getPath());
                    }
                    break;
                case 8:
                    str7 = stringAdapter.fromJson(reader);
                    if (str7 == null) {
                        throw new JsonDataException("Non-null value 'forgotPasswordUrlPath' was null at " + reader.getPath());
                    }
                    break;
                case 9:
                    str8 = stringAdapter.fromJson(reader);
                    if (str8 == null) {
                        throw new JsonDataException("Non-null value 'createAccountCopy' was null at " + reader.getPath());
                    }
                    break;
                case 10:
                    str9 = stringAdapter.fromJson(reader);
                    if (str9 == null) {
                        throw new JsonDataException("Non-null value 'createAccountButtonText' was null at " + reader.getPath());
                    }
                    break;
                case 11:
                    str10 = stringAdapter.fromJson(reader);
                    if (str10 == null) {
                        throw new JsonDataException("Non-null value 'createAccountUrlPath' was null at " + reader.getPath());
                    }
                    break;
                case 12:
                    str11 = stringAdapter.fromJson(reader);
                    if (str11 == null) {
                        throw new JsonDataException("Non-null value 'negativeButtonText' was null at " + reader.getPath());
                    }
                    break;
                case 13:
                    str12 = stringAdapter.fromJson(reader);
                    if (str12 == null) {
                        throw new JsonDataException("Non-null value 'positiveButtonText' was null at " + reader.getPath());
                    }
                    break;
                default:
                    break;
            }
        }
        // The presence checks run only after the whole object is consumed. A null value anywhere
        // in the object therefore fails during the loop, before any missing property would be
        // reported.
        reader.endObject();
        // The checks follow option order and stop at the first gap, and str5 is skipped because
        // passwordHint may be absent. For {"headline":"H","emailTitle":"T"} the error names
        // emailHint.
        if (str == null) {
            throw new JsonDataException("Required property 'headline' missing at " + reader.getPath());
        } else if (str2 == null) {
            throw new JsonDataException("Required property 'emailTitle' missing at " + reader.getPath());
        } else if (str3 == null) {
            throw new JsonDataException("Required property 'emailHint' missing at " + reader.getPath());
        } else if (num == null) {
            throw new JsonDataException("Required property 'emailCharacterLimit' missing at " + reader.getPath());
        } else if (str4 == null) {
            throw new JsonDataException("Required property 'passwordTitle' missing at " + reader.getPath());
        } else if (num2 == null) {
            throw new JsonDataException("Required property 'passwordCharacterLimit' missing at " + reader.getPath());
        } else if (str6 == null) {
            throw new JsonDataException("Required property 'forgotPasswordButtonText' missing at " + reader.getPath());
        } else if (str7 == null) {
            throw new JsonDataException("Required property 'forgotPasswordUrlPath' missing at " + reader.getPath());
        } else if (str8 == null) {
            throw new JsonDataException("Required property 'createAccountCopy' missing at " + reader.getPath());
        } else if (str9 == null) {
            throw new JsonDataException("Required property 'createAccountButtonText' missing at " + reader.getPath());
        } else if (str10 == null) {
            throw new JsonDataException("Required property 'createAccountUrlPath' missing at " + reader.getPath());
        } else if (str11 == null) {
            throw new JsonDataException("Required property 'negativeButtonText' missing at " + reader.getPath());
        } else if (str12 == null) {
            throw new JsonDataException("Required property 'positiveButtonText' missing at " + reader.getPath());
        } else {
            // The argument order matches the options list, with the two limits unboxed by
            // intValue. The null checks above ensure both boxes are set before unboxing.
            AuthenticationModel.SignIn signIn = new AuthenticationModel.SignIn(str, str2, str3, num.intValue(), str4, str5, num2.intValue(), str6, str7, str8, str9, str10, str11, str12);
            return signIn;
        }
    }

    @Override
    public void toJson(JsonWriter writer, AuthenticationModel.SignIn signIn) throws IOException {
        if (signIn != null) {
            writer.beginObject();
            writer.name("headline");
            stringAdapter.toJson(writer, signIn.getHeadline());
            writer.name("emailTitle");
            stringAdapter.toJson(writer, signIn.getEmailTitle());
            writer.name("emailHint");
            stringAdapter.toJson(writer, signIn.getEmailHint());
            writer.name("emailCharacterLimit");
            // The int limits are boxed for the shared int adapter. Both are always written because
            // a primitive has no absent state.
            intAdapter.toJson(writer, Integer.valueOf(signIn.getEmailCharacterLimit()));
            writer.name("passwordTitle");
            stringAdapter.toJson(writer, signIn.getPasswordTitle());
            writer.name("passwordHint");
            // A null passwordHint is still handed to the writer under its name rather than being
            // omitted here.
            nullableStringAdapter.toJson(writer, signIn.getPasswordHint());
            writer.name("passwordCharacterLimit");
            intAdapter.toJson(writer, Integer.valueOf(signIn.getPasswordCharacterLimit()));
            writer.name("forgotPasswordButtonText");
            stringAdapter.toJson(writer, signIn.getForgotPasswordButtonText());
            writer.name("forgotPasswordUrlPath");
            stringAdapter.toJson(writer, signIn.getForgotPasswordUrlPath());
            writer.name("createAccountCopy");
            stringAdapter.toJson(writer, signIn.getCreateAccountCopy());
            writer.name("createAccountButtonText");
            stringAdapter.toJson(writer, signIn.getCreateAccountButtonText());
            writer.name("createAccountUrlPath");
            stringAdapter.toJson(writer, signIn.getCreateAccountUrlPath());
            writer.name("negativeButtonText");
            stringAdapter.toJson(writer, signIn.getNegativeButtonText());
            writer.name("positiveButtonText");
            stringAdapter.toJson(writer, signIn.getPositiveButtonText());
            writer.endObject();
            return;
        }
        // A null SignIn is refused instead of producing JSON null. Wrapping the adapter with
        // nullSafe is the way to allow it.
        throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
    }
}
