/*
 * Draws a girl from a body region plus separate Legs, hand and bag actors, and plays a looping
 * footsteps sound while she walks. setPosition places all the parts relative to the body, and
 * setFlipedX passes the flip on to each of them. setSate(WALK) starts the footsteps and one pass
 * of the leg animation; act advances the legs and returns to STAY, stopping the sound, once the
 * legs stop. The draw order is legs, body, bag, hand.
 */
package com.ellerix.common.menu.kids.girl;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.ellerix.common.MyActor;
import com.ellerix.jungle.GdxGame;

public class Girl extends Actor {

	public static enum GirlState {
		STAY, WALK
	}

	private boolean _flipX = false;

	private GirlState _state = GirlState.STAY;

	private TextureRegion _region;

	private Legs _legs;
	private MyActor _hand;
	private MyActor _bag;
	
	private Sound _footsteps_sfx;

	public Girl(int width) {
		TextureAtlas atlas = GdxGame.getInstance().getAssetManager()
				.getTextureAtlas("menu/girl/body/body.atlas");
		Array<TextureAtlas.AtlasRegion> regions = atlas.getRegions();
		// Region 0 of the body atlas is the body, region 2 the hand and region 1 the bag. The
		// body's aspect ratio sets this actor's height.
		_region = regions.get(0);
		// Set relative width on the screen
		setWidth(width);
		// Calculate and set real device height
		setHeight();

		// The parts are sized from the body width: legs 80%, hand 16% and bag 24%. A width of 100
		// gives 80, 16 and 24.
		_legs = new Legs((int) (width * 0.8f));
		_hand = new MyActor(regions.get(2),(int) (width * 0.16f));
		_bag = new MyActor(regions.get(1),(int) (width * 0.24f));
		
		// The sound loops while she walks and is stopped on the switch to STAY and in dispose.
		_footsteps_sfx = GdxGame.getInstance().getAssetManager().getSound("sounds/footsteps_sfx.ogg");
	}

	public void setHeight() {
		int originalHeight = _region.getRegionHeight();
		int originalWidth = _region.getRegionWidth();
		int height = (int) (originalHeight * getWidth() / originalWidth);
		setHeight(height);
	};

	@Override
	public void draw(Batch batch, float parentAlpha) {
		_legs.draw(batch, parentAlpha);
		// The full-parameter draw is used for the body so the region can be mirrored with _flipX.
		batch.draw(_region.getTexture(), getX(), getY(), getWidth(), getHeight(), _region.getRegionX(), _region.getRegionY(), _region.getRegionWidth(), _region.getRegionHeight(), _flipX, false);
		_bag.draw(batch, parentAlpha);
		_hand.draw(batch, parentAlpha);
	}

	@Override
	public void setPosition(float x, float y, int alignment) {
		// libGDX's moveTo sets the position here; passed on so the parts follow.
		setPosition(x, y);
	}

	@Override
	public void setPosition(float x, float y) {
		super.setPosition((int) x, (int) y);
		
		// The legs take the same place either way. Flipping moves the hand from 35% to 50% of the
		// width and the bag from 34% to 44%, both measured from the unrounded x.
		if(_flipX){
			_legs.setPosition(x+getWidth()*0.25f, y-getHeight()*0.2f);
			_hand.setPosition(x+getWidth()*0.5f, y);
			_bag.setPosition(x+getWidth()*0.44f,y-getHeight()*0.05f);
		}else{
			_legs.setPosition(x+getWidth()*0.25f, y-getHeight()*0.2f);
			_hand.setPosition(x+getWidth()*0.35f, y);
			_bag.setPosition(
				x+getWidth()*0.34f,
				y-getHeight()*0.05f
				);
		}
	}

	public void setFlipedX(boolean flipX) {
		this._flipX = flipX;
		_legs.setFlipedX(_flipX);
		_hand.setFlipedX(_flipX);
		_bag.setFlipedX(_flipX);
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		// As with the boy, STAY is set on the frame after the legs finish, and that switch also
		// stops the footsteps.
		if (_state == GirlState.WALK) {
			if (_legs.getState() == Legs.LegsState.STAY) {
				setSate(GirlState.STAY);
			} else {
				_legs.act(delta);
			}
		}
	}

	public void setSate(GirlState state) {
		// The guard against repeats keeps loopSound from being called again when WALK is set while
		// she is already walking.
		if (_state != state) {
			_state = state;
			switch (_state) {
			case STAY:
				GdxGame.getInstance().getSoundManager().stopSound(_footsteps_sfx);
				_legs.setState(Legs.LegsState.STAY);
				break;

			case WALK:
				GdxGame.getInstance().getSoundManager().loopSound(_footsteps_sfx);
				_legs.setState(Legs.LegsState.WALK);
				break;
			}
		}
	}

	public GirlState getState() {
		return _state;
	}

	/**
	 * The sound is nulled after dispose, so later state changes must not reach the sound calls. It
	 * belongs to the asset manager, since the next menu's girl walks with it too.
	 */
	public void dispose() {
		GdxGame.getInstance().getSoundManager().stopSound(_footsteps_sfx);
		_footsteps_sfx = null;
	}

}
