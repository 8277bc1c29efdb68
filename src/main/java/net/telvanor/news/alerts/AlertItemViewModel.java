/*
 * Wraps one AlertModel for a data-bound alert row and passes its headline and type through
 * unchanged. A static helper colors a view's background by alert type in two steps: it maps the
 * type string to an index, then maps the index to a color resource, with the general alert color
 * as the fallback.
 */
package net.telvanor.news.alerts;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.cellit.cellitnews.ktvl.R;

public class AlertItemViewModel {
    private static final String TAG = AlertItemViewModel.class.getSimpleName();
    private AlertModel alert;

    public AlertItemViewModel(AlertModel alertModel) {
        this.alert = alertModel;
    }

    public String getHeadline() {
        return this.alert.getHeadline();
    }

    public String getType() {
        return this.alert.getType();
    }

    /**
     * Example: "weather" gives index 3 and alert_weather. "general-alert" gives index 5, which no
     * branch matches, so it keeps alert_general just as an unknown type does. The type must not be
     * null, because a switch on a null String throws NullPointerException.
     */
    public static void applyTypeColor(View view, String type) {
        int typeIndex;
        int i = R.color.alert_general;
        switch (type) {
            case "town-hall":
                typeIndex = 4;
                break;
            case "live-event":
                typeIndex = 1;
                break;
            case "breaking-news":
                typeIndex = 0;
                break;
            case "weather":
                typeIndex = 3;
                break;
            case "school-closure":
                typeIndex = 2;
                break;
            case "general-alert":
                typeIndex = 5;
                break;
            default:
                typeIndex = -1;
                break;
        }
        if (typeIndex != 0) {
            if (typeIndex != 1) {
                if (typeIndex != 2) {
                    if (typeIndex != 3) {
                        if (typeIndex == 4) {
                            i = R.color.alert_townhall;
                        }
                    } else {
                        i = R.color.alert_weather;
                    }
                } else {
                    i = R.color.alert_school_closure;
                }
            } else {
                i = R.color.alert_live_event;
            }
        } else {
            i = R.color.alert_breaking_news;
        }
        view.setBackgroundColor(ContextCompat.getColor(view.getContext(), i));
    }
}
