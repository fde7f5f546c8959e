/*
 * Builds a settings screen whose controls sit on three pages placed side by side, each one
 * DISPLAY_WIDTH wide. The pages are language flags, two volume sliders, and HD/SD picture choices.
 * The user moves between pages with the arrow buttons or a horizontal swipe; setState animates
 * every actor in _buttons by one page width and wraps the pages round. Language and quality clicks
 * toggle global managers and move the check marks. The resolution captured at construction decides
 * how assets are released in unloadAssets. addActors must run before any input arrives, because
 * the listeners and dispose reach into the actors it creates.
 */
package com.ellerix.common.stages;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.ellerix.common.HelpHand;
import com.ellerix.common.MyActor;
import com.ellerix.common.QualityManager;
import com.ellerix.common.settings.ArrowButton;
import com.ellerix.common.settings.Button;
import com.ellerix.common.settings.LanguageCheckButton;
import com.ellerix.common.settings.QualityCheckButton;
import com.ellerix.common.settings.SoundKnob;
import com.ellerix.common.settings.VoiceKnob;
import com.ellerix.jungle.GdxGame;
import com.ellerix.jungle.assets.GameAssets;

public class SettingsStage extends GameStage
{
	public SettingsStage(Viewport viewport, SpriteBatch batch)
	{
		super(viewport, batch);
	}

	private LanguageCheckButton _languageCheckButton;
	private LanguageClickListener _languageClickListener;
	private ArrowButton _leftArrow;
	private RightArrowClickListener _rightArrowClickListener;
	private LeftArrowClickListener _leftArrowClickListener;
	/**
	 * Holds every actor that belongs to a scrolling page; the arrows and the info button are left
	 * out, so they stay fixed while the pages slide.
	 */
	private Array<Actor> _buttons;
	private Button _englishLanguageButton, _russianLanguageButton;
	private Button _pictureHD;
	private Button _pictureSD;
	private QualityCheckButton _qualityCheckButton;
	private QualityClickListener _qualityClickListener;
	private Array<TextureAtlas.AtlasRegion> _buttonsRegions;
	private InfoClickListener _infoClickListener;
	protected Button _infoButton;
	/**
	 * Captured when the stage is created, so unloadAssets can tell whether the quality was toggled
	 * while the screen was open.
	 */
	private String _oldQuality = QualityManager.getResulution();
	private ArrowButton _rightArrow;
	private Sound _voice;

	@Override
	public void addActors()
	{
		// The shared button atlas is read first because the sliders, check marks, arrows and info
		// button all take regions from it by index.
		_buttonsRegions = GdxGame.getInstance().getAssetManager().getTextureAtlas("settings/button/button.atlas").getRegions();
		addLayer(GdxGame.getInstance().getAssetManager().getTexture("settings/background.png"), GdxGame.DISPLAY_WIDTH, GdxGame.DISPLAY_HEIGHT);
		// The array must exist before the add methods run, since each one appends its actors to
		// it.
		_buttons = new Array<Actor>();
		// Must run before addCheckButton, which reads the positions and sizes of both flag buttons
		// to place its mark.
		addLanguageButtons();
		addCheckButton();
		addSoundSlider();
		addVoiceSlider();
		addJpegQualityButton();
		addArrows();
		addInfoButton();
	}

	private float _pointerScreenX;
	private boolean _wasDragged = false;

