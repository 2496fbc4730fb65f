/*
 * Holds the child views of a theme item, looked up by id into public fields in the same way as
 * ThemeCardViewHolder. Unlike that class, it keeps the progress bar and no spacing values.
 */
package app.themecard;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;

import com.ikeyboard.theme.panda.R;

import recycler.BaseViewHolder;

public final class ThemeViewHolder extends BaseViewHolder
{
	public View cardView;
	public ImageView imageView;
	public AppCompatImageView superThemeIcon;
	public AppCompatImageButton deleteButton;
	public View selectedView;
	public ImageView previewHint;
	public View vipView;
	public ProgressBar progressBar;

	public ThemeViewHolder(View view)
	{
		super(view);
        // Any id missing from the layout leaves its field null.
        this.cardView = view.findViewById(R.id.card_view);
        this.imageView = view.findViewById(R.id.image_view);
        this.superThemeIcon = view.findViewById(R.id.sound_super_theme_icon);
        this.deleteButton = view.findViewById(R.id.delete_button_action);
        this.selectedView = view.findViewById(R.id.selected);
        this.previewHint = view.findViewById(R.id.image_preview_hint);
        this.vipView = view.findViewById(R.id.image_vip);
        AppCompatImageView updateButton = view.findViewById(R.id.btn_update);
        this.progressBar = view.findViewById(R.id.progress);
	}
}
