/*
 * A bush actor that draws one texture scaled to a given width. When set to FLAPING it plays a
 * sound, shakes sideways and then returns to STAY. The sound is taken from the game's asset
 * manager at construction and released in dispose.
 */
package com.ellerix.jungle.parrot;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.ellerix.jungle.GdxGame;

public class Bush extends Actor {
	
	public enum BushState {
		FLAPING, STAY
	}
	
	private BushState _state = BushState.STAY;
	private TextureRegion _region;
	private Sound _bushSfx;
	
	public Bush(Texture texture, float width) {
		this._region = new TextureRegion(texture);
		setWidth(width);
		setHeight();
		_bushSfx = GdxGame.getInstance().getAssetManager().getSound("sounds/monkey_short_sfx.ogg");
	}
	
	/**
	 * height = width × regionHeight / regionWidth, truncated to an int; e.g. width 80 with a
	 * 160x100 region gives 50.
	 */
	public void setHeight() {
		int regionHeight = _region.getRegionHeight();
		int regionWidth = _region.getRegionWidth();
		int height = (int) (getWidth() * regionHeight / regionWidth);
		
		setHeight(height);
	}	
	
	public void draw (Batch batch, float parentAlpha) {
		batch.draw(_region, getX(), getY(), getOriginX(), getOriginY(),
	                getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
	}
	
	/**
	 * STAY only records the state; FLAPING is the only case that acts.
	 */
	public void setState(BushState newState) {
		_state = newState;
		
		switch (_state) {
		case FLAPING: 
			GdxGame.getInstance().getSoundManager().playSound(_bushSfx);
			// Four 0.1 s moves shift the bush by 10% of its width right, left, right and back to
			// the x captured here, taking 0.4 s before STAY is set. The offsets are fixed when
			// FLAPING starts, so starting it again mid-shake uses the shifted x as home.
			addAction(Actions.sequence(Actions.moveTo(getX() + getWidth() * 0.1f, getY(), 0.1f),
					Actions.moveTo(getX() - getWidth() * 0.1f, getY(), 0.1f),
					Actions.moveTo(getX() + getWidth() * 0.1f, getY(), 0.1f),
					Actions.moveTo(getX(), getY(), 0.1f),
					Actions.run(new Runnable() {
				@Override
				public void run() {
					setState(BushState.STAY);
				}})));
			break;
		}
	}
	
	/**
	 * After this _bushSfx is null, so the bush must not be set to FLAPING again.
	 */
	public void dispose() {
		_bushSfx.dispose();
		_bushSfx = null;
	}
}
