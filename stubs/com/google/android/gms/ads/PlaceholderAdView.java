// Stand-in for Google Mobile Ads (play-services-ads is not served): the creative every
// stand-in ad shows, a solid block with the word "Ad" in its middle. Not a class of the SDK.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class PlaceholderAdView extends TextView {

    public PlaceholderAdView(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(55, 71, 79));
        setTextColor(Color.WHITE);
        setTypeface(Typeface.DEFAULT_BOLD);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        setGravity(Gravity.CENTER);
        setText("Ad");
    }

    /** Pixels for a size in dp on this device. */
    public static int toPixels(Context context, int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }

    /**
     * Draws the placeholder at the given size in dp into a PNG in the cache folder, for ad assets
     * that are handed out as image addresses.
     */
    public static Uri toImageUri(Context context, int widthDp, int heightDp) {
        int width = toPixels(context, widthDp);
        int height = toPixels(context, heightDp);
        PlaceholderAdView view = new PlaceholderAdView(context);
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File(context.getCacheDir(), "ad_placeholder_" + widthDp + "x" + heightDp + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            return Uri.EMPTY;
        }
        return Uri.fromFile(file);
    }
}
