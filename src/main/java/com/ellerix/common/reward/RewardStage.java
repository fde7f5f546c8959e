/*
 * Builds a reward scene of background, vines, a rotating backdrop, stars, a table, a lamp and six
 * light bulbs with flickering glows, then returns to the menu. The constructor adds actors in
 * drawing order, with later ones drawn over earlier ones. Some placements read earlier actors, so
 * the add calls must keep their order. act counts frames and calls showMenu once assets have
 * finished loading and either the minimum frame count has passed or the back key has set
 * GO_TO_MENU.
 */
package com.ellerix.common.reward;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.ellerix.common.MyActor;
import com.ellerix.common.Star;
import com.ellerix.jungle.GdxGame;

public class RewardStage extends Stage {
	
	/**
	 * Counted in act calls, not seconds.
	 */
	private static final int MIN_TIME = 30;
	private int _timer = 0;
	/**
	 * GO_TO_MENU lets act leave before MIN_TIME frames have passed.
	 */
	private RewardGameState _state = RewardGameState.REWARD_GAME;
	
	protected MyActor _background;
	protected MyActor _leaves;
	protected MyActor _flowers;
	protected MyActor _liana1;
	protected MyActor _table;
	protected MyActor _lamp;
	private Light _light1;
	private Light _light2;
	private Light _light3;
	private Light _light4;
	private Light _light5;
	private Light _light6;
	private RewardBack _back;
	protected MyActor _lightBulb1;
	protected MyActor _lightBulb2;
	protected MyActor _lightBulb3;
	protected MyActor _lightBulb4;
	protected MyActor _lightBulb5;
	protected MyActor _lightBulb6;

	/**
	 * addLiana1 runs before addLights because the bulb heights come from the vine's y.
	 * addBackAnimation runs before addStars so the stars draw over the spinning backdrop.
	 */
	public RewardStage(Viewport viewport, SpriteBatch batch) {
		super(viewport, batch);
		addBackground();
		addLiana1();
		addLeaves();
		addBackAnimation();
		addStars();
		addTable();
		addLamp();
		addLights();
	}
	
