/*
 * Draws one named item image as an actor that glides between its starting spot and a spot in the
 * soup. setState starts the move for MOVE_TO_PLACE or MOVE_TO_SOUP, and a closing run action sets
 * AT_PLACE or AT_SOUP once it lands, so getState tells a moving item from a resting one.
 */
package com.ellerix.jungle.lion;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.ellerix.jungle.GdxGame;

public class Item extends Actor
{
	private float _duration;
	
	private ItemState _state = ItemState.AT_PLACE;

	private TextureRegion _region;
	private String _name;

	private Vector2 _positionInSoup;
	private Vector2 _initPosition;

	public Item(String name, TextureRegion region, int width, float x, float y, float soupX, float soupY)
	{
		// A new TextureRegion object, so later changes to this one leave the caller's region
		// alone.
		_region = new TextureRegion(region);
		setWidth(width);
		setHeight();
		_name = name;
		
		_positionInSoup = new Vector2(soupX, soupY);
		_initPosition = new Vector2(x, y);
		setPosition(x, y);
	}

	public void setHeight()
	{
		int originalHeight = _region.getRegionHeight();
		int originalWidth = _region.getRegionWidth();
		int height = (int) (originalHeight * getWidth() / originalWidth);
		setHeight(height);
	}
	
	public void setState(final ItemState state)
	{
		_state = state;
		switch (_state)
		{
		case MOVE_TO_PLACE:
			// The trip back always takes 1 second, whatever the distance.
			addAction(Actions.sequence(
					Actions.moveTo(_initPosition.x, _initPosition.y, 1),
					Actions.run(new Runnable() {
						@Override
						public void run()
						{
							setState(ItemState.AT_PLACE);
						}
					})));
			break;
		case MOVE_TO_SOUP:
			addAction(Actions.sequence(
					Actions.moveTo(_positionInSoup.x, _positionInSoup.y, _duration),
					Actions.run(new Runnable() {
						@Override
						public void run()
						{
							setState(ItemState.AT_SOUP);
						}
					})));
			break;
		}
	}
	
	public ItemState getState()
	{
		return _state;
	}

	@Override
	public void draw(Batch batch, float parentAlpha)
	{
		batch.draw(_region, getX(), getY(), getWidth(), getHeight());
	}
	
	@Override
	public void setPosition(float x, float y)
	{
		super.setPosition((int) x, (int) y);
	}
	
	@Override
	public String getName()
	{
		return _name;
	}

	public boolean isEatable()
	{
		// With these plain names, matches works as an exact, case-sensitive comparison.
		return !_name.matches("fork") && !_name.matches("cup") && !_name.matches("fish") && !_name.matches("toothbrush");
	}

	public void moveToSoup()
	{
		float distance = Vector2.dst(getX(), getY(), _positionInSoup.x, _positionInSoup.y);
		float maxDistance = GdxGame.DISPLAY_HEIGHT;
		// Duration scales with distance at one DISPLAY_HEIGHT per second: an item half the display
		// height away takes 0.5 s. MOVE_TO_SOUP reads this value, so it must be set first.
		_duration = distance / maxDistance;
		
		setState(ItemState.MOVE_TO_SOUP);
	}

	public enum ItemState
	{
		AT_PLACE, MOVE_TO_PLACE, MOVE_TO_SOUP, AT_SOUP
	}
}
