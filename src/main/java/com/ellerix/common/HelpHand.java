/*
 * An untouchable actor that draws the hand texture scaled to a given width with its aspect ratio
 * kept; stop() clears any actions running on it.
 */
package com.ellerix.common;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.ellerix.jungle.GdxGame;

public class HelpHand extends Actor {

	private Texture _region;
	
	public HelpHand(float width){
		_region = GdxGame.getInstance().getAssetManager().getTexture(CommonAssets.HAND);
		setWidth(width);
		setHeight();
		// Disabled touch lets input pass through the hand to whatever lies beneath.
		setTouchable(Touchable.disabled);
	}
	
    public void setHeight() {
        int originalHeight = _region.getHeight();
        int originalWidth = _region.getWidth();
        // Integer truncation, e.g. a 100x150 texture at width 50 gives height 75.
        int height = (int) ((originalHeight * getWidth()) / originalWidth);
        super.setHeight(height);
    }
    
    @Override
    public void draw(Batch batch, float parentAlpha) {
    	batch.draw(_region, getX(), getY(), getWidth(), getHeight());
    }
    
    public Texture getRegion(){
    	return _region;
    }
    
    public void stop(){
    	clearActions();
    }
}
