/*
 * Event report for an uncaught throwable. The constructor captures the throwable's message and a
 * filtered stack trace, and toJson adds them to the base fields under the event type
 * "UncaughtException". toJson never throws: on any failure it logs and returns an empty object
 * rather than a partial one.
 */
package app.report;

import android.content.Context;

import com.taboola.android.utils.g_2;
import com.taboola.android.utils.h_2;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONObject;

public class UncaughtExceptionReport extends BaseEventReport {

    private final String exceptionMessage;
    private final String exceptionStackTrace;

    public UncaughtExceptionReport(Context context, Throwable throwable) {
        super(context);
        // getMessage can return null; the value is stored as is and passed through g_2.a later.
        exceptionMessage = throwable.getMessage();
        exceptionStackTrace = filterStackTrace(throwable);
    }

    private String filterStackTrace(Throwable throwable) {
        ArrayList<StackTraceElement> elements = new ArrayList<>();
        for (StackTraceElement element : throwable.getStackTrace()) {
            if (element != null) {
                // Frames whose text contains "zygote", compared in lowercase, are left out.
                if (!element.toString().toLowerCase().contains("zygote")) {
                    elements.add(element);
                }
            }
        }
        // Gives a bracketed, comma-separated list such as "[a.B.c(B.java:10), d.E.f(E.java:3)]",
        // or "[]" when no frames remain.
        return Arrays.toString(elements.toArray());
    }

    @Override
    public JSONObject toJson() {
        try {
            JSONObject jsonObject = super.toJson();
            jsonObject.put("exceptionMessage", g_2.a(exceptionMessage));
            jsonObject.put("exceptionStackTrace", g_2.a(exceptionStackTrace));
            return jsonObject;
        } catch (Exception e) {
            h_2.a("GlobalExceptionReport", "GlobalExceptionReport | getJsonBody | Failed to extract Json from object.");
        }
        return new JSONObject();
    }

    @Override
    String getEventType() {
        return "UncaughtException";
    }

}
