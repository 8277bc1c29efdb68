/*
 * Maps gallery layouts to their generated binding classes for data binding. A layout resource id
 * is turned into a small binding id through bindingIds. The view's tag string then picks the
 * concrete binding. The reverse lookups, tag to layout id and BR id to name, come from two lazily
 * initialised holder classes. collectDependencies names the other mappers, so layouts from those
 * modules resolve too.
 */
package app.gallery;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.ads.AdsDataBinderMapper;
import app.gallerybinding.GalleryViewerBindingImpl;
import app.ui.UiBinderMapper;

import java.util.HashMap;
import java.util.List;

public class GalleryBinderMapper extends DataBinderMapper {
    /**
     * Layout resource id to internal binding id. SparseIntArray returns 0 for unknown ids, and the
     * lookups below treat 0 as "not ours".
     */
    private static final SparseIntArray bindingIds = new SparseIntArray(1);

    public GalleryBinderMapper() {
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutResId) {
        // Example: the fragment_gallery_viewer layout id gives 1. Any other layout gives 0, so the
        // method skips to returning null.
        int bindingId = bindingIds.get(layoutResId);
        if (bindingId > 0) {
            Object tagObj = view.getTag();
            if (tagObj == null) {
                throw new RuntimeException("view must have a tag");
            }

            switch(bindingId) {
                case 1:
                    // The tag is written into the inflated layout. It must match exactly, or the
                    // layout does not fit this binding and an exception is thrown instead of
                    // returning null.
                    if ("layout/fragment_gallery_viewer_0".equals(tagObj)) {
                        return new GalleryViewerBindingImpl(bindingComponent, view);
                    }

                    throw new IllegalArgumentException("The tag for fragment_gallery_viewer is invalid. Received: " + tagObj);
            }
        }

        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutResId) {
        // No multi-root layouts are registered here. This overload therefore only enforces the tag
        // rule on the first view and otherwise returns null.
        if (view != null && view.length != 0 && bindingIds.get(layoutResId) > 0 && view[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        } else {
            return null;
        }
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        } else {
            // Unknown tags give 0, the same "not found" value as a null tag.
            Integer tmpVal = (Integer) GalleryLayoutIds.layoutIds.get(tag);
            return tmpVal != null ? tmpVal : 0;
        }
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only id 0 ("_all") is registered. Any other id returns null from the SparseArray.
        return (String) GalleryBrIds.brNames.get(localId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Holds the base adapters mapper, the ads mapper and the UI mapper, so their layouts
        // resolve through this one.
        java.util.ArrayList result = new java.util.ArrayList(3);
        result.add(new DataBinderMapperImpl());
        result.add(new AdsDataBinderMapper());
        result.add(new UiBinderMapper());
        return result;
    }

    static {
        // Runs at class load, before any getDataBinder call can read the table.
        bindingIds.put(ResourceIds.GalleryLayoutIdConstants.fragment_gallery_viewer, 1);
    }

    private static class GalleryLayoutIds {
        static final HashMap<String, Integer> layoutIds = new HashMap(1);

        private GalleryLayoutIds() {
        }

        static {
            layoutIds.put("layout/fragment_gallery_viewer_0", ResourceIds.GalleryLayoutIdConstants.fragment_gallery_viewer);
        }
    }

    private static class GalleryBrIds {
        static final SparseArray<String> brNames = new SparseArray(1);

        private GalleryBrIds() {
        }

        static {
            brNames.put(0, "_all");
        }
    }
}
