package com.bralerix.plugin.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.bralerix.plugin.keyboard.Keyboard;
import com.kika.parallax.image.feature.parallax.engine.gl.ParallaxSurfaceView;
import com.ikeyboard.theme.panda.R;

import keyboard.preview.KeyboardPreview;
import parallax.ParallaxController;

/**
 * A live keyboard preview in a theme's look (background, key colours, font, optional video or
 * parallax picture), whose keys light up one by one while it is resumed. set(packageName) picks the theme.
 */
public class KeyboardPreviewView extends RelativeLayout {
    public KeyboardPreview preview;
    public String packageName;

    public KeyboardPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.plugin_keyboard_preview, this);
    }

    /** Shows the theme of the given package and starts the key animation. */
    public final void set(String packageName) {
        // Stops the old preview's animation, video and parallax before a new preview replaces it.
        pause();
        // Only the views that set() itself added are removed. The inflated layout stays for the
        // new preview.
        if (preview != null && preview.videoPlayer != null) {
            removeView(preview.videoPlayer);
        }
        if (preview != null && preview.parallaxView != null) {
            removeView(preview.parallaxView);
        }
        this.packageName = packageName;
        KeyboardPreview p = new KeyboardPreview(this, packageName);
        preview = p;
        Drawable background = p.themeResources.getDrawable("keyboard_background");
        if (background != null) {
            p.keyboardBackground.setImageDrawable(background);
        }
        p.keyboardBackground.setVisibility(View.VISIBLE);
        Uri video = p.themeResources.getVideoUri();
        if (video != null) {
            p.videoUri = video;
            p.videoPlayer = new VideoPlayer(getContext());
            // Index 0 makes the video the first child, so it is drawn behind all of the inflated
            // views.
            addView(p.videoPlayer, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // A parallax theme's picture goes over the background and turns with the device while resumed.
        Drawable parallax = p.themeResources.getDrawable("keyboard_parallax");
        if (parallax != null) {
            p.parallaxView = new ParallaxSurfaceView(getContext());
            p.parallaxView.setImageDrawable(parallax);
            // Placed right after the keyboard background, so it draws over the background and
            // under every later child.
            addView(p.parallaxView, indexOfChild(p.keyboardBackground) + 1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            p.parallaxController = new ParallaxController(getContext(), p.parallaxView);
        }
        // Before the first layout both sizes are 0, and layoutKeyboard then falls back to the
        // screen width and the preview-height dimension.
        layoutKeyboard(getWidth(), getHeight());
        resume();
    }

    /** Shows the current theme again, e.g. after it changed. */
    public final void refresh() {
        if (packageName != null) {
            set(packageName);
        }
    }

    public final void resume() {
        if (preview != null) {
            // Drops a queued startTask and resets started before start(), so a resume after a
            // pause begins from a cleared state.
            preview.handler.removeCallbacks(preview.startTask);
            preview.started = false;
            preview.playVideo();
            preview.start();
            if (preview.parallaxController != null) {
                preview.parallaxController.start();
            }
        }
    }

    /** Stops the key animation (its next tick hides the popup), the video and the parallax. */
    public final void pause() {
        if (preview != null) {
            preview.started = false;
            if (preview.parallaxController != null) {
                preview.parallaxController.stop();
            }
            // Pauses the video only while it plays.
            if (preview.videoPlayer != null && preview.videoPlayer.isPlaying()) {
                preview.videoPlayer.pause();
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The Keyboard is rebuilt at every size change, so the keys follow the view's real size.
        layoutKeyboard(w, h);
    }

    private void layoutKeyboard(int width, int height) {
        if (preview == null) {
            return;
        }
        // For example, before layout w = h = 0, so the width becomes the screen width in pixels.
        if (width <= 0 || height <= 0) {
            width = getResources().getDisplayMetrics().widthPixels;
            height = getResources().getDimensionPixelSize(R.dimen.keyboard_preview_height);
        }
        // The strip height is passed as its own dimension, apart from the total height.
        preview.keyboard = new Keyboard(width, height, getResources().getDimensionPixelSize(R.dimen.keyboard_preview_strip_height));
        preview.keyboardView.setKeyboard(preview.keyboard, preview.themeResources);
    }
}
