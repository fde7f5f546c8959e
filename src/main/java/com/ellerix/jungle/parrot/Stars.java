/*
 * A one-shot star burst. VISIBLE plays a sound and flings two rings of ten star actors outward
 * from their current positions over random distances. The first ring shows at once and hides each
 * star when its move ends. The second ring, offset by 18 degrees, becomes visible after a 0.3 s
 * fade, then moves, and its finishing stars set NOTVISIBLE. The owner must call act and draw.
 */
package com.ellerix.jungle.parrot;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Array;
import com.ellerix.common.MyActor;
import com.ellerix.jungle.GdxGame;

public class Stars extends Actor {
	
	public enum StarsState {
		VISIBLE, NOTVISIBLE
	}
	
	private StarsState _state = StarsState.NOTVISIBLE;
	
	/**
	 * Two rings: small stars at 4% of the display width and larger ones at 6%.
	 */
	private Array<MyActor> _stars1;
	private Array<MyActor> _stars2;
	
	private Sound _starsSfx;
	
	public Stars() {
		Texture star = GdxGame.getInstance().getAssetManager().getTexture("star.png");
		_stars1 = new Array<MyActor>();
		_stars2 = new Array<MyActor>();
		
		for (int i = 0; i < 10; i++) {
			MyActor actor = new MyActor(star, (int)(GdxGame.DISPLAY_WIDTH * 0.04f));
			_stars1.add(actor);
		}
		
		for (int i = 0; i < 10; i++) {
			MyActor actor = new MyActor(star, (int)(GdxGame.DISPLAY_WIDTH * 0.06f));
			_stars2.add(actor);
		}
		
		_starsSfx = GdxGame.getInstance().getAssetManager().getSound("sounds/chameleon_color_sfx.ogg");
	}
	
	@Override
	public void draw (Batch batch, float parentAlpha) {
		if (_state == StarsState.VISIBLE) {
			for (MyActor star : _stars1) {
				if (star.isVisible()) {
					star.draw(batch, parentAlpha);
				}
			}
			
			for (MyActor star : _stars2) {
				if (star.isVisible()) {
					star.draw(batch, parentAlpha);
				}
			}
		}
	}
	
	@Override
	public void act(float delta) {
		super.act(delta);
		if (_state == StarsState.VISIBLE) {
			for (MyActor star : _stars1) {
				star.act(delta);
			}
			
			for (MyActor star : _stars2) {
				star.act(delta);
			}
		}
	}
	
	/**
	 * Every star goes to one point, 5% of the display width right of x, which becomes the burst
	 * centre. The Stars actor's own position is not changed.
	 */
	@Override
	public void setPosition(float x, float y) {
		for (MyActor star : _stars1) {
			star.setPosition(x + GdxGame.DISPLAY_WIDTH * 0.05f, y);
		}
		
		for (MyActor star : _stars2) {
			star.setPosition(x + GdxGame.DISPLAY_WIDTH * 0.05f, y);
		}
	}
	
	/**
	 * NOTVISIBLE only records the state, and draw and act then skip all stars.
	 */
	public void setState(StarsState newState) {
		_state = newState;
		switch (_state) {
		case VISIBLE:
			GdxGame.getInstance().getSoundManager().playSound(_starsSfx);
			for (MyActor star : _stars1) {
				star.setVisible(true);
			}
			for (MyActor star : _stars2) {
				star.setVisible(false);
			}
			// Angles step by 36 degrees, so ten stars cover the circle: 0, 36 … 324 here and 18,
			// 54 … 342 for the second ring.
			float angle = 0;
			for (final MyActor star : _stars1) {
				double arg = angle * Math.PI / 180;
				float sin = MathUtils.sin((float)arg);
				float cos = MathUtils.cos((float)arg);
				// Reach is random in [0.1, 0.35) of the display width and [0.1, 0.5) of its
				// height, halved below, which gives an elliptical spread.
				float x = MathUtils.random(GdxGame.DISPLAY_WIDTH * 0.25f) + GdxGame.DISPLAY_WIDTH * 0.1f;
				float y = MathUtils.random(GdxGame.DISPLAY_HEIGHT * 0.4f) + GdxGame.DISPLAY_HEIGHT * 0.1f;
				// Targets are relative to each star's current position, so a second burst without
				// a new setPosition starts where the last one ended.
				float xPoint = star.getX() + x * cos / 2;
				float yPoint = star.getY() + y * sin / 2;
				star.addAction(Actions.sequence(
						Actions.moveTo(xPoint, yPoint, 1f, Interpolation.circleOut),
						Actions.run(new Runnable() {
							@Override
							public void run() {
								star.setVisible(false);
							}})));
				angle += 36;
			}
			
			angle = 18;
			for (final MyActor star : _stars2) {
				double arg = angle * Math.PI / 180;
				float sin = MathUtils.sin((float)arg);
				float cos = MathUtils.cos((float)arg);
				float x = MathUtils.random(GdxGame.DISPLAY_WIDTH * 0.25f) + GdxGame.DISPLAY_WIDTH * 0.1f;
				float y = MathUtils.random(GdxGame.DISPLAY_HEIGHT * 0.4f) + GdxGame.DISPLAY_HEIGHT * 0.1f;
				float xPoint = star.getX() + x * cos / 2;
				float yPoint = star.getY() + y * sin / 2;
				star.addAction(Actions.sequence(Actions.fadeIn(0.3f), Actions.run(new Runnable() {
					@Override
					public void run() {
						star.setVisible(true);
					}}), Actions.moveTo(xPoint, yPoint, 1f, Interpolation.circleOut),
						Actions.run(new Runnable() {
							@Override
							public void run() {
								// All second-ring stars share the same timing, so they finish
								// together; later calls only set NOTVISIBLE again.
								setState(StarsState.NOTVISIBLE);
							}})));
				angle += 36;
			}
			break;
		}
	}
	
	public StarsState getState() {
		return _state;
	}
	
	/**
	 * After this _starsSfx is null, so the burst must not be shown again.
	 */
	public void dispose() {
		_starsSfx.dispose();
		_starsSfx = null;
	}
}
