/*
 * A scene2d actor for the frog that hops between rocks and hippos, driven by a FrogState machine.
 * The jump methods pick a landing point on a JumpArea, record start and end, and switch to
 * JUMPING, which queues a moveTo action. super.act runs that action each frame, and the
 * setPosition override swaps its straight-line y for a parabola. act advances _stateTime through
 * the jump, sink and splash animations. While the frog sits on a Hippo, act tracks the hippo's
 * frame height, or starts sinking once the hippo has gone.
 */
package com.ellerix.jungle.hippo;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Array;
import com.ellerix.jungle.GdxGame;
import com.ellerix.jungle.parrot.Stars;

public class Frog extends Actor{
	private boolean _isFlipedX = false;
	/**
	 * The jumpTo methods replace this when a jump starts, so mid-jump it already names the
	 * destination.
	 */
	private JumpArea _currentArea;
	private Vector2 _initPosition;
	/**
	 * Seconds into the current animation. It is reset to 0 on entering JUMPING, SINKING and
	 * SPLASH, and advanced in act.
	 */
	private float _stateTime = 0;
	private FrogState _state = FrogState.SITTING;
	private Stars _stars = new Stars();
	
	public enum FrogState {
		SITTING, JUMPING, SINKING, SPLASH, DROWN, STARS
	}
	
	protected TextureRegion _region;
	private Animation<TextureRegion> _jumpAnimation, _sinkAnimation, _splashAnimation;

	private Vector2 _jumpFromPosition, _jumpToPosition;
	
	private Sound _frog_hippo_sfx;
	private Sound _frog_jump_sfx;
	private Sound _frog_water_sfx;
	
	public Frog(float width) {
		TextureAtlas frogAtlas = GdxGame.getInstance().getAssetManager().getTextureAtlas("hippopotamus/frog/frog.atlas");
		Array<TextureAtlas.AtlasRegion> regions = frogAtlas.getRegions();
		
		this._region = regions.get(0);
		
		this.setWidth(width);
		setHeight();
		
		Array<TextureRegion> jumpRegions = new Array<>();
		jumpRegions.add(regions.get(0));
		jumpRegions.add(regions.get(2));
		jumpRegions.add(regions.get(1));
		jumpRegions.add(regions.get(3));
		// Frames play in the order 0, 2, 1, 3 at 0.12 s each, so a jump animation lasts 0.48 s,
		// just under the 0.5 s moveTo queued in setState.
		_jumpAnimation = new Animation(.12f, jumpRegions);
		
		Array<TextureRegion> sinkRegions = new Array<>();
		sinkRegions.add(regions.get(4));
		sinkRegions.add(regions.get(5));
		sinkRegions.add(regions.get(6));
		sinkRegions.add(regions.get(7));
		_sinkAnimation = new Animation(.08f, sinkRegions);
		
		TextureAtlas splashAtlas = GdxGame.getInstance().getAssetManager().getTextureAtlas("hippopotamus/splash/splash.atlas");
		Array<TextureAtlas.AtlasRegion> splashRegions = splashAtlas.getRegions();
		
		_splashAnimation = new Animation(.08f, splashRegions);
		_jumpFromPosition = new Vector2();
		_jumpToPosition = new Vector2();
		
		// Disabled, so stage hit detection passes through the frog to the areas beneath it.
		setTouchable(Touchable.disabled);
		
		_frog_hippo_sfx = GdxGame.getInstance().getAssetManager().getSound("sounds/frog_hippo_sfx.ogg");
		_frog_jump_sfx = GdxGame.getInstance().getAssetManager().getSound("sounds/frog_jump_sfx.ogg");
		_frog_water_sfx = GdxGame.getInstance().getAssetManager().getSound("sounds/frog_water_sfx.ogg");
	}
	
	public void setCurrentArea(JumpArea area){
		_currentArea = area;
		setInitPosition(area);
		setInitPosition();
	}
	
	public JumpArea getCurrentArea(){
		return _currentArea;
	}
	
	/**
	 * The seat is 10% of the area's width left of its x and 40% of its height up, the same offsets
	 * jumpToRightRock uses.
	 */
	private void setInitPosition(JumpArea area){
		_initPosition = new Vector2(
				area.getX() - area.getWidth() * 0.1f, 
				area.getY() + area.getHeight() * 0.4f);
	}
	
	public Vector2 getInitPosition(){
		return _initPosition;
	}
	
