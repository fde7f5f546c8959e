/*
 * A static rock jump area that draws one texture region at a width chosen by the caller, with the
 * height following the region's aspect ratio.
 */
package com.ellerix.jungle.hippo;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;

public class Rock extends JumpArea {
	
	protected TextureRegion _region;
	
	public Rock(TextureRegion region, int width, int index) {
		super(index);
		_region = region;
		this.setWidth(width);
		setHeight();
	}
	
	/** Sets actor height from its width, keeping the region's aspect ratio **/
	public void setHeight() {
		int original_regionHeight = _region.getRegionHeight();
		int original_Width = _region.getRegionWidth();
		int new_Height = (int) (original_regionHeight * getWidth() / original_Width);
		this.setHeight(new_Height);
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha) {
		batch.draw(_region, getX(), getY(), getWidth(), getHeight());
	}
	
	@Override
	public void setPosition(float x, float y) {
		super.setPosition((int) x, (int) y);
		
		Rectangle rectangle = new Rectangle();
		// The hit area skips the left 20% of the rock and covers the rest at full height, measured
		// from the untruncated x and y.
		rectangle.x = x + getWidth() * 0.2f;
		rectangle.y = y;
		rectangle.width = getWidth() * 0.8f;
		rectangle.height = getHeight();
		setBounds(rectangle);	
	}
}
