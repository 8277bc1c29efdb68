/*
 * Abstract binding of item_alert. It holds the row, headline and close button views found by the
 * generated subclass, and the alert variable. Its inflate helpers build the concrete binding
 * through the data binding library.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cellit.cellitnews.ktvl.R;

import com.zaltevio.android.ui.view.SinclairTextView;
import net.telvanor.news.alerts.AlertItemViewModel;

/**
 * Base for one alert row: the row itself (it opens the alert), its headline and the close
 * button.
 */
public abstract class AlertItemBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout alertRoot;

    @NonNull
    public final SinclairTextView headline;

    @NonNull
    public final AppCompatImageView closeButton;

    /**
     * Set by setAlert in AlertItemBindingImpl, which also schedules a rebind.
     */
    @Bindable
    protected AlertItemViewModel mAlert;

    /**
     * The local field count is the number of observable fields the subclass watches.
     */
    protected AlertItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout alertRoot
        , SinclairTextView headline
        , AppCompatImageView closeButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.alertRoot = alertRoot;
        this.headline = headline;
        this.closeButton = closeButton;
    }

    public abstract void setAlert(@Nullable AlertItemViewModel alert);

    @NonNull
    public static AlertItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component set on DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AlertItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates item_alert and returns the binding the mappers produce for that layout, passing
        // the given component on.
        return ViewDataBinding.<AlertItemBinding>inflateInternal(inflater, R.layout.item_alert, root, attachToRoot, bindingComponent);
    }
}
