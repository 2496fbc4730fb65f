package app.evberen

import android.content.Context
import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import app.util.AppUtil
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.ikeyboard.theme.panda.R
import com.bralerix.event.app.AppEventLogger
import com.bralerix.ikeyboarduirestruct.NavigationActivityNew
import com.bralerix.plugin.manager.App
import com.bralerix.widget.rtlviewpager.RtlViewPager
import app.ui.listener.BaseTrackFragment
import setup.KeyboardSetupChecker
import app.foryou.ForyouFragment
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.theme.hot.HotThemeFragment
import app.bootstrap.AppContextProvider
import threed.ThreeDFragment
import rtl.RtlUtils
import zi.TabClickListener
import zi.TabColorizer

/**
 * Shows a tab strip over a pager of three theme categories; the chosen tab index lives in
 * currentTab, is saved to the state bundle and is applied to the pager again whenever the view is
 * rebuilt. Tab changes are logged as events through selectTab.
 */
class HomeStoreFragment : BaseTrackFragment() {
    private lateinit var tabLayout: TabLayout
    private var viewPager: RtlViewPager? = null
    private var adapter: TabPagerAdapter? = null
    /**
     * Set by tab clicks and tab selection, and read after view recreation and by onHiddenChanged
     * to reach the matching child page.
     */
    private var currentTab: Int = DEFAULT_INDEX
    private val savedTabKey = "saved_current_tab_index"
    private lateinit var warningBar: FrameLayout
    private lateinit var warningBarText: AppCompatTextView

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val intent = activity?.intent
        intent?.getStringExtra("key_source")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            // Without a default, getInt returns 0 for a missing key, which equals DEFAULT_INDEX.
            currentTab = savedInstanceState.getInt(savedTabKey)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.fragment_kika_store, container, false)

        context?.let {
            // Text direction is decided once per view creation from the default locale, as judged
            // by RtlUtils.
            rootView.textDirection = if (RtlUtils.isRtl(it, java.util.Locale.getDefault())) View.TEXT_DIRECTION_RTL else View.TEXT_DIRECTION_LTR
        }
        // Keep touches from reaching the views underneath this fragment
        rootView.setOnTouchListener { _, _ -> true }
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        warningBar = view.findViewById<FrameLayout>(R.id.warning_bar)!!
        warningBarText = view.findViewById<AppCompatTextView>(R.id.warning_bar_text)!!

        // The adapter survives view recreation while the fragment instance lives, so it is made
        // only for the first view and each new pager and tab row gets it; onDestroy clears it.
        viewPager = view.findViewById(R.id.view_pager)
        tabLayout = view.findViewById<TabLayout>(R.id.tab_layout)!!
        activity?.let { activity ->
            adapter = adapter ?: TabPagerAdapter(childFragmentManager)
            // Keeps up to three pages on each side of the current one, so with three categories
            // every page stays alive once the pager lays out.
            viewPager?.offscreenPageLimit = 3
            viewPager?.adapter = adapter
            // With this call, the tab row is rebuilt from the adapter's page titles on each
            // notifyDataSetChanged, so custom tab views must be applied after the categories are
            // filled below.
            tabLayout.setupWithViewPager(viewPager)
            tabLayout.addOnTabSelectedListener(tabSelectedListener)
        }

        activity?.let {
            // This order fixes page positions: 0 is HOT, 1 FOR_YOU and 2 THREE_DIMENSION.
            // getCategory, getTabKey and getPageTitle all index this list.
            val categories = arrayListOf<TabCategory>()
            categories.add(TabCategory.HOT)
            categories.add(TabCategory.FOR_YOU)
            categories.add(TabCategory.THREE_DIMENSION)

            adapter?.let { adapter ->
                adapter.categories.clear()
                adapter.categories.addAll(categories)
                adapter.notifyDataSetChanged()
            }

            // Custom tab views: the indicator and title style follow the selection state
            val onTabClick = { tab: TabLayout.Tab -> currentTab = tab.position }
            // The first pass swaps in the custom layout for each tab, so the second pass can find
            // the indicator and title inside it.
            for (i in 0 until tabLayout.tabCount) {
                tabLayout.getTabAt(i)?.setCustomView(R.layout.design_layout_tab)
            }
            for (i in 0 until tabLayout.tabCount) {
                val tab = tabLayout.getTabAt(i) ?: continue
                val customView = tab.customView ?: continue
                val indicator = customView.findViewById<View>(R.id.indicator)!!
                val title = customView.findViewById<TextView>(android.R.id.text1)!!
                val parent = customView.parent
                // The click handler goes on the tab view that holds the custom layout, so a click
                // anywhere on the tab reaches onTabClick.
                if (parent != null && parent is View) {
                    parent.setOnClickListener(TabClickListener(tab, onTabClick))
                }
                // The initial style is set here; later changes come from TabColorizer. INVISIBLE
                // keeps the indicator's space, so unselected tabs do not shift in height.
                if (tab.isSelected) {
                    title.setTextColor(tabLayout.context.resources.getColor(R.color.tab_text_selected_color))
                    title.textSize = 14.0f
                    indicator.visibility = View.VISIBLE
                } else {
                    title.setTextColor(tabLayout.context.resources.getColor(R.color.tab_text_normal_color))
                    title.textSize = 12.0f
                    indicator.visibility = View.INVISIBLE
                }
            }
        }
        // A saved index replaces the one read in onCreate. Both read the same key.
        if (savedInstanceState != null) {
            currentTab = savedInstanceState.getInt(savedTabKey, DEFAULT_INDEX)
        }
        // Only a start on the first tab logs its show event here. For any other index, only the
        // pager is moved.
        if (currentTab == DEFAULT_INDEX) {
            selectTab(DEFAULT_INDEX)
        }
        viewPager?.setCurrentItem(currentTab)
    }

    override fun getPageName(): String {
        return "home_fragment"
    }

    /**
     * Lets registerPageListener add pageChangeListener once per fragment instance, however often
     * it is called.
     */
    private var pageListenerAdded: Boolean = false

    fun registerPageListener() {
        if (!pageListenerAdded && viewPager != null) {
            // Removing before adding leaves exactly one registration of this listener on the
            // pager.
            viewPager!!.removeOnPageChangeListener(pageChangeListener)
            viewPager?.addOnPageChangeListener(pageChangeListener)
            pageListenerAdded = true
        }
    }

    private val pageChangeListener: ViewPager.OnPageChangeListener =
        object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {

                // Hides the soft keyboard on every page change, using the focused view's window
                // token. Nothing happens if no view has focus.
                activity?.currentFocus?.let {
                    val imm = AppContextProvider.getInstance().getContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(it.windowToken, 0)
                }
                // The tab_change event is logged only while the host activity is
                // NavigationActivityNew.
                if (activity !is NavigationActivityNew) return
                selectTab(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        }


    override fun onResume() {
        super.onResume()

        context?.let { context ->
            if (KeyboardSetupChecker.isSetupNeeded(context)) {
                // The app name is formatted into the setup warning string.
                warningBarText.text = context.getString(R.string.setup_warning_bar, context.getString(com.kika.modulesystem.R.string.app_name))
                warningBar.visibility = View.VISIBLE
                warningBar.setOnClickListener {
                    PandaUtil.gotoKeyboardAdvanceIme2Setting(context)
                }
            } else {
                warningBar.visibility = View.GONE
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Saved under the key that onCreate and onViewCreated read back.
        outState.putInt(savedTabKey, currentTab)
    }

    /**
     * Returns early without a context or adapter. Otherwise it maps the position to a key and logs
     * it under "n". For example, position 2 logs "3d", and a position past the list logs "hot"
     * through the OTHER fallback.
     */
    fun selectTab(position: Int) {
        if (context == null) {
            return
        }
        val key = adapter?.getTabKey(position) ?: return

        val param = AppEventLogger.AppEventParams()
        param.put("n", key)
        AppEventLogger.logEvent("fragment", "tab_change", "show", param)
    }

    private val tabSelectedListener: TabLayout.OnTabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab) {

        }

        // Along with updating currentTab, this re-enables the host's tab bar and restyles every
        // tab item through TabColorizer.
        override fun onTabSelected(tab: TabLayout.Tab) {
            currentTab = tab.position

            if (activity is NavigationActivityNew) {
                (activity as NavigationActivityNew).setTabBarEnabled(true)
            }
            TabColorizer.colorTabItems(tabLayout, R.color.tab_text_selected_color, R.color.tab_text_normal_color)
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
        }
    }

    /**
     * Passes this fragment's hidden state to the page for currentTab. The range check skips
     * indexes outside the adapter, and a cleared weak reference yields null, so nothing is called
     * for it.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        adapter?.let {
            if (currentTab in 0 until it.count) {
                val fragment = it.fragments.get(currentTab)?.get()
                fragment?.onHiddenChanged(hidden)
            }
        }
        if (!hidden) {
            AppEventLogger.logEvent("navigation_tab", "store", "show", null)
        }
    }

    /**
     * Pages are created on demand through getItem. The fragments map records each created page by
     * position, and its weak references do not keep pages alive after the pager drops them.
     */
    class TabPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
        val categories = arrayListOf<TabCategory>()
        val fragments = SparseArray<WeakReference<Fragment>>()

        override fun getItem(position: Int): Fragment {
            val fragment = when (getCategory(position)) {
                TabCategory.HOT -> {
                    // The HOT page receives its localized title string as its argument.
                    HotThemeFragment.newInstance(App.getContext().getString(R.string.theme_home_hot))
                }
                TabCategory.FOR_YOU -> ForyouFragment()
                TabCategory.THREE_DIMENSION -> ThreeDFragment()
                else -> {
                    // A position that maps to OTHER gets an empty Fragment.
                    Fragment()
                }
            }
            // Replaces any earlier entry at this position, so the map holds the latest instance.
            fragments.put(position, WeakReference<Fragment>(fragment))
            return fragment
        }

        fun getTabKey(position: Int): String {
            return when (getCategory(position)) {
                TabCategory.HOT -> "hot"
                TabCategory.FOR_YOU -> "foryou"
                TabCategory.THREE_DIMENSION -> "3d"
                else -> "hot"
            }
        }


        /**
         * Stays zero until onViewCreated fills categories.
         */
        override fun getCount(): Int {
            return categories.size
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return when (getCategory(position)) {
                TabCategory.HOT -> AppContextProvider.getInstance().getContext().getString(R.string.title_category_hot)
                TabCategory.FOR_YOU -> AppContextProvider.getInstance().getContext().getString(R.string.title_category_foryou)
                TabCategory.THREE_DIMENSION -> AppContextProvider.getInstance().getContext().getString(R.string.title_3d)
                else -> ""
            }
        }

        fun getCategory(position: Int): TabCategory {
            // Positions at or past the list size fall back to OTHER. That gives the key "hot" and
            // an empty page title.
            return if (position < categories.size) {
                categories[position]
            } else {
                TabCategory.OTHER
            }
        }
    }

    override fun onDestroy() {
        // Detaches the pager listeners and the tab row, then drops the adapter so that a new view
        // builds a fresh one.
        viewPager?.clearOnPageChangeListeners()
        tabLayout.setupWithViewPager(null)
        adapter = null

        // Clears Glide's memory cache when the fragment is destroyed. Failures are only printed,
        // so destruction still finishes.
        try {
            Glide.get(AppContextProvider.getInstance().getContext()).clearMemory()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        super.onDestroy()
    }

    fun loadCategories() {
        val category = TabCategory.HOT
        // Runs on the IO dispatcher within the fragment's lifecycle scope, so the work is
        // cancelled when the fragment is destroyed.
        lifecycleScope.launch(Dispatchers.IO) {
            loadCategoriesBlock(category)
        }
    }

    private suspend fun loadCategoriesBlock(category: TabCategory) {

    }

    companion object {
        private const val DEFAULT_INDEX: Int = 0
    }

    enum class TabCategory {
        HOT, FOR_YOU, THREE_DIMENSION, OTHER
    }
}
