/*
 * Reads and writes a NewsBriefModel.SignUp for Moshi as a JSON object with eleven keys: seven
 * strings, three ints and a list of OptInField entries. The constructor resolves a key table plus
 * String, int and List<OptInField> adapters from the given Moshi, and readSignUp and writeSignUp
 * share them. fromJson and toJson only cast and forward. Reading gathers values in any key order,
 * drops unknown keys, rejects nulls and then requires every key before building the object.
 * Writing emits all eleven keys, with positiveButtonText carrying the actionText property, so its
 * output reads back.
 */
package net.telvanor.news.newsbrief;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import kotlin.collections.SetsKt;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

public final class NewsBriefModel_SignUpJsonAdapter extends JsonAdapter {
   private final JsonReader.Options options;
   private final JsonAdapter<String> stringAdapter;
   private final JsonAdapter<Integer> intAdapter;
   /**
    * Adapter for the defaultFields list. Its elements go through whatever adapter this Moshi
    * resolves for OptInField.
    */
   private final JsonAdapter<List<NewsBriefModel.SignUp.OptInField>> mutableListOfOptInFieldAdapter;

   public NewsBriefModel_SignUpJsonAdapter(Moshi moshi) {
      super();
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      // The key order here fixes the switch cases in readSignUp: headline is 0, positiveButtonText
      // is 5 and defaultFields is 10.
      JsonReader.Options opt = JsonReader.Options.of("headline", "description", "emailHint", "emailCharacterLimit", "negativeButtonText", "positiveButtonText", "endpointUrl", "formId", "formPageId", "emailFieldId", "defaultFields");
      Intrinsics.checkNotNullExpressionValue(opt, "JsonReader.Options.of(\"h…ieldId\", \"defaultFields\")");
      this.options = opt;
      // One String adapter covers all seven string keys.
      JsonAdapter adapter = moshi.adapter(String.class, SetsKt.emptySet(), "headline");
      Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter<String>(St…s.emptySet(), \"headline\")");
      this.stringAdapter = adapter;
      // Integer.TYPE requests the primitive int adapter. This one adapter is also reused for
      // formPageId and emailFieldId.
      JsonAdapter intAdapterValue = moshi.adapter(Integer.TYPE, SetsKt.emptySet(), "emailCharacterLimit");
      Intrinsics.checkNotNullExpressionValue(intAdapterValue, "moshi.adapter<Int>(Int::\u2026), \"emailCharacterLimit\")");
      this.intAdapter = intAdapterValue;
      // Types.newParameterizedType builds the List<OptInField> type at run time, because a class
      // literal cannot carry the element type.
      JsonAdapter listAdapter = moshi.adapter(Types.newParameterizedType(List.class, new Type[]{NewsBriefModel.SignUp.OptInField.class}), SetsKt.emptySet(), "defaultFields");
      Intrinsics.checkNotNullExpressionValue(listAdapter, "moshi.adapter<MutableLis…tySet(), \"defaultFields\")");
      this.mutableListOfOptInFieldAdapter = listAdapter;
   }

   @Override
   public Object fromJson(JsonReader reader) throws IOException {
      return this.readSignUp(reader);
   }

   @Override
   public void toJson(JsonWriter writer, Object value) throws IOException {
      // The cast fails with ClassCastException for any value that is not a SignUp.
      this.writeSignUp(writer, (NewsBriefModel.SignUp)value);
   }

   @Override
   public String toString() {
      return "GeneratedJsonAdapter(NewsBriefModel.SignUp)";
   }

