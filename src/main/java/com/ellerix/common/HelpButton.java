/*
 * A help button drawn as a background region from the home-button atlas with a smaller icon
 * centred on it; it does its own hit testing.
 */
package com.ellerix.common;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.ellerix.jungle.GdxGame;

public class HelpButton extends Actor{
	
	private TextureRegion _background;
	private MyActor _region;

	public HelpButton(int width){
		Array<TextureAtlas.AtlasRegion> regions = GdxGame.getInstance().getAssetManager().getTextureAtlas(CommonAssets.HOME_BUTTON).getRegions();
		// Region 1 is the shared background and region 2 the icon, sized to 30% of the button
		// width.
		_background = regions.get(1);
		_region = new MyActor(regions.get(2), (int)(width * 0.30f));
		setWidth(width);
		setHeight();
	}
	
    public void setHeight() {
        int originalHeight = _background.getRegionHeight();
        int originalWidth = _background.getRegionWidth();
        // Keeps the background's aspect ratio, e.g. a 200x100 region at width 120 gives height 60;
        // the int cast truncates.
        int height = (int) ((originalHeight * getWidth()) / originalWidth);
        super.setHeight(height);
    }
    
    @Override
    public void draw(Batch batch, float parentAlpha) {
    	batch.draw(_background, getX(), getY(), getWidth(), getHeight());
    	_region.draw(batch, parentAlpha);

    }
    
    @Override
    public void setPosition(float x, float y) {
    	super.setPosition(x, y);
    	// The icon is centred horizontally and raised by 20% of the button height.
    	_region.setPosition(x + (getWidth() - _region.getWidth()) / 2, y + getHeight() * 0.2f);
    }
    
    public boolean hit(float x, float y){
    	// Half-open box in the same coordinates as getX/getY: left and bottom edges hit, right and
    	// top do not.
    	return (x >= getX()) && (x < getX() + getWidth()) && (y >= getY()) && (y < getY() + getHeight());
    }
}
