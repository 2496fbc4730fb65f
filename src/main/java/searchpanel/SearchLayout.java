/*
 * Builds a search panel whose SearchPresenter sets it up at construction. show attaches the panel
 * full-size to a container, registers it on EventBus and sends 1024 to the presenter's handler.
 * dismiss only sends 1025. The panel actually leaves through removeSelf, which
 * CloseAnimatorListener and a type 5 EventMsg both call. In HistoryAdapter, tapping a word puts it
 * in the field and submits it.
 */
package searchpanel;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.inputmethod.keyboard.search.SearchWord;
import com.bralerix.inputmethod.keyboard.ui.view.function.model.FunctionSearchModel;
import com.bralerix.widget.SuggestedWordSearchEditText;
import com.ikeyboard.theme.panda.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;

import event.EventMsg;
import searchcontract.SearchView;
import ui.search.SearchPresenter;

/**
 * The keyboard's search panel: a text field over the history list; it opens with a slide-in and
 * leaves on the dismiss event (EventMsg 5).
 */
public class SearchLayout extends RelativeLayout implements SearchView {
    public RelativeLayout containerBg;
    /**
     * Half the screen width, e.g. 540 on a 1080 px screen; it is how far the open and close
     * animators move the box.
     */
    public float slideOffset;
    public SuggestedWordSearchEditText searchEditText;
    public AppCompatImageView clearButton;
    public AppCompatImageView searchIcon;
    public AppCompatImageView enterButton;
    public RecyclerView historyRecyclerView;
    public HistoryAdapter historyAdapter;
    public final SearchPresenter presenter;

    public SearchLayout(Context context) {
        super(context);
        // Measured once here, so it keeps the width from the time of construction.
        slideOffset = context.getResources().getDisplayMetrics().widthPixels / 2f;
        // The presenter gets this panel as its SearchView, and initView runs before the panel is
        // attached anywhere.
        presenter = new SearchPresenter(context, this, new FunctionSearchModel());
        presenter.initView();
    }

    /**
     * Adds the panel to the keyboard's container and runs the open animation.
     */
    public void show(ViewGroup container) {
        // -1 is MATCH_PARENT, so the panel fills the container both ways.
        container.addView(this, new ViewGroup.LayoutParams(-1, -1));
        // Registering lets type 5 events reach onMessageEvent; EventBus refuses a second register,
        // so show needs removeSelf between calls.
        EventBus.getDefault().register(this);
        // Sent after attaching and registering, so the presenter's handling of 1024 runs on a
        // panel that is already in place.
        presenter.uiHandler.sendEmptyMessage(1024);
    }

    public Drawable getBlurBackground() {
        // A fixed black at 0xCC alpha, about 80% opaque.
        return new ColorDrawable(0xCC000000);
    }

    @Override
    public String getSearchContent() {
        // A null text gives ""; otherwise spaces at either end are trimmed, e.g. "  cats " gives
        // "cats".
        return searchEditText.getText() == null ? "" : searchEditText.getText().toString().trim();
    }

    @Override
    public void dismiss() {
        // Only posts 1025; the panel stays attached until removeSelf runs.
        presenter.uiHandler.sendEmptyMessage(1025);
    }

    public void removeSelf() {
        // The close animation's end and the type 5 event can both call this, so each step checks
        // first and a repeated call changes nothing.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMsg event) {
        // Every other event type is ignored.
        if (event.type == 5) {
            removeSelf();
        }
    }

    public final class HistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Read directly by getItemCount and onBindViewHolder, so any change to it needs a notify
         * call.
         */
        public final ArrayList<SearchWord> items = new ArrayList<>();
        public final HistoryItemClickListener listener;

        public HistoryAdapter(HistoryItemClickListener listener) {
            this.listener = listener;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_history, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            SearchWord word = items.get(position);
            ((TextView) holder.itemView).setText(word.word);
            // The listener is set on every bind, so a recycled row submits the word it now shows.
            holder.itemView.setOnClickListener(v -> listener.onItemClick(word));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
