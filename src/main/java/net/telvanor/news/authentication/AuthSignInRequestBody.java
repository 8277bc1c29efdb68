/*
 * Immutable value holding the email and password for a sign-in request; @JsonClass(generateAdapter
 * = true) makes Moshi use AuthSignInRequestBodyJsonAdapter for it. The constructor rejects null
 * arguments, so both fields are always non-null once built.
 */
package net.telvanor.news.authentication;

import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class AuthSignInRequestBody
{
    private final String email;
    private final String password;

    public AuthSignInRequestBody(String email, String password)
    {
        // Throws with the parameter name when an argument is null.
        Intrinsics.checkParameterIsNotNull(email, "email");
        Intrinsics.checkParameterIsNotNull(password, "password");
        this.email = email;
        this.password = password;
    }

    public final String getEmail()
    {
        return this.email;
    }

    public final String getPassword()
    {
        return this.password;
    }

    public boolean equals(Object obj)
    {
        if (this != obj) {
            if (obj instanceof AuthSignInRequestBody) {
                AuthSignInRequestBody other = (AuthSignInRequestBody)obj;
                // Two bodies are equal only when both email and password are equal.
                if (Intrinsics.areEqual(this.email, other.email) && Intrinsics.areEqual(this.password, other.password)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode()
    {
        String email = this.email;
        // Combines the two string hashes as email hash * 31 + password hash, treating a null as 0.
        int result = (email != null ? email.hashCode() : 0) * 31;
        String password = this.password;

        return result + (password != null ? password.hashCode() : 0);
    }

    public String toString()
    {
        return "AuthSignInRequestBody(email=" + this.email + ", password=" + this.password + ")";
    }
}
