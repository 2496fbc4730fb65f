/*
 * Drives a themed keyboard preview inside an already inflated layout: the constructor looks up the
 * container, background image, keyboard view, key popup and icons, then styles the popup from the
 * theme package's resources. dismissKeyPopup releases the pressed key and hides the popup.
 * playVideo hands the video URI to the player and leaves starting it to PreviewVideoListener.
 * start schedules startTask once on the main looper. The keyboard, videoUri and videoPlayer fields
 * are read at call time, so they must be assigned before start or playVideo is called for those
 * calls to do anything.
 */
package keyboard.preview;

import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.tasks.DispatchTask;
import kotlin.jvm.internal.Intrinsics;
import com.ikeyboard.theme.panda.R;
import com.kika.parallax.image.feature.parallax.engine.gl.ParallaxSurfaceView;
import com.bralerix.plugin.gravity.GravityView;
import com.bralerix.plugin.keyboard.Keyboard;
import com.bralerix.plugin.keyboard.KeyboardView;
import com.bralerix.plugin.keyboard.ThemeResources;
import com.bralerix.plugin.view.VideoPlayer;
import com.yqritc.scalablevideoview.ScalableType;
import com.yqritc.scalablevideoview.ScalableVideoView;

import java.util.Random;

import parallax.ParallaxController;
import theme.PreviewTheme;

public final class KeyboardPreview
{
    public Keyboard keyboard;
    public boolean started;
    /**
     * Key currently drawn as pressed; dismissKeyPopup resets its pressed flag and sets this back
     * to null.
     */
    public Keyboard.Key pressedKey;
    public PreviewTheme previewTheme;
    public Uri videoUri;
    public VideoPlayer videoPlayer;
    public GravityView gravityView;
    public ParallaxSurfaceView parallaxView;
    public ParallaxController parallaxController;
    public final Context context;
    public final RelativeLayout keyboardContainer;
    public final ImageView keyboardBackground;
    public final KeyboardView keyboardView;
    public final TextView keyPopup;
    public final View stripeView;
    public final ImageView moreOptionView;
    public final ImageView stickerView;
    public final ThemeResources themeResources;
    /**
     * Bound to the main looper, so startTask runs on the UI thread whichever thread calls start.
     */
    public final Handler handler;
    public final Random random;
    public final DispatchTask startTask;
    public final PreviewVideoListener preparedListener;

    public KeyboardPreview(View keyboardPreview, String packageName)
    {
        Context context = keyboardPreview.getContext()
                .getApplicationContext();
        this.context = context;
        View findViewById = keyboardPreview.findViewById(R.id.KeyboardContainer);
        this.keyboardContainer = (RelativeLayout) findViewById;
        View findViewById2 = keyboardPreview.findViewById(R.id.keyboardBackgroundIV);
        this.keyboardBackground = (ImageView) findViewById2;
        View findViewById3 = keyboardPreview.findViewById(R.id.keyboardView);
        this.keyboardView = (KeyboardView) findViewById3;
        View findViewById4 = keyboardPreview.findViewById(R.id.keyPopupTV);
        this.keyPopup = (TextView) findViewById4;
        View findViewById5 = keyboardPreview.findViewById(R.id.stripeView);
        this.stripeView = findViewById5;
        View findViewById6 = keyboardPreview.findViewById(R.id.moreOptionIV);
        this.moreOptionView = (ImageView) findViewById6;
        View findViewById7 = keyboardPreview.findViewById(R.id.stickerIV);
        this.stickerView = (ImageView) findViewById7;
        // The popup's drawable, colour and typeface below are looked up by name through this
        // object, built for the given package name.
        this.themeResources = new ThemeResources(context.getApplicationContext(), packageName);
        this.handler = new Handler(Looper.getMainLooper());
        this.random = new Random();
        this.startTask = new DispatchTask(this, 7);
        this.preparedListener = new PreviewVideoListener(this);
        Typeface typeface = themeResources.getTypeface();
        // Falls back to the platform default typeface with style 0 (normal) when the theme
        // supplies none.
        if (typeface == null) {
            typeface = Typeface.defaultFromStyle(0);
        }
        this.keyPopup.setBackground(themeResources.getDrawable("keyboard_key_feedback_background"));
        this.keyPopup.setTextColor(themeResources.getColor("keyPreviewTextColor"));
        this.keyPopup.setTypeface(typeface);
    }

    public final void dismissKeyPopup()
    {
        Keyboard.Key key = this.pressedKey;
        if (key != null) {
            key.pressed = false;
            // Redraws the keyboard so the key appears released.
            this.keyboardView.invalidate();
            this.pressedKey = null;
        }
        // Hidden even when no key was pressed, so repeated calls just keep it hidden.
        this.keyPopup.setVisibility(View.GONE);
    }

    public final void playVideo()
    {
        Uri uri = this.videoUri;
        // Does nothing unless both a URI and a player are set.
        if (uri != null) {
            ScalableVideoView player = this.videoPlayer;
            if (player != null) {
                try {
                    player.setDataSource(this.context, uri);
                    // FIT_XY stretches the video to the player's bounds, ignoring its aspect
                    // ratio.
                    this.videoPlayer.setScalableType(ScalableType.FIT_XY);
                    // Preparation is asynchronous: playback starts and the static background is
                    // hidden only when preparedListener fires, so if any step here throws, the
                    // background image stays shown.
                    this.videoPlayer.prepareAsync(this.preparedListener);
                }
                catch (Exception e) {
                    // errors while preparing the video are ignored
                }
            }
        }
    }

    public final void start()
    {
        // With no keyboard assigned nothing is scheduled and started stays false, so a later call
        // can still start.
        if (this.started || this.keyboard == null) {
            return;
        }
        // Set before posting, so a second call cannot queue startTask twice.
        this.started = true;
        // startTask runs on the main thread 300 ms later.
        this.handler.postDelayed(this.startTask, 300L);
    }
}
