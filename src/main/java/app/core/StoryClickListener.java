/*
 * Callback interface that carries only the tapped story's url.
 */
package app.core;

/**
 * Told when a recommended story is tapped, with the story's url.
 */
public interface StoryClickListener {
  void onNextStoryClicked(String url);
}
