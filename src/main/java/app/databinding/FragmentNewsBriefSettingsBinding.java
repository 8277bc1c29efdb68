/*
 * Holds the single button of the news brief settings layout and the debug view model the layout
 * binds to. inflate hands the layout id to the data binding library, which returns the concrete
 * binding. setSettingsViewModel then supplies the model that the layout's expressions read.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cellit.cellitnews.ktvl.R;
import net.telvanor.news.debug.NewsBriefDebugViewModel;

public abstract class FragmentNewsBriefSettingsBinding extends ViewDataBinding {
  public final Button actionButton;

  @Bindable
  protected NewsBriefDebugViewModel mSettingsViewModel;

  protected FragmentNewsBriefSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
  }

  public abstract void setSettingsViewModel(NewsBriefDebugViewModel settingsViewModel);

  public static FragmentNewsBriefSettingsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates using the default component from DataBindingUtil, which is null unless the app set
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewsBriefSettingsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentNewsBriefSettingsBinding>inflateInternal(inflater, R.layout.fragment_news_brief_settings, root, attachToRoot, component);
  }
}
