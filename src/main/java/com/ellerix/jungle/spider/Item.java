/*
 * A connect-the-dots figure for the spider game: each atlas region is drawn as one layer and gets
 * one Point, and the player must tap the pulsing point to reveal layers one by one. onClick moves
 * the single ACTIVE marker cyclically through _points and bumps _count, while draw shows the first
 * _count layers with the points on top. act switches to FIGURE once _count equals the point count,
 * which plays the shape's voice, and after SHOW_TIME act calls goes on to REWARD. The points are
 * not stage children, so this actor acts, draws and positions them itself.
 */
package com.ellerix.jungle.spider;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Array;
import com.ellerix.jungle.GdxGame;

public class Item extends Actor {
	public enum ItemState {
		POINTS, FIGURE, REWARD
	};

	private int _count = 0;
	/**
	 * Index of the ACTIVE point; it starts at 1 to match initPoints, which activates the second
	 * point, not the first.
	 */
	private int _currPointIndex = 1;
	/**
	 * Counts act calls in FIGURE, not seconds, so SHOW_TIME is a number of frames.
	 */
	private int _timer = 0;
	private final int SHOW_TIME = 100;

	private ItemState _state = ItemState.POINTS;
	private Array<Point> _points = new Array<Point>();
	private String _name;
	private Sound _spider_wrong_sfx;
	private Array<TextureAtlas.AtlasRegion> _regions;

	public Item(String name, String atlas, int width) {
		this._name = name;
		this._spider_wrong_sfx = GdxGame.getInstance().getAssetManager().getSound("sounds/spider_wrong_sfx.ogg");
		this._regions = GdxGame.getInstance().getAssetManager().getTextureAtlas(atlas).getRegions();

		setWidth(width);
		setHeight(this._regions.get(0));
		setTouchable(Touchable.enabled);

		initPoints();
	}

	/**
	 * Keeps the region's aspect ratio: a 200x100 region at width 300 gives height 150, truncated
	 * to an int.
	 */
	public void setHeight(TextureRegion region) {
		int realHeight = region.getRegionHeight();
		int realWidth = region.getRegionWidth();
		int height = (int) (realHeight * getWidth() / realWidth);
		setHeight(height);
	}

	public void initPoints() {
		for (int i = 0; i < this._regions.size; i++) {
			// One point per atlas region, each DISPLAY_WIDTH*0.12 wide with a 1-based index; at
			// least two regions are needed because point 1 is activated.
			Point point = new Point((int) (GdxGame.DISPLAY_WIDTH * 0.12f), i + 1);
			this._points.add(point);
		}
		this._points.get(1).setState(Point.PointState.ACTIVE);
	}

	@Override
	public void setPosition(float x, float y) {
		super.setPosition(x, y);

		// String.matches is a whole-string regex test, so the name must equal a shape exactly; an
		// unlisted name leaves the points unplaced. Each point is centred on a fraction of the
		// item's box; for example, the first point of a 200x100 triangle at the origin centres at
		// (10, 10). The triangle branch needs three points and the others need four.
		if (this._name.matches("triangle")) {
			Point point1 = this._points.get(0);
			point1.setPosition(getX() + getWidth() * 0.05f - point1.getWidth() / 2, getY() + getHeight() * 0.1f - point1.getHeight() / 2);

			Point point2 = this._points.get(1);
			point2.setPosition(getX() + getWidth() * 0.95f - point2.getWidth() / 2, getY() + getHeight() * 0.1f - point2.getHeight() / 2);

			Point point3 = this._points.get(2);
			point3.setPosition(getX() + getWidth() / 2 - point3.getWidth() / 2, getY() + getHeight() * 0.95f - point3.getHeight() / 2);
		} else if (this._name.matches("square")) {
			Point point1 = this._points.get(0);
			point1.setPosition(getX() + getWidth() * 0.05f - point1.getWidth() / 2, getY() + getHeight() * 0.05f - point1.getHeight() / 2);

			Point point2 = this._points.get(1);
			point2.setPosition(getX() + getWidth() * 0.95f - point2.getWidth() / 2, getY() + getHeight() * 0.05f - point2.getHeight() / 2);

			Point point3 = this._points.get(2);
			point3.setPosition(getX() + getWidth() * 0.95f - point3.getWidth() / 2, getY() + getHeight() * 0.95f - point3.getHeight() / 2);

			Point point4 = this._points.get(3);
			point4.setPosition(getX() + getWidth() * 0.05f - point4.getWidth() / 2, getY() + getHeight() * 0.95f - point4.getHeight() / 2);

		} else if (this._name.matches("rectangle")) {
			Point point1 = this._points.get(0);
			point1.setPosition(getX() + getWidth() * 0.05f - point1.getWidth() / 2, getY() + getHeight() * 0.22f - point1.getHeight() / 2);

			Point point2 = this._points.get(1);
			point2.setPosition(getX() + getWidth() * 0.98f - point2.getWidth() / 2, getY() + getHeight() * 0.22f - point2.getHeight() / 2);

			Point point3 = this._points.get(2);
			point3.setPosition(getX() + getWidth() * 0.98f - point3.getWidth() / 2, getY() + getHeight() * 0.78f - point3.getHeight() / 2);

			Point point4 = this._points.get(3);
			point4.setPosition(getX() + getWidth() * 0.05f - point4.getWidth() / 2, getY() + getHeight() * 0.78f - point4.getHeight() / 2);
		} else if (this._name.matches("oval")) {
			Point point1 = this._points.get(0);
			point1.setPosition(getX() + getWidth() * 0.49f - point1.getWidth() / 2, getY() + getHeight() * 0.03f - point1.getHeight() / 2);

			Point point2 = this._points.get(1);
			point2.setPosition(getX() + getWidth() * 0.77f - point2.getWidth() / 2, getY() + getHeight() * 0.5f - point2.getHeight() / 2);

			Point point3 = this._points.get(2);
			point3.setPosition(getX() + getWidth() * 0.49f - point3.getWidth() / 2, getY() + getHeight() * 0.97f - point3.getHeight() / 2);

			Point point4 = this._points.get(3);
			point4.setPosition(getX() + getWidth() * 0.23f - point4.getWidth() / 2, getY() + getHeight() * 0.5f - point4.getHeight() / 2);
		} else if (this._name.matches("circle")) {
			Point point1 = this._points.get(0);
			point1.setPosition(getX() + getWidth() * 0.49f - point1.getWidth() / 2, getY() + getHeight() * 0.07f - point1.getHeight() / 2);

			Point point2 = this._points.get(1);
			point2.setPosition(getX() + getWidth() * 0.9f - point2.getWidth() / 2, getY() + getHeight() * 0.5f - point2.getHeight() / 2);

			Point point3 = this._points.get(2);
			point3.setPosition(getX() + getWidth() * 0.49f - point3.getWidth() / 2, getY() + getHeight() * 0.93f - point3.getHeight() / 2);

			Point point4 = this._points.get(3);
			point4.setPosition(getX() + getWidth() * 0.1f - point4.getWidth() / 2, getY() + getHeight() * 0.5f - point4.getHeight() / 2);
		}
	}

