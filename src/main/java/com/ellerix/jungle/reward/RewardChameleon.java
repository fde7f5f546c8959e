/*
 * Reward actor that loops the regions of the chameleon atlas as a color-changing animation. Its
 * size follows the first region's aspect ratio at the given width, and each act call advances the
 * clock used to pick the frame.
 */
package com.ellerix.jungle.reward;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.ellerix.jungle.GdxGame;

public class RewardChameleon extends Actor {

	private float _stateTime = 0;
	private Animation<TextureRegion> _coloringAnimation;
	
	public RewardChameleon(float width){
		
		 Array<TextureAtlas.AtlasRegion> colorsRegions = GdxGame.getInstance().getAssetManager()
				 .getTextureAtlas("chameleon/colors/chameleon.atlas").getRegions();
		 
		 TextureAtlas.AtlasRegion hameleon = colorsRegions.get(0);
		 
		 setWidth(width);
		 setHeight(hameleon);
		 
		 // Every region in the atlas becomes a frame shown for 0.12 s; draw asks for looping, so
		 // the frames cycle indefinitely.
		 _coloringAnimation = new Animation(0.12f, colorsRegions);
	}
	
	
	public void setHeight(TextureRegion hameleon){
		int originalHeight = hameleon.getRegionHeight();
		int originalWidth = hameleon.getRegionWidth();

		float height = (originalHeight * getWidth()) / originalWidth;
		setHeight(height);
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha) {

		batch.draw(_coloringAnimation.getKeyFrame(_stateTime, true),
        		this.getX(), 
        		this.getY(), 
        		this.getWidth(), 
        		this.getHeight());
	}

	@Override
	public void act(float delta){  
		super.act(delta);
		 
		// Advances by the global frame time from Gdx.graphics rather than by the delta argument.
		_stateTime += Gdx.graphics.getDeltaTime(); 
	}
}
