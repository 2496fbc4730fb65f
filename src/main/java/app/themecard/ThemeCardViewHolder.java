/*
 * Holds the child views of a theme card. The constructor looks each child up once by id and keeps
 * it in a public field, and it also stores two spacing values already converted to pixels. A field
 * is null when the given view has no child with that id, since findViewById returns null instead
 * of throwing.
 */
package app.themecard;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;

import com.ikeyboard.theme.panda.R;

import app.ads.DeviceUtils;
import recycler.BaseViewHolder;

public final class ThemeCardViewHolder extends BaseViewHolder
{
	public View itemView;
	public View cardView;
	public ImageView imageView;
	public AppCompatImageView superThemeIcon;
	public AppCompatImageButton deleteButton;
	public View selectedView;
	public ImageView previewHint;
	public View vipView;
	public int smallSpacing;
	public int largeSpacing;

	public ThemeCardViewHolder(View view)
	{
		super(view);
		// Spacing values of 6 and 14 dp are converted to pixels and stored for later use.
		this.smallSpacing = DeviceUtils.dpToPx(view.getContext(), 6);
		this.largeSpacing = DeviceUtils.dpToPx(view.getContext(), 14);
		this.itemView = view;
		// The given view must be the inflated card layout; each lookup searches its subtree by id.
		this.cardView = view.findViewById(R.id.card_view);
		this.imageView = view.findViewById(R.id.image_view);
		this.superThemeIcon = view.findViewById(R.id.sound_super_theme_icon);
		this.deleteButton = view.findViewById(R.id.delete_button_action);
		this.selectedView = view.findViewById(R.id.selected);
		this.previewHint = view.findViewById(R.id.image_preview_hint);
		this.vipView = view.findViewById(R.id.image_vip);
		AppCompatImageView updateButton = view.findViewById(R.id.btn_update);
		ProgressBar progressBar = view.findViewById(R.id.progress);
	}
}
