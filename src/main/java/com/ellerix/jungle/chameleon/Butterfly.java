/*
 * Decorative, non-touchable actor that loops a wing-flap animation while drifting right one unit
 * per act call along a sine-shaped path, jumping back to the left edge once it passes the screen
 * width.
 */
package com.ellerix.jungle.chameleon;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Array;
import com.ellerix.jungle.GdxGame;

public class Butterfly extends Actor {
	
	private Animation<TextureRegion> _flyAnimation;
	private float _stateTime = 0;

	public Butterfly(int width) {					
		Array<TextureAtlas.AtlasRegion> _regions = GdxGame.getInstance().getAssetManager().getTextureAtlas("chameleon/butterfly/butterfly.atlas").getRegions();
				
		setWidth(width);
		// Height follows the first frame's aspect ratio: a 200x100 region at width 60 gives height
		// 30.
		setHeight(_regions.get(0));
		setInitPosition();			
		
		Array<TextureAtlas.AtlasRegion> _butterflyWinkRegions = new Array<TextureAtlas.AtlasRegion>();
		_butterflyWinkRegions.add(_regions.get(0));
		_butterflyWinkRegions.add(_regions.get(1));
		_butterflyWinkRegions.add(_regions.get(2));
		_butterflyWinkRegions.add(_regions.get(1));
		
		// Frames 0, 1, 2, 1 at 0.08 s each give a 0.32 s cycle that swings back and forth without
		// doubling the end frames; draw loops it.
		_flyAnimation = new Animation(0.08f, _butterflyWinkRegions);
		setTouchable(Touchable.disabled);
	}	
	
	private void setInitPosition() {
		setPosition(0, GdxGame.DISPLAY_HEIGHT / 2);
	}
	
	public void setHeight(TextureRegion region) {
		int originalHeight = region.getRegionHeight();
		int originalWidth = region.getRegionWidth();
		
		setHeight(originalHeight * getWidth() / originalWidth);
	}	
	
	@Override
	public void draw (Batch batch, float parentAlpha) {
		batch.draw(_flyAnimation.getKeyFrame(_stateTime, true), getX(), getY(), getWidth(), getHeight());
	}
		
	@Override
	public void act(float delta) {
		super.act(delta);
		
		_stateTime += Gdx.graphics.getDeltaTime();
		
		updatePosition();
	}
	
	private void updatePosition() {
		// Y spans 0 to DISPLAY_HEIGHT/2: x = 0 gives DISPLAY_HEIGHT/4, a quarter of the width
		// gives DISPLAY_HEIGHT/2 and three quarters gives 0; the y from setInitPosition is
		// replaced on the same call.
		if (getX() > GdxGame.DISPLAY_WIDTH)
			setInitPosition();
		else
			setX(getX() + 1);
		
		// one full sine wave across the screen width
		setY(MathUtils.sinDeg(getX() * 360 / GdxGame.DISPLAY_WIDTH) * GdxGame.DISPLAY_HEIGHT / 4 + GdxGame.DISPLAY_HEIGHT/4);
	}
}
