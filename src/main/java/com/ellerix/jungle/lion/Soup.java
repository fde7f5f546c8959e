/*
 * Draws a pot actor from three layers of one atlas, a back layer, a front body and a looping
 * bubble animation, and briefly shows items added to it. addItem plays a sound, stores the item
 * and moves it down to a fifth of the pot's height. This actor drives the item's act and draw
 * itself, drawing it between the back and front layers so the front covers it. When the move ends
 * the item is cleared, and setPosition places the back and bubble layers at fixed fractions of the
 * pot's height.
 */
package com.ellerix.jungle.lion;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Array;
import com.ellerix.jungle.GdxGame;

public class Soup extends Actor {

	/**
	 * Only one item is tracked; a second addItem before the move ends replaces it, and the earlier
	 * item is then neither drawn nor acted here.
	 */
	private Item _item;
	private float _stateTime = 0;
	
	protected TextureRegion _frontRegion;
	protected TextureRegion _backRegion;
	
	/**
	 * The back and bubble layers keep their own bounds in the same coordinates as getX and getY;
	 * they start at 0,0 and only setPosition moves them.
	 */
	private Rectangle _backBound;
	
	private Animation<TextureRegion> _bubblingAnimation;
	private Rectangle _bubblesBound;

    private Sound _lion_soup_add_sfx;

	public Soup(int width) {
		// Region 0 is the front, 1 the back and every region from index 2 on a bubble frame, so
		// the atlas needs at least three regions.
		Array<TextureAtlas.AtlasRegion> regions = GdxGame.getInstance().getAssetManager().getTextureAtlas("lion/soup/soup.atlas").getRegions();
		
		_frontRegion = regions.get(0);
		setWidth(width);
		setHeight(getHeight(_frontRegion, width));
		
		_backRegion = regions.get(1);
		_backBound = new Rectangle(0, 0, width, getHeight(_backRegion, width));
		
		Array<TextureAtlas.AtlasRegion> bubbles = new Array<TextureAtlas.AtlasRegion>();
		for(int i = 2; i < regions.size; i++) {
			bubbles.add(regions.get(i));
		}
		// LOOP play mode makes getKeyFrame wrap, so the bubbles never finish and _stateTime simply
		// keeps growing.
		_bubblingAnimation = new Animation(0.18f, bubbles, Animation.PlayMode.LOOP);
		
		_bubblesBound = new Rectangle();
		_bubblesBound.setWidth(width);
		_bubblesBound.setHeight(getHeight(bubbles.get(0), width));

        _lion_soup_add_sfx = GdxGame.getInstance().getAssetManager().getSound("sounds/lion_soup_add_sfx.ogg");
	}
	
	/**
	 * Scales by getWidth() rather than the width argument, so setWidth must run first, as the
	 * constructor does. The int cast drops fractions, e.g. an 80-high, 120-wide region at width
	 * 100 gives 66.
	 */
	public int getHeight(TextureRegion region, int width) {
		int originalHeight = region.getRegionHeight();
		int originalWidth = region.getRegionWidth();

		return (int) ((originalHeight * getWidth()) / originalWidth);
	}
	
	@Override
	public void draw (Batch batch, float parentAlpha) {
		// Drawing order sets the stacking: back layer, then the item, then the front that covers
		// it, then the bubbles on top.
		batch.draw(_backRegion, _backBound.getX(), _backBound.getY(), _backBound.getWidth(), _backBound.getHeight());
		
		if(_item != null) {
			_item.draw(batch, parentAlpha);
		}
		
		batch.draw(_frontRegion, getX(), getY(), getWidth(), getHeight());
		
		batch.draw(_bubblingAnimation.getKeyFrame(_stateTime), _bubblesBound.getX(), _bubblesBound.getY(), _bubblesBound.getWidth(), _bubblesBound.getHeight());
	}
	
	@Override
    public void act (float delta) {
		// super.act is not called, so only the item's actions run, including the move started by
		// addItem.
		_stateTime += Gdx.graphics.getDeltaTime();
		if(_item != null) {
			_item.act(delta);
		}
	}
	
	@Override
	 public void setPosition (float x, float y) {
		// The actor's own position is cut to whole pixels while the layers use the unrounded
		// values; e.g. a height of 200 puts the bubbles 93.6 and the back 142 above y. The layers
		// follow the pot only through this method, not through setX or setY.
		super.setPosition((int)x, (int)y);
		
		_bubblesBound.setPosition(x, y + (getHeight() * 0.468f));
		_backBound.setPosition(x, y + (getHeight() * 0.710f));
	}
	
	// The hit area reaches five times the pot's height above its base
	@Override
	public Actor hit (float x, float y, boolean touchable) {
		// As in Actor.hit, a touch hit test on a soup that is not enabled finds nothing.
		if (touchable && getTouchable() != Touchable.enabled) {
            return null;
        }
		
		float width = getWidth();
		float height = getHeight();
		// x and y are local; with width 100 and height 60, any point with 0 <= x < 100 and 0 <= y
		// < 300 counts.
		if (x >= 0 && x < width && y >= 0 && y < height * 5) {
            return this;
        }
		
		return null;
	}
	
	public void addItem(Item item) {
        GdxGame.getInstance().getSoundManager().playSound(_lion_soup_add_sfx);

        _item = item;
		// The item keeps its x and moves to 0.2 of the pot height above the soup's y in 0.3 s; the
		// final run clears _item, which ends both its drawing and its acting by this soup.
		item.addAction(Actions.sequence(Actions.moveTo(item.getX(), getY() + getHeight() * 0.2f, 0.3f), Actions.run(new Runnable() {
			@Override
			public void run() {
				_item = null;		
			}
		})));
	}

    /**
     * The sound field is null afterwards, so addItem must not be called again.
     */
    public void dispose() {
        _lion_soup_add_sfx.dispose();
        _lion_soup_add_sfx = null;
    }
	
}
