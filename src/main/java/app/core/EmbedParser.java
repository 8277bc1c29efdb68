/*
 * Stateless static helpers for site urls and story bodies. splitParagraphs first cuts a body into
 * paragraph, embed and text lines. Each embed line is then read by the parse method for its type,
 * and all of them get their attributes through attributesOf. A code embed's decoded data goes on
 * to parseCodeEmbed, and toSpanned turns a paragraph line into styled text.
 */
package app.core;

import android.net.Uri;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;

import net.telvanor.news.api.model.ChimeInEmbedModel;
import net.telvanor.news.api.model.CodeEmbedModel;
import net.telvanor.news.api.model.ImageEmbedModel;
import net.telvanor.news.api.model.LivestreamEmbedModel;
import net.telvanor.news.api.model.StoryEmbedModel;
import net.telvanor.news.api.model.TownhallEmbedModel;
import net.telvanor.news.api.model.VideoEmbedModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the site's urls and a story's rich body text.
 * <p>
 * Paths are turned into urls on the station's site. A body is HTML whose paragraphs are
 * {@code <p>} elements and whose embeds are {@code <sd-embed>} elements, for example
 * {@code <sd-embed type="youtube" data="https://www.youtube.com/watch?v=ID"></sd-embed>}. Every
 * embed has a type and, for twitter, youtube, facebook and code embeds, its data (a tweet id, a
 * url or an HTML snippet). Livestream, video and image embeds carry their fields as attributes:
 * url, thumbnail-url, title, caption, start-time and end-time (epoch milliseconds). A code
 * snippet is a chime-in feed ({@code class="chimein-embed" data-feed-uuid data-url}) or a town
 * hall video ({@code class="townhall-embed" data-video-url data-dfp-ad-unit data-body-text
 * data-video-title}).
 */
public final class EmbedParser {

  /** The station's site; the home page content url is this with a trailing slash. */
  private static final String SITE_URL = "https://station.example";

  /**
   * Filled by buildFeedUrl: the first argument is the feed id, the second the count.
   */
  private static final String CHIMEIN_FEED_URL = "https://chimein.example/chimein/%1$s?count=%2$d";

