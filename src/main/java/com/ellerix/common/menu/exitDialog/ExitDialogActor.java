/*
 * Lays out the exit confirmation dialog from a panel background, an inner panel, a
 * language-dependent question image, an OK button and a cancel button. Sizes come from the
 * constructor width, but child positions are worked out only in setPosition, so the dialog has to
 * be positioned before its parts draw in place. draw paints the parts back to front in that order,
 * and onClick reports only whether a point lands on the OK button.
 */
package com.ellerix.common.menu.exitDialog;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.ellerix.common.MyActor;
import com.ellerix.common.menu.AppCloseButton;
import com.ellerix.jungle.GdxGame;

public class ExitDialogActor extends Actor {

	/**
	 * A field initializer runs before the constructor body, so the exit atlas must already be
	 * loaded when the dialog is created.
	 */
	private Array<TextureAtlas.AtlasRegion> _regions = GdxGame
			.getInstance().getAssetManager()
			.getTextureAtlas("menu/exit/exit.atlas").getRegions();

	private TextureRegion _background;
	private MyActor _exerciseBackground;
	private MyActor _question;
	private ButtonOk _buttonOk;
	private AppCloseButton _buttonCancel;

	public ExitDialogActor(float width) {
		Array<TextureAtlas.AtlasRegion> _parentRegions = GdxGame.getInstance()
				.getAssetManager().getTextureAtlas("menu/parentControl/parentControl.atlas")
				.getRegions();
		_background = _parentRegions.get(0);
		_exerciseBackground = new MyActor(_parentRegions.get(1), 0.8f * width,
				width * 0.3f);

		// Width is set first because setHeight scales the background's aspect ratio by getWidth().
		setWidth(width);
		setHeight();

		// The question image and both buttons are sized off 70% of the dialog width, and each
		// button gets 30% of that. A width of 1000 gives 700 for the question and 210 for each
		// button.
		float questionBackgroundWidth = width * 0.7f;

		// Region 1 of the exit atlas is used for Russian and region 0 for every other language.
		if (GdxGame.getInstance().getLanguageManager().isRussian()) {
			_question = new MyActor(_regions.get(1), questionBackgroundWidth);
		} else {
			_question = new MyActor(_regions.get(0), questionBackgroundWidth);
		}
		_buttonOk = new ButtonOk(questionBackgroundWidth * 0.3f);
		_buttonCancel = new AppCloseButton((int) (questionBackgroundWidth*0.3f));	
	}

	/**
	 * Only the OK button's rectangle is tested, in the same coordinates given to setPosition; the
	 * cancel button is not checked here.
	 */
	public boolean onClick(float x, float y){
		return _buttonOk.hit(x, y);
	};
	
	public void setHeight() {
		int originalHeight = _background.getRegionHeight();
		int originalWidth = _background.getRegionWidth();
		int height = (int) (originalHeight * getWidth() / originalWidth);
		setHeight(height);
	};

	@Override
	public void draw(Batch batch, float parentAlpha) {
		batch.draw(_background, getX(), getY(), getWidth(), getHeight());
		_exerciseBackground.draw(batch, parentAlpha);
		_question.draw(batch, parentAlpha);
		_buttonOk.draw(batch, parentAlpha);
		_buttonCancel.draw(batch, parentAlpha);
	}

	@Override
	public void setPosition(float x, float y) {
		super.setPosition(x, y);

		// The inner panel is centred horizontally, and its top sits 0.2 of its own height below
		// the dialog's top.
		_exerciseBackground.setPosition((getWidth() - _exerciseBackground
				.getWidth()) / 2 + x,
				getHeight() + y - _exerciseBackground.getHeight() * 1.2f);

		// The question is centred both ways inside the inner panel, so this has to run after the
		// panel is placed.
		_question.setPosition(
				(getWidth() - _question.getWidth()) / 2 + x,
				_exerciseBackground.getY()
						+ (_exerciseBackground.getHeight() - _question
								.getHeight()) / 2);
		
		// Both buttons sit 8% of the height up. OK's left edge is 25% in from the left, and
		// Cancel's right edge is 25% in from the right.
		_buttonOk.setPosition(getWidth()*0.25f + x, getHeight()*0.08f+ y);
		_buttonCancel.setPosition(getWidth()+x-getWidth()*0.25f-_buttonCancel.getWidth(), getHeight()*0.08f+ y);
	}

	@Override
	public void setPosition(float x, float y, int alignment) {
		// libGDX's moveTo sets the position here; passed on so the parts follow.
		setPosition(x, y);
	}
}
