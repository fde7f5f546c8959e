/*
 * Animates a mouth actor that shows a still frame at rest and plays one of seven expressions
 * picked with setState. The constructor builds each expression as a non-looping sequence of
 * regions from one atlas, several played forward and then back. setState resets the shared clock
 * _stateTime and, for expressions with a held frame, the call counter _timer. Each act call
 * advances the clock, freezes it on a held frame until _timer reaches a limit from Lion, and
 * switches back to NORMAL once the sequence ends, except YUCK, which stays on its last frame. draw
 * reads the same clock to pick the frame, so the expression only progresses while act runs.
 */
package com.ellerix.jungle.lion;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.ellerix.jungle.GdxGame;

public class Mouth extends Actor {

	/**
	 * The value chosen picks both the sequence draw shows and the rule act uses to advance and end
	 * it.
	 */
	public enum MouthState {
		NORMAL, YUMMY, YUCK, SMILE, HAPPY, SAD_1, SAD_2, SAD_3
	}

	/**
	 * Seconds spent in the current expression; draw maps it to a frame and act compares it with
	 * the sequence length. setState resets it for every state except NORMAL.
	 */
	private float _stateTime = 0;
	/**
	 * Counts act calls, not seconds, spent on a held frame, so a hold's real length changes with
	 * frame rate. Only expressions that have a hold reset it.
	 */
	private int _timer = 0;

	private MouthState _state = MouthState.NORMAL;

	/**
	 * Still frame for NORMAL and the source of the aspect ratio in setHeight; it is also the first
	 * frame of YUMMY and YUCK, so both start from the resting look.
	 */
	private TextureRegion _region;

	private Animation<TextureRegion> _yummyAnimation;
	private Animation<TextureRegion> _yuckyAnimation;
	private Animation<TextureRegion> _smileAnimation;
	private Animation<TextureRegion> _happyAnimation;
    private Animation<TextureRegion> _sad1Animation;
    private Animation<TextureRegion> _sad2Animation;
    private Animation<TextureRegion> _sad3Animation;

    /**
     * Needs the mouth atlas already loaded with at least 25 regions, since indices up to 24 are
     * read directly. _region must be set before setHeight, which divides by its width.
     */
    public Mouth(int width) {
        Array<TextureAtlas.AtlasRegion> regions = GdxGame.getInstance().getAssetManager().getTextureAtlas("lion/lion/mouth/mouth.atlas").getRegions();

        _region = regions.get(0);
        setWidth(width);
        setHeight();

        Array<TextureAtlas.AtlasRegion> yummyRegions = new Array<TextureAtlas.AtlasRegion>();
        yummyRegions.add(regions.get(0));
        yummyRegions.add(regions.get(5));
        yummyRegions.add(regions.get(6));
        yummyRegions.add(regions.get(7));

        // Built without a play mode, so it plays once: 4 frames at 0.18 s each finish after 0.72
        // s.
        _yummyAnimation = new Animation(0.18f, yummyRegions);

        Array<TextureAtlas.AtlasRegion> yuckyRegions = new Array<TextureAtlas.AtlasRegion>();
        yuckyRegions.add(regions.get(0));
        yuckyRegions.add(regions.get(1));
        yuckyRegions.add(regions.get(2));
        yuckyRegions.add(regions.get(3));
        yuckyRegions.add(regions.get(4));

        // 5 frames at 0.28 s each, so isAnimationFinished turns true once _stateTime reaches 1.4
        // s.
        _yuckyAnimation = new Animation(0.28f, yuckyRegions);

        // Regions 10, 9, 8 and back again mirror the sequence, so the frame act holds (index 2,
        // region 8) sits between an opening half and a closing half.
        Array<TextureAtlas.AtlasRegion> smileRegions = new Array<TextureAtlas.AtlasRegion>();
        smileRegions.add(regions.get(10));
        smileRegions.add(regions.get(9));
        smileRegions.add(regions.get(8));
        smileRegions.add(regions.get(9));
        smileRegions.add(regions.get(10));
        
        // 5 frames at 0.08 s give 0.4 s of motion, plus the hold act inserts at index 2, which
        // spans 0.16 to 0.24 s.
        _smileAnimation = new Animation(0.08f, smileRegions);

        Array<TextureAtlas.AtlasRegion> happyRegions = new Array<TextureAtlas.AtlasRegion>();
        happyRegions.add(regions.get(13));
        happyRegions.add(regions.get(14));
        happyRegions.add(regions.get(15));
        happyRegions.add(regions.get(16));
        happyRegions.add(regions.get(17));
        happyRegions.add(regions.get(16));
        happyRegions.add(regions.get(15));
        happyRegions.add(regions.get(14));
        happyRegions.add(regions.get(13));

        // 9 frames mirrored around region 17 at index 4, the frame act holds; that index spans
        // 0.32 to 0.40 s.
        _happyAnimation = new Animation(0.08f, happyRegions);
        
        Array<TextureAtlas.AtlasRegion> sad1Regions = new Array<TextureAtlas.AtlasRegion>();
        // Each sad sequence rises to a peak frame and falls back; act holds SAD_1 and SAD_2 at
        // index 1 and SAD_3 at index 3, the middle frame of each.
        sad1Regions.add(regions.get(11));
        sad1Regions.add(regions.get(12));
        sad1Regions.add(regions.get(11));

        _sad1Animation = new Animation(0.08f, sad1Regions);
        
        Array<TextureAtlas.AtlasRegion> sad2Regions = new Array<TextureAtlas.AtlasRegion>();
        sad2Regions.add(regions.get(19));
        sad2Regions.add(regions.get(20));
        sad2Regions.add(regions.get(19));
        
        _sad2Animation = new Animation(0.08f, sad2Regions);
        
        Array<TextureAtlas.AtlasRegion> sad3Regions = new Array<TextureAtlas.AtlasRegion>();
        sad3Regions.add(regions.get(21));
        sad3Regions.add(regions.get(22));
        sad3Regions.add(regions.get(23));
        sad3Regions.add(regions.get(24));
        sad3Regions.add(regions.get(23));
        sad3Regions.add(regions.get(22));
        sad3Regions.add(regions.get(21));
        
        _sad3Animation = new Animation(0.08f, sad3Regions);
        
    }

