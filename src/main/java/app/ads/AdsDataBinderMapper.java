/*
 * Data binding mapper for this module. brKeys and layoutIds start empty and nothing here adds to
 * them, so both getDataBinder overloads return null and getLayoutId returns 0 for any tag.
 * collectDependencies lists two further mappers for the binding framework to check. Only id 0 has
 * a name, _all.
 */
package app.ads;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * DataBinderMapper
 */
public class AdsDataBinderMapper extends DataBinderMapper {

    private static final SparseIntArray brKeys = new SparseIntArray(0);

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int resId) {
        // SparseIntArray.get returns 0 for a missing key, so with brKeys empty this test is false
        // and the tag is never read.
        if (brKeys.get(resId) > 0) {
            if (view.getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] views, int layoutId) {
        // A null or empty array returns null before views[0] is read.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = brKeys.get(layoutId);
        if (localizedLayoutId > 0) {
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
        // An unknown tag gives a null Integer, which is turned into 0 rather than unboxed.
        final Integer tmpVal = LayoutIdHolder.layoutIds.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int id) {
        return BrIdHolder.brIds.get(id);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new binding.DependencyBinderMapper());
        return result;
    }

    private static class LayoutIdHolder {

        static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);
    }

    private static class BrIdHolder {

        static final SparseArray<String> brIds = new SparseArray<String>(1);

        static {
            brIds.put(0, "_all");
        }
    }
}
