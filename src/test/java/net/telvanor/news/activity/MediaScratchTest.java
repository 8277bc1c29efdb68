package net.telvanor.news.activity;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import net.telvanor.news.HostSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import server.ServerSupport;

@RunWith(RobolectricTestRunner.class)
public class MediaScratchTest {
    @Test
    public void dump() throws Exception {
        ShadowLog.stream = System.out;
        ServerSupport.start();
        Robolectric.buildActivity(net.telvanor.news.splash.SplashActivity.class, new android.content.Intent(android.content.Intent.ACTION_MAIN)).setup();
        android.content.Intent next = HostSupport.awaitNextActivity(10000);
        System.out.println("NEXT " + next);
        net.telvanor.news.weather.WeatherRadarActivity radar = Robolectric.buildActivity(net.telvanor.news.weather.WeatherRadarActivity.class).setup().get();
        HostSupport.idleFor(3000);
        System.out.println("RADAR finishing=" + radar.isFinishing());
        for (Fragment f : radar.getSupportFragmentManager().getFragments()) System.out.println("RFRAG " + f);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        HostSupport.idleFor(4000);
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            System.out.println("FRAG " + f.getClass().getName());
            for (Fragment c : f.getChildFragmentManager().getFragments()) System.out.println("   CHILD " + c.getClass().getName());
            if (f.getView() != null) { StringBuilder sb = new StringBuilder(); texts(f.getView(), sb); System.out.println("   TEXTS " + sb); }
        }
    }
    static void texts(View v, StringBuilder sb) {
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) sb.append('[').append(((TextView) v).getText()).append(']');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), sb);
    }
}
