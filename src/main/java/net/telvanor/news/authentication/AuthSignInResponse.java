/*
 * Immutable result of a sign-in call carrying an access token, an id token, an expiry value and a
 * token type. The @Json names on the constructor parameters tie them to the keys access_token,
 * id_token, expires_in and token_type, and AuthSignInResponseJsonAdapter builds instances through
 * this constructor. The three strings are rejected when null, so their getters never return null.
 * copy returns a new instance rather than changing this one, and equals, hashCode and toString
 * cover all four fields.
 */
package net.telvanor.news.authentication;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@JsonClass(generateAdapter = true)
public final class AuthSignInResponse
{
    @NotNull
    private final String accessToken;
    @NotNull
    private final String idToken;
    /**
     * Stored exactly as received from expires_in; no unit conversion happens in this class.
     */
    private final long expiration;
    @NotNull
    private final String tokenType;

    public AuthSignInResponse(@Json(name = "access_token") @NotNull String accessToken, @Json(name = "id_token") @NotNull String idToken, @Json(name = "expires_in") long expiration, @Json(name = "token_type") @NotNull String tokenType)
    {
        // Throws with the parameter name if any string argument is null; expiration is a primitive
        // and cannot be null.
        Intrinsics.checkParameterIsNotNull(accessToken, "accessToken");
        Intrinsics.checkParameterIsNotNull(idToken, "idToken");
        Intrinsics.checkParameterIsNotNull(tokenType, "tokenType");
        this.accessToken = accessToken;
        this.idToken = idToken;
        this.expiration = expiration;
        this.tokenType = tokenType;
    }

    @NotNull
    public final String getAccessToken()
    {
        return this.accessToken;
    }

    @NotNull
    public final String getIdToken()
    {
        return this.idToken;
    }

    public final long getExpiration()
    {
        return this.expiration;
    }

    @NotNull
    public final String getTokenType()
    {
        return this.tokenType;
    }

    /**
     * Java callers must pass all four values; the result is a separate object, and this instance
     * is unchanged.
     */
    @NotNull
    public final AuthSignInResponse copy(@Json(name = "access_token")
                                         @NotNull String accessToken, @Json(name = "id_token")
                                         @NotNull String idToken, @Json(name = "expires_in")
                                         long expiration, @Json(name = "token_type")
                                         @NotNull String tokenType)
    {
        // Applies the same null checks as the constructor before building the new instance.
        Intrinsics.checkParameterIsNotNull(accessToken, "accessToken");
        Intrinsics.checkParameterIsNotNull(idToken, "idToken");
        Intrinsics.checkParameterIsNotNull(tokenType, "tokenType");

        return new AuthSignInResponse(accessToken, idToken, expiration, tokenType);
    }

    @NotNull
    public String toString()
    {
        return "AuthSignInResponse(accessToken=" + this.accessToken + ", idToken=" + this.idToken + ", expiration=" + this.expiration + ", tokenType=" + this.tokenType + ")";
    }

    public int hashCode()
    {
        String accessToken = this.accessToken;
        int tokenTypeHash = 0;
        // Fields are folded in the order accessToken, idToken, expiration, tokenType, multiplying
        // the running total by 31 between each.
        int result = (accessToken != null ? accessToken.hashCode() : 0) * 31;
        String idToken = this.idToken;
        result = (result + (idToken != null ? idToken.hashCode() : 0)) * 31;
        long expiration = this.expiration;
        // Folds the long into an int by XORing its upper and lower 32 bits; for 3600 the upper
        // half is 0, so it contributes 3600.
        result = (result + (int)(expiration ^ expiration >>> 32)) * 31;
        String tokenType = this.tokenType;

        if (tokenType != null) {
            tokenTypeHash = tokenType.hashCode();
        }

        return result + tokenTypeHash;
    }

    public boolean equals(@Nullable Object obj)
    {
        if (this != obj) {
            if (obj instanceof AuthSignInResponse) {
                AuthSignInResponse other = (AuthSignInResponse)obj;
                // Strings are compared with areEqual and expiration with ==, so all four must
                // match.
                if (Intrinsics.areEqual(this.accessToken, other.accessToken) && Intrinsics.areEqual(this.idToken, other.idToken) && this.expiration == other.expiration && Intrinsics.areEqual(this.tokenType, other.tokenType)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