    /**
     * Keeps the current width and scales height by the still region's aspect ratio, e.g. a 200x100
     * region at width 300 gives height 150. Call again after changing the width.
     */
    public void setHeight() {
        int originalHeight = _region.getRegionHeight();
        int originalWidth = _region.getRegionWidth();

        setHeight((originalHeight * getWidth()) / originalWidth);
    }

    @Override
    public void draw (Batch batch, float parentAlpha) {
        // getKeyFrame with looping false clamps to the last frame once _stateTime passes the
        // sequence length, so a finished sequence keeps drawing its final frame until act changes
        // state.
        switch(_state) {
            case NORMAL:
                drawTextureRegion(batch, _region);
                break;
            case YUMMY:
                drawTextureRegion(batch, _yummyAnimation.getKeyFrame(_stateTime, false));
                break;
            case YUCK:
                drawTextureRegion(batch, _yuckyAnimation.getKeyFrame(_stateTime, false));
                break;
            case SMILE:
                drawTextureRegion(batch, _smileAnimation.getKeyFrame(_stateTime, false));
                break;
            case HAPPY:
                drawTextureRegion(batch, _happyAnimation.getKeyFrame(_stateTime, false));
                break;
            case SAD_1:
                drawTextureRegion(batch, _sad1Animation.getKeyFrame(_stateTime, false));
                break;
            case SAD_2:
                drawTextureRegion(batch, _sad2Animation.getKeyFrame(_stateTime, false));
                break;
            case SAD_3:
                drawTextureRegion(batch, _sad3Animation.getKeyFrame(_stateTime, false));
                break;
        }
    }

    private void drawTextureRegion(Batch batch, TextureRegion region) {
        batch.draw(region, getX(), getY(), getWidth(), getHeight());
    }

