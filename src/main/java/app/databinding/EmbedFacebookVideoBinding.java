/*
 * Shows a video post. setItem stores a FacebookPostPresenter in the inherited item field and
 * schedules a rebind, and executeBindings reads the image URL, message, author and hasMessage from
 * it in one pass. The image is loaded through FacebookPostPresenter.loadImage, the message text is
 * shown only when hasMessage is true, and the author goes to the included details binding. That
 * child shares this binding's invalidation, pending state and lifecycle owner, so both update
 * together.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds a FacebookPostPresenter to the video thumbnail, the message text and an included post-details
 * layout. Dirty bit 0x1 marks a new item and 0x2 a full invalidation, so mask 0x3 means either.
 */
public class EmbedFacebookVideoBinding extends FacebookVideoBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // There are four bound slots: 0 is the root, 1 the image, 2 the content text and 3 the
    // included details layout, which sits under the root.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, 
        new String[] {"embed_facebook_post_details"},
        new int[] {3},
        new int[] {com.cellit.cellitnews.ktvl.R.layout.embed_facebook_post_details});
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout root;
  @NonNull
  private final com.zaltevio.android.ui.view.SinclairTextView contentText;
  /**
   * Named mboundView1 but taken from slot 3; it is the details child binding, not a view.
   */
  @Nullable
  private final app.databinding.EmbedFacebookPostDetailsBinding mboundView1;

  /**
   * All bits stay set until the constructor's invalidateAll makes them 0x2, so the binding starts
   * out pending.
   */
  private long mDirtyFlags = -1L;

  public EmbedFacebookVideoBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private EmbedFacebookVideoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The image view in slot 1 goes to the superclass constructor, and the inherited image field
    // is used from the next line on.
    super(bindingComponent, root, 0
      , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
      );
    // Each bound view's tag is cleared, and setRootTag then tags the root with this binding.
    this.image.setTag(null);
    this.root = (android.widget.RelativeLayout) bindings[0];
    this.root.setTag(null);
    this.mboundView1 = (app.databinding.EmbedFacebookPostDetailsBinding) bindings[3];
    // Registers the included layout's binding as a child of this one.
    setContainedBinding(this.mboundView1);
    this.contentText = (com.zaltevio.android.ui.view.SinclairTextView) bindings[2];
    this.contentText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // The included layout is invalidated too, or its author fields would not rebind.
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
    // Pending work in the included binding counts as pending here.
    if (mboundView1.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // 11 is the id for item, the same id passed to notifyPropertyChanged in setItem. Any other
      // id is rejected by returning false.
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
    // item is inherited rather than declared here; only the dirty-flag update is done under the
    // lock.
    this.item = Item;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    // Listeners for id 11 are notified before the rebind is scheduled, so they learn of the new
    // item even if the views update later.
    notifyPropertyChanged(11);
    super.requestRebind();
  }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
      super.setLifecycleOwner(lifecycleOwner);
      // Forwarded so the included layout observes the same lifecycle.
      mboundView1.setLifecycleOwner(lifecycleOwner);
    }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked because the local field count is zero, so a field change
    // never triggers a rebind here.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Flags are read and cleared under the lock. A setItem that arrives during binding sets fresh
    // bits for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
      java.lang.String itemImageUrlValue = null;
      java.lang.String itemMessageValue = null;
      int contentTextVisible = 0;
      net.telvanor.news.api.model.FacebookUser itemAuthor = null;
      net.telvanor.news.view.FacebookPostPresenter item = this.item;
      boolean itemHasMessage = false;

      if ((dirtyFlags & 0x3L) != 0) {



                // With a null item every value keeps its default: the URL, author and message are
                // null, and the text is GONE.
                if (item != null) {
                    // read itemImageUrl
                    itemImageUrlValue = item.getImageUrl();
                    // read item.hasMessage()
                    itemHasMessage = item.hasMessage();
                    // read item.Message
                    itemMessageValue = item.getMessage();
                    // read item.Author
                    itemAuthor = item.getAuthor();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemHasMessage) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read item.hasMessage() ? View.VISIBLE : View.GONE
                contentTextVisible = ((itemHasMessage) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
      }
      if ((dirtyFlags & 0x3L) != 0) {

          // The URL is null when the item is null, and it is passed on unchanged.
          net.telvanor.news.view.FacebookPostPresenter.loadImage(this.image, itemImageUrlValue);
          this.mboundView1.setAuthor(itemAuthor);
          androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, itemMessageValue);
          // Visibility is set in the same block as the text, so the two always change together in
          // one pass.
          this.contentText.setVisibility(contentTextVisible);
      }
      // Runs after setAuthor so the included layout shows the new author in this same pass.
      executeBindingsOn(mboundView1);
  }

  
}
