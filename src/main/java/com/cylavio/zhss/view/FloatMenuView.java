/*
 * Floating menu built on BaseFloatMenu, with home, play/pause and next-song buttons on a left and
 * a right panel plus a logo view. Each panel reads the music player from MusicPlayerService when
 * it is created and marks its pause icon selected while music plays. onClick keeps the two pause
 * icons in step, so both panels show the same state. Home calls ActivityStack.finishAllExceptMain.
 * Play and next use the service's playlist and show a toast when it has no current song.
 */
package com.cylavio.zhss.view;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.cylavio.zhss.R;
import com.cylavio.zhss.base.BaseFloatMenu;
import com.cylavio.zhss.media.MusicPlayer;
import com.cylavio.zhss.media.PlaylistManager;
import com.cylavio.zhss.service.MusicPlayerService;
import com.cylavio.zhss.util.ActivityStack;

public class FloatMenuView extends BaseFloatMenu implements View.OnClickListener {
	/**
	 * Fetched again in each create method; the last fetched instance is the one onClick controls.
	 */
	private MusicPlayer musicPlayer;

	private ImageView leftPauseIcon;
	private ImageView rightPauseIcon;

	public FloatMenuView(Context context) {
		super(context);
	}

	@Override
	protected View createLeftMenu(LayoutInflater inflater) {
		View view = inflater.inflate(R.layout.float_layout_menu_left, null);
		ImageView homeIcon = (ImageView) view.findViewById(R.id.float_home_iv_left);
		leftPauseIcon = (ImageView) view.findViewById(R.id.float_music_pause_iv_left);
		ImageView nextIcon = (ImageView) view.findViewById(R.id.float_next_iv_left);

		// A selected pause icon stands for playing, so the icon shows whether music is already
		// playing when the panel appears.
		musicPlayer = MusicPlayerService.getMusicPlayer(getContext());
		if (musicPlayer.isPlaying()) {
			leftPauseIcon.setSelected(true);
		} else {
			leftPauseIcon.setSelected(false);
		}

		homeIcon.setOnClickListener(this);
		nextIcon.setOnClickListener(this);
		leftPauseIcon.setOnClickListener(this);

		return view;
	}

	@Override
	protected View createLogoMenu(LayoutInflater inflater) {
		return inflater.inflate(R.layout.float_layout_menu_logo, null);
	}

	@Override
	protected View createRightMenu(LayoutInflater inflater) {
		View view = inflater.inflate(R.layout.float_layout_menu_right, null);
		ImageView homeIcon = (ImageView) view.findViewById(R.id.float_home_iv_right);
		rightPauseIcon = (ImageView) view.findViewById(R.id.float_music_pause_iv_right);
		ImageView nextIcon = (ImageView) view.findViewById(R.id.float_next_iv_right);

		musicPlayer = MusicPlayerService.getMusicPlayer(getContext());
		if (musicPlayer.isPlaying()) {
			rightPauseIcon.setSelected(true);
		} else {
			rightPauseIcon.setSelected(false);
		}

		homeIcon.setOnClickListener(this);
		nextIcon.setOnClickListener(this);
		rightPauseIcon.setOnClickListener(this);

		return view;
	}

	@Override
	public void translateOut(View menuView) {
		// Moves the panel left by a third of its width in integer math; a 90px-wide panel goes to
		// -30, a 100px one to -33.
		menuView.setTranslationX(-menuView.getWidth() / 3);
	}

	@Override
	public void translateIn(View menuView) {
		// Mirror of translateOut: shifts right by a third of the width.
		menuView.setTranslationX(menuView.getWidth() / 3);
	}

	@Override
	public void onDrag(View menuView) {

	}

	@Override
	public void onShow(View menuView) {

	}

	@Override
	public void onHide(View menuView) {

	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.float_home_iv_right:
			case R.id.float_home_iv_left:
				ActivityStack.getInstance().finishAllExceptMain();
				break;
			case R.id.float_music_pause_iv_left:
			case R.id.float_music_pause_iv_right:
				// A selected icon on either side counts as playing. Both icon fields are used
				// here, so both panels must have been created before a pause click.
				if (leftPauseIcon.isSelected() || rightPauseIcon.isSelected()) {
					musicPlayer.pause();
					leftPauseIcon.setSelected(false);
					rightPauseIcon.setSelected(false);
				} else {
					// Starting is refused while the playlist has no current song, and the icons
					// then stay unselected.
					if (MusicPlayerService.getPlayList(getContext()).getCurrentSong() == null) {
						Toast.makeText(getContext(), getContext().getString(R.string.no_song), Toast.LENGTH_SHORT).show();
					} else {
						musicPlayer.start();
						leftPauseIcon.setSelected(true);
						rightPauseIcon.setSelected(true);
					}
				}
				break;
			case R.id.float_next_iv_right:
			case R.id.float_next_iv_left:
				PlaylistManager playList = MusicPlayerService.getPlayList(getContext());
				if (playList.getCurrentSong() == null) {
					Toast.makeText(getContext(), getContext().getString(R.string.no_song), Toast.LENGTH_SHORT).show();
				} else {
					// Moves the playlist to its next song and marks both icons as playing; this
					// branch does not call musicPlayer.start itself.
					playList.setCurrentSong(playList.next());
					leftPauseIcon.setSelected(true);
					rightPauseIcon.setSelected(true);
				}
				break;
		}
	}

	@Override
	protected void dismissIfActivity() {
		// Dismisses only while showing and only when the menu's context is an Activity.
		if (isShowing()) {
			if (getContext() instanceof Activity) {
				dismiss();
			}
		}
	}

	@Override
	protected void resetViewState(View menuView, boolean previewVisible, boolean isViewInBottom, float moveRatio) {
		// Resets the panel to no offset and normal scale; the position and ratio arguments are not
		// used.
		menuView.setTranslationX(0);
		menuView.setScaleX(1f);
		menuView.setScaleY(1f);
	}

	@Override
	protected void resetViewAnim(int edge, View menuView) {
		// Clears any running animation first, so it cannot keep changing the panel after the
		// reset.
		menuView.clearAnimation();
		menuView.setTranslationX(0);
		menuView.setScaleX(1f);
		menuView.setScaleY(1f);
	}
}
