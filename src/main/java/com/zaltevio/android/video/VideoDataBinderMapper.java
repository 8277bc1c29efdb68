/*
 * Resolves data-binding classes for six overlay layouts. A layout id is first mapped to a small
 * local case number, then the view's root tag is checked against the expected tag string before
 * the matching binding class is built. getLayoutId does the reverse lookup from tag to layout id,
 * convertBrIdToString names the three bindable ids, and collectDependencies returns the other
 * mappers used alongside this one. The two lookup tables and the tag strings in the switch must
 * stay in step: a layout missing from one of them yields 0 or null, or a wrong tag throws.
 */
package com.zaltevio.android.video;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VideoDataBinderMapper extends DataBinderMapper {
    /**
     * Maps layout resource ids to the case numbers 1 to 6 used by getDataBinder; SparseIntArray
     * returns 0 for a missing key, which is why 0 is never used as a case number.
     */
    private static final SparseIntArray layoutIdToBinder = new SparseIntArray(6);

    static {
        layoutIdToBinder.put(LayoutResources.VideoOverlayIds.video_overlay_error, 1);
        layoutIdToBinder.put(LayoutResources.VideoOverlayIds.video_overlay_loading, 2);
        layoutIdToBinder.put(LayoutResources.VideoOverlayIds.video_overlay_next_autoplay, 3);
        layoutIdToBinder.put(LayoutResources.VideoOverlayIds.video_overlay_next_no_autoplay, 4);
        layoutIdToBinder.put(LayoutResources.VideoOverlayIds.video_overlay_placeholder_loading, 5);
        layoutIdToBinder.put(LayoutResources.VideoOverlayIds.video_overlay_placeholder_play, 6);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
                                         int layoutId) {
        int localizedLayoutId = layoutIdToBinder.get(layoutId);
        // A result of 0 means the layout is not one of this mapper's six, so the method returns
        // null for it.
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                // Binding requires the tag written on the layout root; a view without it cannot be
                // matched to a layout variant.
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case  1: {
                    // Tag strings end in _0 and must equal the keys in LayoutIdLookup; a mismatch
                    // throws instead of building a binding on a view of another layout.
                    if ("layout/video_overlay_error_0".equals(tag)) {
                        return new videooverlay.VideoOverlayBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for video_overlay_error is invalid. Received: " + tag);
                }
                case  2: {
                    if ("layout/video_overlay_loading_0".equals(tag)) {
                        return new videooverlay.VideoLoadingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for video_overlay_loading is invalid. Received: " + tag);
                }
                case  3: {
                    if ("layout/video_overlay_next_autoplay_0".equals(tag)) {
                        return new videooverlay.NextAutoplayBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for video_overlay_next_autoplay is invalid. Received: " + tag);
                }
                case  4: {
                    if ("layout/video_overlay_next_no_autoplay_0".equals(tag)) {
                        return new videooverlay.NextNoAutoplayBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for video_overlay_next_no_autoplay is invalid. Received: " + tag);
                }
                case  5: {
                    if ("layout/video_overlay_placeholder_loading_0".equals(tag)) {
                        return new videooverlay.VideoOverlayBindingImpl2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for video_overlay_placeholder_loading is invalid. Received: " + tag);
                }
                case  6: {
                    if ("layout/video_overlay_placeholder_play_0".equals(tag)) {
                        return new videooverlay.VideoOverlayPlayBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for video_overlay_placeholder_play is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for layout ids not in layoutIdToBinder, since every known case either
        // returns or throws.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
                                         int layoutId) {
        // A null or empty array yields null before any lookup.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIdToBinder.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only the first view's tag is checked, and a known layout with a null tag throws just
            // as in the single-view overload.
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // An unknown tag gives 0, the same result as a null tag, so callers can treat 0 as no
        // layout.
        Integer tmpVal = LayoutIdLookup.layoutTagIds.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int id) {
        // SparseArray.get returns null for any id other than 0, 1 and 2.
        return BrIdLookup.brIds.get(id);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 4 matches the four mappers added below; a new list and new mapper instances are
        // created on every call.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
        result.add(new DataBinderMapperImpl());
        result.add(new adscore.AdsDataBinderMapper());
        result.add(new app.ads.AdsDataBinderMapper());
        result.add(new app.gallery.GalleryBinderMapper());
        return result;
    }

    private static class BrIdLookup {
        /**
         * Bindable ids 0 to 2 mapped to their names, read by convertBrIdToString.
         */
        static final SparseArray<String> brIds = new SparseArray<String>(3);
        static {
            brIds.put(0, "_all");
            brIds.put(1, "listeners");
            brIds.put(2, "model");
        }
    }

    private static class LayoutIdLookup {
        /**
         * Tag string to layout resource id, holding the same six layouts as layoutIdToBinder; read
         * by getLayoutId.
         */
        static final HashMap<String, Integer> layoutTagIds = new HashMap<String, Integer>(6);

        static {
            layoutTagIds.put("layout/video_overlay_error_0", LayoutResources.VideoOverlayIds.video_overlay_error);
            layoutTagIds.put("layout/video_overlay_loading_0", LayoutResources.VideoOverlayIds.video_overlay_loading);
            layoutTagIds.put("layout/video_overlay_next_autoplay_0", LayoutResources.VideoOverlayIds.video_overlay_next_autoplay);
            layoutTagIds.put("layout/video_overlay_next_no_autoplay_0", LayoutResources.VideoOverlayIds.video_overlay_next_no_autoplay);
            layoutTagIds.put("layout/video_overlay_placeholder_loading_0", LayoutResources.VideoOverlayIds.video_overlay_placeholder_loading);
            layoutTagIds.put("layout/video_overlay_placeholder_play_0", LayoutResources.VideoOverlayIds.video_overlay_placeholder_play);
        }
    }
}
