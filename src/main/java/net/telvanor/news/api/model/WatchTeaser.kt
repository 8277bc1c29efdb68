/*
 * Holds one video teaser read from JSON, whose identity is its uuid alone: equals, hashCode and
 * the DiffUtil item check compare only uuid. The three mutable properties declared in the body sit
 * outside the constructor, so copy() and the data-class toString ignore them, and a copy starts
 * with their initial values.
 */
package net.telvanor.news.api.model

import androidx.recyclerview.widget.DiffUtil
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class WatchTeaser(
    val uuid: String,
    val storyUuid: String? = null,
    val title: String,
    val videoUrl: String,
    val daiVideoUrl: String?,
    val thumbUrl: String,
    val storyUrl: String? = null,
    val videoType: Int,
    val analytics: Analytics,
    val duration: Double? = 0.0,
    val updatedDate: Date
) {
    var featured: Boolean = false
    var section: String = ""
    /**
     * Stays -1 when no offsetPosition arrives in the JSON.
     */
    var offsetPosition: Int = -1

    companion object {
        /**
         * Items match by uuid; areContentsTheSame compares the displayed fields, since equals
         * compares only uuid.
         */
        val diffCallback = object : DiffUtil.ItemCallback<WatchTeaser>() {
            override fun areItemsTheSame(oldItem: WatchTeaser, newItem: WatchTeaser): Boolean {
                return oldItem.uuid == newItem.uuid
            }

            // Ignores analytics, featured, section and offsetPosition, so a change only in those
            // is not reported as a content change.
            override fun areContentsTheSame(oldItem: WatchTeaser, newItem: WatchTeaser): Boolean {
                return oldItem.title == newItem.title &&
                    oldItem.videoUrl == newItem.videoUrl &&
                    oldItem.daiVideoUrl == newItem.daiVideoUrl &&
                    oldItem.thumbUrl == newItem.thumbUrl &&
                    oldItem.storyUuid == newItem.storyUuid &&
                    oldItem.storyUrl == newItem.storyUrl &&
                    oldItem.videoType == newItem.videoType &&
                    oldItem.duration == newItem.duration &&
                    oldItem.updatedDate == newItem.updatedDate
            }
        }
    }

    /**
     * Two teasers with the same uuid are equal even if every other field differs.
     */
    override fun equals(other: Any?): Boolean {
        if (other is WatchTeaser) {
            return other.uuid == uuid
        }
        return false
    }

    override fun hashCode() = uuid.hashCode()
}
