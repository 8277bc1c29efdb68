/*
 * Text view whose typeface can come from a fontFace XML attribute or from setFontFace at run time.
 * The attribute constructors read the styled attributes and pass any non-empty fontFace to
 * setFontFace. setFontFace loads the typeface through FontLoader and applies it. The one-argument
 * constructor reads no attributes, so it keeps the inherited typeface.
 */
package com.zaltevio.android.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.gallery.ResourceIds;

import font.FontLoader;

public class SinclairTextView extends AppCompatTextView {

    public SinclairTextView(Context context) {
        super(context);
    }

    public SinclairTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    public SinclairTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs);
    }

    /**
     * A null attrs is skipped. A missing or empty fontFace leaves the typeface unchanged instead
     * of reaching the exception in setFontFace.
     */
    private void initAttributes(final AttributeSet attrs) {
        if (null != attrs) {
            final TypedArray arr =
                    getContext().obtainStyledAttributes(attrs, ResourceIds.Styleable.SinclairTextView);

            String fontFace = arr.getString(ResourceIds.Styleable.SinclairTextView_fontFace);
            if (!TextUtils.isEmpty(fontFace)) {
                setFontFace(fontFace);
            }

            arr.recycle();
        }
    }

    /**
     * Throws IllegalArgumentException for a null or empty name, so callers must check first, as
     * initAttributes does.
     */
    public void setFontFace(final String fontFace) {
        if (TextUtils.isEmpty(fontFace)) {
            throw new IllegalArgumentException("Must provide a valid font face");
        }

        final Typeface typeface = FontLoader.loadTypeface(getContext(), fontFace);
        setTypeface(typeface);
    }
}