  /**
   * Self-closing embeds are tried first; otherwise the open-tag form would take "/>" as its start
   * tag and run on to a later closing tag. Lazy bodies stop at the first closing tag, and DOTALL
   * lets a block span lines.
   */
  private static final Pattern BLOCK = Pattern.compile(
      "<sd-embed\\b[^>]*?/>|<sd-embed\\b[^>]*>.*?</sd-embed>|<p\\b[^>]*>.*?</p>",
      Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

  /**
   * Group 1 is the text after the tag name up to the first '>'; the '/' of a self-closing tag
   * falls in it and ATTRIBUTE ignores it.
   */
  private static final Pattern START_TAG = Pattern.compile("<[\\w-]+\\b([^>]*)>", Pattern.DOTALL);

  /**
   * Only quoted values are read: group 2 holds a double-quoted value, group 3 a single-quoted one,
   * and an unquoted attribute is skipped.
   */
  private static final Pattern ATTRIBUTE = Pattern.compile(
      "([\\w-]+)\\s*=\\s*(?:\"([^\"]*)\"|'([^']*)')", Pattern.DOTALL);

  private EmbedParser() {
  }

  /** A path on the station's site as a full url; a url that has a scheme is returned as given. */
  public static String toSiteUrl(String path) {
    if (path == null) {
      return null;
    }
    // A value with a scheme, such as "mailto:x", comes back unchanged.
    if (Uri.parse(path).getScheme() != null) {
      return path;
    }
    // A slash is added only when missing: "news/local" and "/news/local" both become the site url
    // followed by "/news/local".
    return SITE_URL + (path.startsWith("/") ? "" : "/") + path;
  }

  public static Uri toSiteUri(String path) {
    String url = toSiteUrl(path);
    return url != null ? Uri.parse(url) : null;
  }

  /** The path of the section a story url lies in: its path without the last segment. */
  public static String buildPathKey(Uri uri) {
    List<String> segments = uri.getPathSegments();
    StringBuilder path = new StringBuilder();
    // Stops before the last segment: "/news/local/story-1" gives "/news/local", and a url with one
    // segment or none gives "".
    for (int i = 0; i < segments.size() - 1; i++) {
      path.append('/').append(segments.get(i));
    }
    return path.toString();
  }

  public static String getPathFromUrl(String url) {
    return url != null ? buildPathKey(Uri.parse(url)) : null;
  }

  public static String getLastSegment(String url) {
    return Uri.parse(url).getLastPathSegment();
  }

  public static String buildFeedUrl(String feedId, int count) {
    // Locale.US keeps the count in ASCII digits, and Uri.encode escapes the id, so "a b" becomes
    // "a%20b".
    return String.format(Locale.US, CHIMEIN_FEED_URL, Uri.encode(feedId), count);
  }

  /**
   * The body cut into what is shown one after another: each paragraph and each embed, in
   * order. Text outside them is cut at line breaks; blank lines are left out.
   */
  public static String[] splitParagraphs(String richText) {
    List<String> lines = new ArrayList<>();
    Matcher matcher = BLOCK.matcher(richText);
    int end = 0;
    // Text before each block and after the last one goes through addTextLines, so body order is
    // kept: "intro\n<p>A</p>\n\nend" gives "intro", "<p>A</p>", "end".
    while (matcher.find()) {
      addTextLines(lines, richText.substring(end, matcher.start()));
      lines.add(matcher.group().trim());
      end = matcher.end();
    }
    addTextLines(lines, richText.substring(end));
    return lines.toArray(new String[0]);
  }

  private static void addTextLines(List<String> lines, String text) {
    for (String line : text.split("\n")) {
      // Trimming also removes a "\r" left by "\r\n" breaks and drops lines of spaces only.
      if (!TextUtils.isEmpty(line.trim())) {
        lines.add(line.trim());
      }
    }
  }

  /** The type and data of an sd-embed line; null when it has no type. */
  public static StoryEmbedModel parseStoryEmbed(String line) {
    Map<String, String> attributes = attributesOf(line);
    // Names are lowercased in attributesOf, so TYPE="youtube" is found too; a missing data
    // attribute gives null data.
    String type = attributes.get("type");
    if (TextUtils.isEmpty(type)) {
      return null;
    }
    return new StoryEmbedModel(type, attributes.get("data"));
  }

  /** Null when the embed has no url. */
  public static LivestreamEmbedModel parseLivestreamEmbed(String line) {
    Map<String, String> attributes = attributesOf(line);
    String url = attributes.get("url");
    if (TextUtils.isEmpty(url)) {
      return null;
    }
    // Missing times become 0; Long.parseLong throws NumberFormatException for a time that is not a
    // whole number.
    return new LivestreamEmbedModel(url, attributes.get("thumbnail-url"),
        toLong(attributes.get("start-time")), toLong(attributes.get("end-time")), null);
  }

  /** Null when the embed has no url. */
  public static VideoEmbedModel parseVideoEmbed(String line) {
    Map<String, String> attributes = attributesOf(line);
    String url = attributes.get("url");
    if (TextUtils.isEmpty(url)) {
      return null;
    }
    return new VideoEmbedModel(url, attributes.get("thumbnail-url"), attributes.get("title"),
        attributes.get("caption"));
  }

  /** The image's url is null when the embed names none. */
  public static ImageEmbedModel parseImageEmbed(String line) {
    Map<String, String> attributes = attributesOf(line);
    return new ImageEmbedModel(attributes.get("url"), attributes.get("caption"), attributes.get("title"));
  }

  /** The id from a watch (?v=ID), short (youtu.be/ID) or embed (/embed/ID) url. */
  public static String parseYoutubeId(String url) {
    if (TextUtils.isEmpty(url)) {
      return null;
    }
    Uri uri = Uri.parse(url);
    // Opaque uris are not queried, since getQueryParameter throws for them; a url without v falls
    // back to its last path segment.
    String id = uri.isHierarchical() ? uri.getQueryParameter("v") : null;
    return id != null ? id : uri.getLastPathSegment();
  }

  /**
   * The post's url. A plugin url (…/plugins/post.php?href=…) gives the post url it names.
   * Null for empty data.
   */
  public static Uri parseFacebookUri(String url) {
    if (TextUtils.isEmpty(url)) {
      return null;
    }
    Uri uri = Uri.parse(url);
    // getQueryParameter returns the href percent-decoded, so an encoded post url is parsed as a
    // normal url.
    String href = uri.isHierarchical() ? uri.getQueryParameter("href") : null;
    return href != null ? Uri.parse(href) : uri;
  }

  /** A chime-in feed or a town hall video; null for any other snippet. */
  public static CodeEmbedModel parseCodeEmbed(String code) {
    if (TextUtils.isEmpty(code)) {
      return null;
    }
    Map<String, String> attributes = attributesOf(code);
    String type = attributes.get("class");
    // The whole class value is compared, so a class list such as "chimein-embed wide" gives null.
    if ("chimein-embed".equals(type)) {
      return new ChimeInEmbedModel(attributes.get("data-feed-uuid"), attributes.get("data-url"));
    } else if ("townhall-embed".equals(type)) {
      return new TownhallEmbedModel(attributes.get("data-video-url"), attributes.get("data-dfp-ad-unit"),
          attributes.get("data-body-text"), attributes.get("data-video-title"));
    }
    return null;
  }

  /** A paragraph's HTML as styled text, without the line breaks that close it. */
  public static Spanned toSpanned(String html) {
    SpannableStringBuilder text = new SpannableStringBuilder(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY));
    int length = text.length();
    // Html.fromHtml ends a paragraph with line breaks; trailing whitespace is walked back and
    // deleted, which keeps the spans on the rest.
    while (length > 0 && Character.isWhitespace(text.charAt(length - 1))) {
      length--;
    }
    text.delete(length, text.length());
    return text;
  }

  /** The attributes of the first tag in the text, with HTML entities in the values decoded. */
  private static Map<String, String> attributesOf(String text) {
    Map<String, String> attributes = new HashMap<>();
    Matcher tag = START_TAG.matcher(text);
    if (tag.find()) {
      Matcher attribute = ATTRIBUTE.matcher(tag.group(1));
      while (attribute.find()) {
        String value = attribute.group(2) != null ? attribute.group(2) : attribute.group(3);
        // Names are lowercased with Locale.US so the device locale cannot change letter mapping,
        // and a repeated name keeps its last value. Html.fromHtml turns entities such as &amp; and
        // &lt; into their characters.
        attributes.put(attribute.group(1).toLowerCase(Locale.US), Html.fromHtml(value, Html.FROM_HTML_MODE_LEGACY).toString());
      }
    }
    return attributes;
  }

  private static long toLong(String value) {
    // Null or empty text gives 0.
    return TextUtils.isEmpty(value) ? 0L : Long.parseLong(value);
  }
}