	/** Sets actor height from its width, keeping the region's aspect ratio **/
	public void setHeight() {
		int original_regionHeight = _region.getRegionHeight();
		int original_Width = _region.getRegionWidth();
		// Example: a 100x80 region at width 50 gives 80 * 50 / 100 = 40, truncated to whole
		// pixels. It must run after setWidth.
		int new_Height = (int) (original_regionHeight * getWidth() / original_Width);
		this.setHeight(new_Height);
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha) {
		switch (_state) {
		case SITTING:
			drawRegion(batch, _region);		
			break;
		case JUMPING:
			drawRegion(batch, _jumpAnimation.getKeyFrame(_stateTime, false));
			break;
		case SINKING:
			drawRegion(batch, _sinkAnimation.getKeyFrame(_stateTime, false));
			break;
		case SPLASH:
			drawRegion(batch, _splashAnimation.getKeyFrame(_stateTime, false));
			break;
		case STARS:
			// The stars are drawn first, so the frog appears on top of them.
			_stars.draw(batch, parentAlpha);
			drawRegion(batch, _region);
			break;
		default:
			break;
		}
	}
	
	@Override
	public void act(float delta) {
		// Runs queued actions, including the jump's moveTo, which moves the frog through
		// setPosition before the state checks below.
		super.act(delta);
		switch (_state) {
		case SITTING:
			
			// Only a hippo can move under the frog. On a Rock nothing happens while sitting.
			if(_currentArea instanceof Hippo){
				Hippo hippo = (Hippo) _currentArea;
				
				if(hippo.getState() == Hippo.HippoState.DISAPPEAR || hippo.getState() == Hippo.HippoState.APPEAR){
					updatePosition(hippo);
				}else{
					if(hippo.getState() == Hippo.HippoState.NOT_VISIBLE){
						// The hippo is gone, so the frog starts sinking. SINKING then leads to
						// SPLASH and finally DROWN, which draws nothing.
						setState(FrogState.SINKING);
						updatePosition(hippo);
					}
				}
			}
			
			break;
		case JUMPING:
			if(_jumpAnimation.isAnimationFinished(_stateTime)){
				setState(FrogState.SITTING);
			}else{
				_stateTime += Gdx.graphics.getDeltaTime();
			}
			break;
		case SINKING:
			if(_sinkAnimation.isAnimationFinished(_stateTime)){
				setState(FrogState.SPLASH);
			}else{
				_stateTime += Gdx.graphics.getDeltaTime();
			}
			break;
		case SPLASH:
			if(_splashAnimation.isAnimationFinished(_stateTime)){
				setState(FrogState.DROWN);
			}else{
				_stateTime += Gdx.graphics.getDeltaTime();
			}
			break;
		case STARS:	
			_stars.act(delta);		
		default:
			break;
		}
	}
	
	/**
	 * Sets only y, using a height fraction per hippo frame: 0 gives 35%, 1 gives 40%, 2 gives 55%,
	 * 3 and 4 give 62%, and 5 gives 64%. Any other index keeps the current y. Example: a hippo at
	 * y 100 with height 200 on frame 2 puts the frog at 210.
	 */
	private void updatePosition(Hippo hippo){
		int currentFrame = hippo.getCurrentFrame();
		float posY = getY();
		switch (currentFrame) {
		case 0:
			posY = hippo.getY() + hippo.getHeight() * 0.35f;
			break;
		case 1:
			posY = hippo.getY() + hippo.getHeight() * 0.4f;
			break;
		case 2:
			posY = hippo.getY() + hippo.getHeight() * 0.55f;
			break;
		case 3:
			posY = hippo.getY() + hippo.getHeight() * 0.62f;
			break;
		case 4:
			posY = hippo.getY() + hippo.getHeight() * 0.62f;
			break;
		case 5:
			posY = hippo.getY() + hippo.getHeight() * 0.64f;
			break;
		default:
			break;
		}
		setY(posY);
	}
	
	public void drawRegion(Batch batch, TextureRegion reg){
		batch.draw(reg.getTexture(), getX(), getY(), getOriginX(), getOriginY(),
				getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation(),
				reg.getRegionX(), reg.getRegionY(), reg.getRegionWidth(), reg.getRegionHeight(), 
				_isFlipedX, false);
	}
	
	public void setFlipedX(boolean fliped){
		_isFlipedX = fliped;
	}
	
	/**
	 * The side effects run on every call, even when the state is unchanged, so a repeated call
	 * replays the sound and, for JUMPING, queues another moveTo.
	 */
	public void setState(FrogState state) {
		_state = state;
		switch (_state) {
		case JUMPING:
			GdxGame.getInstance().getSoundManager().playSound(_frog_jump_sfx);
			_stateTime = 0;
			addAction(Actions.moveTo(_jumpToPosition.x, _jumpToPosition.y, 0.5f));
			break;
		case SINKING:
			GdxGame.getInstance().getSoundManager().playSound(_frog_water_sfx);
			_stateTime = 0;
			break;
		case SITTING:	
			GdxGame.getInstance().getSoundManager().playSound(_frog_hippo_sfx);
			break;
		case SPLASH:
			GdxGame.getInstance().getSoundManager().playSound(_frog_water_sfx);
			_stateTime = 0;
			break;
		case STARS: 
			_stars.setPosition(getX() + getWidth() * 0.3f, getY());
			_stars.setState(Stars.StarsState.VISIBLE);
			break;
		default:
			break;
		}
	}
	
