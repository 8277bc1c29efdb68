/*
 * Exposes one teaser's fields to item layouts, and its static helpers bind a date text and a
 * story-type icon onto views. The constructor injects the tag matcher before any call to hasTags,
 * which matches the teaser's tags against it.
 */
package app.model.teaser;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cellit.cellitnews.ktvl.R;

import app.core.TagMatcher;
import app.core.TimeAgoFormatter;

import java.util.Date;
import java.util.List;

import net.telvanor.news.NewsApplication;
import net.telvanor.news.api.model.FacadeTeaser;

public class TeaserItemViewModel {
  private FacadeTeaser teaser;
  TagMatcher tagFilter;

  public TeaserItemViewModel(FacadeTeaser teaser, Context context) {
    NewsApplication.getAppComponent(context).inject(this);
    this.teaser = teaser;
  }

  public String getTitle() {
     return teaser.getTitle();
  }

  public Date getPublishDate() {
    return teaser.getEffectivePublishDate();
  }

  public String getImagePrefix() {
    return teaser.getImagePrefix();
  }

  public String getImageSuffix(){
    return teaser.getImageSuffix();
  }

  public boolean isSponsored() {
    return teaser.isSponsored();
  }

  public List<String> getStatuses() {
    return teaser.getTeaserStatus();
  }

  public boolean hasStoryType() {
    // Zero counts as having no story type; bindStoryIcon also hides the icon for zero.
    return teaser.getStoryType() != 0;
  }

  public String getHeadline() {
    return teaser.getTitle();
  }

  public int getStoryType() {
    return teaser.getStoryType();
  }

  public boolean hasTags() {
    // Match the teaser's tags
    return tagFilter.matches(teaser.getTags());
  }

  /**
   * Sponsored wins over the date: the label shows in capitals with the sponsored colour. Otherwise
   * a non-null date becomes a relative time against the current clock, in the time colour and
   * normal case. A null date only clears the text, leaving the colour and caps the view already
   * had.
   */
  public static void bindDate(@NonNull TextView view, @Nullable Date date, boolean isSponsored) {
    String text;
    if(isSponsored) {
      text = view.getContext().getResources().getString(R.string.small_teaser_text_sponsored);
      view.setTextColor(view.getContext().getResources().getColor(R.color.small_teaser_sponsored_text));
      view.setAllCaps(true);
    } else {
      if (date != null) {
        text = TimeAgoFormatter.formatRelativeTime(view.getContext(), date.getTime(),
                System.currentTimeMillis());
        view.setTextColor(view.getContext().getResources().getColor(R.color.small_teaser_time));
        view.setAllCaps(false);
      } else {
        text = "";
      }
    }
    view.setText(text);
  }


  /**
   * Types 2, 3 and 5 get the gallery icon and 1 and 4 the video icon, each with its description.
   * Any other type, including 0, hides the view with GONE so it takes no space.
   */
  public static void bindStoryIcon(final ImageView view, final int storyType) {
    final Context context = view.getContext();
    int drawableRes = 0;
    String contentDescription = "";
    boolean setVisible;
    switch(storyType) {
      case 2:
      case 3:
      case 5:
        setVisible = true;
        drawableRes = R.drawable.ic_gallery;
        contentDescription = context.getString(R.string.icon_gallery_description);
        break;

      case 1:
      case 4:
        setVisible = true;
        drawableRes = R.drawable.ic_video;
        contentDescription = context.getString(R.string.icon_video_description);
        break;

      default:
        setVisible = false;
    }

    if (setVisible) {
      view.setImageResource(drawableRes);
      view.setContentDescription(contentDescription);
      view.setVisibility(View.VISIBLE);
    } else {
      view.setVisibility(View.GONE);
    }
  }
}
