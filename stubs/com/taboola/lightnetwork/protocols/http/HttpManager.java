// Stand-in for the Taboola SDK's light network library (not served): get(url, callback) reads the
// address on a background thread and answers on the main thread: the body for a 2xx status, else
// an error with the status (or -1 when the connection failed).
package com.taboola.lightnetwork.protocols.http;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HttpManager {

    public interface NetworkResponse {
        void onResponse(HttpResponse response);

        void onError(HttpError error);
    }

    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void get(final String url, final NetworkResponse callback) {
        executor.execute(() -> {
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(url).openConnection();
                final int code = connection.getResponseCode();
                if (code >= 200 && code < 300) {
                    final String body = read(connection.getInputStream());
                    mainHandler.post(() -> callback.onResponse(new HttpResponse(code, body)));
                } else {
                    final String message = connection.getResponseMessage();
                    mainHandler.post(() -> callback.onError(new HttpError(code, message)));
                }
            } catch (IOException e) {
                mainHandler.post(() -> callback.onError(new HttpError(-1, e.getMessage())));
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        });
    }

    private static String read(InputStream in) throws IOException {
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = stream.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
