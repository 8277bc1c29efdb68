/*
 * Loads an image URL into the view with center cropping, showing the view when a URL is given and
 * hiding it entirely (GONE) when the URL is null or empty.
 */
package watch;

import android.text.TextUtils;
import android.view.View;

import com.zaltevio.android.ui.view.SinclairImageView;

import imageloader.ImageLoader;

public class ImageUtils {


    public static void loadImage(SinclairImageView view, String imageUrl) {
        if (TextUtils.isEmpty(imageUrl)) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            ImageLoader.with(view.getContext()).load(imageUrl).centerCrop().into(view);
        }
    }
}
