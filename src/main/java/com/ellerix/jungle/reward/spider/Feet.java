/*
 * Plays a looping walk animation built from every region of the feet atlas. It is sized to a given
 * width, with the height taken from the first frame's aspect ratio.
 */
package com.ellerix.jungle.reward.spider;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.ellerix.jungle.GdxGame;

public class Feet extends Actor {
  private Animation<TextureRegion> _walkAnimation;
  private float _stateTime = 0;


  public Feet(float width, float duration) {
    TextureAtlas textureAtlas = GdxGame.getInstance().getAssetManager()
        .getTextureAtlas("spider/reward/feet/feet.atlas");
    Array<TextureAtlas.AtlasRegion> frames = textureAtlas.getRegions();
    // duration is how long each frame stays on screen, in seconds. The atlas regions are
    // TextureRegions.
    _walkAnimation = new Animation(duration, frames);

    setWidth(width);
    // An atlas with no regions fails here, since get(0) has nothing to return. Only the first
    // frame sets the height.
    setHeight(frames.get(0));
  }

  public void setHeight(TextureRegion region) {
    int originalHeight = region.getRegionHeight();
    int originalWidth = region.getRegionWidth();

    int height = (int) (originalHeight * getWidth()/(float)originalWidth);

    setHeight(height);
  }


  @Override
  public void act(float delta) {
    super.act(delta);
    // Sums the frame time read from Gdx.graphics. Looping getKeyFrame maps it to a frame: 0.25 s
    // at 0.08 s per frame shows index 3 when there are four or more frames.
    _stateTime += Gdx.graphics.getDeltaTime();
  }

  public void draw(Batch batch, float parentAlpha) {
    batch.draw(_walkAnimation.getKeyFrame(_stateTime, true), getX(), getY(), getWidth(), getHeight());
  }
}
