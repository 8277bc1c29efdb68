/*
 * Models a sign-up request as a list of form page submissions. Each submission carries a page id,
 * a form id, an optional submission id and a list of field id/value pairs. The three immutable
 * classes nest in that order, and their @Json names map each property to a snake_case key:
 * form_page_submissions, form_submission_id, form_page_id, form_id, field_id and field_value. The
 * fields list keeps its own name, "fields". Each class checks its required references for null at
 * construction, offers copy, and defines equals and hashCode over every field, so whole trees
 * compare and hash by value through List equality.
 */
package net.telvanor.news.api.model;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

@JsonClass(generateAdapter = true)
public final class NewsBriefSignUpRequestBody {

    /**
     * The caller's list reference is stored as given, with no copy made here, so later changes to
     * that list show up in this body and in its equals and hashCode.
     */
    private final List<FormPageSubmission> pageSubmissions;

    public NewsBriefSignUpRequestBody(@Json(name = "form_page_submissions") List<FormPageSubmission> pageSubmissions) {
        Intrinsics.checkNotNullParameter(pageSubmissions, "pageSubmissions");
        this.pageSubmissions = pageSubmissions;
    }

    public final List<FormPageSubmission> getPageSubmissions() {
        return pageSubmissions;
    }

    /**
     * Returns a new body built only from the argument; nothing from this instance carries over. A
     * null list is rejected, as in the constructor.
     */
    public final NewsBriefSignUpRequestBody copy(@Json(name = "form_page_submissions") List<FormPageSubmission> pageSubmissions) {
        Intrinsics.checkNotNullParameter(pageSubmissions, "pageSubmissions");
        return new NewsBriefSignUpRequestBody(pageSubmissions);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof NewsBriefSignUpRequestBody) {
                NewsBriefSignUpRequestBody newsBriefSignUpRequestBody = (NewsBriefSignUpRequestBody) other;
                // Equality is delegated to the lists, so two bodies are equal when their
                // submissions are equal element by element and in the same order.
                if (Intrinsics.areEqual(this.pageSubmissions, newsBriefSignUpRequestBody.pageSubmissions)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        List<FormPageSubmission> list = this.pageSubmissions;
        return list != null ? list.hashCode() : 0;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("NewsBriefSignUpRequestBody(pageSubmissions=");
        sb.append(this.pageSubmissions);
        sb.append(")");
        return sb.toString();
    }

    @JsonClass(generateAdapter = true)
    public static final class FormPageSubmission {

        /**
         * This is the only nullable property. It is not checked at construction, so it may be
         * null, and then it adds 0 to the hash.
         */
        private final String submissionId;
        /**
         * A primitive int, so it can never be null; equals compares it with ==.
         */
        private final int pageId;
        private final String formId;
        private final List<FormField> fields;

        /**
         * Only formId and fields are null-checked; submissionId is accepted as null.
         */
        public FormPageSubmission(@Json(name = "form_submission_id") String submissionId, @Json(name = "form_page_id") int pageId, @Json(name = "form_id") String formId, List<FormField> fields) {
            Intrinsics.checkNotNullParameter(formId, "formId");
            Intrinsics.checkNotNullParameter(fields, "fields");
            this.submissionId = submissionId;
            this.pageId = pageId;
            this.formId = formId;
            this.fields = fields;
        }

        public final String getSubmissionId() {
            return submissionId;
        }

        public final int getPageId() {
            return pageId;
        }

        public final String getFormId() {
            return formId;
        }

        public final List<FormField> getFields() {
            return fields;
        }

        /**
         * Builds a fresh submission from the four arguments alone, with the same null rules as the
         * constructor.
         */
        public final FormPageSubmission copy(@Json(name = "form_submission_id") String submissionId, @Json(name = "form_page_id") int pageId, @Json(name = "form_id") String formId, List<FormField> fields) {
            Intrinsics.checkNotNullParameter(formId, "formId");
            Intrinsics.checkNotNullParameter(fields, "fields");
            return new FormPageSubmission(submissionId, pageId, formId, fields);
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof FormPageSubmission) {
                    FormPageSubmission formPageSubmission = (FormPageSubmission) other;
                    if (Intrinsics.areEqual((Object) this.submissionId, (Object) formPageSubmission.submissionId) && this.pageId == formPageSubmission.pageId && Intrinsics.areEqual((Object) this.formId, (Object) formPageSubmission.formId) && Intrinsics.areEqual((Object) this.fields, (Object) formPageSubmission.fields)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            String submissionId = this.submissionId;
            int fieldsHash = 0;
            int submissionIdHash = submissionId != null ? submissionId.hashCode() : 0;
            // The hash chains a multiplier of 31: ((h(submissionId)*31 + pageId)*31 +
            // h(formId))*31 + h(fields), wrapping on int overflow. For example, a null
            // submissionId, pageId 2, a formId hash of 5 and a fields hash of 7 give
            // ((0*31+2)*31+5)*31+7 = 2084.
            int result = (submissionIdHash * 31 + this.pageId) * 31;

            String formId = this.formId;
            int resultWithFormId = (result + (formId != null ? formId.hashCode() : 0)) * 31;
            List<FormField> list = this.fields;
            if (list != null) {
                fieldsHash = list.hashCode();
            }
            return resultWithFormId + fieldsHash;
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("FormPageSubmission(submissionId=");
            sb.append(this.submissionId);
            sb.append(", pageId=");
            sb.append(this.pageId);
            sb.append(", formId=");
            sb.append(this.formId);
            sb.append(", fields=");
            sb.append(this.fields);
            sb.append(")");
            return sb.toString();
        }

        @JsonClass(generateAdapter = true)
        public static final class FormField {

            private final int id;
            private final String value;

            /**
             * Only value is null-checked; id is a primitive int and has no null state.
             */
            public FormField(@Json(name = "field_id") int id, @Json(name = "field_value") String value) {
                Intrinsics.checkNotNullParameter(value, "value");
                this.id = id;
                this.value = value;
            }

            public final int getId() {
                return id;
            }

            public final String getValue() {
                return value;
            }

            /**
             * Builds a new field from the arguments alone; a null value is rejected, as in the
             * constructor.
             */
            public final FormField copy(@Json(name = "field_id") int id, @Json(name = "field_value") String value) {
                Intrinsics.checkNotNullParameter(value, "value");
                return new FormField(id, value);
            }

            @Override
            public boolean equals(Object other) {
                if (this != other) {
                    if (other instanceof FormField) {
                        FormField formField = (FormField) other;
                        if ((this.id == formField.id) && Intrinsics.areEqual((Object) this.value, (Object) formField.value)) {
                            return true;
                        }
                    }
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                String value = this.value;
                // The hash is 31*id + h(value). For example, id 3 with a value hashing to 10 gives
                // 103.
                return (31 * this.id) + (value != null ? value.hashCode() : 0);
            }

            @Override
            public String toString() {
                StringBuilder sb = new StringBuilder();
                sb.append("FormField(id=");
                sb.append(this.id);
                sb.append(", value=");
                sb.append(this.value);
                sb.append(")");
                return sb.toString();
            }
        }
    }
}