	public FrogState getState() {
		return _state;
	}
	
	public Boolean isFlipped() {
		return _isFlipedX;
	}
	
	@Override
	public void setPosition(float x, float y, int alignment) {
		// libGDX's moveTo sets the position here; passed on so a jump follows the arc.
		setPosition(x, y);
	}
	
	@Override
	public void setPosition(float x, float y) {
		
		setX(x);
		if(_state == FrogState.JUMPING){
			if(_jumpFromPosition.x != _jumpToPosition.x){
				// averagePositionX, is the middle position on a parabol
				float averagePositionX;
				if(_jumpFromPosition.x > _jumpToPosition.x){
					// if jumping to left
					averagePositionX = _jumpFromPosition.x - (_jumpFromPosition.x - _jumpToPosition.x) / 2;
				}else{
					// else if jumping to right
					averagePositionX = _jumpToPosition.x - (_jumpToPosition.x - _jumpFromPosition.x) / 2;
				}
				
				// The middle point is raised one frog height above the start, which sets how high
				// the arc rises.
				float averagePositionY = _jumpFromPosition.y + getHeight();
				
				// Determine a, b and c of parabolic equation y = ax^2 + bx + c 
				float x1 = _jumpToPosition.x;
				float x2 = averagePositionX;
				float x3 = _jumpFromPosition.x;
				
				float y1 = _jumpToPosition.y;
				float y2 = averagePositionY;
				float y3 = _jumpFromPosition.y;
				
				// These coefficients describe the parabola through the three points. Example:
				// start (0,0), end (100,0) and frog height 50 give a middle point of (50,50), a =
				// -0.02, b = 2 and c = 0, so y is 50 at x 50 and 0 at both ends. The y that moveTo
				// passes in is not used.
				float a = (y3 - ((y2 - y1) * x3 + x2 * y1 - x1 * y2) / (x2 - x1)) / ((x3 - x1 - x2) * x3 + x1 * x2);
				float b = (y2 - y1) / (x2 - x1) - (x1 + x2) * a;
				float c = (x2 * y1 - x1 * y2) / (x2 - x1) + a * x1 * x2;
				
				// calculate y position based on x position
				float newPositionY = (float) (a * Math.pow(x, 2) + b * x + c);
				setY(newPositionY);
			}else{
				setY(y);
			}
		}else{
			setY(y);
		}
	}
	
	/**
	 * The target must lie strictly within two frog widths horizontally and 1.3 frog heights
	 * vertically. Example: width 60 and height 50 allow 119 px across but not 65 px up.
	 */
	public boolean canJump(Vector2 position){
		float distX = Math.abs(getX() - position.x);
		float distY = Math.abs(getY() - position.y);
		if(distX < getWidth() * 2 && distY < getHeight() * 1.3f){
			return true;
		}
		return false;
	}
	
	public void jump(Vector2 position){
		// Heading left leaves the sprite unmirrored. Heading right mirrors it and shifts the
		// landing point 20% of the frog's width further right, written into the caller's vector
		// itself. Equal x keeps the current flip.
		if(getX() > position.x){
			setFlipedX(false);
		}else if(getX() < position.x){
			setFlipedX(true);
			position.x = position.x + getWidth() * 0.2f;
		}
		_jumpFromPosition.x = getX();
		_jumpFromPosition.y = getY();
		_jumpToPosition.x = position.x;
		_jumpToPosition.y = position.y;
		setState(FrogState.JUMPING);
	}
	
	public void jumpToRightRock(Rock rock){
		Vector2 position = new Vector2(rock.getX() - rock.getWidth() * 0.1f, rock.getY() + rock.getHeight() * 0.4f);
		_currentArea = rock;
		jump(position);
	}
	
	public void jumpToLeftRock(Rock rock){
		Vector2 position = new Vector2(rock.getX() + rock.getWidth() * 0.2f, rock.getY() + rock.getHeight() * 0.3f);
		_currentArea = rock;
		jump(position);
	}
	
	public void jumpToHippo(Hippo hippo){
		// 64% of the hippo's height matches the frame-5 height in updatePosition.
		Vector2 position = new Vector2(hippo.getX() + hippo.getWidth() * 0.15f, hippo.getY() + hippo.getHeight() * 0.64f);
		_currentArea = hippo;
		jump(position);
	}
	
	/**
	 * setCurrentArea must have run first, since _initPosition stays null until then.
	 */
	public void setInitPosition(){
		setPosition(_initPosition.x, _initPosition.y);
		_isFlipedX = false;
	}
	
	public void dispose() {
		_frog_hippo_sfx.dispose();
		_frog_hippo_sfx = null;
		
		_frog_jump_sfx.dispose();
		_frog_jump_sfx = null;
		
		_frog_water_sfx.dispose();
		_frog_water_sfx = null;
		
		_stars.dispose();
		_stars = null;
	}

}
