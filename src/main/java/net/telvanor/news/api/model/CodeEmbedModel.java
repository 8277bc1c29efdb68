/*
 * Declares an empty model type with no fields and no behavior.
 */
package net.telvanor.news.api.model;

public class CodeEmbedModel {
}
