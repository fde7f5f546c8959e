/*
 * Reward frog that hops up and down in place forever. setState queues a half-second move of 0.8 of
 * its height, and the move's callback calls setState with the opposite direction. draw shows the
 * matching two-frame animation, and act advances both the move and the animation clock.
 */
package com.ellerix.jungle.reward;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Array;
import com.ellerix.jungle.GdxGame;

public class RewardFrog extends Actor{

	/**
	 * Reset to 0 on each state change, so each hop's animation starts at its first frame.
	 */
	private float _stateTime = 0;
	
	private enum FrogState{
		UP, DOWN
	}
	private FrogState _state = FrogState.UP;
	
	protected TextureRegion _region;
	
	private Animation<TextureRegion> _jumpUpAnimation;
	private Animation<TextureRegion> _jumpDownAnimation;
		
	public RewardFrog(float width, float x, float y){
		 
		 Array<TextureAtlas.AtlasRegion> regions = GdxGame.getInstance().getAssetManager()
				 .getTextureAtlas("hippopotamus/frog/frog.atlas").getRegions();
		 
		 // The first region sets the aspect ratio; the atlas needs at least four regions, since
		 // indices 0, 2 and 3 are read below.
		 _region = regions.get(0);
		 
		 setWidth(width);
		 setHeight();
		 
		 Array<TextureAtlas.AtlasRegion> jumpUpRegions = new Array<TextureAtlas.AtlasRegion>();
		 jumpUpRegions.add(regions.get(0));
		 jumpUpRegions.add(regions.get(2));
		 
		 // Two frames of 0.18 s without looping: after 0.36 s the last frame stays on screen for
		 // the rest of the 0.5 s move.
		 _jumpUpAnimation = new Animation(0.18f, jumpUpRegions);
		 
		 Array<TextureAtlas.AtlasRegion> jumpDownRegions = new Array<TextureAtlas.AtlasRegion>();
		 jumpDownRegions.add(regions.get(3));
		 jumpDownRegions.add(regions.get(0));
		 
		 _jumpDownAnimation = new Animation(0.18f, jumpDownRegions);
		 
		 // Position must be set before the first setState, because the move target is computed
		 // from the current position.
		 setPosition(x, y);
		 setState(FrogState.UP);
	}
	
	
	public void setHeight(){
		int originalHeight = _region.getRegionHeight();
		int originalWidth = _region.getRegionWidth();

		int height = (int) ((originalHeight * getWidth()) / originalWidth);
		setHeight(height);
	}
	
	
	private void setState(FrogState state) {
		_state = state;
		_stateTime = 0;
		switch (_state) {
		case UP:
			// The target is measured from where the frog is when the state starts; e.g. height 100
			// at y=50 moves to y=130, then the DOWN state moves back to 50.
			addAction(Actions.sequence(
					Actions.moveTo(getX(), getY() + getHeight() * 0.8f, 0.5f),
					Actions.run(new Runnable(){
						@Override
						public void run() {
							setState(FrogState.DOWN);
						}}) 
					));
			break;
		case DOWN:
			addAction(Actions.sequence(
					Actions.moveTo(getX(), getY() - getHeight() * 0.8f, 0.5f),
					Actions.run(new Runnable(){
						@Override
						public void run() {
							setState(FrogState.UP);
						}}) 
					));
			break;
		}
	}


	@Override
	public void draw(Batch batch, float parentAlpha) {

		switch (_state) {
		case UP:
			batch.draw(_jumpUpAnimation.getKeyFrame(_stateTime, false),
	        		this.getX(), 
	        		this.getY(), 
	        		this.getWidth(), 
	        		this.getHeight());
			break;
		case DOWN:
			batch.draw(_jumpDownAnimation.getKeyFrame(_stateTime, false),
	        		this.getX(), 
	        		this.getY(), 
	        		this.getWidth(), 
	        		this.getHeight());
			
			break;
		}
	}
	

	@Override
	public void act(float delta){  
		super.act(delta);
		 
		// Uses the global frame time instead of the delta argument.
		_stateTime += Gdx.graphics.getDeltaTime();
		 
	}
}
