/*
 * Turns a layout resource id and its inflated root view into the matching ViewDataBinding object
 * for this module. A static SparseIntArray maps each R.layout id to a dense local number from 1 to
 * 75. getDataBinder checks the root view's tag, splits those numbers into blocks of 50 and passes
 * the work to one of two switch methods, which compare the tag against the expected
 * "layout/<name>_0" string before building the binding. Two nested holder classes answer the
 * reverse questions, tag string to layout id and binding-variable id to name, while
 * collectDependencies lists the mappers of other modules so their layouts can be resolved
 * alongside these.
 */
package net.telvanor.news;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.ActivityExternalLinkBinding;
import app.databinding.AlertItemBindingImpl;
import app.databinding.StoryDetailsBinding2;
import app.databinding.DfpAdViewBindingImpl;
import app.databinding.DfpNewsfeedAdViewBindingImpl;
import app.databinding.EmbedFacebookPhotoBindingImpl;
import app.databinding.EmbedFacebookPostDetailsBinding;
import app.databinding.EmbedFacebookStatusBinding;
import app.databinding.EmbedFacebookVideoBinding;
import app.databinding.ExploreCategoryLabelBindingImpl;
import app.databinding.ExploreCategoryTextBindingImpl;
import app.databinding.ExploreNavFooterBindingImpl;
import app.databinding.FragmentExploreBinding;
import app.databinding.FragmentExploreNavBinding;
import app.databinding.FragmentFeatureSpotlightBlockingBinding;
import app.databinding.FragmentLandingPageBinding;
import app.databinding.FragmentLoginBindingImpl;
import app.databinding.FragmentLoginErrorBindingImpl;
import app.databinding.FragmentNewsBriefSettingsBindingImpl;
import app.databinding.FragmentNewsbriefSignupBlockingBindingImpl;
import app.databinding.FragmentOldWatchBindingImpl;
import app.databinding.FrameBindingImpl;
import app.databinding.FrameOverlayBindingImpl;
import app.databinding.ItemExploreHeaderViewBinding;
import app.databinding.ItemFooterExploreTeasersBinding;
import app.databinding.ItemFooterNewsfeedBinding;
import app.databinding.ItemFooterNewsfeedDarkBinding;
import app.databinding.ItemFooterOldWatchBinding;
import app.databinding.ItemGeminiAdViewBinding;
import app.databinding.ItemGeminiLargeCardAdViewBinding;
import app.databinding.ItemLargeCardTeaserBindingImpl;
import app.databinding.ItemLargeTeaserBindingImpl;
import app.databinding.ItemNetworkStateBindingImpl;
import app.databinding.ItemOldWatchHeaderBindingImpl;
import app.databinding.ItemOldWatchListBindingImpl;
import app.databinding.ItemWeatherForecastBinding;
import app.databinding.ItemWeatherHourlyBinding;
import app.databinding.LargeTeaserLivestreamBindingImpl;
import app.databinding.LicensesBindingImpl;
import app.databinding.MainBindingImpl;
import app.databinding.PaywallBlockingBindingImpl;
import app.databinding.SearchBindingImpl;
import app.databinding.SectionHeaderDarkBindingImpl;
import app.databinding.SectionHeaderRuleBindingImpl;
import app.databinding.SectionPageBindingImpl;
import app.databinding.SmallTeaserBindingImpl;
import app.databinding.SplashBindingImpl;
import app.databinding.SplashBlockingBindingImpl;
import app.databinding.StartupPolicyDialogBinding;
import app.databinding.StartupPolicySettingsBinding;
import app.databinding.StoriesContainerBindingImpl;
import app.databinding.StoryBodyAdBindingImpl;
import app.databinding.StoryBodyChimeinBinding;
import app.databinding.StoryBodyFacebookEmbedBinding;
import app.databinding.StoryBodyImageEmbedBinding;
import app.databinding.StoryCaptionBinding;
import app.databinding.StoryDetailFooterBindingImpl;
import app.databinding.StoryDetailsBinding;
import app.databinding.StoryHeaderBindingImpl;
import app.databinding.StoryHeadlineBinding;
import app.databinding.TaboolaSectionBindingImpl;
import app.databinding.TaboolaViewBindingImpl;
import app.databinding.TrafficMapBinding;
import app.databinding.WatchLayoutBinding;
import app.databinding.WatchSectionBindingImpl;
import app.databinding.WatchTeaserBindingImpl;
import app.databinding.WeatherBindingImpl;
import app.databinding.WeatherCastBindingImpl;
import app.databinding.WeatherForecastBindingImpl;
import app.databinding.WeatherHeaderBindingImpl;
import app.databinding.WeatherHourlyBindingImpl;
import app.databinding.WeatherRadarMapBinding;
import app.databinding.WeatherTrafficRadarBindingImpl;
import app.databinding.WsiMapBindingImpl;
import app.databinding.YouTubePlayerBinding;

import com.cellit.cellitnews.ktvl.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Answers the data binding library's lookups for the layouts listed below. Every table is static
 * and filled once in a class initializer, so instances keep no state of their own and any number
 * of them behave the same.
 */
public class NewsDataBinderMapper extends DataBinderMapper {
  /**
   * Local numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing key and
   * getDataBinder reads 0 as "not one of ours". The numbers run without gaps in the same order as
   * the tag strings below, and that order decides which switch method handles a layout.
   */
  private static final int LAYOUT_ACTIVITYDEBUGSETTINGS = 1;

  private static final int LAYOUT_ACTIVITYEXTERNALLINK = 2;

  private static final int LAYOUT_ACTIVITYLICENSES = 3;

  private static final int LAYOUT_ACTIVITYMAIN = 4;

  private static final int LAYOUT_ACTIVITYSEARCH = 5;

  private static final int LAYOUT_ACTIVITYSTORYDETAILS = 6;

  private static final int LAYOUT_ACTIVITYTRAFFIC = 7;

  private static final int LAYOUT_ACTIVITYWEATHERRADAR = 8;

  private static final int LAYOUT_ACTIVITYYOUTUBEPLAYER = 9;

  private static final int LAYOUT_APPBARSTORYDETAILSNOHERO = 10;

  private static final int LAYOUT_APPBARSTORYDETAILSSTORY = 11;

  private static final int LAYOUT_APPBARSTORYDETAILSVIDEO = 12;

