/*
 * Draws a spider's hands as a looping atlas animation sized to a given width, with height kept in
 * the first region's aspect ratio.
 */
package com.ellerix.jungle.spider;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.ellerix.jungle.GdxGame;

public class SpiderHands extends Actor {

    private float _stateTime = 0f;

    private Animation<TextureRegion> _bindAnimation;
    private Array<TextureAtlas.AtlasRegion> _regions;

    public SpiderHands(int width) {

        _regions = GdxGame.getInstance().getAssetManager().getTextureAtlas("spider/spider/hands/hands.atlas").getRegions();

        TextureAtlas.AtlasRegion region = _regions.get(0);
        setWidth(width);
        setHeight(region);

        // Each frame shows for 0.18 s.
        _bindAnimation = new Animation(0.18f, _regions);
    }

    /**
     * Same aspect rule as the eyes: region height times width over region width.
     */
    public void setHeight(TextureRegion region) {

        int originalHeight = region.getRegionHeight();
        int originalWidth = region.getRegionWidth();
        setHeight(originalHeight*getWidth()/originalWidth);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Looping playback wraps _stateTime, so the clock can grow without ending the animation.
        batch.draw(_bindAnimation.getKeyFrame(_stateTime, true), getX(), getY(), getWidth(), getHeight());
    }

    @Override
    public void act(float delta) {

        // super.act is not called, so scene2d actions attached to this actor are not run here.
        _stateTime += Gdx.graphics.getDeltaTime();
    }
}
