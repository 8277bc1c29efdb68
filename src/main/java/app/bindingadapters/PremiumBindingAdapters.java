/*
 * Data-binding adapter for the "isPremiumTeaser" attribute, which shows or hides a TextView from a
 * boolean. The static method hands each call to the Companion singleton, which does the work.
 */
package app.bindingadapters;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PremiumBindingAdapters {

    public static final PremiumBindingAdapters.Companion Companion = new PremiumBindingAdapters.Companion((DefaultConstructorMarker)null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        @BindingAdapter({"isPremiumTeaser"})
        /**
         * BindAdapter to set the TextView Visible or GONE
         * GONE means it doesnt' take up space
         */
        public final void setPremiumTeaserVisible(TextView view, boolean isPremium) {
            // VISIBLE only when the flag is true. Any other value collapses the view.
            if(isPremium) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE); // GONE means it doesnt' take up space
            }
        }
    }

    /**
     * Data binding calls adapters statically, so this static entry point forwards to the Companion
     * instance; both keep the same attribute and logic.
     */
    @BindingAdapter({"isPremiumTeaser"})
    public static final void setPremiumTeaserVisible(TextView view, boolean isPremium) {
        Companion.setPremiumTeaserVisible(view, isPremium);
    }

}
