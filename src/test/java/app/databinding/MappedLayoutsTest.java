/*
 * Walks every field of R.layout and keeps only the layouts the merged binder mapper knows. Each
 * one is inflated through DataBindingUtil, and then reflection over the binding's class chain
 * checks that every public view field was set. Failures are gathered and reported together, so one
 * run names every broken layout. The count of mapped layouts is also pinned, so adding or removing
 * a bound layout changes the expected 82.
 */
package app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.MergedDataBinderMapper;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.cellit.cellitnews.ktvl.R;

import net.telvanor.news.NewsDataBinderMapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Every layout the binder mappers know inflates through DataBindingUtil into its binding, with
 * each view of the binding found.
 */
@RunWith(RobolectricTestRunner.class)
public class MappedLayoutsTest {

    @Test
    public void everyMappedLayoutInflatesWithItsViews() throws Exception {
        // A themed context, so theme attributes referenced by the layouts resolve during
        // inflation.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        // The same mappers DataBindingUtil reaches through androidx.databinding.DataBinderMapperImpl.
        MergedDataBinderMapper mapper = new MergedDataBinderMapper();
        mapper.addMapper(new NewsDataBinderMapper());

        List<String> failures = new ArrayList<>();
        int mapped = 0;
        for (Field layout : R.layout.class.getFields()) {
            // Data binding tags a layout as "layout/<name>_0"; getLayoutId returns 0 for a tag the
            // mapper does not know. For example, a layout named item_story is looked up as
            // "layout/item_story_0", and a plain layout without binding is skipped.
            if (mapper.getLayoutId("layout/" + layout.getName() + "_0") == 0) {
                continue;
            }
            // Counted before the livestream skip below, so that layout still counts toward the
            // expected 82.
            mapped++;
            if (layout.getName().equals("item_large_card_livestream_teaser")) {
                // holds the player fragment, so it inflates only in an activity (NewsfeedFragmentTest)
                continue;
            }
            try {
                // getInt(null) reads the static field, which is the layout's resource id. The
                // parent FrameLayout supplies layout params only, because attachToParent is false.
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout.getInt(null), new FrameLayout(context), false);
                if (binding == null) {
                    failures.add(layout.getName() + ": no binding");
                    continue;
                }
                // Climbs from the concrete binding class up to, but not including,
                // ViewDataBinding, so fields declared on a generated subclass and on its parent
                // are both checked.
                for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
                    for (Field view : c.getDeclaredFields()) {
                        // Plain views, proxies for view stubs, and bindings of included layouts
                        // all count as bound views.
                        boolean boundView = View.class.isAssignableFrom(view.getType())
                                || view.getType() == ViewStubProxy.class
                                || ViewDataBinding.class.isAssignableFrom(view.getType());
                        // Only public instance fields are checked; static and non-public fields
                        // are skipped.
                        if (boundView && Modifier.isPublic(view.getModifiers()) && !Modifier.isStatic(view.getModifiers())) {
                            // A null field means its view id was not found in the inflated tree.
                            if (view.get(binding) == null) {
                                failures.add(layout.getName() + ": " + c.getSimpleName() + "." + view.getName() + " not found");
                            }
                        }
                    }
                }
            } catch (Exception | LinkageError e) {
                // LinkageError is caught as well, so a class that fails to load is recorded
                // against this layout instead of stopping the scan of the rest.
                failures.add(layout.getName() + ": " + e);
            }
        }
        // All failures are joined one per line into the message.
        assertTrue(String.join("\n", failures), failures.isEmpty());
        // 75 layouts of the app's mapper, 6 video overlays and the gallery viewer.
        assertEquals(82, mapped);
    }
}
