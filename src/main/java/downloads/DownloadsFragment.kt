/*
 * Builds the downloads screen: a ViewPager2 holding one wallpaper-manage page, a tab strip that
 * TabLayoutMediator labels from the pager, and an edit button that flips a shared edit flag. Each
 * tap passes the new flag to the child fragments that are BindingFragments, and each of those is
 * told to switch delete mode on or off.
 */
package downloads

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.wallpaper2.WallpaperManageFragment
import base.BindingFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.ikeyboard.theme.panda.R

/**
 * The downloads screen: saved things by tab, with the edit switch that turns each page's delete
 * mode on and off. Its wallpaper tab is the manage screen of the saved wallpapers.
 */
class DownloadsFragment : Fragment() {
    @JvmField
    var fragmentPagerAdapter: DownloadsPagerAdapter? = null
    var editMode = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_downloads, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = DownloadsPagerAdapter(this, listOf(WallpaperManageFragment()))
        fragmentPagerAdapter = adapter
        val viewPager = view.findViewById<ViewPager2>(R.id.viewPager2)!!
        viewPager.adapter = adapter
        TabLayoutMediator(view.findViewById<TabLayout>(R.id.tabLayout)!!, viewPager) { tab, _ ->
            tab.text = getString(R.string.wallpaper_text)
        }.attach()
        val editView = view.findViewById<TextView>(R.id.editTV)!!
        editView.setOnClickListener {
            // The flag flips before the label and the pages are updated, so both read the new
            // value: from false, a tap shows the done label and turns delete mode on.
            editMode = !editMode
            editView.setText(if (editMode) R.string.downloads_done else R.string.downloads_edit)
            // Only fragments already in childFragmentManager get the flag, so a page that has not
            // been created yet is not told here.
            childFragmentManager.fragments.forEach { (it as? BindingFragment)?.setEditMode(editMode) }
        }
    }
}
