/*
 * Shows one wallpaper, lets the user set it or unlock it, and pages a grid of further wallpapers
 * below it. The wallpaper comes from the intent. Its lock state decides whether the unlock or the
 * set-as button shows. Unlocking goes through a shared rewarded-ad provider whose listener is
 * added in setupViews and removed in onDestroy. The unlockAsked flag makes sure only the detail
 * screen that asked acts on a reward. The grid's items come from DetailViewModel, which is loaded
 * once and then extended as the user scrolls near the end. Setting the wallpaper saves it to local
 * history and opens the result page.
 */
package com.bralerix.ui.detail

import ads.provider.AdRegistry
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.views.AdListener
import app.detail.DetailViewModel
import app.detail.UnlockConfirmDialog
import app.detail.WallpaperSetAsFragment
import app.detail.WallpaperViewModel
import app.listener.ActivityBindingObserver
import app.listener.ActivityEventObserver
import app.observer.DispatchObserver
import app.observer.ResultObserver
import app.detail.loadInitial
import app.detail.loadMore
import base.BindingActivity
import com.bralerix.data.model.AdPlaceholderItem
import com.bralerix.data.model.Item
import com.bralerix.data.model.LoadingItem
import com.bralerix.data.model.wallpaper.Wallpaper
import com.bralerix.data.model.wallpaper.isLocked
import com.bralerix.ui.result.ZaldaDexActivity
import com.bumptech.glide.Glide
import com.ikeyboard.theme.panda.R
import data.local.UnlockWallpaperCoroutine
import data.local.WallpapersLocalSource
import databinding.WallpaperDetailBinding
import helper.FloatModeChecker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import wallpaper.feed.WallpaperAdapter
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * A wallpaper's detail: its image, set as home/lock screen wallpaper (WallpaperSetAsFragment), the unlock of a
 * locked one through the rewarded ad, and more wallpapers below (DetailViewModel). No wallpaper: the bundled one.
 */
class WallpaperDetailActivity : BindingActivity<WallpaperDetailBinding>(), WallpaperSetAsFragment.SetAsListener {

    val viewModel: DetailViewModel by viewModels()
    val wallpaperViewModel: WallpaperViewModel by viewModels()
    /**
     * Aliases for the two view models under other names; they return the same instances.
     */
    val detailViewModel get() = viewModel
    val loadingViewModel get() = wallpaperViewModel
    /**
     * Null when the intent has no wallpaper; the screen then shows the bundled image and counts as
     * unlocked.
     */
    var wallpaper: Wallpaper? = null
    var categoryName: String = ""

    @JvmField
    var adapter: WallpaperAdapter? = null

    /** Set by this detail's unlock click: the shared rewarded ad's reward unlocks only the detail that asked. */
    private var unlockAsked = false

    private val rewardListener = object : AdListener() {
        override fun onAdLoaded(oid: String) {
            // a rewarded ad asked for by the unlock button is shown once it arrives
            if (viewModel.adRequested) {
                // The flag is cleared before the ad is shown, so a later load on the shared
                // provider does not show it again.
                viewModel.adRequested = false
                // Hides the waiting state that was shown while the ad was being fetched.
                wallpaperViewModel.loadingLiveData.value = false
                AdRegistry.findConfig(AD_REWARD_KEY)?.findAdUnit(this@WallpaperDetailActivity)
            }
        }

        override fun onRewarded(oid: String) {
            val asked = unlockAsked
            // Read and cleared together, so each unlock click can lead to at most one unlock, even
            // if more rewards arrive.
            unlockAsked = false
            val wallpaper = wallpaper ?: return
            // Both must hold: the ad reported a reward, and this screen asked for it.
            if (rewarded && asked) {
                wallpaper.state.unlockedType = 1
                // Persisted in GlobalScope, so saving the unlock is not cancelled when this screen
                // closes.
                GlobalScope.launch(block = UnlockWallpaperCoroutine(wallpaper, null) as suspend CoroutineScope.() -> Unit)
                wallpaperViewModel.lockscreenVisible.value = true
                wallpaperViewModel.feedbackUnlock.value = true
                // Swaps the unlock button for the set-as button now that isLocked no longer holds.
                showLockState()
            }
        }
    }

    override fun createBinding(): WallpaperDetailBinding = WallpaperDetailBinding.inflate(layoutInflater, null, false)

