/*
 * Data-binding mapper for the remote config module. No layouts are registered in it, so every
 * layout lookup misses. Both getDataBinder overloads return null, and getLayoutId returns 0 for
 * any tag. Only BR id 0 has a name. collectDependencies points data binding at the base adapters
 * mapper and the ads mapper.
 */
package app.remoteconfig;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.ads.AdsDataBinderMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RemoteConfigBinderMapper extends DataBinderMapper {

    private static final android.util.SparseIntArray bindingIds;

    static {
        // Capacity 0 and no entries, so get returns 0 for every layout id.
        bindingIds = new SparseIntArray(0);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutResId) {

        int bindingId = bindingIds.get(layoutResId);
        // Never true while the table is empty. The tag check only applies once a layout is added.
        if (bindingId > 0) {
            Object tagObj = view.getTag();
            if (tagObj == null) {
                throw new RuntimeException("view must have a tag");
            }
        }

        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutResId) {

        // Short-circuits on the empty table before touching views[0].
        if (views != null && views.length != 0 && bindingIds.get(layoutResId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }

        return null;
    }

    @Override
    public int getLayoutId(String tag) {

        // A null tag is treated the same as an unregistered one.
        if (tag == null) return 0;

        Integer layoutId = RemoteLayoutIds.layoutIds.get(tag);

        return layoutId != null ? layoutId : 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        // Id 0 yields "_all". Any other id yields null.
        return RemoteBrIds.brNames.get(id);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity matches the two mappers added below.
        ArrayList<DataBinderMapper> dependencyMappers = new ArrayList<>(2);
        dependencyMappers.add(new DataBinderMapperImpl());
        dependencyMappers.add(new AdsDataBinderMapper());
        return dependencyMappers;
    }

    private static class RemoteLayoutIds {

        static final HashMap<String, Integer> layoutIds = new HashMap<>(0);
    }

    private static class RemoteBrIds {

        static final SparseArray<String> brNames = new SparseArray<>(1);

        static {
            brNames.put(0, "_all");
        }
    }
}
