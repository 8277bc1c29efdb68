/*
 * A data binding mapper for this module that binds no layouts itself. tagRequirements and the
 * layout table hold nothing, so both getDataBinder overloads return null and getLayoutId returns 0
 * for every tag. It names binding-resource id 0 only. It passes the base, common and ads mappers
 * to the framework through collectDependencies.
 */
package app.binding.third;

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

public class ThirdDataBinderMapper extends DataBinderMapper {
  private static final SparseIntArray tagRequirements = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // tagRequirements never holds entries, so get returns 0 for any layoutId and the exception
    // branch is not taken.
    if(tagRequirements.get(layoutId) > 0 && view.getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Null or empty arrays return before views[0] is read. Any other array passes the <= 0 test
    // because the table is empty.
    if (views == null || views.length == 0 || tagRequirements.get(layoutId) <= 0
            || views[0].getTag() != null) {
      return null;
    }
    throw new RuntimeException("view must have a tag");
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer layoutId = ThirdLayoutIds.layoutIds.get(tag);
    // A missing tag gives a null Integer, so the ternary returns 0 instead of unboxing null.
    return layoutId != null ? layoutId : 0;
  }

  @Override
  public String convertBrIdToString(int id) {
    // Yields "_all" for id 0 and null for any other id.
    return ThirdBrIds.brIds.get(id);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    final List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new DataBinderMapperImpl());
    result.add(new common.CommonDataBinderMapper());
    result.add(new AdsDataBinderMapper());
    return result;
  }

  private static class ThirdBrIds {
    static final SparseArray<String> brIds = new SparseArray<String>(1);

    static {
      brIds.put(0, "_all");
    }
  }

  private static class ThirdLayoutIds {
    static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);
  }
}
