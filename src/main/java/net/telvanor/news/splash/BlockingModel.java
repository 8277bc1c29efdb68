/*
 * Defines the three texts a blocking screen shows: title, message and action label.
 */
package net.telvanor.news.splash;

public interface BlockingModel {
    String getTitle();
    String getMessage();
    String getActionText();
}