	/**
	 * Stores where the touch began and clears the drag flag, so a plain tap that is not handled
	 * never counts as a swipe.
	 */
	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button)
	{
		_pointerScreenX = screenX;
		_wasDragged = false;
		return super.touchDown(screenX, screenY, pointer, button);
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer)
	{
		_wasDragged = true;
		return super.touchDragged(screenX, screenY, pointer);
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button)
	{
		boolean result = super.touchUp(screenX, screenY, pointer, button);

		// an unhandled swipe wider than a tenth of the screen scrolls the pages
		if (!result && _wasDragged)
		{
			// A positive distance means the finger moved left. For example, with DISPLAY_WIDTH
			// 1280 the threshold is 128, and a press at x=600 released at x=400 gives 200, which
			// scrolls right. The screen coordinates are compared directly with the display-width
			// threshold.
			float distance = _pointerScreenX - screenX;
			if (Math.abs(distance) > GdxGame.DISPLAY_WIDTH * 0.1f)
			{
				if (distance > 0)
				{
					scrollToRight();
				}
				else
				{
					scrollToLeft();
				}
			}
		}

		return result;
	}

	private void addArrows()
	{
		_leftArrow = new ArrowButton(_buttonsRegions.get(3), _buttonsRegions.get(8), GdxGame.DISPLAY_WIDTH * 0.08f);
		_leftArrow.setPosition(GdxGame.DISPLAY_WIDTH * 0.02f, GdxGame.DISPLAY_HEIGHT * 0.7f);
		addActor(_leftArrow);
		_leftArrowClickListener = new LeftArrowClickListener();
		_leftArrow.addListener(_leftArrowClickListener);

		_rightArrow = new ArrowButton(_buttonsRegions.get(3), _buttonsRegions.get(7), GdxGame.DISPLAY_WIDTH * 0.08f);
		_rightArrow.setPosition(GdxGame.DISPLAY_WIDTH * 0.7f, GdxGame.DISPLAY_HEIGHT * 0.7f);
		addActor(_rightArrow);
		_rightArrowClickListener = new RightArrowClickListener();
		_rightArrow.addListener(_rightArrowClickListener);
	}

	/**
	 * Always plays the click, but starts a scroll only from NORMAL, so taps during a running
	 * animation are ignored.
	 */
	private void scrollToLeft()
	{
		GdxGame.getInstance().getSoundManager().playClickSound();
		if (_state == SettingsState.NORMAL)
		{
			setState(SettingsState.SCROLL_TO_LEFT);
		}
	}

	private void scrollToRight()
	{
		GdxGame.getInstance().getSoundManager().playClickSound();
		if (_state == SettingsState.NORMAL)
		{
			setState(SettingsState.SCROLL_TO_RIGHT);
		}
	}

	/**
	 * Stays non-NORMAL for the one second a scroll lasts, and this locks out overlapping scrolls.
	 */
	private SettingsState _state = SettingsState.NORMAL;

	private void setState(SettingsState state)
	{
		_state = state;
		switch (_state)
		{
			case NORMAL:
				return;
			// Each page actor moves right by one width. Any actor past 2×DISPLAY_WIDTH first jumps
			// back three widths; for example, the HD picture at 2.2W goes to -0.8W and then slides
			// to 0.2W, so the third page enters from the left.
			case SCROLL_TO_LEFT:
				for (Actor actor : _buttons)
				{
					// wrap the last page around so the three pages scroll endlessly
					if (actor.getX() > GdxGame.DISPLAY_WIDTH * 2)
					{
						actor.setX(actor.getX() - GdxGame.DISPLAY_WIDTH * 3);
					}
					actor.addAction(Actions.moveTo(actor.getX() + GdxGame.DISPLAY_WIDTH, actor.getY(), 1, Interpolation.linear));
				}
				// The stage-level fade lasts the same one second as the moves and then restores
				// NORMAL; fading in an already opaque stage leaves it looking unchanged.
				addAction(Actions.sequence(Actions.fadeIn(1), Actions.run(new Runnable()
				{
					@Override
					public void run()
					{
						setState(SettingsState.NORMAL);
					}
				})));
				break;
			// This mirrors the left scroll. For example, the flag at 0.1W goes to -0.9W and then
			// to -1.9W; on the next scroll it is below -W, so it jumps to 1.1W and slides to 0.1W,
			// which gives an endless cycle of three pages.
			case SCROLL_TO_RIGHT:
				for (Actor actor : _buttons)
				{
					// wrap the first page around so the three pages scroll endlessly
					if (actor.getX() < -GdxGame.DISPLAY_WIDTH)
					{
						actor.setX(actor.getX() + GdxGame.DISPLAY_WIDTH * 3);
					}
					actor.addAction(Actions.moveTo(actor.getX() - GdxGame.DISPLAY_WIDTH, actor.getY(), 1, Interpolation.linear));
				}
				addAction(Actions.sequence(Actions.fadeIn(1), Actions.run(new Runnable()
				{
					@Override
					public void run()
					{
						setState(SettingsState.NORMAL);
					}
				})));
				break;
		}
	}

	/**
	 * Builds the voice-volume slider on the second page (x = 1.3W). It runs from 0 to 1 in steps
	 * of 0.1 and starts at the saved voice volume.
	 */
	private void addVoiceSlider()
	{
		TextureRegion backgroundRegion = new TextureRegion(GdxGame.getInstance().getAssetManager().getTexture("settings/slider.png"));
		final Drawable background = new TextureRegionDrawable(backgroundRegion);
		background.setMinWidth(GdxGame.DISPLAY_WIDTH * 0.3f);
		background.setLeftWidth(0);
		background.setRightWidth(0);

		background.setMinHeight(GdxGame.DISPLAY_WIDTH * 0.02f);

		final Drawable knob = new VoiceKnob(_buttonsRegions.get(3));
		knob.setMinWidth(GdxGame.DISPLAY_WIDTH * 0.05f);
		knob.setMinHeight(GdxGame.DISPLAY_WIDTH * 0.05f);

		Slider.SliderStyle style = new Slider.SliderStyle(background, knob);
		final Slider slider = new Slider(0f, 1f, 0.1f, false, style);
		slider.setPosition(GdxGame.DISPLAY_WIDTH * 1.3f, GdxGame.DISPLAY_HEIGHT * 0.3f);
		slider.setWidth(GdxGame.DISPLAY_WIDTH * 0.3f);
		slider.setValue(GdxGame.getInstance().getSoundManager().getVoiceVolume());
		addActor(slider);

		// The sample voice for the current language is kept so the slider can play it as feedback;
		// resetVoice replaces it after a language toggle.
		_voice = GdxGame.getInstance().getAssetManager().getSound(GdxGame.getInstance().getVoice(0));

		slider.addListener(new ChangeListener()
		{
			@Override
			public void changed(ChangeEvent event, Actor actor)
			{
				// Change events that arrive while the knob is being dragged are ignored, so the
				// volume is saved and the sample played once the value is set without an active
				// drag, not on every step.
				if (!slider.isDragging())
				{
					GdxGame.getInstance().getSoundManager().saveVoiceVolume(slider.getValue());
					playVoice(_voice);
				}
			}
		});
		_buttons.add(slider);
	}

	/**
	 * Builds the music-volume slider, which works like the voice slider but sits higher on the
	 * second page. It applies the value through changeMusicVolume and plays no sample.
	 */
	private void addSoundSlider()
	{
		TextureRegion backgroundRegion = new TextureRegion(GdxGame.getInstance().getAssetManager().getTexture("settings/slider.png"));
		final Drawable background = new TextureRegionDrawable(backgroundRegion);
		background.setMinWidth(GdxGame.DISPLAY_WIDTH * 0.3f);
		background.setLeftWidth(0);
		background.setRightWidth(0);

		background.setMinHeight(GdxGame.DISPLAY_WIDTH * 0.02f);

		final Drawable knob = new SoundKnob(_buttonsRegions.get(3));
		knob.setMinWidth(GdxGame.DISPLAY_WIDTH * 0.05f);
		knob.setMinHeight(GdxGame.DISPLAY_WIDTH * 0.05f);

		Slider.SliderStyle style = new Slider.SliderStyle(background, knob);
		final Slider slider = new Slider(0f, 1f, 0.1f, false, style);
		slider.setPosition(GdxGame.DISPLAY_WIDTH * 1.3f, GdxGame.DISPLAY_HEIGHT * 0.5f);
		slider.setWidth(GdxGame.DISPLAY_WIDTH * 0.3f);
		slider.setValue(GdxGame.getInstance().getSoundManager().getMainThemeVolume());
		addActor(slider);

		slider.addListener(new ChangeListener()
		{
			@Override
			public void changed(ChangeEvent event, Actor actor)
			{
				if (!slider.isDragging())
				{
					GdxGame.getInstance().getSoundManager().changeMusicVolume(slider.getValue());
				}
			}
		});
		_buttons.add(slider);
	}

	/**
	 * Lays out the third page, whose base x is 2.2W. The SD picture sits two picture-widths to the
	 * right of the HD one, and each HD/SD label is placed relative to its picture, so both labels
	 * follow their pictures in the scroll.
	 */
	private void addJpegQualityButton()
	{
		_pictureHD = new Button(GdxGame.getInstance().getAssetManager().getTexture("lion/picture.png"), (int)(GdxGame.DISPLAY_WIDTH * 0.15f));
		_pictureHD.setPosition(GdxGame.DISPLAY_WIDTH * 2.2f, GdxGame.DISPLAY_HEIGHT * 0.4f);
		addActor(_pictureHD);

		MyActor hD = addLayer(GdxGame.getInstance().getAssetManager().getTexture("settings/HD.png"), (int)(GdxGame.DISPLAY_WIDTH * 0.1f));
		hD.setPosition(_pictureHD.getX() + _pictureHD.getWidth() * 0.18f, _pictureHD.getY() + _pictureHD.getHeight() * 0.3f);

		_pictureSD = new Button(GdxGame.getInstance().getAssetManager().getTexture("lion/picture.png"), (int)(GdxGame.DISPLAY_WIDTH * 0.15f));
		_pictureSD.setPosition(_pictureHD.getX() + _pictureHD.getWidth() * 2, _pictureHD.getY());
		addActor(_pictureSD);

		MyActor sD = addLayer(GdxGame.getInstance().getAssetManager().getTexture("settings/SD.png"), (int)(GdxGame.DISPLAY_WIDTH * 0.1f));
		sD.setPosition(_pictureSD.getX() + _pictureSD.getWidth() * 0.18f, _pictureSD.getY() + _pictureSD.getHeight() * 0.3f);

		// The two target points are worked out without the third-page offset; the setX call below
		// then shifts the mark's current position by 2×DISPLAY_WIDTH onto that page.
		_qualityCheckButton = new QualityCheckButton(_buttonsRegions.get(1), (int)(GdxGame.DISPLAY_WIDTH * 0.05f), new Vector2(GdxGame.DISPLAY_WIDTH * 0.2f + _pictureHD.getWidth(), _pictureHD.getY()),
				new Vector2(GdxGame.DISPLAY_WIDTH * 0.2f + _pictureHD.getWidth() * 2 + _pictureSD.getWidth(), _pictureSD.getY()));
		_qualityCheckButton.setX(_qualityCheckButton.getX() + GdxGame.DISPLAY_WIDTH * 2);
		addActor(_qualityCheckButton);
		_qualityClickListener = new QualityClickListener();

		_pictureHD.addListener(_qualityClickListener);

		// Both pictures share one listener, so clicking either one toggles the quality; neither
		// picture selects its own choice directly.
		_pictureSD.addListener(_qualityClickListener);
		_buttons.add(_pictureHD);
		_buttons.add(_pictureSD);
		_buttons.add(hD);
		_buttons.add(sD);
		_buttons.add(_qualityCheckButton);
	}

	/**
	 * Shows a version label only on Android. The prefix follows the current language, and the
	 * label is placed near the top edge using its own height.
	 */
	private void showAppVersion()
	{
		switch (Gdx.app.getType())
		{
			case WebGL:
			case Desktop:
				break;
			case Android:
				String appVersion = GdxGame.getInstance().getPackageInfo().getVersionName();
				Label.LabelStyle labelStyle = new Label.LabelStyle();
				labelStyle.fontColor = new Color(0.31f, 0.258f, 0.31f, 1);
				labelStyle.font = new BitmapFont();
				String versionPrefix = GdxGame.getInstance().getLanguageManager().isRussian() ? "Версия " : "Version ";
				Label label = new Label(versionPrefix + appVersion, labelStyle);
				label.setScale(3);
				label.setPosition(GdxGame.DISPLAY_WIDTH * 0.6f, GdxGame.DISPLAY_HEIGHT - label.getHeight());
				addActor(label);
				break;
			case iOS:
				break;
		}
	}

	/**
	 * The mark is given two positions: just right of the Russian flag and just right of the
	 * English flag. updatePosition later moves it between them.
	 */
	private void addCheckButton()
	{
		_languageCheckButton = new LanguageCheckButton(_buttonsRegions.get(1), (int)(GdxGame.DISPLAY_WIDTH * 0.05f), new Vector2(_russianLanguageButton.getX() + _russianLanguageButton.getWidth(),
				_russianLanguageButton.getY()), new Vector2(_englishLanguageButton.getX() + _englishLanguageButton.getWidth(), _englishLanguageButton.getY()));
		addActor(_languageCheckButton);
		_buttons.add(_languageCheckButton);
	}

	private void addLanguageButtons()
	{
		Array<TextureAtlas.AtlasRegion> regions = GdxGame.getInstance().getAssetManager().getTextureAtlas("settings/flag/flag.atlas").getRegions();
		// Both flags are a quarter of the display wide. The second flag starts 0.2W plus one flag
		// width from the left edge, which leaves a 0.1W gap after the first.
		int width = (int)(GdxGame.DISPLAY_WIDTH * 0.25f);
		_englishLanguageButton = new Button(regions.get(0), width);
		_englishLanguageButton.setPosition(GdxGame.DISPLAY_WIDTH * 0.1f, GdxGame.DISPLAY_HEIGHT * 0.4f);
		addActor(_englishLanguageButton);
		_buttons.add(_englishLanguageButton);

		_russianLanguageButton = new Button(regions.get(1), width);
		_russianLanguageButton.setPosition(GdxGame.DISPLAY_WIDTH * 0.2f + width, GdxGame.DISPLAY_HEIGHT * 0.4f);
		addActor(_russianLanguageButton);
		_buttons.add(_russianLanguageButton);
		_languageClickListener = new LanguageClickListener();
		_englishLanguageButton.addListener(_languageClickListener);
		// One listener is shared by both flags, so a click on either toggles the language instead
		// of choosing the flag that was clicked.
		_russianLanguageButton.addListener(_languageClickListener);
	}

	private void addInfoButton()
	{
		_infoButton = new Button(_buttonsRegions.get(2), (int)(GdxGame.DISPLAY_WIDTH * 0.13f));
		addActor(_infoButton);
		_infoClickListener = new InfoClickListener();
		_infoButton.addListener(_infoClickListener);
	}

	private void resetVoice()
	{
		// Load the sample voice so the slider feedback uses the file for the new language after a
		// toggle.
		GdxGame.getInstance().getAssetManager().loadAsset(GdxGame.getInstance().getVoice(0), true);
		_voice = GdxGame.getInstance().getAssetManager().getSound(GdxGame.getInstance().getVoice(0));
	}

	/**
	 * Order matters here: the old voice is unloaded before the toggle, the mark moves after it,
	 * and resetVoice runs last so getVoice(0) resolves under the new language.
	 */
	class LanguageClickListener extends ClickListener
	{
		@Override
		public void clicked(InputEvent event, float x, float y)
		{
			GdxGame.getInstance().getSoundManager().playClickSound();
			// The sample voice is unloaded under the language that it was loaded in.
			GdxGame.getInstance().getAssetManager().unLoadAsset(GdxGame.getInstance().getVoice(0));
			GdxGame.getInstance().getLanguageManager().toggleLanguage();
			_languageCheckButton.updatePosition();
			resetVoice();
		}
	}

	class RightArrowClickListener extends ClickListener
	{
		@Override
		public void clicked(InputEvent event, float x, float y)
		{
			scrollToRight();
		}
	}

	class LeftArrowClickListener extends ClickListener
	{
		@Override
		public void clicked(InputEvent event, float x, float y)
		{
			scrollToLeft();
		}
	}

	/**
	 * Toggles the global quality and moves the check mark. The assets are not reloaded here;
	 * unloadAssets handles the change when the stage is torn down.
	 */
	class QualityClickListener extends ClickListener
	{
		@Override
		public void clicked(InputEvent event, float x, float y)
		{
			GdxGame.getInstance().getSoundManager().playClickSound();
			QualityManager.toogleQuality();
			_qualityCheckButton.updatePosition();
		}
	}

	@Override
	public HelpHand createHelpHand()
	{
		return null;
	}

	/**
	 * Opens an external page through the platform's net interface after the click sound.
	 */
	class InfoClickListener extends ClickListener
	{
		@Override
		public void clicked(InputEvent event, float x, float y)
		{
			GdxGame.getInstance().getSoundManager().playClickSound();
			Gdx.net.openURI("http://studio.example");
		}
	}

	/**
	 * When the resolution is unchanged, the stage's assets are unloaded with MENU_ASSETS passed
	 * along. Otherwise the assets are unloaded under the old quality, and the preloader is reset
	 * so the next screen loads at the new resolution.
	 */
	@Override
	public void unloadAssets()
	{
		if (_oldQuality.matches(QualityManager.getResulution()))
		{
			GdxGame.getInstance().getAssetManager().unLoadAssets(getAssets(), GameAssets.MENU_ASSETS);
		}
		else
		{
			GdxGame.getInstance().getAssetManager().unLoadAssets(getAssets(), _oldQuality);
			GdxGame.getInstance().getPreloader().reset();
		}
	}

	/**
	 * Disposes the held voice sound, detaches each listener from its actor and drops the
	 * references. It relies on addActors having run, because every field it touches must be
	 * non-null.
	 */
	@Override
	public void dispose()
	{
		super.dispose();
		_voice.dispose();
		_voice = null;
		_infoButton.removeListener(_infoClickListener);
		_infoClickListener = null;
		_infoButton = null;
		_englishLanguageButton.removeListener(_languageClickListener);
		_russianLanguageButton.removeListener(_languageClickListener);
		_languageClickListener = null;
		_pictureHD.removeListener(_qualityClickListener);
		_pictureSD.removeListener(_qualityClickListener);
		_qualityClickListener = null;
		_leftArrow.removeListener(_leftArrowClickListener);
		_leftArrowClickListener = null;
		_rightArrow.removeListener(_rightArrowClickListener);
		_rightArrowClickListener = null;
		_buttonsRegions = null;
		_englishLanguageButton = null;
		_russianLanguageButton = null;
		_pictureHD = null;
		_pictureSD = null;
		_languageCheckButton = null;
		_qualityCheckButton = null;
		_oldQuality = null;
		_leftArrow = null;
		_rightArrow = null;
	}

	private enum SettingsState
	{
		NORMAL, SCROLL_TO_LEFT, SCROLL_TO_RIGHT
	}
}
