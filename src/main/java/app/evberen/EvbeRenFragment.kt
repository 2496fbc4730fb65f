/*
 * Builds a five-page store screen. setupViews fills the fragments list, hands it to
 * EvbeRenPagerAdapter for the ViewPager2, and links the pager to the tab layout through
 * TabLayoutMediator. StoreTabListener writes currentTab on each selection, and getTabName reads it
 * to map positions 1 to 4 to the names used for click events and for the sound-tab reload check.
 * The order of the fragments list therefore has to match the tab* position fields. When the
 * fragment is shown again, the page now in the pager is refreshed if it implements ThemeCallback.
 */
package app.evberen

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.callbacks.MultiTypeCallback
import app.theme.callback.ThemeCallback
import base.BaseBindingFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.bralerix.event.app.AppEventLogger
import com.bralerix.ikeyboarduirestruct.NavigationActivityNew
import com.bralerix.modularization.ZalleRio
import com.bralerix.modularization.Sound
import zallerio.CategoryZalleRioFragment
import databinding.FragmentStickerStoreBinding
import preview.MoreKeyboardsFragment
import sound.CategorySoundFragment
import sound.SoundListFragment
import sticker.StickerListFragment
import tabs.TabColors
import tabs.TabSelectionListener
import textface.StoreExtraFragment

class EvbeRenFragment : BaseBindingFragment() {

    /**
     * Position of the last selected tab. It starts at 0, which getTabName maps to an empty name.
     */
    var currentTab = 0
    lateinit var fragmentPagerAdapter: EvbeRenPagerAdapter
    lateinit var tabLayoutMediator: TabLayoutMediator
    val fragments = ArrayList<Fragment>()
    val handler: Handler = Handler(Looper.getMainLooper())
    var zalleRioFragment: CategoryZalleRioFragment? = null
    var soundFragment: CategorySoundFragment? = null
    var source: String = ""

    /**
     * Pager positions of the named tabs. They match the order in which setupViews adds pages, and
     * position 0 (MoreKeyboardsFragment) has no name.
     */
    private var tabSticker = 1
    private var tabZalleRio = 2
    private var tabSound = 3
    private var tabTextFace = 4

    override val pageName: String
        get() = "sticker2_store_in_navigation_activity"

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return FragmentStickerStoreBinding.inflate(inflater, container, false)
    }

    override fun setupViews() {
        // With no arguments or no key_source entry, source stays empty, and the cool-font source
        // below then falls back to app_cool_font.
        arguments?.let { source = it.getString("key_source") ?: "" }

        (binding as FragmentStickerStoreBinding).toolbarLayout.backButton.setOnClickListener { view: View? ->
            activity?.finish()
            AppEventLogger.reportEvent("sticker_store", "iv_back", "click", null)
        }

        // Clearing first means a repeated setupViews call rebuilds the pages instead of appending
        // a second set.
        fragments.clear()

        val moreKeyboards = MoreKeyboardsFragment()
        fragments.add(moreKeyboards)

        val stickerFragment = StickerListFragment()
        val args = Bundle().apply {
            putBoolean("is_force_optimized", true)
            putBoolean("hid_floating_button", true)
            putString("page_name", "sticker2_store_all_in_navigation_activity")
        }
        stickerFragment.arguments = args
        fragments.add(stickerFragment)

        zalleRioFragment = ZalleRio.getInstance().baseCategoryFragment as CategoryZalleRioFragment
        // Only the two kb_cool_font values pass through unchanged. Any other source, including an
        // empty one, becomes app_cool_font.
        zalleRioFragment!!.source = when (source) {
            "kb_cool_font_my", "kb_cool_font_recom" -> source
            else -> "app_cool_font"
        }
        fragments.add(zalleRioFragment!!)

        soundFragment = Sound.getInstance().baseCategoryFragment as CategorySoundFragment
        fragments.add(soundFragment!!)

        val extraFragment = StoreExtraFragment()
        fragments.add(extraFragment)

        fragmentPagerAdapter = EvbeRenPagerAdapter(this, fragments)
        (binding as FragmentStickerStoreBinding).viewPager2.adapter = fragmentPagerAdapter

        tabLayoutMediator = TabLayoutMediator(
            (binding as FragmentStickerStoreBinding).tabLayout,
            (binding as FragmentStickerStoreBinding).viewPager2,
            MultiTypeCallback(this, 11)
        )

        (binding as FragmentStickerStoreBinding).tabLayout.apply {
            addOnTabSelectedListener(
                StoreTabListener(
                    (binding as FragmentStickerStoreBinding).tabLayout,
                    TabColors.defaultPair()
                )
            )
        }

        // Attach runs last, after the ViewPager2 has its adapter, because TabLayoutMediator.attach
        // throws if the pager has no adapter.
        tabLayoutMediator.attach()
    }


    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // The pager's current item index is also used as an index into fragments, since the
            // adapter was built from this same list.
            val fragment = fragments[(binding as FragmentStickerStoreBinding).viewPager2.getCurrentItem()]
            if (fragment is ThemeCallback) {
                fragment.refresh()
            }
        }
    }

    fun selectTabLater(index: Int) {
        // Posting to the main-looper handler runs SelectTabTask on a later pass of the message
        // loop rather than inside this call.
        handler.post(SelectTabTask(this, index))
    }

    inner class StoreTabListener (
        tabLayout: TabLayout,
        textColorPair: Pair<Int, Int>
    ) : TabSelectionListener(tabLayout, textColorPair) {
        override fun onTabSelected(tab: TabLayout.Tab) {
            super.onTabSelected(tab)
            currentTab = tab.position
            val tabName = getTabName(this@EvbeRenFragment)
            // Position 0 has an empty name, so selecting it logs no event.
            if (!TextUtils.isEmpty(tabName)) {
                AppEventLogger.reportEvent("sticker_tab", tabName, "click", null)
            }
            if ("sound" == getTabName(this@EvbeRenFragment)) {
                // A sound list flagged needsReload is reloaded only when the sound tab is selected
                // and the sound category fragment currently shows a SoundListFragment.
                soundFragment.let {
                    if (it?.currentFragment != null) {
                        val current = it.currentFragment
                        if (current is SoundListFragment) {
                            val soundList = current as SoundListFragment
                            if (soundList.needsReload) {
                                soundList.reloadSounds()
                            }
                        }
                    }
                }
            }
            // The store-tab notification goes out on every selection, but only when the host
            // activity is NavigationActivityNew.
            val activity = activity
            if (activity is NavigationActivityNew) {
                activity.onStoreTabSelected(true)
            }
        }
    }

    companion object {
        /**
         * Compares currentTab with the tab* fields. For example, currentTab 3 equals tabSound and
         * gives "sound", while 0 or any position outside 1 to 4 gives an empty string.
         */
        fun getTabName(whichOne: EvbeRenFragment) : String {
            return if (whichOne.currentTab == whichOne.tabSticker) {
                "sticker"
            } else if (whichOne.currentTab == whichOne.tabZalleRio) {
                "zallerio"
            } else if (whichOne.currentTab == whichOne.tabSound) {
                "sound"
            } else if (whichOne.currentTab == whichOne.tabTextFace) {
                "textface"
            } else {
                ""
            }
        }
    }

}
