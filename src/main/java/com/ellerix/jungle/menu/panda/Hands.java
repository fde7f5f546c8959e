package com.ellerix.jungle.menu.panda;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.ellerix.common.MyActor;
import com.ellerix.jungle.GdxGame;

/**
 * Still hands of the menu panda holding a fruit below them; a null fruit (splash screen) draws
 * the hands alone.
 */
public class Hands extends MyActor {

	private TextureRegion _fruit;
	/**
	 * Both stay 0 when the fruit is null; draw then skips the fruit.
	 */
	private float _fruitWidth, _fruitHeight;

	public Hands(TextureRegion fruit, int width) {
		// The first region of the game panda's hands atlas is the resting pose.
		super(GdxGame.getInstance().getAssetManager().getTextureAtlas("panda/hands/hands.atlas"), width);

		_fruit = fruit;
		if (_fruit != null) {
			// The fruit is one and a half hands wide, keeping its region's aspect ratio.
			_fruitWidth = getWidth() * 1.5f;
			// Example: a 100x80 fruit region with hands 60 wide gives a fruit 90 wide and 72 high.
			_fruitHeight = _fruit.getRegionHeight() * _fruitWidth / _fruit.getRegionWidth();
		}
	}

	/**
	 * Example: hands 60 wide at x 100 put the fruit from x 82 to 172, centred at 127.
	 */
	@Override
	public void draw(Batch batch, float parentAlpha) {
		// The fruit goes first so the hands hold it from the front. It is centred under the pair
		// of hands (x - 10% to x + 100%) and its top third is tucked up behind them.
		if (_fruit != null)
			batch.draw(_fruit, getX() + getWidth() * 0.45f - _fruitWidth / 2, getY() - _fruitHeight * 2 / 3,
					_fruitWidth, _fruitHeight);

		TextureRegion region = getRegion();
		// The front hand uses the actor's own box; the mirrored copy below has origin 0,0, so its
		// scale and rotation turn about its bottom-left corner.
		batch.draw(region, getX(), getY(), getWidth(), getHeight());

		// As in the game panda's Hands: a mirrored copy 10% of the width to the left and 15% of
		// the height higher gives the other hand.
		batch.draw(region.getTexture(), getX() - getWidth() * 0.1f, getY() + getHeight() * 0.15f,
				0, 0, getWidth(), getHeight(),
				getScaleX(), getScaleY(), getRotation(),
				region.getRegionX(), region.getRegionY(), region.getRegionWidth(), region.getRegionHeight(),
				true, false);
	}
}