	public void setState(ItemState state) {
		this._state = state;
		// Entering FIGURE restarts the show timer and plays the shape's voice; act calls this only
		// on the transition, so the voice plays once.
		switch (state) {
		case FIGURE:
			this._timer = 0;
			GdxGame.getInstance().getSoundManager().playVoice(this.getVoice());
			break;
		case REWARD:
			break;
		default:
			break;
		}
	}

	public ItemState getState() {
		return _state;
	}

	@Override
	public void act(float delta) {
		switch (this._state) {
		case POINTS:
			for (Point point : this._points) {
				point.act(delta);
			}

			// The last correct tap makes _count equal the size, and the next act call switches to
			// FIGURE.
			if (this._count == this._points.size) {
				setState(ItemState.FIGURE);
			}
			break;
		case FIGURE:
			this._timer++;
			// After 101 act calls in FIGURE the item reaches REWARD and no longer changes on its
			// own.
			if (this._timer > SHOW_TIME) {
				setState(ItemState.REWARD);
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		switch (this._state) {
		case POINTS:
			// Layer i appears only after i+1 correct taps, so the layers build up in atlas order.
			for (int i = 0; i < this._count; i++) {
				batch.draw(this._regions.get(i), getX(), getY(), getWidth(), getHeight());
			}

			for (Point point : this._points) {
				point.draw(batch, 1);
			}
			break;
		case FIGURE:
		case REWARD:
			for (TextureRegion region : this._regions) {
				batch.draw(region, getX(), getY(), getWidth(), getHeight());
			}
			break;
		default:
			break;
		}

	}

	/**
	 * Only the first point under the touch is handled. Tapping the ACTIVE point deactivates it,
	 * activates the next index (wrapping from the last to 0) and counts a hit; tapping any other
	 * point plays the wrong sound. With four points the order is 1, 2, 3, 0, and after the fourth
	 * tap point 1 is lit again while _count reaches 4.
	 */
	public void onClick(float x, float y) {
		for (Point point : this._points) {
			if (point.hit(x, y)) {
				if (point.getState() == Point.PointState.ACTIVE) {
					point.setState(Point.PointState.NOT_ACTIVE);
					if (this._currPointIndex + 1 < this._points.size) {
						this._currPointIndex++;
					} else {
						this._currPointIndex = 0;
					}
					this._points.get(this._currPointIndex).setState(Point.PointState.ACTIVE);
					this._count++;
				} else {
					GdxGame.getInstance().getSoundManager().playSound(_spider_wrong_sfx);
				}
				break;
			}
		}
	}

	/**
	 * Maps each shape name to its own voice index; any other name yields null.
	 */
	public Sound getVoice() {
		return _name.matches("triangle") ? GdxGame.getInstance().getAssetManager().getSound(GdxGame.getInstance().getVoice(10))
				: _name.matches("circle") ? GdxGame.getInstance().getAssetManager().getSound(GdxGame.getInstance().getVoice(8))
						: _name.matches("oval") ? GdxGame.getInstance().getAssetManager().getSound(GdxGame.getInstance().getVoice(7))
								: _name.matches("rectangle") ? GdxGame.getInstance().getAssetManager().getSound(GdxGame.getInstance().getVoice(9))
										: _name.matches("square") ? GdxGame.getInstance().getAssetManager().getSound(GdxGame.getInstance().getVoice(11)) : null;

	}

	/**
	 * Releases the wrong-answer sound and drops the points, so act, draw, onClick and
	 * getActivePoint must not run afterwards.
	 */
	public void dispose() {
		_spider_wrong_sfx.dispose();
		_spider_wrong_sfx = null;
		_points = null;
	}

	/**
	 * Returns the first ACTIVE point in list order, or null if none is active.
	 */
	public Point getActivePoint() {
		for (Point point : this._points) {
			if (point.getState() == Point.PointState.ACTIVE) {
				return point;
			}
		}

		return null;
	}
}
