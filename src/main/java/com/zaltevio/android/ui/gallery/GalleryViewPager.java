/*
 * ViewPager whose swiping can be switched off. When paging is disabled, both touch handling and
 * interception return false, so the pager neither consumes nor intercepts touch events.
 */
package com.zaltevio.android.ui.gallery;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class GalleryViewPager extends ViewPager {

    public static final String TAG = GalleryViewPager.class.getSimpleName();

    /**
     * Defaults to true, so the pager behaves like a plain ViewPager until setPagingEnabled(false)
     * is called.
     */
    private boolean pagingEnabled = true;

    public GalleryViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if(pagingEnabled) {
            return super.onTouchEvent(ev);
        } else {
            return false;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if(pagingEnabled){
            // An IllegalArgumentException from the superclass's intercept logic is caught and
            // treated as not intercepting.
            try{
                return super.onInterceptTouchEvent(ev);
            } catch (IllegalArgumentException ex){
                return false;
            }

        } else {
            return false;
        }
    }

    /**
     * Method for manually enabling and disabling paging, which is enabled by default.
     *
     * @param pagingEnabled boolean indicating whether paging is enabled or not
     */
    public void setPagingEnabled(boolean pagingEnabled){
        this.pagingEnabled = pagingEnabled;
    }
}
