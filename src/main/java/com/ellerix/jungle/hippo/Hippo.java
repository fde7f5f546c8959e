/*
 * A hippo that serves as a temporary jump area, cycling NOT_VISIBLE, APPEAR, NORMAL, DISAPPEAR and
 * back to NOT_VISIBLE. APPEAR plays the hippo atlas forward and DISAPPEAR plays it reversed, and
 * act moves on once the animation ends. NORMAL holds for a random count of act calls.
 * getCurrentFrame exposes the shown frame, so a frog sitting on the hippo can follow its height.
 * Nothing here enters APPEAR, so callers start each cycle.
 */
package com.ellerix.jungle.hippo;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.Array;
import com.ellerix.jungle.GdxGame;

public class Hippo extends JumpArea {
	private float _stateTime = 0;
	/**
	 * Counts act calls spent in NORMAL, not seconds. _duration is its limit.
	 */
	private int _timer = 0;
	private int _duration = getDuration();
	
	private HippoState _state = HippoState.NOT_VISIBLE;
	private Animation<TextureRegion> _appearAnimation;
	
	public enum HippoState {
		NORMAL, APPEAR, DISAPPEAR, NOT_VISIBLE
	}
	
	private Sound _hippo_up_sfx;
	private Sound _hippo_down_sfx;
	
	public Hippo(int index) {
		super(index);
		
		TextureAtlas hippoAtlas = GdxGame.getInstance().getAssetManager().getTextureAtlas("hippopotamus/hippo/hippo.atlas");
		Array<TextureAtlas.AtlasRegion> regions = hippoAtlas.getRegions();
		
		// The width is fixed at 35% of the display width, and the height follows the first frame's
		// aspect ratio.
		this.setWidth(GdxGame.DISPLAY_WIDTH * 0.35f);
		this.setHeight(regions.first());
		
		_appearAnimation = new Animation(.28f, regions);
		
		_hippo_up_sfx = GdxGame.getInstance().getAssetManager().getSound("sounds/hippo_up_sfx.ogg");
		_hippo_down_sfx = GdxGame.getInstance().getAssetManager().getSound("sounds/hippo_down_sfx.ogg");
	}
	
	private int getDuration(){
		// MathUtils.random(100) returns 0 to 100 inclusive, so NORMAL lasts 100 to 200 act calls.
		return MathUtils.random(100) + 100;
	}
	
	/** Sets actor height from its width, keeping the region's aspect ratio **/
	public void setHeight(TextureRegion reg) {
		int original_regionHeight = reg.getRegionHeight();
		int original_Width = reg.getRegionWidth();
		int new_Height = (int) (original_regionHeight * getWidth() / original_Width);
		this.setHeight(new_Height);
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha) {
		// In NORMAL, _stateTime stays where APPEAR ended, so the last frame is shown.
		if(_state != HippoState.NOT_VISIBLE){
			drawTextureRegion(batch, (_appearAnimation.getKeyFrame(_stateTime, false)));
		}
	}
	
	@Override
	public void act(float delta) {
		switch (_state) {
		case NORMAL:	
			if(_timer < _duration){
				_timer++;
			}else{
				setState(HippoState.DISAPPEAR);
			}
			break;
		case APPEAR:
			if(_appearAnimation.isAnimationFinished(_stateTime)){
				setState(HippoState.NORMAL);
			}else{
				_stateTime += Gdx.graphics.getDeltaTime();
			}
			break;
		case DISAPPEAR:
			if(_appearAnimation.isAnimationFinished(_stateTime)){
				setState(HippoState.NOT_VISIBLE);
			}else{
				_stateTime += Gdx.graphics.getDeltaTime();
			}
			break;
		default:
			break;
		}
	}
	
	public void drawTextureRegion(Batch batch, TextureRegion region){
		batch.draw(region, getX(), getY(), getWidth(), getHeight());
	}
	
	@Override
	public void setPosition(float x, float y) {
		// The position is truncated to whole pixels, but the bounds use the untruncated x and y.
		// The hit area starts 15% in and 25% up and spans 70% of the width and 90% of the height,
		// so the size must be set before the position.
		super.setPosition((int) x, (int) y);
		Rectangle rectangle = new Rectangle();
		rectangle.x = getWidth() * 0.15f + x;
		rectangle.y = getHeight() * 0.25f + y;
		rectangle.width = getWidth() * 0.7f;
		rectangle.height = getHeight() * 0.9f;
		setBounds(rectangle);	
	}
	
	public void setState(HippoState state) {
		switch (state) {
		case NORMAL:
			_state = HippoState.NORMAL;
			_timer = 0;
			_duration = getDuration();
			break;
		case APPEAR:
			GdxGame.getInstance().getSoundManager().playSound(_hippo_up_sfx);
			
			_state = HippoState.APPEAR;
			_stateTime = 0;
			// One animation serves both directions. DISAPPEAR switches it to REVERSED, so this
			// call is needed to play it forward again.
			_appearAnimation.setPlayMode(Animation.PlayMode.NORMAL);
			break;
		case DISAPPEAR:
			GdxGame.getInstance().getSoundManager().playSound(_hippo_down_sfx);
			
			_state = HippoState.DISAPPEAR;
			_stateTime = 0;
			_appearAnimation.setPlayMode(Animation.PlayMode.REVERSED);
			break;
		case NOT_VISIBLE:
			_state = HippoState.NOT_VISIBLE;
			break;
		default:
			break;
		}
	}
	
	public HippoState getState() {
		return _state;
	}
	
	public int getCurrentFrame(){
		// In REVERSED mode libGDX returns the index of the frame actually shown, so a frog sees
		// falling heights during DISAPPEAR.
		return _appearAnimation.getKeyFrameIndex(_stateTime);
	}
	
	public void dispose() {
		_hippo_up_sfx.dispose();
		_hippo_up_sfx = null;
		
		_hippo_down_sfx.dispose();
		_hippo_down_sfx = null;
	}

}
