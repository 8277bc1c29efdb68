/*
 * Wraps one device UUID string so it can be passed through an Android Parcel. Writing and reading
 * each handle only that string, and the CREATOR rebuilds instances through the private Parcel
 * constructor.
 */
package net.telvanor.news.api.model;

import android.os.Parcel;
import android.os.Parcelable;

public class DeviceIdentity implements Parcelable {

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A null UUID is written as null and read back as null.
        parcel.writeString(androidUUID);
    }

    private void readFromParcel(Parcel parcel) {
        androidUUID = parcel.readString();
    }

    public static final Parcelable.Creator<DeviceIdentity> CREATOR
            = new Parcelable.Creator<DeviceIdentity>() {
        public DeviceIdentity createFromParcel(Parcel parcel) {
            return new DeviceIdentity(parcel);
        }

        public DeviceIdentity[] newArray(int size) {
            return new DeviceIdentity[size];
        }
    };

    private DeviceIdentity(Parcel parcel) {
        readFromParcel(parcel);
    }

    public DeviceIdentity() {
    }

    /**
     * Only readFromParcel assigns this field, so an instance made with the public constructor
     * reports a null UUID.
     */
    private String androidUUID;

    public String getAndroidUUID() {
        return androidUUID;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
