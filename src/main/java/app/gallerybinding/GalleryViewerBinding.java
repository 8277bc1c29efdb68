/*
 * Base binding type for the gallery viewer layout. It exposes the bottom panel, caption, order
 * label and view pager as final fields. The inflate helpers inflate the fragment_gallery_viewer
 * layout through data binding and cast the result to this type; the concrete instance comes from
 * the layout's mapper.
 */
package app.gallerybinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.gallery.ResourceIds;

import com.zaltevio.android.ui.gallery.GalleryViewPager;
import com.zaltevio.android.ui.view.SinclairTextView;

public abstract class GalleryViewerBinding extends ViewDataBinding {
    public final FrameLayout bottomPanel;
    public final SinclairTextView caption;
    public final SinclairTextView order;
    public final GalleryViewPager viewPager;

    /**
     * localFieldCount tells the base class how many observable fields this binding tracks; the
     * subclass passes 0.
     */
    protected GalleryViewerBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout bottomPanel, SinclairTextView caption, SinclairTextView order, GalleryViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.bottomPanel = bottomPanel;
        this.caption = caption;
        this.order = order;
        this.viewPager = viewPager;
    }

    public static GalleryViewerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GalleryViewerBinding inflateWithComponent(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast holds only if the mapper for this layout returns a GalleryViewerBinding
        // subclass for it.
        return (GalleryViewerBinding)inflateInternal(inflater, ResourceIds.GalleryLayoutIdConstants.fragment_gallery_viewer, root, attachToRoot, component);
    }

}