  private static final int LAYOUT_EMBEDFACEBOOKPHOTO = 13;

  private static final int LAYOUT_EMBEDFACEBOOKPOSTDETAILS = 14;

  private static final int LAYOUT_EMBEDFACEBOOKSTATUS = 15;

  private static final int LAYOUT_EMBEDFACEBOOKVIDEO = 16;

  private static final int LAYOUT_FRAGMENTEXPLORE = 17;

  private static final int LAYOUT_FRAGMENTEXPLORENAV = 18;

  private static final int LAYOUT_FRAGMENTFEATURESPOTLIGHTBLOCKING = 19;

  private static final int LAYOUT_FRAGMENTLANDINGPAGE = 20;

  private static final int LAYOUT_FRAGMENTLOGIN = 21;

  private static final int LAYOUT_FRAGMENTLOGINERROR = 22;

  private static final int LAYOUT_FRAGMENTNEWSBRIEFSETTINGS = 23;

  private static final int LAYOUT_FRAGMENTNEWSBRIEFSIGNUPBLOCKING = 24;

  private static final int LAYOUT_FRAGMENTOLDWATCH = 25;

  private static final int LAYOUT_FRAGMENTPAYWALLBLOCKING = 26;

  private static final int LAYOUT_FRAGMENTREMOTECONFIGBLOCKING = 27;

  private static final int LAYOUT_FRAGMENTSECTIONPAGE = 28;

  private static final int LAYOUT_FRAGMENTSETTINGS = 29;

  private static final int LAYOUT_FRAGMENTSPLASH = 30;

  private static final int LAYOUT_FRAGMENTSTARTUPPOLICYDIALOG = 31;

  private static final int LAYOUT_FRAGMENTSTARTUPPOLICYSETTINGS = 32;

  private static final int LAYOUT_FRAGMENTSTORYDETAILS = 33;

  private static final int LAYOUT_FRAGMENTWATCH = 34;

  private static final int LAYOUT_FRAGMENTWEATHER = 35;

  private static final int LAYOUT_FRAGMENTWEATHERCAST = 36;

  private static final int LAYOUT_FRAGMENTWEATHERFORECAST = 37;

  private static final int LAYOUT_FRAGMENTWEATHERHEADER = 38;

  private static final int LAYOUT_FRAGMENTWEATHERHOURLY = 39;

  private static final int LAYOUT_FRAGMENTWEATHERLATEST = 40;

  private static final int LAYOUT_FRAGMENTWEATHERTRAFFICRADAR = 41;

  private static final int LAYOUT_FRAGMENTWSIMAP = 42;

  private static final int LAYOUT_ITEMALERT = 43;

  private static final int LAYOUT_ITEMDFPADVIEW = 44;

  private static final int LAYOUT_ITEMDFPNEWSFEEDADVIEW = 45;

  private static final int LAYOUT_ITEMEXPLORECATEGORYSECTIONVIEW = 46;

  private static final int LAYOUT_ITEMEXPLORECATEGORYTITLEVIEW = 47;

  private static final int LAYOUT_ITEMEXPLOREFOOTERVIEW = 48;

  private static final int LAYOUT_ITEMEXPLOREHEADERVIEW = 49;

  /**
   * Last number in the first block: (50 - 1) / 50 = 0 in integer division, so this layout is still
   * handled by bindLayoutsGroupOne.
   */
  private static final int LAYOUT_ITEMFOOTEREXPLORETEASERS = 50;

  /**
   * First number of the second block: (51 - 1) / 50 = 1, so this layout and every later one is
   * handled by bindLayoutsGroupTwo.
   */
  private static final int LAYOUT_ITEMFOOTERNEWSFEED = 51;

  private static final int LAYOUT_ITEMFOOTERNEWSFEEDDARK = 52;

  private static final int LAYOUT_ITEMFOOTEROLDWATCH = 53;

  private static final int LAYOUT_ITEMGEMINIADVIEW = 54;

  private static final int LAYOUT_ITEMGEMINILARGECARDADVIEW = 55;

  private static final int LAYOUT_ITEMLARGECARDLIVESTREAMTEASER = 56;

  private static final int LAYOUT_ITEMLARGECARDTEASER = 57;

  private static final int LAYOUT_ITEMLARGETEASER = 58;

  private static final int LAYOUT_ITEMNETWORKSTATE = 59;

  private static final int LAYOUT_ITEMOLDWATCHHEADER = 60;

  private static final int LAYOUT_ITEMOLDWATCHLIST = 61;

  private static final int LAYOUT_ITEMSECTIONHEADER = 62;

  private static final int LAYOUT_ITEMSECTIONHEADERDARK = 63;

  private static final int LAYOUT_ITEMSMALLTEASER = 64;

  private static final int LAYOUT_ITEMWATCHSECTION = 65;

  private static final int LAYOUT_ITEMWATCHTEASER = 66;

  private static final int LAYOUT_ITEMWEATHERFORECAST = 67;

  private static final int LAYOUT_ITEMWEATHERHOURLY = 68;

  private static final int LAYOUT_STORYBODYCHIMEIN = 69;

  private static final int LAYOUT_STORYBODYFACEBOOKEMBED = 70;

  private static final int LAYOUT_STORYBODYIMAGEEMBED = 71;

  private static final int LAYOUT_STORYBODYLIVESTREAMEMBED = 72;

  private static final int LAYOUT_STORYDETAILFOOTER = 73;

  private static final int LAYOUT_TABOOLAVIEW = 74;

  /**
   * Highest local number; the table capacities of 75 below match this count. A layout added after
   * it gets 76 and needs a case in bindLayoutsGroupTwo, which covers numbers up to 100.
   */
  private static final int LAYOUT_TABOOLAVIEWSTUB = 75;

