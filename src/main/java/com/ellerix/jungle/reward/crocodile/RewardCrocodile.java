/*
 * Shows a crocodile that loops its dance frames forever, 0.28 s each, drawn at the actor's
 * position and size. The height follows the first frame's aspect ratio, and act only advances the
 * animation clock.
 */
package com.ellerix.jungle.reward.crocodile;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.ellerix.jungle.GdxGame;

public class RewardCrocodile extends Actor {
    private float _stateTime = 0;

    private Animation<TextureRegion> _danceAnimation;

    public RewardCrocodile(int width) {
        Array<TextureAtlas.AtlasRegion> _regions = GdxGame.getInstance().getAssetManager()
                .getTextureAtlas("crocodile/reward/body/body.atlas")
                .getRegions();

        _danceAnimation = new Animation(0.28f, _regions);

        setWidth(width);
        // Width must be set first, because the height is derived from it: a 300x150 frame at width
        // 120 gives 150 * 120 / 300 = 60.
        setHeight(_regions.get(0));
    }

    public void setHeight(final TextureRegion region) {
        int originalHeight = region.getRegionHeight();
        int originalWidth = region.getRegionWidth();
        int height = (int) (originalHeight * getWidth() / originalWidth);
        setHeight(height);
    }


    public void draw(final Batch batch, float parentAlpha) {
        batch.draw(_danceAnimation.getKeyFrame(_stateTime, true), getX(), getY(), getWidth(), getHeight());
    }

    public void act (float delta) {
        super.act(delta);
        // The clock grows without reset; looping in getKeyFrame wraps it back onto the frames.
        _stateTime += Gdx.graphics.getDeltaTime();
    }


}
