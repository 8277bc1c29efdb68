/*
 * Builds the user-agent string that AdVideoPlayer feeds into ExoPlayer's Util.getUserAgent.
 * setUserAgentName must be called first, because getUserAgent throws a RuntimeException while the
 * process-wide name is null. The string joins that name, the app's version name and the Android
 * release, then ends with a fixed ExoPlayerLib token.
 */
package com.zaltevio.android.video;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

public class UserAgentHelper {
    private static String userAgentName;

    public static String getUserAgent(Context context) {
        if (userAgentName == null) {
            throw new RuntimeException("You must set the user agent name with VideoUtil.setUserAgentName() in Application layer.");
        }

        // Used when the package lookup fails, giving for example Demo/? instead of Demo/3.1.
        String applicationName = "?";
        try {
            String packageName = context.getPackageName();
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            applicationName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException ignore) { }

        StringBuilder userAgent = new StringBuilder();
        userAgent.append(userAgentName).append("/").append(applicationName);
        userAgent.append(" (Linux;Android ").append(Build.VERSION.RELEASE).append(") ").append("ExoPlayerLib/2.10.4");

        return userAgent.toString();
    }

    public static void setUserAgentName(String name) {
        UserAgentHelper.userAgentName = name;
    }
}
