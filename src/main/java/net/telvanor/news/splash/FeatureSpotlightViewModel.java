/*
 * Holds the spotlight model and the debug flag for the dialog, and hands the model's fields to
 * data binding. Each text getter returns null until setModel has been given a model.
 */
package net.telvanor.news.splash;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModel;

public final class FeatureSpotlightViewModel extends ViewModel {
  private boolean debugMode;
  private FeatureSpotlightBlockingModel model;

  public final void setModel(FeatureSpotlightBlockingModel model) {
    this.model = model;
  }

  public final void setDebugMode(boolean debugMode) {
    this.debugMode = debugMode;
  }

  public final boolean isDebugMode() {
    return this.debugMode;
  }

  public final Drawable getIconDrawable(Context context) {
    FeatureSpotlightBlockingModel model = this.model;
    // With no model set, resource id 0 is passed to ContextCompat.getDrawable.
    return ContextCompat.getDrawable(context, model != null?model.getIconRes():0);
  }

  public final String getHeadline() {
    FeatureSpotlightBlockingModel model = this.model;
    return model != null?model.getTitle():null;
  }

  public final String getDescription() {
    FeatureSpotlightBlockingModel model = this.model;
    return model != null?model.getMessage():null;
  }

  public final String getActionText() {
    FeatureSpotlightBlockingModel model = this.model;
    return model != null?model.getActionText():null;
  }
}
