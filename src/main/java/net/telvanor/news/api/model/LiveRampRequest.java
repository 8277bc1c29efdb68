/*
 * Immutable request body of five strings, with equals, hashCode and toString covering all five.
 * @JsonClass(generateAdapter = true) makes Moshi use the generated LiveRampRequestJsonAdapter.
 * That adapter decides which fields are required during decoding; this constructor itself accepts
 * nulls in any field.
 */
package net.telvanor.news.api.model;

import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

/**
 * Request model for LiveRamp.
 */
@JsonClass(generateAdapter = true)
public final class LiveRampRequest {
    private final String deviceType;
    private final String deviceId;
    private final String ipAddress;
    private final String timestamp;
    private final String useragent;

    public LiveRampRequest(String deviceType, String deviceId, String ipAddress, String timestamp, String useragent) {
        this.deviceType = deviceType;
        this.deviceId = deviceId;
        this.ipAddress = ipAddress;
        this.timestamp = timestamp;
        this.useragent = useragent;
    }

    public final String getDeviceType() {
        return this.deviceType;
    }

    public final String getDeviceId() {
        return this.deviceId;
    }

    public final String getIpAddress() {
        return this.ipAddress;
    }

    public final String getTimestamp() {
        return this.timestamp;
    }

    public final String getUseragent() {
        return this.useragent;
    }

    /**
     * Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so each field
     * compares without risk of a NullPointerException. An object of any other class is never
     * equal.
     */
    @Override
    public boolean equals(Object other) {
        return this == other
            || (
                other instanceof LiveRampRequest
                    && Intrinsics.areEqual(this.deviceType, ((LiveRampRequest) other).deviceType)
                    && Intrinsics.areEqual(this.deviceId, ((LiveRampRequest) other).deviceId)
                    && Intrinsics.areEqual(this.ipAddress, ((LiveRampRequest) other).ipAddress)
                    && Intrinsics.areEqual(this.timestamp, ((LiveRampRequest) other).timestamp)
                    && Intrinsics.areEqual(this.useragent, ((LiveRampRequest) other).useragent)
            );
    }

    /**
     * Combines the field hashes with multiplier 31, in the same order as equals, and counts a null
     * field as 0, so equal requests always get equal hashes; int overflow simply wraps around.
     */
    @Override
    public int hashCode() {
        int result = this.deviceType != null ? this.deviceType.hashCode() : 0;
        result = result * 31 + (this.deviceId != null ? this.deviceId.hashCode() : 0);
        result = result * 31 + (this.ipAddress != null ? this.ipAddress.hashCode() : 0);
        result = result * 31 + (this.timestamp != null ? this.timestamp.hashCode() : 0);
        result = result * 31 + (this.useragent != null ? this.useragent.hashCode() : 0);
        return result;
    }

    /**
     * Lists all five values in field order; nulls print as "null".
     */
    @Override
    public String toString() {
        return "LiveRampRequest(deviceType=" + this.deviceType + ", deviceId=" + this.deviceId + ", ipAddress="
            + this.ipAddress + ", timestamp=" + this.timestamp + ", useragent=" + this.useragent + ")";
    }
}
