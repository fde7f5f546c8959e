/*
 * A full-screen scene2d curtain that is 1.5 display heights tall and slides down to cover the
 * screen and back up again. It draws a translucent background and either a field of stars, the
 * parent-control dialog or the exit dialog. setState drives it: the SHOW states start a one-second
 * slide down, and when the slide ends the curtain enters the matching resting state. The HIDE
 * states slide it back up to ANIMATION_COMPLETE, drop both dialogs and play any voice set with
 * setVolume's counterpart, setVoice. act, draw and onClick each switch on the current state, so a
 * dialog field is only read in the states that create it.
 */
package com.ellerix.common;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Array;
import com.ellerix.common.menu.exitDialog.ExitDialogActor;
import com.ellerix.common.menu.parentControl.ParentControlActor;
import com.ellerix.jungle.GdxGame;

public class Preloader extends Actor {
	/**
	 * Starts in the resting state while parked above the screen at y = DISPLAY_HEIGHT.
	 */
	private PreloaderState _state = PreloaderState.ANIMATION_COMPLETE;
	private Array<Star> _stars;
	private TextureRegion _starRegion;
	private Texture _region;
	private Sound _voice;
	private ParentControlActor _parentControl;
	private ExitDialogActor _exitDialog;

	public Preloader() {
		setWidth(GdxGame.DISPLAY_WIDTH);
		setHeight(GdxGame.DISPLAY_HEIGHT * 1.5f);

		_region = GdxGame.getInstance().getAssetManager().getTexture("preloader/layer_01.png");
		_starRegion = new TextureRegion(GdxGame.getInstance().getAssetManager().getTexture("star.png"));
		_stars = new Array<Star>();

		float x = 0f;
		float y = 0f;

		// Each star gets a fixed spot given as a fraction of the display size. Heights above 1.0
		// place stars in the part of the curtain that reaches above the top of the screen.
		for (int i = 0; i < 10; i++) {
			Star star = new Star(_starRegion, (int) (GdxGame.DISPLAY_WIDTH * 0.1f));
			_stars.add(star);

			switch (i) {
				case 0 :
					x = GdxGame.DISPLAY_WIDTH * 0.08375f;
					y = GdxGame.DISPLAY_HEIGHT * 1.0854f;
					break;

				case 1 :
					x = GdxGame.DISPLAY_WIDTH * 0.297f;
					y = GdxGame.DISPLAY_HEIGHT * 1.1729f;
					break;

				case 2 :
					x = GdxGame.DISPLAY_WIDTH * 0.58f;
					y = GdxGame.DISPLAY_HEIGHT * 0.912f;
					break;

				case 3 :
					x = GdxGame.DISPLAY_WIDTH * 0.39f;
					y = GdxGame.DISPLAY_HEIGHT * 0.872f;
					break;

				case 4 :
					x = GdxGame.DISPLAY_WIDTH * 0.28f;
					y = GdxGame.DISPLAY_HEIGHT * 0.537f;
					break;

				case 5 :
					x = GdxGame.DISPLAY_WIDTH * 0.1f;
					y = GdxGame.DISPLAY_HEIGHT * 0.7f;
					break;

				case 6 :
					x = GdxGame.DISPLAY_WIDTH * 0.65f;
					y = GdxGame.DISPLAY_HEIGHT * 0.547f;
					break;
				case 7 :
					x = GdxGame.DISPLAY_WIDTH * 0.7f;
					y = GdxGame.DISPLAY_HEIGHT * 1.127f;
					break;

				case 8 :
					x = GdxGame.DISPLAY_WIDTH * 0.15f;
					y = GdxGame.DISPLAY_HEIGHT * 1.02f;
					break;

				case 9 :
					x = GdxGame.DISPLAY_WIDTH * 0.9f;
					y = GdxGame.DISPLAY_HEIGHT * 1.229f;
					break;

				case 10 :
					x = GdxGame.DISPLAY_WIDTH * 0.93f;
					y = GdxGame.DISPLAY_HEIGHT * 0.575f;
					break;

				default :
					break;
			}
			star.setX(x);
			star.setRelativeY(y);
		}

		// Runs after all stars exist, so the override below moves them to the parked position too.
		setPosition(0f, GdxGame.DISPLAY_HEIGHT);
	}