   public NewsBriefModel.SignUp readSignUp(JsonReader reader) throws IOException {
      Intrinsics.checkNotNullParameter(reader, "reader");
      String headline = null;
      String description = null;
      String emailHint = null;
      // The ints are held boxed so that null can mean "not yet seen". They are unboxed only after
      // each has passed its null check.
      Integer emailCharacterLimit = null;
      String negativeButtonText = null;
      String actionText = null;
      String endpointUrl = null;
      String formId = null;
      Integer formPageId = null;
      Integer emailFieldId = null;
      List<NewsBriefModel.SignUp.OptInField> defaultFields = null;
      // beginObject throws if the next token is not an object, for example a JSON array.
      reader.beginObject();

      while(reader.hasNext()) {
         // Unmatched names give -1 and are left unread, so both the name and its value must be
         // skipped.
         switch(reader.selectName(this.options)) {
         case -1:
            reader.skipName();
            reader.skipValue();
            break;
         case 0:
            // A repeated key overwrites the earlier value, so the last occurrence wins.
            headline = this.stringAdapter.fromJson(reader);
            if (headline == null) {
               throw new JsonDataException("Non-null value 'headline' was null at " + reader.getPath());
            }
            break;
         case 1:
            description = this.stringAdapter.fromJson(reader);
            if (description == null) {
               throw new JsonDataException("Non-null value 'description' was null at " + reader.getPath());
            }
            break;
         case 2:
            emailHint = this.stringAdapter.fromJson(reader);
            if (emailHint == null) {
               throw new JsonDataException("Non-null value 'emailHint' was null at " + reader.getPath());
            }
            break;
         case 3:
            // A null from the int adapter is rejected here and is never unboxed.
            emailCharacterLimit = this.intAdapter.fromJson(reader);
            if (emailCharacterLimit == null) {
               throw new JsonDataException("Non-null value 'emailCharacterLimit' was null at " + reader.getPath());
            }
            break;
         case 4:
            negativeButtonText = this.stringAdapter.fromJson(reader);
            if (negativeButtonText == null) {
               throw new JsonDataException("Non-null value 'negativeButtonText' was null at " + reader.getPath());
            }
            break;
         case 5:
            // The JSON key positiveButtonText fills actionText. The error messages name the
            // property, not the key.
            actionText = this.stringAdapter.fromJson(reader);
            if (actionText == null) {
               throw new JsonDataException("Non-null value 'actionText' was null at " + reader.getPath());
            }
            break;
         case 6:
            endpointUrl = this.stringAdapter.fromJson(reader);
            if (endpointUrl == null) {
               throw new JsonDataException("Non-null value 'endpointUrl' was null at " + reader.getPath());
            }
            break;
         case 7:
            formId = this.stringAdapter.fromJson(reader);
            if (formId == null) {
               throw new JsonDataException("Non-null value 'formId' was null at " + reader.getPath());
            }
            break;
         case 8:
            formPageId = this.intAdapter.fromJson(reader);
            if (formPageId == null) {
               throw new JsonDataException("Non-null value 'formPageId' was null at " + reader.getPath());
            }
            break;
         case 9:
            emailFieldId = this.intAdapter.fromJson(reader);
            if (emailFieldId == null) {
               throw new JsonDataException("Non-null value 'emailFieldId' was null at " + reader.getPath());
            }
            break;
         case 10:
            // The list is taken as parsed: an empty array passes, and only null is refused.
            defaultFields = this.mutableListOfOptInFieldAdapter.fromJson(reader);
            if (defaultFields == null) {
               throw new JsonDataException("Non-null value 'defaultFields' was null at " + reader.getPath());
            }
         }
      }

      // The checks follow endObject, so each message's path points at the SignUp object itself.
      // Keys are tested in table order and the first absent one is reported.
      reader.endObject();
      if (headline == null) {
         throw new JsonDataException("Required property 'headline' missing at " + reader.getPath());
      } else if (description == null) {
         throw new JsonDataException("Required property 'description' missing at " + reader.getPath());
      } else if (emailHint == null) {
         throw new JsonDataException("Required property 'emailHint' missing at " + reader.getPath());
      } else if (emailCharacterLimit == null) {
         throw new JsonDataException("Required property 'emailCharacterLimit' missing at " + reader.getPath());
      } else {
         // Each int is unboxed only after its own check, inside the nested else chain. For
         // example, an object lacking formPageId fails at that check before emailFieldId is
         // examined.
         int emailCharacterLimitValue = emailCharacterLimit;
         if (negativeButtonText == null) {
            throw new JsonDataException("Required property 'negativeButtonText' missing at " + reader.getPath());
         } else if (actionText == null) {
            throw new JsonDataException("Required property 'actionText' missing at " + reader.getPath());
         } else if (endpointUrl == null) {
            throw new JsonDataException("Required property 'endpointUrl' missing at " + reader.getPath());
         } else if (formId == null) {
            throw new JsonDataException("Required property 'formId' missing at " + reader.getPath());
         } else if (formPageId == null) {
            throw new JsonDataException("Required property 'formPageId' missing at " + reader.getPath());
         } else {
            int formPageIdValue = formPageId;
            if (emailFieldId == null) {
               throw new JsonDataException("Required property 'emailFieldId' missing at " + reader.getPath());
            } else {
               int emailFieldIdValue = emailFieldId;
               if (defaultFields == null) {
                  throw new JsonDataException("Required property 'defaultFields' missing at " + reader.getPath());
               } else {
                  // All eleven values are non-null here, and the three ints are passed unboxed.
                  return new NewsBriefModel.SignUp(headline, description, emailHint, emailCharacterLimitValue, negativeButtonText, actionText, endpointUrl, formId, formPageIdValue, emailFieldIdValue, defaultFields);
               }
            }
         }
      }
   }

   public void writeSignUp(JsonWriter writer, NewsBriefModel.SignUp value) throws IOException {
      Intrinsics.checkNotNullParameter(writer, "writer");
      if (value == null) {
         // Writing null throws; a nullSafe wrapper is the route to emitting JSON null.
         throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("headline");
         this.stringAdapter.toJson(writer, value.getHeadline());
         writer.name("description");
         this.stringAdapter.toJson(writer, value.getDescription());
         writer.name("emailHint");
         this.stringAdapter.toJson(writer, value.getEmailHint());
         writer.name("emailCharacterLimit");
         this.intAdapter.toJson(writer, value.getEmailCharacterLimit());
         writer.name("negativeButtonText");
         this.stringAdapter.toJson(writer, value.getNegativeButtonText());
         writer.name("positiveButtonText");
         // getActionText is written under positiveButtonText, mirroring case 5 of readSignUp so
         // the pair round-trips.
         this.stringAdapter.toJson(writer, value.getActionText());
         writer.name("endpointUrl");
         this.stringAdapter.toJson(writer, value.getEndpointUrl());
         writer.name("formId");
         this.stringAdapter.toJson(writer, value.getFormId());
         writer.name("formPageId");
         this.intAdapter.toJson(writer, value.getFormPageId());
         writer.name("emailFieldId");
         this.intAdapter.toJson(writer, value.getEmailFieldId());
         writer.name("defaultFields");
         // The list adapter writes a JSON array holding the entries in list order.
         this.mutableListOfOptInFieldAdapter.toJson(writer, value.getDefaultFields());
         writer.endObject();
      }
   }
}
