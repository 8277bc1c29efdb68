/*
 * Builds the JSON fields shared by all event reports: device id, event type from the subclass,
 * current time, app version and package id, SDK version, app name, device model and OS. Subclasses
 * supply getEventType and add their own fields to the object returned by toJson. A JSONException
 * or a failed package lookup propagates to the caller.
 */
package app.report;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.taboola.android.Taboola;
import com.taboola.android.global_components.advertisingid.AdvertisingIdInfo;
import com.taboola.android.utils.SdkDetailsHelper;
import com.taboola.android.utils.g_2;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseEventReport {

    private final Context context;

    public BaseEventReport(Context context) {
        this.context = context;
    }

    public JSONObject toJson() throws JSONException, PackageManager.NameNotFoundException {
        JSONObject jsonObject = new JSONObject();

        AdvertisingIdInfo advertisingIdInfo = Taboola.getTaboolaImpl().getAdvertisingIdInfo();
        // When no advertising id info is available, the device id is null and is still passed
        // through g_2.a.
        String deviceId = null != advertisingIdInfo ? advertisingIdInfo.a() : null;
        jsonObject.put("device_id", g_2.a(deviceId));
        jsonObject.put("event_type", getEventType());
        // Locale.US keeps the digits ASCII on any device locale; the pattern gives milliseconds
        // and a numeric offset such as +0200.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US);
        String date = sdf.format(new Date(System.currentTimeMillis()));
        jsonObject.put("time", date);
        PackageInfo packageInfo = SdkDetailsHelper.getPackageInfo(context);
        jsonObject.put("app_version", g_2.a(packageInfo.versionName));
        jsonObject.put("appid", g_2.a(packageInfo.packageName));
        // The SDK version is a fixed string and is not read from package info.
        jsonObject.put("sdk_version", "2.8.1");
        // The app name and device model are HTML-escaped, so characters such as & and < become
        // entities.
        jsonObject.put("app", TextUtils.htmlEncode(SdkDetailsHelper.getApplicationName(context)));
        jsonObject.put("model", TextUtils.htmlEncode(SdkDetailsHelper.getDeviceName()));
        jsonObject.put("os_name", "Android");
        jsonObject.put("os_version", Build.VERSION.RELEASE);

        return jsonObject;
    }

    /**
     * Package-private, so only subclasses in app.report can implement it.
     */
    abstract String getEventType();
}
