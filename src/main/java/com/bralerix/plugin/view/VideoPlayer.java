package com.bralerix.plugin.view;

import android.content.Context;

import com.yqritc.scalablevideoview.ScalableVideoView;

/** The keyboard preview's background video view. */
public class VideoPlayer extends ScalableVideoView {
    /**
     * Only the Context constructor exists, so this view is created in code, as in
     * KeyboardPreviewView.set.
     */
    public VideoPlayer(Context context) {
        super(context);
    }
}