    // Expressions with a key frame hold that frame for 90 ticks before finishing
    @Override
    public void act (float delta) {
        // Time comes from Gdx.graphics.getDeltaTime rather than the delta argument, and super.act
        // is not called, so actions added to this actor are not advanced. NORMAL has no case and
        // leaves both counters alone.
        switch(_state) {
            case YUMMY:
                // The end is checked before advancing, so the clock passes 0.72 s on one call and
                // the state returns to NORMAL on the next.
                if (_yummyAnimation.isAnimationFinished(_stateTime)) {
                    setState(MouthState.NORMAL);
                }
                else {
                    _stateTime += Gdx.graphics.getDeltaTime();
                }
                break;
            case YUCK:
                // With no exit here, a finished YUCK stops its clock and shows its last frame
                // until setState is called from outside.
                if (!_yuckyAnimation.isAnimationFinished(_stateTime)) {
                    _stateTime += Gdx.graphics.getDeltaTime();
                }
                break;
            case SMILE:
                if (_smileAnimation.isAnimationFinished(_stateTime)) {
                    setState(MouthState.NORMAL);
                }
                else if (_smileAnimation.getKeyFrameIndex(_stateTime) == 2) {
                    if (_timer < Lion.SMILE_TIME) {
                        _timer++;
                    }
                    else {
                        _stateTime += Gdx.graphics.getDeltaTime();
                    }
                }
                else {
                    _stateTime += Gdx.graphics.getDeltaTime();
                }
                break;
            case HAPPY:
                if (_happyAnimation.isAnimationFinished(_stateTime)) {
                    setState(MouthState.NORMAL);
                }
                else if (_happyAnimation.getKeyFrameIndex(_stateTime) == 4) {
                    if (_timer < Lion.HAPPY_TIME) {
                        _timer++;
                    }
                    else {
                        _stateTime += Gdx.graphics.getDeltaTime();
                    }
                }
                else {
                    _stateTime += Gdx.graphics.getDeltaTime();
                }
                break;
            case SAD_1:
                if (_sad1Animation.isAnimationFinished(_stateTime)) {
                    setState(MouthState.NORMAL);
                }
                else if (_sad1Animation.getKeyFrameIndex(_stateTime) == 1) {
                    if (_timer < Lion.SAD_TIME) {
                        _timer++;
                    }
                    else {
                        _stateTime += Gdx.graphics.getDeltaTime();
                    }
                }
                else {
                    _stateTime += Gdx.graphics.getDeltaTime();
                }
                break;
            case SAD_2:
                if (_sad2Animation.isAnimationFinished(_stateTime)) {
                    setState(MouthState.NORMAL);
                }
                else if (_sad2Animation.getKeyFrameIndex(_stateTime) == 1) {
                    if (_timer < Lion.SAD_TIME) {
                        _timer++;
                    }
                    else {
                        _stateTime += Gdx.graphics.getDeltaTime();
                    }
                }
                else {
                    _stateTime += Gdx.graphics.getDeltaTime();
                }
                break;
            case SAD_3:
                if (_sad3Animation.isAnimationFinished(_stateTime)) {
                    setState(MouthState.NORMAL);
                }
                else if (_sad3Animation.getKeyFrameIndex(_stateTime) == 3) {
                    if (_timer < Lion.SAD_TIME) {
                        _timer++;
                    }
                    else {
                        _stateTime += Gdx.graphics.getDeltaTime();
                    }
                }
                else {
                    _stateTime += Gdx.graphics.getDeltaTime();
                }
                break;
        }
    }

    /**
     * Setting the state that is already active restarts it from its first frame. NORMAL leaves
     * both counters unchanged, which does not matter since its drawing ignores them.
     */
    public void setState(MouthState state) {
        switch(state) {
            case NORMAL:
                _state = MouthState.NORMAL;
                break;
            case YUMMY:
                _stateTime = 0;
                _state = MouthState.YUMMY;
                break;
            case YUCK:
                _stateTime = 0;
                _state = MouthState.YUCK;
                break;
            case SMILE:
                _stateTime = 0;
                _timer = 0;
                _state = MouthState.SMILE;
                break;
            case HAPPY:
                _stateTime = 0;
                _timer = 0;
                _state = MouthState.HAPPY;
                break;
            case SAD_1:
                _stateTime = 0;
                _timer = 0;
                _state = MouthState.SAD_1;
                break;
            case SAD_2:
                _stateTime = 0;
                _timer = 0;
                _state = MouthState.SAD_2;
                break;
            case SAD_3:
                _stateTime = 0;
                _timer = 0;
                _state = MouthState.SAD_3;
                break;
        }
    }

    /**
     * Lets callers see when an expression has ended, since act switches back to NORMAL by itself.
     */
    public MouthState getState() {
        return _state;
    }

}
