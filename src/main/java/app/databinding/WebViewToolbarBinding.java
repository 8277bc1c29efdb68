/*
 * Holds a layout's web view, toolbar and title view as final fields set once by the constructor.
 * It declares no bound variable and no inflate method, so a concrete subclass has to create it.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.zaltevio.android.ui.view.SinclairTextView;

public abstract class WebViewToolbarBinding extends ViewDataBinding {

    public final WebView webView;
    public final Toolbar toolbar;
    public final SinclairTextView title;


    protected WebViewToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , WebView webView
        , Toolbar toolbar
        , SinclairTextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
        this.toolbar = toolbar;
        this.title = title;
    }

}