	public void setVoice(Sound voice) {
		_voice = voice;
	}

	/**
	 * The SHOW states are transitional. The target resting state is only set once the slide's
	 * Runnable calls back into this method.
	 */
	public void setState(PreloaderState state) {
		_state = state;
		switch (_state) {
			case SHOW_PRELOADER :
				appear(PreloaderState.ANIMATION_COMPLETE);
				break;

			case HIDE_PRELOADER :
				disappear();
				break;

			case SHOW_PARENT_CONTROL_DIALOG :
				// The dialog starts above the screen at 1.4 heights and glides to the vertical
				// centre in one second, the same time the curtain takes to slide down.
				_parentControl = new ParentControlActor(GdxGame.DISPLAY_WIDTH * 0.5f);
				_parentControl.setPosition((GdxGame.DISPLAY_WIDTH - _parentControl.getWidth()) / 2f,
						GdxGame.DISPLAY_HEIGHT * 1.4f);
				_parentControl.addAction(Actions.moveTo(_parentControl.getX(),
						(GdxGame.DISPLAY_HEIGHT - _parentControl.getHeight()) / 2f, 1f));

				appear(PreloaderState.PARENT_CONTROL_DIALOG);
				break;

			case HIDE_PARENT_CONTROL_DIALOG :
				// Assumes SHOW_PARENT_CONTROL_DIALOG ran first, because _parentControl is only
				// created there.
				_parentControl.addAction(Actions.moveTo(_parentControl.getX(), GdxGame.DISPLAY_HEIGHT * 1.4f, 0.8f));
				disappear();
				break;

			case SHOW_EXIT_DIALOG :
				_exitDialog = new ExitDialogActor(GdxGame.DISPLAY_WIDTH * 0.5f);
				_exitDialog.setPosition((GdxGame.DISPLAY_WIDTH - _exitDialog.getWidth()) / 2f,
						GdxGame.DISPLAY_HEIGHT * 1.4f);
				_exitDialog.addAction(Actions.moveTo(_exitDialog.getX(),
						(GdxGame.DISPLAY_HEIGHT - _exitDialog.getHeight()) / 2f, 1f));

				appear(PreloaderState.EXIT_DIALOG);
				break;

			case HIDE_EXIT_DIALOG :
				_exitDialog.addAction(Actions.moveTo(_exitDialog.getX(), GdxGame.DISPLAY_HEIGHT * 1.4f, 0.8f));
				disappear();
			default :
				break;
		}
	}

	/**
	 * Always restarts from the parked position, so a call during a running slide drops that slide
	 * and jumps back to the top.
	 */
	private void appear(final PreloaderState preloaderState) {
		GdxGame.getInstance().getSoundManager().playSound(GdxGame.getInstance().getNextScreenSound());

		// Over one second the curtain moves from y = H to y = -0.5H. Since its height is 1.5H, it
		// then spans exactly from -0.5H to H, which covers the screen.
		setPosition(0, GdxGame.DISPLAY_HEIGHT);
		clearActions();
		addAction(Actions.sequence(Actions.moveTo(0, -GdxGame.DISPLAY_HEIGHT * 0.5f, 1f), Actions.run(new Runnable() {
			@Override
			public void run() {
				setState(preloaderState);
			}
		})));
	}

	private void disappear() {
		{
			GdxGame.getInstance().getSoundManager().playSound(GdxGame.getInstance().getNextScreen2Sound());

			// Slides back from the covering position to the parked one. The dialogs are cleared
			// only after the slide ends, because draw still needs them during the HIDE states.
			setPosition(0, -GdxGame.DISPLAY_HEIGHT * 0.5f);
			clearActions();
			addAction(Actions.sequence(Actions.moveTo(0, GdxGame.DISPLAY_HEIGHT, 1f), Actions.run(new Runnable() {
				@Override
				public void run() {
					setState(PreloaderState.ANIMATION_COMPLETE);
					_parentControl = null;
					_exitDialog = null;
					playVoice();
				}
			})));
		}
	}