	/**
	 * Each glow is added before its bulb so the bulb draws over it. Bulbs four to six mirror bulbs
	 * one to three with a horizontal flip and reuse their heights. The exception is bulb five,
	 * which sits 5% of the display height below bulb two.
	 */
	private void addLights() {
		// bulb - 1
		_lightBulb1 = new MyActor(GdxGame.getInstance().getAssetManager().getTexture("reward/lightbulb.png"), GdxGame.DISPLAY_WIDTH * 0.08f);
		_lightBulb1.setPosition(GdxGame.DISPLAY_WIDTH * 0.05f, _liana1.getY());
		_light1 = new Light(GdxGame.DISPLAY_WIDTH * 0.30f);
		// Centres the glow on the bulb: a glow 0.30 display widths wide on a bulb 0.08 wide starts
		// 0.11 display widths left of the bulb's x.
		_light1.setPosition(_lightBulb1.getX() + _lightBulb1.getWidth() / 2.0f - _light1.getWidth() / 2.0f, _lightBulb1.getY() + _lightBulb1.getHeight() / 2.0f - _light1.getHeight() / 2.0f);
		addActor(_light1);
		addActor(_lightBulb1);
		
		// bulb - 2
		_lightBulb2 = new MyActor(GdxGame.getInstance().getAssetManager().getTexture("reward/lightbulb.png"), GdxGame.DISPLAY_WIDTH * 0.07f);
		_lightBulb2.setPosition(GdxGame.DISPLAY_WIDTH * 0.17f, _liana1.getY() - GdxGame.DISPLAY_HEIGHT * 0.02f);
		_lightBulb2.setRotation(-30.0f);
		_light2 = new Light(GdxGame.DISPLAY_WIDTH * 0.25f);
		// This glow is centred on the bulb's right edge and at 30% of its height rather than on
		// its middle.
		_light2.setPosition(_lightBulb2.getX() + _lightBulb2.getWidth() - _light2.getWidth() / 2.0f, _lightBulb2.getY() + _lightBulb2.getHeight() * 0.3f - _light2.getHeight() / 2.0f);
		addActor(_light2);
		addActor(_lightBulb2);
		
		// bulb - 3
		_lightBulb3 = new MyActor(GdxGame.getInstance().getAssetManager().getTexture("reward/lightbulb.png"), GdxGame.DISPLAY_WIDTH * 0.06f);
		_lightBulb3.setPosition(GdxGame.DISPLAY_WIDTH * 0.32f, _liana1.getY() - GdxGame.DISPLAY_HEIGHT * 0.08f);
		_light3 = new Light(GdxGame.DISPLAY_WIDTH * 0.25f);
		_light3.setPosition(_lightBulb3.getX() + _lightBulb3.getWidth() * 0.5f - _light3.getWidth() / 2.0f, _lightBulb3.getY() + _lightBulb3.getHeight() / 2.0f - _light3.getHeight() / 2.0f);
		addActor(_light3);
		addActor(_lightBulb3);
		
		// bulb -4
		_lightBulb4 = new MyActor(GdxGame.getInstance().getAssetManager().getTexture("reward/lightbulb.png"), GdxGame.DISPLAY_WIDTH * 0.08f);
		_lightBulb4.setPosition(GdxGame.DISPLAY_WIDTH * 0.86f, _lightBulb1.getY());
		_lightBulb4.setFlipedX(true);
		_light4 = new Light(GdxGame.DISPLAY_WIDTH * 0.30f);
		_light4.setPosition(_lightBulb4.getX() + _lightBulb4.getWidth() / 2.0f - _light4.getWidth() / 2.0f, _lightBulb4.getY() + _lightBulb4.getHeight() / 2.0f - _light4.getHeight() / 2.0f);
		addActor(_light4);
		addActor(_lightBulb4);
		
		// bulb - 5
		_lightBulb5 = new MyActor(GdxGame.getInstance().getAssetManager().getTexture("reward/lightbulb.png"), GdxGame.DISPLAY_WIDTH * 0.07f);
		_lightBulb5.setPosition(GdxGame.DISPLAY_WIDTH * 0.77f, _lightBulb2.getY() - GdxGame.DISPLAY_HEIGHT * 0.05f);
		_lightBulb5.setRotation(30.0f);
		_lightBulb5.setFlipedX(true);
		_light5 = new Light(GdxGame.DISPLAY_WIDTH * 0.25f);
		// Unlike the others, this glow's left edge is set 1.9 bulb widths left of the bulb's x
		// instead of being centred.
		_light5.setPosition(_lightBulb5.getX() - _lightBulb5.getWidth() * 1.9f, _lightBulb5.getY() + _lightBulb5.getHeight() * 0.5f - _light5.getHeight() / 2.0f);
		addActor(_light5);
		addActor(_lightBulb5);
		
		// bulb - 6
		_lightBulb6 = new MyActor(GdxGame.getInstance().getAssetManager().getTexture("reward/lightbulb.png"), GdxGame.DISPLAY_WIDTH * 0.06f);
		_lightBulb6.setPosition(GdxGame.DISPLAY_WIDTH * 0.62f, _lightBulb3.getY());
		_lightBulb6.setFlipedX(true);
		_light6 = new Light(GdxGame.DISPLAY_WIDTH * 0.25f);
		_light6.setPosition(_lightBulb6.getX() + _lightBulb6.getWidth() * 0.5f - _light6.getWidth() / 2.0f, _lightBulb6.getY() + _lightBulb6.getHeight() / 2.0f - _light6.getHeight() / 2.0f);
		addActor(_light6);
		addActor(_lightBulb6);
	}

	/**
	 * Only stores the state and prints its name; act and keyUp are the readers.
	 */
	public void setState(RewardGameState state) {
		_state = state;
		switch (_state) {
		case REWARD_GAME:
			System.out.println("REWARD_GAME");
			break;
		case GO_TO_MENU:
			System.out.println("GO_TO_MENU");
			break;
		default:
			break;
		}
	}
	
	private void addLamp() {
		_lamp = new MyActor(GdxGame.getInstance().getAssetManager().getTexture("reward/lamp.png"), GdxGame.DISPLAY_WIDTH * 0.3f);
		_lamp.setPosition(GdxGame.DISPLAY_WIDTH / 2 - _lamp.getWidth() / 2.0f, GdxGame.DISPLAY_HEIGHT - _lamp.getHeight());
		addActor(_lamp);
	}

	private void addBackground() {
		_background = new MyActor(GdxGame.getInstance().getAssetManager().getTexture("reward/background.png"), GdxGame.DISPLAY_WIDTH, GdxGame.DISPLAY_HEIGHT);
		addActor(_background);
	}
	
