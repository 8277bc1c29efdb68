/*
 * Immutable record of a signed-in user: a required uuid plus an optional access token, ID token,
 * token type and expiry date, read from and written to JSON through UserInfoJsonAdapter. Two
 * instances are equal when all five fields are equal, and hashCode is built from the same fields.
 */
package net.telvanor.news.authentication;

import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

@JsonClass(generateAdapter = true)
public final class UserInfo {
    private final String uuid;
    private final String accessToken;
    private final String idToken;
    private final String tokenType;
    private final Date expirationDate;

    public UserInfo(String uuid, String accessToken, String idToken, String tokenType, Date expirationDate) {
        // uuid is the only field checked for null; the other four may be null.
        Intrinsics.checkNotNullParameter(uuid, "uuid");
        this.uuid = uuid;
        this.accessToken = accessToken;
        this.idToken = idToken;
        this.tokenType = tokenType;
        this.expirationDate = expirationDate;
    }

    public final String getUuid() {
        return uuid;
    }

    public final String getAccessToken() {
        return accessToken;
    }

    public final String getIdToken() {
        return idToken;
    }

    public final String getTokenType() {
        return tokenType;
    }

    public final Date getExpirationDate() {
        return expirationDate;
    }

    @Override
    public boolean equals(Object other) {
        // The same reference is equal at once; an object of another type, or any field mismatch,
        // gives false.
        if (this != other) {
            if (other instanceof UserInfo) {
                UserInfo that = (UserInfo)other;
                // The Object casts select the equality overload of Intrinsics.a
                if (Intrinsics.areEqual((Object) this.uuid, (Object) that.uuid) && Intrinsics.areEqual((Object) this.accessToken, (Object) that.accessToken) && Intrinsics.areEqual((Object) this.idToken, (Object) that.idToken) && Intrinsics.areEqual((Object) this.tokenType, (Object) that.tokenType) && Intrinsics.areEqual(this.expirationDate, that.expirationDate))
                    return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier hash, where a null field adds 0. With only uuid set, the
        // result is uuid.hashCode() times 31^4, which is 923521, wrapping on int overflow.
        int result = 0;
        String value = uuid;
        int hash = value != null ? value.hashCode() : 0;
        result = hash;
        result = result * 31;
        value = accessToken;
        hash = value != null ? value.hashCode() : 0;
        result += hash;
        result = result * 31;
        value = idToken;
        hash = value != null ? value.hashCode() : 0;
        result += hash;
        result = result * 31;
        value = tokenType;
        hash = value != null ? value.hashCode() : 0;
        result += hash;
        result = result * 31;
        Date date = expirationDate;
        hash = date != null ? date.hashCode() : 0;
        return result + hash;
    }

    @Override
    public String toString() {
        // Lists all five fields in declaration order.
        return "UserInfo(uuid=" + this.uuid + ", accessToken=" + this.accessToken + ", idToken=" + this.idToken + ", tokenType=" + this.tokenType + ", expirationDate=" + this.expirationDate + ")";
    }
}
