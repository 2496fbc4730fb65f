package w1;

import android.view.View;

import u1.QuickAdapter;

/**
 * Stand-in for BaseRecyclerViewAdapterHelper's OnItemClickListener (not served by Maven Central).
 */
public interface OnItemClickListener {
    void onItemClick(QuickAdapter<?, ?> adapter, View view, int position);
}
