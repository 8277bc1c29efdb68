/*
 * Shows a text-only post. setItem stores a FacebookPostPresenter in the inherited item field and
 * schedules a rebind, and executeBindings sends its message to the content text and its author to
 * the included details binding. executeBindingsOn then runs that child's pass at once. The child
 * is also invalidated, checked for pending work and given the lifecycle owner along with this
 * binding, so the two update as one.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds a FacebookPostPresenter to the message text and an included post-details layout. Dirty
 * bit 0x1 marks a new item and 0x2 a full invalidation, so mask 0x3 means either.
 */
public class EmbedFacebookStatusBinding extends FacebookStatusBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Three slots: 0 is the root, 1 the content text and 2 the included details layout, which
    // sits under the root.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0,
        new String[] {"embed_facebook_post_details"},
        new int[] {2},
        new int[] {com.cellit.cellitnews.ktvl.R.layout.embed_facebook_post_details});
    sViewsWithIds = null;
  }
  @NonNull
  private final android.widget.LinearLayout root;
  @NonNull
  private final com.zaltevio.android.ui.view.SinclairTextView contentText;
  /**
   * Named mboundView1 but filled from slot 2; it is the child binding, not a view.
   */
  @Nullable
  private final app.databinding.EmbedFacebookPostDetailsBinding mboundView1;

  private long mDirtyFlags = -1L;

  public EmbedFacebookStatusBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private EmbedFacebookStatusBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.root = (android.widget.LinearLayout) bindings[0];
    this.root.setTag(null);
    this.mboundView1 = (app.databinding.EmbedFacebookPostDetailsBinding) bindings[2];
    // Registering the child ties it to this binding, so its rebind requests go through this one
    // rather than being scheduled on their own.
    setContainedBinding(this.mboundView1);
    this.contentText = (com.zaltevio.android.ui.view.SinclairTextView) bindings[1];
    this.contentText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // Marks the child dirty too, so its next executeBindingsOn redoes its views even if the author
    // given to it has not changed.
    mboundView1.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // A child with work pending makes this binding pending, so a caller waiting on
    // hasPendingBindings also waits for the author text.
    if (mboundView1.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Any id other than 11 returns false, which tells the caller the variable is not part of
      // this layout.
      if (11 == variableId) {
        setItem((net.telvanor.news.view.FacebookPostPresenter) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable net.telvanor.news.view.FacebookPostPresenter Item) {
    this.item = Item;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
      super.setLifecycleOwner(lifecycleOwner);
      mboundView1.setLifecycleOwner(lifecycleOwner);
    }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
      java.lang.String itemMessageValue = null;
      net.telvanor.news.api.model.FacebookUser itemAuthor = null;
      net.telvanor.news.view.FacebookPostPresenter item = this.item;

      // With a null item both values stay null, so the message text is cleared and the child gets
      // a null author.
      if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    itemMessageValue = item.getMessage();
                    itemAuthor = item.getAuthor();
                }
      }
      if ((dirtyFlags & 0x3L) != 0) {
          this.mboundView1.setAuthor(itemAuthor);
          androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, itemMessageValue);
      }
      // Runs the child after setAuthor so the new author name is on screen when this pass ends.
      executeBindingsOn(mboundView1);
  }
}
