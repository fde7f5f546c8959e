/*
 * Draws the flamingo head texture and rocks it between 0 and -20 degrees without end, starting
 * from its constructor. Its owner drives act, draw and position.
 */
package com.ellerix.jungle.reward.parrot;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.ellerix.jungle.GdxGame;

public class Head extends Actor {
  private HeadState _state;
  private boolean _isFlip = false;
  private Texture _texture;

  public Head(int width, boolean isFlip) {
    _texture = GdxGame.getInstance().getAssetManager().getTexture("parrot/flamingo/head.png");

    setWidth(width);
    setHeight();

    // The rocking starts here, before _isFlip is set. The flag is read only in draw, so the order
    // does not matter.
    setState(HeadState.MOVE_DOWN);
    _isFlip = isFlip;
  }

  /**
   * Each half-swing lasts 0.5 s and then schedules the other state, so one call loops without end.
   * Every further call adds another chain that rotates alongside it.
   */
  public void setState(HeadState state) {
    _state = state;

    switch (state) {
    case MOVE_UP: {
      addAction(sequence(rotateTo(-20, 0.5f), run(new Runnable() {
        @Override
        public void run() {
          setState(HeadState.MOVE_DOWN);
        }
      })));
    } break;
    case MOVE_DOWN: {
      addAction(sequence(rotateTo(0, 0.5f), run(new Runnable() {
        @Override
        public void run() {
          setState(HeadState.MOVE_UP);
        }
      })));
    } break;
    }
  }

  public void setHeight() {
    int originalHeight = _texture.getHeight();
    int originalWidth = _texture.getWidth();

    // Same aspect-ratio rule as the body: a 200x100 texture at width 50 gives height 25.
    int height = (int) (originalHeight * getWidth()/(float)originalWidth);

    setHeight(height);
  }

  @Override
  public void draw(Batch batch, float parentAlpha) {
    // Rotation pivots about the actor's origin and scale applies around it. The flip mirrors the
    // texture horizontally only.
    batch.draw(_texture, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(), getScaleY(),
        getRotation(), 0, 0, _texture.getWidth(), _texture.getHeight(), _isFlip, false);
  }

  public enum HeadState {
    MOVE_DOWN, MOVE_UP,
  }
}