  /**
   * Maps an R.layout resource id to the local number above. Resource ids are large and not
   * consecutive, so this sparse table is what lets the switch methods work on a dense range of 1
   * to 75.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(75);

  static {
    // Runs once, when the class is first loaded and before any lookup. Each put pairs one layout
    // resource with its local number. A layout left out here can never reach its switch case,
    // because getDataBinder sees 0 and returns null, and putting the same resource twice would
    // keep only the later number.
    layoutIds.put(R.layout.activity_debug_settings, LAYOUT_ACTIVITYDEBUGSETTINGS);
    layoutIds.put(R.layout.activity_external_link, LAYOUT_ACTIVITYEXTERNALLINK);
    layoutIds.put(R.layout.activity_licenses, LAYOUT_ACTIVITYLICENSES);
    layoutIds.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    layoutIds.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    layoutIds.put(R.layout.activity_story_details, LAYOUT_ACTIVITYSTORYDETAILS);
    layoutIds.put(R.layout.activity_traffic, LAYOUT_ACTIVITYTRAFFIC);
    layoutIds.put(R.layout.activity_weather_radar, LAYOUT_ACTIVITYWEATHERRADAR);
    layoutIds.put(R.layout.activity_youtube_player, LAYOUT_ACTIVITYYOUTUBEPLAYER);
    layoutIds.put(R.layout.app_bar_story_details_no_hero, LAYOUT_APPBARSTORYDETAILSNOHERO);
    layoutIds.put(R.layout.app_bar_story_details_story, LAYOUT_APPBARSTORYDETAILSSTORY);
    layoutIds.put(R.layout.app_bar_story_details_video, LAYOUT_APPBARSTORYDETAILSVIDEO);
    layoutIds.put(R.layout.embed_facebook_photo, LAYOUT_EMBEDFACEBOOKPHOTO);
    layoutIds.put(R.layout.embed_facebook_post_details, LAYOUT_EMBEDFACEBOOKPOSTDETAILS);
    layoutIds.put(R.layout.embed_facebook_status, LAYOUT_EMBEDFACEBOOKSTATUS);
    layoutIds.put(R.layout.embed_facebook_video, LAYOUT_EMBEDFACEBOOKVIDEO);
    layoutIds.put(R.layout.fragment_explore, LAYOUT_FRAGMENTEXPLORE);
    layoutIds.put(R.layout.fragment_explore_nav, LAYOUT_FRAGMENTEXPLORENAV);
    layoutIds.put(R.layout.fragment_feature_spotlight_blocking, LAYOUT_FRAGMENTFEATURESPOTLIGHTBLOCKING);
    layoutIds.put(R.layout.fragment_landing_page, LAYOUT_FRAGMENTLANDINGPAGE);
    layoutIds.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    layoutIds.put(R.layout.fragment_login_error, LAYOUT_FRAGMENTLOGINERROR);
    layoutIds.put(R.layout.fragment_news_brief_settings, LAYOUT_FRAGMENTNEWSBRIEFSETTINGS);
    layoutIds.put(R.layout.fragment_newsbrief_signup_blocking, LAYOUT_FRAGMENTNEWSBRIEFSIGNUPBLOCKING);
    layoutIds.put(R.layout.fragment_old_watch, LAYOUT_FRAGMENTOLDWATCH);
    layoutIds.put(R.layout.fragment_paywall_blocking, LAYOUT_FRAGMENTPAYWALLBLOCKING);
    layoutIds.put(R.layout.fragment_remote_config_blocking, LAYOUT_FRAGMENTREMOTECONFIGBLOCKING);
    layoutIds.put(R.layout.fragment_section_page, LAYOUT_FRAGMENTSECTIONPAGE);
    layoutIds.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    layoutIds.put(R.layout.fragment_splash, LAYOUT_FRAGMENTSPLASH);
    layoutIds.put(R.layout.fragment_startup_policy_dialog, LAYOUT_FRAGMENTSTARTUPPOLICYDIALOG);
    layoutIds.put(R.layout.fragment_startup_policy_settings, LAYOUT_FRAGMENTSTARTUPPOLICYSETTINGS);
    layoutIds.put(R.layout.fragment_story_details, LAYOUT_FRAGMENTSTORYDETAILS);
    layoutIds.put(R.layout.fragment_watch, LAYOUT_FRAGMENTWATCH);
    layoutIds.put(R.layout.fragment_weather, LAYOUT_FRAGMENTWEATHER);
    layoutIds.put(R.layout.fragment_weather_cast, LAYOUT_FRAGMENTWEATHERCAST);
    layoutIds.put(R.layout.fragment_weather_forecast, LAYOUT_FRAGMENTWEATHERFORECAST);
    layoutIds.put(R.layout.fragment_weather_header, LAYOUT_FRAGMENTWEATHERHEADER);
    layoutIds.put(R.layout.fragment_weather_hourly, LAYOUT_FRAGMENTWEATHERHOURLY);
    layoutIds.put(R.layout.fragment_weather_latest, LAYOUT_FRAGMENTWEATHERLATEST);
    layoutIds.put(R.layout.fragment_weather_traffic_radar, LAYOUT_FRAGMENTWEATHERTRAFFICRADAR);
    layoutIds.put(R.layout.fragment_wsi_map, LAYOUT_FRAGMENTWSIMAP);
    layoutIds.put(R.layout.item_alert, LAYOUT_ITEMALERT);
    layoutIds.put(R.layout.item_dfp_ad_view, LAYOUT_ITEMDFPADVIEW);
    layoutIds.put(R.layout.item_dfp_newsfeed_ad_view, LAYOUT_ITEMDFPNEWSFEEDADVIEW);
    layoutIds.put(R.layout.item_explore_category_section_view, LAYOUT_ITEMEXPLORECATEGORYSECTIONVIEW);
    layoutIds.put(R.layout.item_explore_category_title_view, LAYOUT_ITEMEXPLORECATEGORYTITLEVIEW);
    layoutIds.put(R.layout.item_explore_footer_view, LAYOUT_ITEMEXPLOREFOOTERVIEW);
    layoutIds.put(R.layout.item_explore_header_view, LAYOUT_ITEMEXPLOREHEADERVIEW);
    layoutIds.put(R.layout.item_footer_explore_teasers, LAYOUT_ITEMFOOTEREXPLORETEASERS);
    layoutIds.put(R.layout.item_footer_newsfeed, LAYOUT_ITEMFOOTERNEWSFEED);
    layoutIds.put(R.layout.item_footer_newsfeed_dark, LAYOUT_ITEMFOOTERNEWSFEEDDARK);
    layoutIds.put(R.layout.item_footer_old_watch, LAYOUT_ITEMFOOTEROLDWATCH);
    layoutIds.put(R.layout.item_gemini_ad_view, LAYOUT_ITEMGEMINIADVIEW);
    layoutIds.put(R.layout.item_gemini_large_card_ad_view, LAYOUT_ITEMGEMINILARGECARDADVIEW);
    layoutIds.put(R.layout.item_large_card_livestream_teaser, LAYOUT_ITEMLARGECARDLIVESTREAMTEASER);
    layoutIds.put(R.layout.item_large_card_teaser, LAYOUT_ITEMLARGECARDTEASER);
    layoutIds.put(R.layout.item_large_teaser, LAYOUT_ITEMLARGETEASER);
    layoutIds.put(R.layout.item_network_state, LAYOUT_ITEMNETWORKSTATE);
    layoutIds.put(R.layout.item_old_watch_header, LAYOUT_ITEMOLDWATCHHEADER);
    layoutIds.put(R.layout.item_old_watch_list, LAYOUT_ITEMOLDWATCHLIST);
    layoutIds.put(R.layout.item_section_header, LAYOUT_ITEMSECTIONHEADER);
    layoutIds.put(R.layout.item_section_header_dark, LAYOUT_ITEMSECTIONHEADERDARK);
    layoutIds.put(R.layout.item_small_teaser, LAYOUT_ITEMSMALLTEASER);
    layoutIds.put(R.layout.item_watch_section, LAYOUT_ITEMWATCHSECTION);
    layoutIds.put(R.layout.item_watch_teaser, LAYOUT_ITEMWATCHTEASER);
    layoutIds.put(R.layout.item_weather_forecast, LAYOUT_ITEMWEATHERFORECAST);
    layoutIds.put(R.layout.item_weather_hourly, LAYOUT_ITEMWEATHERHOURLY);
    layoutIds.put(R.layout.story_body_chimein, LAYOUT_STORYBODYCHIMEIN);
    layoutIds.put(R.layout.story_body_facebook_embed, LAYOUT_STORYBODYFACEBOOKEMBED);
    layoutIds.put(R.layout.story_body_image_embed, LAYOUT_STORYBODYIMAGEEMBED);
    layoutIds.put(R.layout.story_body_livestream_embed, LAYOUT_STORYBODYLIVESTREAMEMBED);
    layoutIds.put(R.layout.story_detail_footer, LAYOUT_STORYDETAILFOOTER);
    layoutIds.put(R.layout.taboola_view, LAYOUT_TABOOLAVIEW);
    layoutIds.put(R.layout.taboola_view_stub, LAYOUT_TABOOLAVIEWSTUB);
  }

  /**
   * Builds the binding for local numbers 1 to 50. Each case accepts one tag string, the layout's
   * name wrapped as "layout/<name>_0". The string literal sits on the left of equals, so a tag of
   * any type, including a non-String object, just compares false. A mismatch throws
   * IllegalArgumentException naming the layout and echoing the tag it got, so a view inflated from
   * another layout fails here instead of being bound to the wrong class.
   */
  private final ViewDataBinding bindLayoutsGroupOne(DataBindingComponent bindingComponent,
      View view, int localizedLayoutId, Object tag) {
    // Every case either returns a new binding or throws, so no case falls through to the next one
    // even though none of them ends in break.
    switch(localizedLayoutId) {
        // The binding class built here does not share the layout's name, so a search by layout
        // name will not find it. This case alone fixes which class the layout gets.
        case  LAYOUT_ACTIVITYDEBUGSETTINGS: {
          if ("layout/activity_debug_settings_0".equals(tag)) {
            return new FrameOverlayBindingImpl(bindingComponent, view);
          }
          // For example, a tag that ends in "_1" instead of "_0" makes equals false, and this
          // throws with that tag in the message.
          throw new IllegalArgumentException("The tag for activity_debug_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXTERNALLINK: {
          if ("layout/activity_external_link_0".equals(tag)) {
            return new ActivityExternalLinkBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_external_link is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLICENSES: {
          if ("layout/activity_licenses_0".equals(tag)) {
            return new LicensesBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_licenses is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new MainBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new SearchBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTORYDETAILS: {
          if ("layout/activity_story_details_0".equals(tag)) {
            // As in the first case, the class name differs from the layout name. The same is true
            // of several cases below, among them the settings, paywall, remote-config and
            // weather-latest layouts.
            return new StoriesContainerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_story_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRAFFIC: {
          if ("layout/activity_traffic_0".equals(tag)) {
            return new TrafficMapBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_traffic is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEATHERRADAR: {
          if ("layout/activity_weather_radar_0".equals(tag)) {
            return new WeatherRadarMapBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_weather_radar is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYYOUTUBEPLAYER: {
          if ("layout/activity_youtube_player_0".equals(tag)) {
            return new YouTubePlayerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_youtube_player is invalid. Received: " + tag);
        }
        case  LAYOUT_APPBARSTORYDETAILSNOHERO: {
          if ("layout/app_bar_story_details_no_hero_0".equals(tag)) {
            // The class built here has a numeric suffix and is distinct from the
            // StoryDetailsBinding built for the fragment story-details layout further down. The
            // two are separate classes and must not be swapped.
            return new StoryDetailsBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for app_bar_story_details_no_hero is invalid. Received: " + tag);
        }
        case  LAYOUT_APPBARSTORYDETAILSSTORY: {
          if ("layout/app_bar_story_details_story_0".equals(tag)) {
            return new StoryHeadlineBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for app_bar_story_details_story is invalid. Received: " + tag);
        }
        case  LAYOUT_APPBARSTORYDETAILSVIDEO: {
          if ("layout/app_bar_story_details_video_0".equals(tag)) {
            return new StoryCaptionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for app_bar_story_details_video is invalid. Received: " + tag);
        }
        case  LAYOUT_EMBEDFACEBOOKPHOTO: {
          if ("layout/embed_facebook_photo_0".equals(tag)) {
            return new EmbedFacebookPhotoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for embed_facebook_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_EMBEDFACEBOOKPOSTDETAILS: {
          if ("layout/embed_facebook_post_details_0".equals(tag)) {
            return new EmbedFacebookPostDetailsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for embed_facebook_post_details is invalid. Received: " + tag);
        }
        case  LAYOUT_EMBEDFACEBOOKSTATUS: {
          if ("layout/embed_facebook_status_0".equals(tag)) {
            return new EmbedFacebookStatusBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for embed_facebook_status is invalid. Received: " + tag);
        }
        case  LAYOUT_EMBEDFACEBOOKVIDEO: {
          if ("layout/embed_facebook_video_0".equals(tag)) {
            return new EmbedFacebookVideoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for embed_facebook_video is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXPLORE: {
          if ("layout/fragment_explore_0".equals(tag)) {
            return new FragmentExploreBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_explore is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXPLORENAV: {
          if ("layout/fragment_explore_nav_0".equals(tag)) {
            return new FragmentExploreNavBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_explore_nav is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFEATURESPOTLIGHTBLOCKING: {
          if ("layout/fragment_feature_spotlight_blocking_0".equals(tag)) {
            return new FragmentFeatureSpotlightBlockingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_feature_spotlight_blocking is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLANDINGPAGE: {
          if ("layout/fragment_landing_page_0".equals(tag)) {
            return new FragmentLandingPageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_landing_page is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGINERROR: {
          if ("layout/fragment_login_error_0".equals(tag)) {
            return new FragmentLoginErrorBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_error is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWSBRIEFSETTINGS: {
          if ("layout/fragment_news_brief_settings_0".equals(tag)) {
            return new FragmentNewsBriefSettingsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_news_brief_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWSBRIEFSIGNUPBLOCKING: {
          if ("layout/fragment_newsbrief_signup_blocking_0".equals(tag)) {
            return new FragmentNewsbriefSignupBlockingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_newsbrief_signup_blocking is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOLDWATCH: {
          if ("layout/fragment_old_watch_0".equals(tag)) {
            return new FragmentOldWatchBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_old_watch is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAYWALLBLOCKING: {
          if ("layout/fragment_paywall_blocking_0".equals(tag)) {
            return new PaywallBlockingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_paywall_blocking is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREMOTECONFIGBLOCKING: {
          if ("layout/fragment_remote_config_blocking_0".equals(tag)) {
            // The remote-config layout is bound with a class whose name refers to splash. The
            // class is chosen by this case, not by the layout name.
            return new SplashBlockingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_remote_config_blocking is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSECTIONPAGE: {
          if ("layout/fragment_section_page_0".equals(tag)) {
            return new SectionPageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_section_page is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGS: {
          // The settings layout is bound with a class named after a frame. Only this case links
          // the two.
          if ("layout/fragment_settings_0".equals(tag)) {
            return new FrameBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSPLASH: {
          if ("layout/fragment_splash_0".equals(tag)) {
            return new SplashBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTARTUPPOLICYDIALOG: {
          if ("layout/fragment_startup_policy_dialog_0".equals(tag)) {
            return new StartupPolicyDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_startup_policy_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTARTUPPOLICYSETTINGS: {
          if ("layout/fragment_startup_policy_settings_0".equals(tag)) {
            return new StartupPolicySettingsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_startup_policy_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTORYDETAILS: {
          if ("layout/fragment_story_details_0".equals(tag)) {
            return new StoryDetailsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_story_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWATCH: {
          if ("layout/fragment_watch_0".equals(tag)) {
            return new WatchLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_watch is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEATHER: {
          if ("layout/fragment_weather_0".equals(tag)) {
            return new WeatherBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_weather is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEATHERCAST: {
          if ("layout/fragment_weather_cast_0".equals(tag)) {
            return new WeatherCastBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_weather_cast is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEATHERFORECAST: {
          if ("layout/fragment_weather_forecast_0".equals(tag)) {
            return new WeatherForecastBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_weather_forecast is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEATHERHEADER: {
          if ("layout/fragment_weather_header_0".equals(tag)) {
            return new WeatherHeaderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_weather_header is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEATHERHOURLY: {
          if ("layout/fragment_weather_hourly_0".equals(tag)) {
            return new WeatherHourlyBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_weather_hourly is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEATHERLATEST: {
          if ("layout/fragment_weather_latest_0".equals(tag)) {
            // The weather-latest layout is bound with a class named for a story-body ad. The
            // pairing is set by this case, so edits to either class affect this layout.
            return new StoryBodyAdBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_weather_latest is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEATHERTRAFFICRADAR: {
          if ("layout/fragment_weather_traffic_radar_0".equals(tag)) {
            return new WeatherTrafficRadarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_weather_traffic_radar is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWSIMAP: {
          if ("layout/fragment_wsi_map_0".equals(tag)) {
            return new WsiMapBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wsi_map is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMALERT: {
          if ("layout/item_alert_0".equals(tag)) {
            return new AlertItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_alert is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDFPADVIEW: {
          if ("layout/item_dfp_ad_view_0".equals(tag)) {
            return new DfpAdViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_dfp_ad_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDFPNEWSFEEDADVIEW: {
          if ("layout/item_dfp_newsfeed_ad_view_0".equals(tag)) {
            return new DfpNewsfeedAdViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_dfp_newsfeed_ad_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXPLORECATEGORYSECTIONVIEW: {
          if ("layout/item_explore_category_section_view_0".equals(tag)) {
            // The section-view and title-view layouts map to the text and label classes in that
            // order. Keep that pairing when editing, because the two classes are easy to swap.
            return new ExploreCategoryTextBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_explore_category_section_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXPLORECATEGORYTITLEVIEW: {
          if ("layout/item_explore_category_title_view_0".equals(tag)) {
            return new ExploreCategoryLabelBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_explore_category_title_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXPLOREFOOTERVIEW: {
          if ("layout/item_explore_footer_view_0".equals(tag)) {
            return new ExploreNavFooterBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_explore_footer_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXPLOREHEADERVIEW: {
          if ("layout/item_explore_header_view_0".equals(tag)) {
            return new ItemExploreHeaderViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_explore_header_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFOOTEREXPLORETEASERS: {
          if ("layout/item_footer_explore_teasers_0".equals(tag)) {
            return new ItemFooterExploreTeasersBinding(bindingComponent, view);
          }
          // Last case of this method, local number 50. A layout numbered 51 or higher must go in
          // bindLayoutsGroupTwo instead.
          throw new IllegalArgumentException("The tag for item_footer_explore_teasers is invalid. Received: " + tag);
        }
    }
    // Only a number with no case reaches this line. getDataBinder passes only 1 to 50 here, and
    // each of those has a case.
    return null;
  }

  /**
   * Builds the binding for local numbers 51 to 75 with the same tag check and error rule as
   * bindLayoutsGroupOne. A new layout numbered up to 100 belongs here, and its constant, its case,
   * its layoutIds entry and its tag entry must all be added together.
   */
  private final ViewDataBinding bindLayoutsGroupTwo(DataBindingComponent bindingComponent,
      View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
        // Local number 51, the first one that (n - 1) / 50 sends to this method.
        case  LAYOUT_ITEMFOOTERNEWSFEED: {
          if ("layout/item_footer_newsfeed_0".equals(tag)) {
            return new ItemFooterNewsfeedBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_footer_newsfeed is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFOOTERNEWSFEEDDARK: {
          if ("layout/item_footer_newsfeed_dark_0".equals(tag)) {
            return new ItemFooterNewsfeedDarkBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_footer_newsfeed_dark is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFOOTEROLDWATCH: {
          if ("layout/item_footer_old_watch_0".equals(tag)) {
            return new ItemFooterOldWatchBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_footer_old_watch is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGEMINIADVIEW: {
          if ("layout/item_gemini_ad_view_0".equals(tag)) {
            return new ItemGeminiAdViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_gemini_ad_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGEMINILARGECARDADVIEW: {
          if ("layout/item_gemini_large_card_ad_view_0".equals(tag)) {
            return new ItemGeminiLargeCardAdViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_gemini_large_card_ad_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLARGECARDLIVESTREAMTEASER: {
          if ("layout/item_large_card_livestream_teaser_0".equals(tag)) {
            // Another case whose class name does not match its layout name. The same holds for the
            // section-header case further down.
            return new LargeTeaserLivestreamBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_large_card_livestream_teaser is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLARGECARDTEASER: {
          if ("layout/item_large_card_teaser_0".equals(tag)) {
            return new ItemLargeCardTeaserBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_large_card_teaser is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLARGETEASER: {
          if ("layout/item_large_teaser_0".equals(tag)) {
            return new ItemLargeTeaserBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_large_teaser is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNETWORKSTATE: {
          if ("layout/item_network_state_0".equals(tag)) {
            return new ItemNetworkStateBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_network_state is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOLDWATCHHEADER: {
          if ("layout/item_old_watch_header_0".equals(tag)) {
            return new ItemOldWatchHeaderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_old_watch_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOLDWATCHLIST: {
          if ("layout/item_old_watch_list_0".equals(tag)) {
            return new ItemOldWatchListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_old_watch_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSECTIONHEADER: {
          if ("layout/item_section_header_0".equals(tag)) {
            return new SectionHeaderRuleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_section_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSECTIONHEADERDARK: {
          if ("layout/item_section_header_dark_0".equals(tag)) {
            return new SectionHeaderDarkBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_section_header_dark is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSMALLTEASER: {
          if ("layout/item_small_teaser_0".equals(tag)) {
            return new SmallTeaserBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_small_teaser is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWATCHSECTION: {
          if ("layout/item_watch_section_0".equals(tag)) {
            return new WatchSectionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_watch_section is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWATCHTEASER: {
          if ("layout/item_watch_teaser_0".equals(tag)) {
            return new WatchTeaserBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_watch_teaser is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWEATHERFORECAST: {
          if ("layout/item_weather_forecast_0".equals(tag)) {
            return new ItemWeatherForecastBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_weather_forecast is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWEATHERHOURLY: {
          if ("layout/item_weather_hourly_0".equals(tag)) {
            return new ItemWeatherHourlyBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_weather_hourly is invalid. Received: " + tag);
        }
        case  LAYOUT_STORYBODYCHIMEIN: {
          if ("layout/story_body_chimein_0".equals(tag)) {
            return new StoryBodyChimeinBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for story_body_chimein is invalid. Received: " + tag);
        }
        case  LAYOUT_STORYBODYFACEBOOKEMBED: {
          if ("layout/story_body_facebook_embed_0".equals(tag)) {
            return new StoryBodyFacebookEmbedBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for story_body_facebook_embed is invalid. Received: " + tag);
        }
        case  LAYOUT_STORYBODYIMAGEEMBED: {
          if ("layout/story_body_image_embed_0".equals(tag)) {
            return new StoryBodyImageEmbedBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for story_body_image_embed is invalid. Received: " + tag);
        }
        case  LAYOUT_STORYBODYLIVESTREAMEMBED: {
          if ("layout/story_body_livestream_embed_0".equals(tag)) {
            // The story-body livestream layout is bound with a class named for a story header.
            // This case is the only place that link is made.
            return new StoryHeaderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for story_body_livestream_embed is invalid. Received: " + tag);
        }
        case  LAYOUT_STORYDETAILFOOTER: {
          if ("layout/story_detail_footer_0".equals(tag)) {
            return new StoryDetailFooterBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for story_detail_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_TABOOLAVIEW: {
          if ("layout/taboola_view_0".equals(tag)) {
            return new TaboolaViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for taboola_view is invalid. Received: " + tag);
        }
        // Local number 75, the last case in the table and the highest number that layoutIds holds.
        case  LAYOUT_TABOOLAVIEWSTUB: {
          if ("layout/taboola_view_stub_0".equals(tag)) {
            return new TaboolaSectionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for taboola_view_stub is invalid. Received: " + tag);
        }
    }
    // As in the first group, this line is reached only by a number with no case here.
    // getDataBinder sends 51 to 100, and of those only 51 to 75 have cases.
    return null;
  }

  /**
   * Entry point for a layout whose root is a single view. The steps run in a fixed order:
   * translate the id, require a tag, pick the group, then bind. An id missing from layoutIds
   * returns null without reading the tag, so a view from a layout this mapper does not list is
   * left alone.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 when the id is not a key, which is why the local numbers start
    // at 1.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to be one of this mapper's layouts. The chosen
      // switch case then compares it against that layout's expected string.
      final Object tag = view.getTag();
      // A layout of ours whose root carries no tag cannot be checked against its expected string,
      // so this fails at once with a RuntimeException and never reaches the
      // IllegalArgumentException path in the switch methods.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // layouts are split into groups of 50 per binding method
      final int group = (localizedLayoutId - 1) / 50;
      // Worked example: local number 50 gives 49 / 50 = 0 and lands here. 51 gives 50 / 50 = 1 and
      // goes to the next branch, and 75 gives 74 / 50 = 1 as well.
      if (group == 0) {
          return bindLayoutsGroupOne(bindingComponent, view, localizedLayoutId, tag);
      }
      // Group 1 covers numbers 51 to 100, but only 51 to 75 are in use. A number of 101 or more
      // would give group 2, which has no branch, so the method would return null.
      if (group == 1) {
          return bindLayoutsGroupTwo(bindingComponent, view, localizedLayoutId, tag);
      }
    }
    // Returned for ids this mapper does not list and for any group beyond 1.
    return null;
  }

  /**
   * Variant for a layout whose content is handed over as several views. It returns null for a null
   * or empty array and for ids not in layoutIds. For one of this module's ids it requires a tag on
   * the first view, but no layout in this table has a view-array case, so it still returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // The array is checked before it is indexed, so views[0] below cannot fail on an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views in the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Even with a valid tag the result is null, because none of the 75 layouts above is bound
      // from a view array.
      return null;
    }
    // Ids not in layoutIds also give null, the same result as the branch above.
    return null;
  }

  /**
   * Reverse lookup from a root view's tag string to its R.layout id, using LayoutTagLookup. It
   * returns 0 both for a null tag and for a tag not in the table, so 0 means "unknown" to the
   * caller. For example, "layout/item_alert_0" gives R.layout.item_alert, while
   * "layout/item_alert_1" gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching LayoutTagLookup, so that holder class is not loaded by
    // such a call.
    if (tag == null) {
      return 0;
    }
    // Keys are matched exactly: case matters and no prefix or suffix is trimmed.
    Integer tmpVal = LayoutTagLookup.layoutTags.get(tag);
    // Checking for null before returning avoids unboxing a missing entry, which would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding-variable id into its name through BrIdLookup. Ids 0 to 11 return a name. Any
   * other id, including a negative one, returns null, because SparseArray.get gives null for a
   * missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = BrIdLookup.brIdNames.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of the modules and libraries this one depends on, so layouts defined there
   * can be bound alongside these. Each call builds a new list holding new mapper objects, and the
   * list keeps the order of the adds below.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 11 matches the number of adds below, so the list never grows. Raise this number
    // when adding a dependency to keep it that way.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(11);
    // First entry is the mapper from the androidx data binding library's base adapters package.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new adscore.AdsDataBinderMapper());
    // Two dependencies share the simple name AdsDataBinderMapper. Only their fully qualified names
    // keep them apart, which is why neither can be imported by its simple name.
    result.add(new app.ads.AdsDataBinderMapper());
    result.add(new app.binding.main.MainDataBinderMapper());
    result.add(new app.binding.alt.AltDataBinderMapper());
    result.add(new app.binding.third.ThirdDataBinderMapper());
    result.add(new app.binding.fourth.FourthDataBinderMapper());
    result.add(new analytics.tracking.AnalyticsDataBinderMapper());
    result.add(new app.remoteconfig.RemoteConfigBinderMapper());
    result.add(new app.gallery.GalleryBinderMapper());
    // Last of the eleven dependencies. A new dependency is added after it, along with a matching
    // change to the capacity above.
    result.add(new com.zaltevio.android.video.VideoDataBinderMapper());
    return result;
  }

  /**
   * Holds the table for convertBrIdToString in a class of its own, so the table is filled when
   * that method first reads it, not when the outer class loads.
   */
  private static class BrIdLookup {
    /**
     * Capacity 12 matches the twelve names put below.
     */
    private static final SparseArray<String> brIdNames = new SparseArray<String>(12);

    static {
      // Id 0 is given the name "_all". Ids 1 to 11 follow, assigned in alphabetical order of their
      // names.
      brIdNames.put(0, "_all");
      brIdNames.put(1, "checkedChangedListener");
      brIdNames.put(2, "geminiViewModel");
      brIdNames.put(3, "handler");
      brIdNames.put(4, "listeners");
      brIdNames.put(5, "model");
      brIdNames.put(6, "nextTeaserViewModel");
      brIdNames.put(7, "storyUrl");
      brIdNames.put(8, "taboolaClickListener");
      brIdNames.put(9, "taboolaData");
      brIdNames.put(10, "teaserViewModel");
      // Highest id in the table, so convertBrIdToString returns null for 12 and above.
      brIdNames.put(11, "viewModel");
    }
  }

  /**
   * Holds the tag table for getLayoutId. Like BrIdLookup it is a separate holder, so the table is
   * built on the first getLayoutId call with a non-null tag.
   */
  private static class LayoutTagLookup {
    /**
     * Keyed by the exact tag strings the switch methods compare against. Each value is a resource
     * id that layoutIds turns into a local number, so this table, layoutIds and the switch cases
     * must all list the same 75 layouts.
     */
    private static final HashMap<String, Integer> layoutTags = new HashMap<String, Integer>(75);

    static {
      // Every tag follows the pattern "layout/" + layout name + "_0", the same literal the
      // matching switch case tests. Changing one without the other makes getLayoutId and
      // getDataBinder disagree about that layout.
      layoutTags.put("layout/activity_debug_settings_0", R.layout.activity_debug_settings);
      layoutTags.put("layout/activity_external_link_0", R.layout.activity_external_link);
      layoutTags.put("layout/activity_licenses_0", R.layout.activity_licenses);
      layoutTags.put("layout/activity_main_0", R.layout.activity_main);
      layoutTags.put("layout/activity_search_0", R.layout.activity_search);
      layoutTags.put("layout/activity_story_details_0", R.layout.activity_story_details);
      layoutTags.put("layout/activity_traffic_0", R.layout.activity_traffic);
      layoutTags.put("layout/activity_weather_radar_0", R.layout.activity_weather_radar);
      layoutTags.put("layout/activity_youtube_player_0", R.layout.activity_youtube_player);
      layoutTags.put("layout/app_bar_story_details_no_hero_0", R.layout.app_bar_story_details_no_hero);
      layoutTags.put("layout/app_bar_story_details_story_0", R.layout.app_bar_story_details_story);
      layoutTags.put("layout/app_bar_story_details_video_0", R.layout.app_bar_story_details_video);
      layoutTags.put("layout/embed_facebook_photo_0", R.layout.embed_facebook_photo);
      layoutTags.put("layout/embed_facebook_post_details_0", R.layout.embed_facebook_post_details);
      layoutTags.put("layout/embed_facebook_status_0", R.layout.embed_facebook_status);
      layoutTags.put("layout/embed_facebook_video_0", R.layout.embed_facebook_video);
      layoutTags.put("layout/fragment_explore_0", R.layout.fragment_explore);
      layoutTags.put("layout/fragment_explore_nav_0", R.layout.fragment_explore_nav);
      layoutTags.put("layout/fragment_feature_spotlight_blocking_0", R.layout.fragment_feature_spotlight_blocking);
      layoutTags.put("layout/fragment_landing_page_0", R.layout.fragment_landing_page);
      layoutTags.put("layout/fragment_login_0", R.layout.fragment_login);
      layoutTags.put("layout/fragment_login_error_0", R.layout.fragment_login_error);
      layoutTags.put("layout/fragment_news_brief_settings_0", R.layout.fragment_news_brief_settings);
      layoutTags.put("layout/fragment_newsbrief_signup_blocking_0", R.layout.fragment_newsbrief_signup_blocking);
      layoutTags.put("layout/fragment_old_watch_0", R.layout.fragment_old_watch);
      layoutTags.put("layout/fragment_paywall_blocking_0", R.layout.fragment_paywall_blocking);
      layoutTags.put("layout/fragment_remote_config_blocking_0", R.layout.fragment_remote_config_blocking);
      layoutTags.put("layout/fragment_section_page_0", R.layout.fragment_section_page);
      layoutTags.put("layout/fragment_settings_0", R.layout.fragment_settings);
      layoutTags.put("layout/fragment_splash_0", R.layout.fragment_splash);
      layoutTags.put("layout/fragment_startup_policy_dialog_0", R.layout.fragment_startup_policy_dialog);
      layoutTags.put("layout/fragment_startup_policy_settings_0", R.layout.fragment_startup_policy_settings);
      layoutTags.put("layout/fragment_story_details_0", R.layout.fragment_story_details);
      layoutTags.put("layout/fragment_watch_0", R.layout.fragment_watch);
      layoutTags.put("layout/fragment_weather_0", R.layout.fragment_weather);
      layoutTags.put("layout/fragment_weather_cast_0", R.layout.fragment_weather_cast);
      layoutTags.put("layout/fragment_weather_forecast_0", R.layout.fragment_weather_forecast);
      layoutTags.put("layout/fragment_weather_header_0", R.layout.fragment_weather_header);
      layoutTags.put("layout/fragment_weather_hourly_0", R.layout.fragment_weather_hourly);
      layoutTags.put("layout/fragment_weather_latest_0", R.layout.fragment_weather_latest);
      layoutTags.put("layout/fragment_weather_traffic_radar_0", R.layout.fragment_weather_traffic_radar);
      layoutTags.put("layout/fragment_wsi_map_0", R.layout.fragment_wsi_map);
      layoutTags.put("layout/item_alert_0", R.layout.item_alert);
      layoutTags.put("layout/item_dfp_ad_view_0", R.layout.item_dfp_ad_view);
      layoutTags.put("layout/item_dfp_newsfeed_ad_view_0", R.layout.item_dfp_newsfeed_ad_view);
      layoutTags.put("layout/item_explore_category_section_view_0", R.layout.item_explore_category_section_view);
      layoutTags.put("layout/item_explore_category_title_view_0", R.layout.item_explore_category_title_view);
      layoutTags.put("layout/item_explore_footer_view_0", R.layout.item_explore_footer_view);
      layoutTags.put("layout/item_explore_header_view_0", R.layout.item_explore_header_view);
      layoutTags.put("layout/item_footer_explore_teasers_0", R.layout.item_footer_explore_teasers);
      layoutTags.put("layout/item_footer_newsfeed_0", R.layout.item_footer_newsfeed);
      layoutTags.put("layout/item_footer_newsfeed_dark_0", R.layout.item_footer_newsfeed_dark);
      layoutTags.put("layout/item_footer_old_watch_0", R.layout.item_footer_old_watch);
      layoutTags.put("layout/item_gemini_ad_view_0", R.layout.item_gemini_ad_view);
      layoutTags.put("layout/item_gemini_large_card_ad_view_0", R.layout.item_gemini_large_card_ad_view);
      layoutTags.put("layout/item_large_card_livestream_teaser_0", R.layout.item_large_card_livestream_teaser);
      layoutTags.put("layout/item_large_card_teaser_0", R.layout.item_large_card_teaser);
      layoutTags.put("layout/item_large_teaser_0", R.layout.item_large_teaser);
      layoutTags.put("layout/item_network_state_0", R.layout.item_network_state);
      layoutTags.put("layout/item_old_watch_header_0", R.layout.item_old_watch_header);
      layoutTags.put("layout/item_old_watch_list_0", R.layout.item_old_watch_list);
      layoutTags.put("layout/item_section_header_0", R.layout.item_section_header);
      layoutTags.put("layout/item_section_header_dark_0", R.layout.item_section_header_dark);
      layoutTags.put("layout/item_small_teaser_0", R.layout.item_small_teaser);
      layoutTags.put("layout/item_watch_section_0", R.layout.item_watch_section);
      layoutTags.put("layout/item_watch_teaser_0", R.layout.item_watch_teaser);
      layoutTags.put("layout/item_weather_forecast_0", R.layout.item_weather_forecast);
      layoutTags.put("layout/item_weather_hourly_0", R.layout.item_weather_hourly);
      layoutTags.put("layout/story_body_chimein_0", R.layout.story_body_chimein);
      layoutTags.put("layout/story_body_facebook_embed_0", R.layout.story_body_facebook_embed);
      layoutTags.put("layout/story_body_image_embed_0", R.layout.story_body_image_embed);
      layoutTags.put("layout/story_body_livestream_embed_0", R.layout.story_body_livestream_embed);
      layoutTags.put("layout/story_detail_footer_0", R.layout.story_detail_footer);
      layoutTags.put("layout/taboola_view_0", R.layout.taboola_view);
      // Last of the 75 entries; its resource id is the one that layoutIds maps to local number 75.
      layoutTags.put("layout/taboola_view_stub_0", R.layout.taboola_view_stub);
    }
  }
}
