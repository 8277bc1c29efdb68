/*
 * Subsampling scale image view that stores a rendition name taken from its imageRendition XML
 * attribute. It falls back to the image_rendition_default string resource when the attribute is
 * missing or empty.
 */
package com.zaltevio.android.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import app.gallery.ResourceIds;

public class SinclairSubsamplingScaleImageView extends SubsamplingScaleImageView {

    private String rendition;

    public SinclairSubsamplingScaleImageView(Context context) {
        this(context, null);
    }

    public SinclairSubsamplingScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With no attrs, as from the one-argument constructor, the default is not applied and
        // getImageRendition returns null.
        if (null != attrs) {
            final TypedArray arr =
                    getContext().obtainStyledAttributes(attrs, ResourceIds.Styleable.SinclairSubsamplingScaleImageView);
            rendition = arr.getString(ResourceIds.Styleable.SinclairSubsamplingScaleImageView_imageRendition);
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