    override fun setupViews() {
        wallpaper = intent.getParcelableExtra(EXTRA_WALLPAPER)
        categoryName = intent.getStringExtra(EXTRA_SOURCE) ?: ""
        // Without an image URL, for a null wallpaper or null content, the preview falls back to an
        // image chosen by FloatModeChecker.
        val url = wallpaper?.content?.imageUrl
        if (url != null) {
            Glide.with(this).load(url).placeholder(R.color.wallpaper_feed_placeholder).into(binding.previewIV)
        } else {
            binding.previewIV.setImageResource(FloatModeChecker.getImage(resources))
        }
        showLockState()

        val items = arrayListOf<Item>()
        // Tapping a wallpaper in the grid opens another detail screen on top of this one.
        val adapter = object : WallpaperAdapter(items) {
            override fun openWallpaper(wallpaper: Wallpaper) {
                start(this@WallpaperDetailActivity, "wallpaper_detail", wallpaper)
            }
        }
        this.adapter = adapter
        binding.recyclerView.adapter = adapter
        (binding.recyclerView.layoutManager as GridLayoutManager).spanSizeLookup =
            object : GridLayoutManager.SpanSizeLookup() {
                // Wallpaper rows take one span each; every other row, such as an ad or the loading
                // row, takes three.
                override fun getSpanSize(position: Int) =
                    if (items[position] is com.bralerix.data.model.WallpaperItem) 1 else 3
            }
        viewModel.itemsLiveData.observe(this, DispatchObserver(this, 4))
        // no cached "native2" ad for the list: one is shown and merged in by the view model's listener
        viewModel.loadingLiveData.observe(this, ResultObserver(this, 5))
        wallpaperViewModel.getButtonClick.observe(this, ActivityEventObserver(this, 3))
        wallpaperViewModel.reservedServer.observe(this) { if (it) showSetAs() }
        viewModel.wallpaper = wallpaper
        // Only when the view model holds no items yet, so a recreated activity keeps the loaded
        // list instead of loading again.
        if (viewModel.itemsLiveData.value == null) {
            // The list starts as an ad placeholder plus a loading row until loadInitial replaces
            // it.
            viewModel.itemsLiveData.value = listOf(AdPlaceholderItem, LoadingItem)
            viewModel.loading = true
            lifecycleScope.launch { viewModel.loadInitial() }
        }
        // Paired with the removal in onDestroy, since the provider is shared by every screen that
        // registers with it.
        AdRegistry.getProvider(AD_REWARD_KEY)?.addListener(rewardListener)
    }

    override fun setupListeners() {
        binding.backIV.setOnClickListener { finish() }
        binding.unlockTV.setOnClickListener { UnlockConfirmDialog().show(supportFragmentManager, "unlock") }
        binding.setAsTV.setOnClickListener { showSetAs() }
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val manager = recyclerView.layoutManager as GridLayoutManager
                // Loads more once the last visible item is within two rows of the end. With
                // spanCount 3 and 30 items, last position 24 gives 24 + 6 = 30, which triggers a
                // load.
                if (viewModel.autoLoad && !viewModel.refreshing &&
                    manager.findLastVisibleItemPosition() + manager.spanCount * 2 >= manager.itemCount
                ) {
                    // Set before launching, so further scroll events are ignored until loadMore
                    // clears it.
                    viewModel.refreshing = true
                    viewModel.itemsLiveData.value = viewModel.itemsLiveData.value.orEmpty() + LoadingItem
                    lifecycleScope.launch { viewModel.loadMore() }
                }
            }
        })
    }

    private fun showSetAs() {
        val fragment = WallpaperSetAsFragment()
        // The image URL may be null here when the wallpaper or its content is missing.
        fragment.arguments = android.os.Bundle().apply { putString("image_url", wallpaper?.content?.imageUrl) }
        // Tagged "set_as" so onSetAs can find and remove it; replace keeps at most one sheet in
        // the container.
        supportFragmentManager.beginTransaction().replace(R.id.setAsContainer, fragment, "set_as").commit()
    }

    private fun showLockState() {
        // Null counts as unlocked, so a missing wallpaper shows set-as.
        val locked = wallpaper?.isLocked() == true
        binding.unlockTV.visibility = if (locked) View.VISIBLE else View.GONE
        binding.setAsTV.visibility = if (locked) View.GONE else View.VISIBLE
    }

    /** The unlock sheet's button, the reward click (ActivityBindingObserver 2): show the rewarded ad, or ask for one and wait. */
    fun handleUnlock(source: String) {
        // Marks this screen as the one waiting for the reward before the ad flow starts.
        unlockAsked = true
        // Runs the observer directly with true, starting the same ad flow without a LiveData
        // change.
        ActivityBindingObserver(this, 2).onChanged(true)
    }

    /** The wallpaper is set: it goes first in the history, and the result page opens. */
    override fun onSetAs(selection: Int?) {
        // The sheet is removed first; it may already be gone, in which case nothing is removed.
        supportFragmentManager.findFragmentByTag("set_as")?.let {
            supportFragmentManager.beginTransaction().remove(it).commit()
        }
        wallpaper?.let {
            GlobalScope.launch {
                // Bridges saveWallpaper's continuation-style call into a coroutine; it runs in
                // GlobalScope so the save outlives this screen.
                suspendCoroutineUninterceptedOrReturn<Unit> { cont -> WallpapersLocalSource.saveWallpaper(it, cont) }
            }
        }
        startActivity(Intent(this, ZaldaDexActivity::class.java))
    }

    override fun onDestroy() {
        AdRegistry.getProvider(AD_REWARD_KEY)?.removeListener(rewardListener)
        super.onDestroy()
    }

    companion object {
        const val AD_REWARD_KEY = "general_rewarded"
        const val EXTRA_WALLPAPER = "wallpaper"
        const val EXTRA_SOURCE = "source"

        fun start(context: Context, source: String, wallpaper: Wallpaper?) {
            val intent = Intent(context, WallpaperDetailActivity::class.java)
                .putExtra(EXTRA_SOURCE, source)
                .putExtra(EXTRA_WALLPAPER, wallpaper)
            // A context that is not an Activity has no task to join, so the new task flag is
            // needed to start from it.
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
