/*
 * Shows a column of Taboola widgets, one per config, under a story. setTaboolaDataAndInit builds
 * the view model, initialises the SDK, registers a global notification receiver and adds the
 * widgets. setStoryUrl then gives every widget the page URL and click listener and fetches only
 * the first one. Each received-ad notification for the widget at widgetIndex shows the divider and
 * fetches the next widget, so they load strictly in order. setStoryUrl must come after a non-null
 * setTaboolaDataAndInit, because the lateinit viewModel is read there; the receiver is released on
 * detach.
 */
package net.telvanor.news.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.core.StoryClickListener
import app.databinding.TaboolaViewBinding
import com.taboola.android.PublisherInfo
import com.taboola.android.Taboola
import com.taboola.android.TaboolaWidget
import com.taboola.android.globalNotifications.GlobalNotificationReceiver
import com.taboola.android.listeners.TaboolaEventListener
import logging.Logger
import net.telvanor.news.api.model.TaboolaModel
import net.telvanor.news.story.StoryDetailsFragment

class TaboolaView(context: Context, attrs: AttributeSet)
    : LinearLayout(context, attrs) {

    companion object {
        private val TAG = "TaboolaView"
    }

    private val binding = TaboolaViewBinding.inflate(LayoutInflater.from(context), this, true)

    private lateinit var viewModel: TaboolaViewModel

    private var clickListener: StoryClickListener? = null

    private var notificationReceiver: GlobalNotificationReceiver? = null

    /**
     * Container position of the widget whose ad is awaited; it moves forward by one per matching
     * notification and is never reset.
     */
    private var widgetIndex = 0

    private val notificationsListener = object : GlobalNotificationReceiver.OnGlobalNotificationsListener {
        override fun taboolaDidReceiveAd(taboolaWidget: TaboolaWidget?) {
            Logger.log(TAG, "taboolaDidReceiveAd() called with: taboolaWidget = [$taboolaWidget]")

            val currentChild = binding.taboolaContainer.getChildAt(widgetIndex)
            // The receiver reports every widget, so only a notice for the child at widgetIndex
            // advances the chain; duplicate or out-of-order notices do nothing.
            if (taboolaWidget != null && currentChild != null && taboolaWidget == currentChild as TaboolaWidget) {
                // The flag is set before showDivider, so the divider appears on the first received
                // ad. With three configs, widget 0's notice sets the index to 1 and fetches widget
                // 1; widget 2's notice sets it to 3, getChildAt returns null and the chain stops.
                viewModel.setShouldRefresh(true)

                showDivider()
                widgetIndex++

                // Widgets are fetched one after another, once the previous one has received its ad
                val nextChild = binding.taboolaContainer.getChildAt(widgetIndex)
                if (nextChild != null) {
                    (nextChild as TaboolaWidget).fetchContent()
                    Logger.log(TAG, "taboola fetch content")
                }
            }
        }

        override fun taboolaViewResized(taboolaWidget: TaboolaWidget?, height: Int) {
            Logger.log(TAG, "taboolaDidResizedAd() called with: taboolaWidget = [$taboolaWidget]")
        }

        override fun taboolaItemDidClick(taboolaWidget: TaboolaWidget?) {
            Logger.log(TAG, "taboolaDidClickedAd() called with: taboolaWidget = [$taboolaWidget]")
        }

        override fun taboolaDidFailAd(taboolaWidget: TaboolaWidget?, errorMessage: String?) {
            Logger.log(TAG, "taboolaDidFailedAd() called with: taboolaWidget = [$taboolaWidget]")
        }
    }

    private val eventListener = object : TaboolaEventListener {
        override fun taboolaViewResizeHandler(taboolaWidget: TaboolaWidget?, height: Int) {}

        override fun taboolaViewItemClickHandler(clickedItemUrl: String, organic: Boolean): Boolean {
            Logger.log(TAG, "taboolaClickHandler = [$clickedItemUrl], isOrganic - $organic")

            // Sponsored clicks are only logged; organic ones pass their URL on as the next story.
            if (organic) clickListener?.onNextStoryClicked(clickedItemUrl)
            return false
        }
    }

    fun setTaboolaDataAndInit(taboolas: List<TaboolaModel>?) {
        // A null list leaves viewModel uninitialised, so a later setStoryUrl would throw.
        if (taboolas != null) {
            viewModel = TaboolaViewModel(taboolas)
            initTaboola()
        }
    }

    fun setTaboolaClickListener(clickListener: StoryClickListener?) {
        this.clickListener = clickListener
    }

    fun setStoryUrl(url: String?) {
        if (url != null) {
            renderStory(url)
        }
    }

    private fun initTaboola() {
        if (viewModel.hasTaboolaConfigs()) {
            // The SDK is initialised with the first config's publisher only; each widget still
            // gets its own publisher in createWidgets.
            val publisher = viewModel.getTaboolaConfigs()[0].getPublisher()
            Taboola.init(PublisherInfo(publisher))
            registerNotificationReceiver()
            createWidgets()
        }
    }

    private fun registerNotificationReceiver() {
        notificationReceiver = GlobalNotificationReceiver()
        // Registered before any widget fetches, so the notice for widget 0 is not missed.
        notificationReceiver!!.registerNotificationsListener(notificationsListener)
        notificationReceiver!!.registerReceiver(context)
    }

    private fun createWidgets() {
        for (item in viewModel.getTaboolaConfigs()) {
            TaboolaWidget(context).apply {
                layoutParams = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                setPublisher(item.getPublisher())
                    .setMode(item.getMode())
                    .setPlacement(item.getPlacement())
                    .setPageType(item.getPageType())
                    .setTargetType(item.getTargetType())
                    .setViewId(viewModel.getTimestamp())
            }.also {
                binding.taboolaContainer.addView(it)
            }
        }
    }

    private fun renderStory(url: String) {
        if (viewModel.hasTaboolaConfigs()) {
            val count = binding.taboolaContainer.childCount
            // URL and listener go to all widgets up front, but only child 0 fetches here; the rest
            // are fetched from taboolaDidReceiveAd.
            for (i in 0 until count) {
                (binding.taboolaContainer.getChildAt(i) as TaboolaWidget).apply {
                    Logger.log(StoryDetailsFragment.TAG,  "taboolaRenderStory set URL - $url")
                    setPageUrl(url)
                    setTaboolaEventListener(eventListener)
                }
            }

            // With no widgets getChildAt returns null and nothing is fetched.
            binding.taboolaContainer.getChildAt(0)?.also {
                (it as TaboolaWidget).fetchContent()
            }
        }
    }

    private fun showDivider() {
        if (viewModel.getShouldRefresh()) {
            binding.nextStoryTaboolaDivider.visibility = View.VISIBLE
        }
    }

    override fun onDetachedFromWindow() {
        // The receiver exists only if init ran with configs; otherwise this step is skipped.
        notificationReceiver?.apply {
            unregisterNotificationsListener()
            unregisterReceiver(context)
        }
        super.onDetachedFromWindow()
    }
}
