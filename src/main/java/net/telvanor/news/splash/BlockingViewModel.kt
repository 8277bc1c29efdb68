/*
 * Holds an optional remote-config blocking model and turns it into display text and a
 * store-opening intent. Until setModel gets a non-null model, the getters and buildActionIntent
 * return null.
 */
package net.telvanor.news.splash

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.ViewModel
import logging.Logger

class BlockingViewModel : ViewModel() {
    private var model: RemoteConfigBlockingModel? = null

    var blocking: Boolean = false

    fun setModel(value: RemoteConfigBlockingModel?) {
        model = value
    }

    val title: String?
        get() {
            return model?.title
        }

    val message: String?
        get() {
            return model?.message
        }

    /**
     * Yields the model's actionText, not a link.
     */
    val url: String?
        get() {
            return model?.actionText
        }

    fun buildActionIntent(): Intent? {
        // Deprecation is tested first, and its model supplies the link. The upgrade case always
        // opens a fixed store listing. Both intents are limited to the Play Store package, and any
        // other model, or none, gives null.
        val action = if (model is RemoteConfigDeprecationModel) {
            Logger.log("RCBlockingViewModel", "Retrieving Remote Config Deprecation Model Action Intent")
            Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse((model as RemoteConfigDeprecationModel).actionUrl)
                `package` = "com.android.vending"
            }
        } else if (model is RemoteConfigUpgradeModel) {
            Logger.log("RCBlockingViewModel", "Retrieving Remote Config Upgrade Model Action Intent")
            Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse("https://play.google.com/store/apps/details?id=" + "com.example.news")
                `package` = "com.android.vending"
            }
        } else {
            null
        }
        return action
    }

    companion object Factory {
    }
}
