/*
 * Edit text that re-checks its content on every text change. It tints its background with the
 * valid or error color and posts the outcome to a LiveData for observers. The rule, length limits
 * and colors are read from XML once at construction. The length limits can be changed later
 * through the setters and apply from the next edit. A validation type of 0, the default, or any
 * value other than 1, 2 or 3 leaves the tint and LiveData untouched.
 */
package com.zaltevio.android.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Patterns;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.lifecycle.MutableLiveData;

import app.gallery.ResourceIds;

import logging.Logger;

public final class ValidatableEditText extends AppCompatEditText {

    public static final Companion Companion = new Companion();
    private static final String TAG = "ValidatableEditText";

    /**
     * Selects the check in onTextChanged: 1 means email plus an optional maximum length, and 2 and
     * 3 both mean a length check.
     */
    private int validationType;
    private int validationMinLength;
    private int validationMaxLength;
    private int validColor;
    private int errorColor;

    /**
     * Written with postValue, so results reach observers on the main thread later, and several
     * quick edits may collapse into the last value.
     */
    private final MutableLiveData<Boolean> validationResult = new MutableLiveData<>();

    public final int getValidationMinLength() {
        return this.validationMinLength;
    }

    public final void setValidationMinLength(int validationMinLength) {
        this.validationMinLength = validationMinLength;
    }

    public final int getValidationMaxLength() {
        return this.validationMaxLength;
    }

    public final void setValidationMaxLength(int validationMaxLength) {
        this.validationMaxLength = validationMaxLength;
    }


    public final MutableLiveData<Boolean> getValidationResult() {
        return validationResult;
    }

    public ValidatableEditText(Context context) {
        this(context, null);
    }

    public ValidatableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    private void initAttributes(final AttributeSet attrs) {
        if (null != attrs) {
            final TypedArray arr =
                    getContext().obtainStyledAttributes(attrs, ResourceIds.Styleable.ValidatableEditText);
            // Each attribute falls back to 0. A maximum length of 0 means no upper bound, and a
            // color of 0 is fully transparent.
            validationType = arr.getInt(ResourceIds.Styleable.ValidatableEditText_validationType, 0);
            validationMinLength = arr.getInt(ResourceIds.Styleable.ValidatableEditText_validationMinLength, 0);
            validationMaxLength = arr.getInt(ResourceIds.Styleable.ValidatableEditText_validationMaxLength, 0);
            validColor = arr.getColor(ResourceIds.Styleable.ValidatableEditText_validationValidColor, 0);
            errorColor = arr.getColor(ResourceIds.Styleable.ValidatableEditText_validationErrorColor, 0);
            arr.recycle();
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Wrapping lets DrawableCompat tint the background on older platform levels. mutate()
        // keeps the tint from spreading to other views that share the same drawable state.
        Drawable bg = DrawableCompat.wrap(this.getBackground());
        int length = text != null ? text.length() : 0;
        switch (validationType) {
            case 1:
                // Empty text fails before the pattern is tried. A matching address still fails if
                // it is longer than a nonzero maximum.
                if ((text == null || text.length() == 0) || !Patterns.EMAIL_ADDRESS.matcher(text).matches()
                        || (validationMaxLength != 0 && length > validationMaxLength)) {
                    Logger.d(TAG, "Text is NOT valid email!");
                    DrawableCompat.setTint(bg.mutate(), errorColor);
                    validationResult.postValue(false);
                } else {
                    Logger.d(TAG, "Text is valid email!");
                    DrawableCompat.setTint(bg.mutate(), validColor);
                    validationResult.postValue(true);
                }
                break;
            case 2:
            case 3:
                // && binds before ||, so text fails when it is shorter than the minimum, or longer
                // than a nonzero maximum. With min 3 and max 10, "ab" and an 11-character string
                // fail and "abc" passes. With max 0, any length from 3 upward passes.
                if ((length < validationMinLength) || (length > validationMaxLength) && validationMaxLength != 0) {
                    Logger.d(TAG, "Text is NOT valid length!");
                    DrawableCompat.setTint(bg.mutate(), errorColor);
                    validationResult.postValue(false);
                } else {
                    Logger.d(TAG, "Text is valid length!");
                    DrawableCompat.setTint(bg.mutate(), validColor);
                    validationResult.postValue(true);
                }
        }

        this.setBackground(bg);
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
