/*
 * Passes the binding component and root straight to ExploreCategoryLabelBindingImpl, so slot
 * mapping, dirty bits, variable id 11 and setCategory all come from that class unchanged.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Shows the name of a category section row of the explore navigation. The section row has the
 * same views and variable as the title row, so it binds the same way.
 */
public class ExploreCategoryTextBindingImpl extends ExploreCategoryLabelBindingImpl {

    public ExploreCategoryTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
