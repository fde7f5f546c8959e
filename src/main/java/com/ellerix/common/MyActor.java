/*
 * A scene2d actor that draws one texture region, with optional horizontal and vertical flipping.
 * Constructors wrap a texture, take the first region of an atlas or use a given region, and most
 * size the actor from a width, deriving height from the region's aspect ratio. Positions are
 * truncated to whole pixels.
 */
package com.ellerix.common;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Array;

public class MyActor extends Actor{
	private TextureRegion _region;
	private boolean _flipX = false, _flipY = false;

	/**
	 * Leaves width and height at zero, so nothing visible draws until a size is set.
	 */
	public MyActor(Texture texture){
		_region = new TextureRegion(texture);
	}
	
	public MyActor(Texture texture, float width){
		_region = new TextureRegion(texture);
		setWidth(width);
		setHeight();
	}
	
	public MyActor(Texture texture, float width, float height){
		_region = new TextureRegion(texture);
		setWidth(width);
		setHeight(height);
	}
	
	public MyActor(Texture texture, int width, Touchable touchable){
		_region = new TextureRegion(texture);
		setWidth(width);
		setHeight();
		setTouchable(touchable);
	}
	
	public MyActor(TextureAtlas atlas, int width){
		Array<TextureAtlas.AtlasRegion> regions = atlas.getRegions();
		// Only the first region of the atlas is used.
		_region = regions.get(0);
		setWidth(width);
		setHeight();
	}
	
	/**
	 * Keeps the caller's region object, whereas the single-width and touchable overloads wrap it
	 * in a new TextureRegion.
	 */
	public MyActor(TextureRegion region){
		_region = region;
	}
	
	public MyActor(TextureRegion region, float width){
		_region = new TextureRegion(region);
		setWidth(width);
		setHeight();
	}
	
	public MyActor(TextureRegion region, float width, float height){
		_region = region;
		setWidth(width);
		// A height of 0 means derive it from the region's aspect ratio.
		if(height != 0) setHeight(height);
		else setHeight();
	}
	
	public MyActor(TextureRegion region, int width, Touchable touchable){
		_region = new TextureRegion(region);
		setWidth(width);
		setHeight();
		setTouchable(touchable);
	}
	
	public TextureRegion getRegion(){
		return _region;
	}
	
	public void setRegion(TextureRegion region){
		_region = region;
	}
	
    public void setHeight() {
        int originalHeight = _region.getRegionHeight();
        int originalWidth = _region.getRegionWidth();
        // E.g. a 64x32 region at width 100 gives height 50, truncated toward zero.
        int height = (int) ((originalHeight * getWidth()) / originalWidth);
        super.setHeight(height);
    }
    
    @Override
    public void draw(Batch batch, float parentAlpha) {
    	// Draws through the texture so the flip flags, origin, scale and rotation all apply.
    	batch.draw(_region.getTexture(), getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation(), _region.getRegionX(), _region.getRegionY(), _region.getRegionWidth(), _region.getRegionHeight(), _flipX, _flipY);
    }
    
    public void drawRegion(Batch batch, float parentAlpha){
    	// Same placement as draw but ignores the flip flags.
    	batch.draw(_region, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
    }
    
    @Override
    public void setPosition(float x, float y) {
    	// Truncating to int keeps the actor on whole pixels, e.g. 10.7 becomes 10.
    	super.setPosition((int)x, (int)y);
    }
    
    public void drawTextureRegion(Batch batch, TextureRegion region){
    	batch.draw(region, getX(), getY(), getWidth(), getHeight());
    }
    
    public void drawTextureRegion(Batch batch, TextureRegion region, boolean flipH, float offsetX, float offsetY){
    	// Draws another region in this actor's box, shifted by the offsets and rotated about the
    	// lower-left corner rather than the actor's origin.
    	batch.draw(region.getTexture(), getX() + offsetX, getY() + offsetY, 0.0f, 0.0f, getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation(), region.getRegionX(), region.getRegionY(), region.getRegionWidth(), region.getRegionHeight(), flipH, false);
    }
    
    public void setFlipedX(boolean flip){
    	_flipX = flip;
    }
    
    public void setFlipedY(boolean flip){
    	_flipY = flip;
    }
}
