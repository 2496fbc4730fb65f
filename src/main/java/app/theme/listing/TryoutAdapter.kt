/*
 * Shows a list of Multiple rows of two kinds: title rows with a time text, and ad rows that host
 * an ad view. The row kind comes from each item's viewType. onCreateViewHolder builds an ad holder
 * for type 1 and a title holder for any other type, and onBindViewHolder fills each holder
 * according to its class. Callers fill the public items list; nothing here calls notify.
 */
package app.theme.listing

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.ikeyboard.theme.panda.R
import com.bralerix.data.model.Multiple
import com.bralerix.data.model.keyboard.TryoutKeyboardAd
import com.bralerix.data.model.keyboard.TryoutKeyboardTitle
import databinding.TryoutCharAdItemBinding
import databinding.TryoutCharTitleItemBinding
import util.ScreenUtil
import viewholder.TryoutAdViewHolder
import viewholder.TryoutTitleViewHolder

class TryoutAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items = ArrayList<Multiple>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Any viewType other than 1 gets a title holder. An item that does not match its
            // holder fails the safe cast, and that row is left unfilled.
            1 -> TryoutAdViewHolder(
                TryoutCharAdItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                ),
            )
            else -> TryoutTitleViewHolder(
                TryoutCharTitleItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                ),
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        when (holder) {
            is TryoutTitleViewHolder -> {
                val title = item as? TryoutKeyboardTitle
                holder.binding.apply {
                    title?.let {
                        tvChatTime.text = root.context.getString(R.string.tryout_title_time_format, it.time)
                        // The title is capped at 70% of the screen width, for example 756 px on a
                        // 1080 px screen.
                        val w = (ScreenUtil.getScreenWidth(root.context) * 0.7f).toInt();
                        tvChatTitle.maxWidth = w
                    }
                }
            }
            is TryoutAdViewHolder -> {
                val ad = item as? TryoutKeyboardAd
                holder.binding.apply {
                    ad?.let {
                        val w = (ScreenUtil.getScreenWidth(root.context) * 0.7f).toInt()
                        // The cast requires adContainer to sit in a FrameLayout. The container
                        // gets 70% of the screen width and wraps its height before the ad is shown
                        // in it.
                        val lp = adContainer.layoutParams as FrameLayout.LayoutParams
                        lp.width = w
                        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        adContainer.layoutParams = lp
                        it.ad?.apply {
                            show(adContainer)
                        }
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].viewType
    }
}
