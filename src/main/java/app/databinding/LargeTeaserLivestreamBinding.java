/*
 * Declares the six views of the livestream teaser card, which a generated subclass supplies
 * through the protected constructor. Callers reach the views through the public final fields. The
 * inflate overloads inflate item_large_card_livestream_teaser and return the result as this type,
 * with the three-argument form using the default binding component. No variable is declared here.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cellit.cellitnews.ktvl.R;

import com.zaltevio.android.ui.view.SinclairTextView;

/**
 * Base for the livestream card of the news feed. The view over the player opens the full-screen
 * player, and the close button dismisses the card.
 */
public abstract class LargeTeaserLivestreamBinding extends ViewDataBinding {

    @NonNull
    public final View fullscreenButton;

    @NonNull
    public final ConstraintLayout livestreamFrame;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final CardView livestreamCard;

    @NonNull
    public final SinclairTextView livestreamTitle;

    @NonNull
    public final View view;

    /**
     * The parameters come in field order and are stored unchanged. A subclass has to pass each
     * view in its matching position, because same-typed views, such as the two View parameters,
     * can be swapped without a compile error.
     */
    protected LargeTeaserLivestreamBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View fullscreenButton
        , ConstraintLayout livestreamFrame
        , ImageView closeButton
        , CardView livestreamCard
        , SinclairTextView livestreamTitle
        , View view
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fullscreenButton = fullscreenButton;
        this.livestreamFrame = livestreamFrame;
        this.closeButton = closeButton;
        this.livestreamCard = livestreamCard;
        this.livestreamTitle = livestreamTitle;
        this.view = view;
    }

    @NonNull
    public static LargeTeaserLivestreamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the component registered as the default, so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LargeTeaserLivestreamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The binding generated for item_large_card_livestream_teaser must extend this class,
        // since the result is typed as LargeTeaserLivestreamBinding.
        return ViewDataBinding.<LargeTeaserLivestreamBinding>inflateInternal(inflater, R.layout.item_large_card_livestream_teaser, root, attachToRoot, bindingComponent);
    }
}
