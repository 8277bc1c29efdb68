/*
 * Reads the ConnectivityManager's active network for the connection checks, and walks the network
 * interfaces for the address. Only the application context is kept.
 */
package app.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

/**
 * Answers whether the device is online, whether it is on wifi, and the device's own IPv4
 * address.
 */
public final class NetworkManager2 {

  private final Context context;

  public NetworkManager2(Context context) {
    // The application context outlives any activity, so holding it keeps no screen alive.
    this.context = context.getApplicationContext();
  }

  public boolean isConnected() {
    NetworkInfo info = getActiveNetworkInfo();
    // Null info, as when there is no active network, counts as offline, and so does a network that
    // is still connecting.
    return info != null && info.isConnected();
  }

  public boolean isWifiConnected() {
    NetworkInfo info = getActiveNetworkInfo();
    return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
  }

  /** The first non-loopback IPv4 address of the device's interfaces, or null when it has none. */
  public String getLocalIpAddress() {
    try {
      // Interfaces and their addresses are scanned in the order the platform lists them, and the
      // first match wins.
      for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
        for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
          // Loopback and IPv6 addresses are skipped.
          if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
            return address.getHostAddress();
          }
        }
      }
    } catch (SocketException e) {
      // No interfaces can be listed.
    }
    return null;
  }

  private NetworkInfo getActiveNetworkInfo() {
    ConnectivityManager manager =
        (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    return manager != null ? manager.getActiveNetworkInfo() : null;
  }
}
