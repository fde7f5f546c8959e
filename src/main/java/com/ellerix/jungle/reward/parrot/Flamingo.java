/*
 * Draws a flamingo body texture with a separately animated head on top, and bobs the body up and
 * down without end once setState is called. The head is not a child of any group. act and draw
 * pass each frame on to it by hand, and setPosition places it relative to the body, so body
 * movement reaches the head only through setPosition.
 */
package com.ellerix.jungle.reward.parrot;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.ellerix.jungle.GdxGame;

public class Flamingo extends Actor {
  private FlamingoState _state;
  private boolean _isFlip = false;
  private Texture _body;
  private Head _head;

  public Flamingo(float width, boolean isFlip) {
    _body = GdxGame.getInstance().getAssetManager()
        .getTexture("parrot/flamingo/body.png");
    // The head gets the same width as the body, and its height follows its own texture's aspect
    // ratio.
    _head = new Head((int) width, isFlip);

    setWidth(width);
    setHeight();
    _isFlip = isFlip;
  }
  
  public void setHeight() {
    int originalHeight = _body.getHeight();
    int originalWidth = _body.getWidth();

    // Keeps the texture's aspect ratio: a 300x600 texture at width 150 gives height 600*150/300 =
    // 300.
    int height = (int) (originalHeight * getWidth()/(float)originalWidth);

    setHeight(height);
  }

  @Override
  public void draw(Batch batch, float parentAlpha) {
    batch.draw(_body, getX(), getY(), getWidth(), getHeight(), 0, 0, _body.getWidth(), _body.getHeight(), _isFlip, false);
    _head.draw(batch, parentAlpha);
  }

  @Override
  public void act(float delta) {
    super.act(delta);
    _head.act(delta);
  }
  
  @Override
  public void setPosition(float x, float y, int alignment) {
    // libGDX's moveTo sets the position here; passed on so the head bobs with the body.
    setPosition(x, y);
  }

  @Override
  public void setPosition(float x, float y) {
    super.setPosition((int) x,(int) y);
    // The head sits 93% of the body height up and 65% of the width to the right, or to the left
    // when flipped.
    if (_isFlip)
      _head.setPosition(x - getWidth() * 0.65f, y + getHeight() * 0.93f);
    else
      _head.setPosition(x + getWidth() * 0.65f, y + getHeight() * 0.93f);
  }

  /**
   * Each leg moves 10% of DISPLAY_HEIGHT in one second, starting from wherever the body is when
   * the leg begins, and then starts the opposite leg. Each call adds another chain of actions, so
   * call it once to start the loop.
   */
  public void setState(FlamingoState state) {
    _state = state;

    switch (_state) {
    case MOVE_DOWN: {
      addAction(sequence(moveTo(getX(), getY() - GdxGame.DISPLAY_HEIGHT * 0.1f, 1), run(new Runnable() {
        @Override
        public void run() {
          setState(FlamingoState.MOVE_UP);
        }
      })));
    } break;
    case MOVE_UP: {
      addAction(sequence(moveTo(getX(), getY() + GdxGame.DISPLAY_HEIGHT * 0.1f, 1), run(new Runnable() {
        @Override
        public void run() {
          setState(FlamingoState.MOVE_DOWN);
        }
      })));
    } break;
    }
  }

  public enum FlamingoState {
    MOVE_DOWN, MOVE_UP,
  }
}
