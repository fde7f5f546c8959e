/*
 * A home button drawn as the shared atlas background with region 0 as its icon, sized from the
 * width passed in; setPosition keeps the icon centred on the background.
 */
package com.ellerix.common;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.ellerix.jungle.GdxGame;

public class HomeButton extends Actor{
	
	private TextureRegion _background;
	private MyActor _region;

	public HomeButton(int width){
		Array<TextureAtlas.AtlasRegion> regions = GdxGame.getInstance().getAssetManager().getTextureAtlas(CommonAssets.HOME_BUTTON).getRegions();
		_background = regions.get(1);
		// The icon takes 70% of the button width, e.g. 100 gives 70, and derives its own height
		// from its region.
		_region = new MyActor(regions.get(0), (int)(width * 0.7f));
		setWidth(width);
		setHeight();
	}
	
    public void setHeight() {
        int originalHeight = _background.getRegionHeight();
        int originalWidth = _background.getRegionWidth();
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
    	// Centred horizontally and lifted a quarter of the button's height above its bottom edge.
    	_region.setPosition(x + (getWidth() - _region.getWidth()) / 2, y + getHeight() * 0.25f);
    }
}