	private void addBackAnimation() {
		_back = new RewardBack();
		addActor(_back);
		// Centred horizontally, with its centre at 30% of the display height. At 1.6 display
		// widths it overhangs each side by 0.3 display widths.
		_back.setPosition(GdxGame.DISPLAY_WIDTH / 2 - _back.getWidth() / 2.0f, GdxGame.DISPLAY_HEIGHT * 0.3f - _back.getHeight() / 2.0f);
	}

	private void addLiana1() {
		_liana1 = new MyActor(GdxGame.getInstance().getAssetManager().getTexture("reward/liana_01.png"), GdxGame.DISPLAY_WIDTH);
		_liana1.setPosition(0.0f, GdxGame.DISPLAY_HEIGHT - _liana1.getHeight());
		addActor(_liana1);
	}
	

	private void addLeaves() {
		_leaves = new MyActor(GdxGame.getInstance().getAssetManager().getTexture("reward/leaves.png"), GdxGame.DISPLAY_WIDTH * 0.8f);
		_leaves.setPosition((GdxGame.DISPLAY_WIDTH - _leaves.getWidth()) / 2.0f, GdxGame.DISPLAY_HEIGHT - _leaves.getHeight());
		addActor(_leaves);
	}

	private void addTable() {
		_table = new MyActor(GdxGame.getInstance().getAssetManager().getTexture("reward/table.png"), GdxGame.DISPLAY_WIDTH * 0.45f);
		_table.setPosition(GdxGame.DISPLAY_WIDTH / 2 - _table.getWidth() / 2.0f, 0.0f);
		addActor(_table);
	}
	
	/**
	 * Places 30 stars, each 5% of the display width, at random x and y between 0 and the display
	 * size. MathUtils.random(1) yields 0 or 1 with even odds to pick the texture.
	 */
	private void addStars() {
		TextureRegion starRegion1 = new TextureRegion(GdxGame.getInstance().getAssetManager().getTexture("reward/star_01.png"));
		TextureRegion starRegion2 = new TextureRegion(GdxGame.getInstance().getAssetManager().getTexture("reward/star_02.png"));
		for (int i = 0; i < 30; i++) {
			final int random = MathUtils.random(1);
			Star star;
			if(random == 1) {
				star = new Star(starRegion1, (int) (GdxGame.DISPLAY_WIDTH * 0.05f));
			} else {
				star = new Star(starRegion2, (int) (GdxGame.DISPLAY_WIDTH * 0.05f));
			}
			star.setX(MathUtils.random(GdxGame.DISPLAY_WIDTH));
			star.setY(MathUtils.random(GdxGame.DISPLAY_HEIGHT));
			addActor(star);
		}
	}

	@Override
	public void act(float delta) {
		// AssetManager.update loads a step and returns true only when loading has finished, so the
		// menu never opens while assets are pending. Until then, and until MIN_TIME frames pass or
		// GO_TO_MENU is set, the timer grows and the actors act. Once the condition holds,
		// super.act is no longer called.
		if (GdxGame.getInstance().getAssetManager().update() && (_timer > MIN_TIME || _state == RewardGameState.GO_TO_MENU)) {
			GdxGame.getInstance().showMenu(false);
		} else {
			_timer++;
			super.act(delta);
		}
	}

	@Override
	public void dispose() {
		super.dispose();
	}

	@Override
	public boolean keyUp(int keycode) {
		// Back only sets GO_TO_MENU, and only once, leaving act to do the switch when loading
		// allows. Returns false, so the key event is not marked handled.
		if (keycode == Keys.BACK && _state != RewardGameState.GO_TO_MENU) {
			setState(RewardGameState.GO_TO_MENU);
		}
		return false;
	}

	/**
	 * Not called by the constructor; calling it adds the flowers on top of every actor already
	 * added.
	 */
	public void addFlowers() {
		_flowers = new MyActor(GdxGame.getInstance().getAssetManager().getTexture("reward/flowers.png"), GdxGame.DISPLAY_WIDTH * 0.7f);
		_flowers.setPosition(GdxGame.DISPLAY_WIDTH / 2 - _flowers.getWidth() / 2.0f, 0.0f);
		addActor(_flowers);
	}
	
	public enum RewardGameState {
		REWARD_GAME, GO_TO_MENU
	}
}
