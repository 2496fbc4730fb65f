/*
 * Gathers the keyboard preview's views into arrays that callers recolour, and plays a key-press
 * effect frame by frame. Each handler message decodes the frame at previewState from
 * effectItem.effectPathList, advances previewState and schedules the next message 80 ms later,
 * until the list runs out.
 */
package preview;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralerix.tortaren.model.ButtonEffectItem;
import com.ikeyboard.theme.panda.R;

import java.util.List;

/** The views of a keyboard preview (keyboard_preview) that the maker's choices recolour. */
public final class PreviewHolder {
    public final View background;
    public final View mainDivider;
    public final View[] dividers;
    public final View[] keys;
    public final View[] functionKeys;
    public final TextView[] textViews;
    public final TextView[] textFunctionKeys;
    public final ImageView[] iconFunctionKeys;
    public final TextView[] labels;
    public final TextView extraLabel;
    public final ImageView previewImage;
    /** The key-press effect shown over the keys, frame by frame (previewState is the next frame). */
    public final ImageView previewView;
    public ButtonEffectItem effectItem;
    public int previewState;
    /**
     * The handler runs on the main looper, so every frame touches the views on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper(), message -> {
        showFrame();
        return true;
    });

    public PreviewHolder(View root) {
        background = root;
        mainDivider = root.findViewById(R.id.main_divider);
        dividers = new View[]{root.findViewById(R.id.divider_1), root.findViewById(R.id.divider_2)};
        textViews = new TextView[]{root.findViewById(R.id.key_q), root.findViewById(R.id.key_w), root.findViewById(R.id.key_e)};
        labels = new TextView[]{root.findViewById(R.id.key_space)};
        // keys holds the same objects as textViews and labels, so a change made through either
        // array reaches the same key views.
        keys = new View[]{textViews[0], textViews[1], textViews[2], labels[0]};
        textFunctionKeys = new TextView[]{root.findViewById(R.id.function_key_shift)};
        iconFunctionKeys = new ImageView[]{root.findViewById(R.id.function_key_delete)};
        functionKeys = new View[]{textFunctionKeys[0], iconFunctionKeys[0]};
        extraLabel = root.findViewById(R.id.extra_label);
        previewImage = root.findViewById(R.id.preview_image);
        previewView = root.findViewById(R.id.effect_view);
    }

    /**
     * Only makes the effect view visible; frames appear only once a message reaches the handler.
     */
    public void showPreview() {
        previewView.setVisibility(View.VISIBLE);
    }

    /**
     * Needs effectItem set before the first message. With three frames it shows 0, 1 and 2 about
     * 80 ms apart and then stops. Nothing in this class resets previewState, so replaying from the
     * start depends on the caller setting it back to 0.
     */
    private void showFrame() {
        List<String> frames = effectItem.effectPathList;
        if (previewState < frames.size()) {
            // decodeFile returns null for a file it cannot decode, which clears the image for that
            // frame.
            previewView.setImageBitmap(BitmapFactory.decodeFile(frames.get(previewState)));
            previewState++;
            handler.sendEmptyMessageDelayed(0, 80L);
        }
    }

    /** Shows a ready-made picture of the keyboard over the preview. */
    public void setPreview(Bitmap bitmap) {
        previewImage.setImageBitmap(bitmap);
        previewImage.setVisibility(View.VISIBLE);
    }
}