	public void playVoice() {
		if (_voice != null) {
			GdxGame.getInstance().getSoundManager().playVoice(_voice);
		}

	}

	public PreloaderState getState() {
		return _state;
	}

	@Override
	public void act(float delta) {
		super.act(delta);

		// Stars animate only in the two states listed here. A dialog is ticked only while its SHOW
		// or HIDE state is active, which is what runs its moveTo action, so in the resting
		// EXIT_DIALOG state nothing is ticked.
		switch (_state) {
			case ANIMATION_COMPLETE :
			case PARENT_CONTROL_DIALOG :
				for (Star star : _stars) {
					star.act(delta);
				}
				break;
			case SHOW_PARENT_CONTROL_DIALOG :
			case HIDE_PARENT_CONTROL_DIALOG :
				_parentControl.act(delta);
				break;
			case SHOW_EXIT_DIALOG :
			case HIDE_EXIT_DIALOG :
				_exitDialog.act(delta);
			default :
				break;

		}
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		Color c = batch.getColor();
		// The background is drawn at 80% opacity, and the batch alpha is then reset to full for
		// the parts drawn after it.
		batch.setColor(c.r, c.g, c.b, 0.8f);
		batch.draw(_region, getX(), getY(), getWidth(), getHeight());
		batch.setColor(c.r, c.g, c.b, 1f);

		switch (_state) {
			case SHOW_PRELOADER :
			case ANIMATION_COMPLETE :
			case HIDE_PRELOADER :
				for (Star star : _stars) {
					star.draw(batch, parentAlpha);
				}
				break;

			case SHOW_PARENT_CONTROL_DIALOG :
			case PARENT_CONTROL_DIALOG :
			case HIDE_PARENT_CONTROL_DIALOG :
				_parentControl.draw(batch, parentAlpha);
				break;

			case SHOW_EXIT_DIALOG :
			case EXIT_DIALOG :
			case HIDE_EXIT_DIALOG :
				_exitDialog.draw(batch, parentAlpha);
				break;
			default :
				break;
		}
	}

	/**
	 * The stars are moved with the curtain. Move actions reach this method through the
	 * alignment variant below, so they slide along with it.
	 */
	@Override
	public void setPosition(float x, float y) {
		super.setPosition(x, y);
		for (Star star : _stars) {
			star.setPosition(x, y);
		}
	}

	@Override
	public void setPosition(float x, float y, int alignment) {
		// libGDX's moveTo sets the position here; passed on so the parts follow.
		setPosition(x, y);
	}

	/**
	 * Fetches both textures again through getTexture, which uses the current quality prefix, and
	 * hands the new star region to every star. This is needed after the quality folder changes.
	 * Assumes the textures under the new prefix have finished loading, since getTexture otherwise
	 * returns null.
	 */
	public void reset() {
		_region = GdxGame.getInstance().getAssetManager().getTexture("preloader/layer_01.png");

		_starRegion = new TextureRegion(GdxGame.getInstance().getAssetManager().getTexture("star.png"));

		for (Star star : _stars) {
			star.setRegion(_starRegion);
		}
	}

	/**
	 * Clicks are routed only in the resting dialog states. During any slide, and in every other
	 * state, this returns false.
	 */
	public boolean onClick(float x, float y) {
		boolean result = false;

		switch (_state) {
			case PARENT_CONTROL_DIALOG :
				result = _parentControl.onClick(x, y);
				break;

			case EXIT_DIALOG :
				result = _exitDialog.onClick(x, y);
				break;

			default :
				break;
		}

		return result;
	}

	public enum PreloaderState {
		SHOW_PRELOADER, ANIMATION_COMPLETE, HIDE_PRELOADER, SHOW_PARENT_CONTROL_DIALOG, PARENT_CONTROL_DIALOG, HIDE_PARENT_CONTROL_DIALOG, SHOW_EXIT_DIALOG, EXIT_DIALOG, HIDE_EXIT_DIALOG
	}
}
