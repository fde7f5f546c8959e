/*
 * Spawns and updates the walking ants of the snake game as one actor. Ants come from a pool. act
 * updates the live ones, frees finished ones back to the pool, and now and then calls appear,
 * which adds a new ant unless one is still at an entry edge. draw renders the active ants in list
 * order.
 */
package com.ellerix.jungle.snake;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;
import com.ellerix.jungle.GdxGame;

public class Ants extends Actor {

	private final Array<Ant> _activeAnts = new Array<Ant>();
	private TextureAtlas _body;
	private TextureAtlas _legs;

	public Ants() {
		super();
		_body = GdxGame.getInstance().getAssetManager()
				.getTextureAtlas("snake/ant/body/ant.atlas");
		_legs = GdxGame.getInstance().getAssetManager()
				.getTextureAtlas("snake/ant/legs/legs.atlas");
	}

	/**
	 * newObject runs only when the pool has no free ant; it reads _body, set in the constructor,
	 * and picks a random body region that the ant keeps for every later reuse.
	 */
	private final Pool<Ant> _antsPool = new Pool<Ant>() {
		@Override
		protected Ant newObject() {
			Array<TextureAtlas.AtlasRegion> regions = _body.getRegions();
			int index = MathUtils.random(regions.size - 1);
			return new Ant(regions.get(index), _legs);
		}
	};

	@Override
	public void act(float delta) {
		super.act(delta);
		// The loop walks backwards so that removeIndex does not shift entries it has not visited
		// yet.
		for (int i = _activeAnts.size; --i >= 0;) {
			Ant item = _activeAnts.get(i);
			if (item.isAlive()) {
				item.act(delta);
			} else {
				_activeAnts.removeIndex(i);
				_antsPool.free(item);
			}
		}
		// random(500) spans 0 to 500, so each act call has a 1 in 501 chance of trying to spawn an
		// ant.
		if (MathUtils.random(500) == 1) {
			appear();
		}
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		for (Ant ant : _activeAnts) {
			ant.draw(batch, parentAlpha);
		}
	}

	public void appear() {
		// Skip while an ant is still entering from the same side
		for (Ant ant : _activeAnts) {
			// A flipped ant with x below its width, or an unflipped ant with x beyond
			// DISPLAY_WIDTH minus its width, is still at its entry edge.
			if ((ant.getX() < ant.getWidth() && ant.isFliped())
					|| (ant.getX() > GdxGame.DISPLAY_WIDTH - ant.getWidth() && !ant.isFliped())) {
				return;
			}
		}
		// obtain reuses a freed ant when one is available; init has to run before the ant is added
		// so that it has a position and an action.
		Ant item = _antsPool.obtain();
		item.init();
		_activeAnts.add(item);
	}
}
