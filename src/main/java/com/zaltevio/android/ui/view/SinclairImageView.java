/*
 * Image view that carries a rendition name for other code to read through getImageRendition. Both
 * shorter constructors delegate to the three-argument one. That constructor reads the
 * imageRendition attribute and falls back to the image_rendition_default string when the attribute
 * is missing or empty.
 */
package com.zaltevio.android.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import app.gallery.ResourceIds;

public class SinclairImageView extends AppCompatImageView {
    private String rendition;

    public SinclairImageView(Context context) {
        this(context, null);
    }

    public SinclairImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SinclairImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Without attrs, as from the one-argument constructor, no fallback is applied and
        // rendition stays null.
        if (null != attrs) {
            final TypedArray arr =
                    getContext().obtainStyledAttributes(attrs, ResourceIds.Styleable.SinclairImageView);
            rendition = arr.getString(ResourceIds.Styleable.SinclairImageView_imageRendition);
            if (TextUtils.isEmpty(rendition)) {
                rendition = getContext().getString(ResourceIds.Strings.image_rendition_default);
            }
            arr.recycle();
        }
    }

    public String getImageRendition() {
        return rendition;
    }
}
