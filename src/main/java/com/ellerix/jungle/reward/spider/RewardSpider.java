/*
 * Draws a spider reward that walks left and right without end once setState is called, with
 * animated feet behind its body and eyes on top. Feet and eyes are plain fields, not group
 * children: act and draw pass each frame on to them by hand. Both setPosition overloads move them
 * with the body, which is how the moveTo actions in setState carry them along.
 */
package com.ellerix.jungle.reward.spider;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.ellerix.jungle.GdxGame;
import com.ellerix.jungle.monkey.Eyes;

public class RewardSpider extends Actor {
  private SpiderState _state;
  private TextureRegion _body;
  private Eyes _eyes;
  private Feet _feet;

  public RewardSpider(float width) {
    _body = new TextureRegion(GdxGame.getInstance().getAssetManager().getTexture("spider/reward/body.png"));
    
    setWidth(width);
    setHeight();
    
    // Eyes are 95% of the body width. The feet are twice the body width and show each animation
    // frame for 0.08 s.
    _eyes = new Eyes((int)(0.95f * width), false, false);
    _feet = new Feet(2.0f*width, 0.08f);
  }
  
  public void setHeight() {
    int originalHeight = _body.getRegionHeight();
    int originalWidth = _body.getRegionWidth();

    int height = (int) (originalHeight * getWidth()/(float)originalWidth);

    setHeight(height);
  }
  
  /**
   * Each leg moves 20% of DISPLAY_WIDTH over 2 s from the current position, then starts the
   * opposite leg, so the spider swings between two points. Every call adds another action chain,
   * so call it once.
   */
  public void setState(SpiderState state) {
    _state = state;
    
    switch (_state) {
    case MOVE_TO_LEFT: {
      addAction(sequence(
          moveTo(getX() - GdxGame.DISPLAY_WIDTH * 0.2f, getY(), 2), run(new Runnable() {
            @Override
            public void run() {
              setState(SpiderState.MOVE_TO_RIGHT);
            }
          })));
    } break;
    case MOVE_TO_RIGHT: {
      addAction(sequence(
          moveTo(getX() + GdxGame.DISPLAY_WIDTH * 0.2f, getY(), 2), run(new Runnable() {
            @Override
            public void run() {
              setState(SpiderState.MOVE_TO_LEFT);
            }
          })));
    } break;
    }
  }
  
  @Override
  public void act(float delta) {
    super.act(delta);
    
    _feet.act(delta);
    _eyes.act(delta);
  }

  @Override
  public void draw(Batch batch, float parentAlpha) {
    // Drawing order sets the layers: feet, then the body over them, then the eyes.
    _feet.draw(batch, parentAlpha);
    batch.draw(_body, getX(), getY(), getWidth(), getHeight());
    _eyes.draw(batch, parentAlpha);
  }

  public enum SpiderState {
    MOVE_TO_LEFT, MOVE_TO_RIGHT;
  }

  @Override
  public void setPosition(float x, float y, int alignment) {
    // libGDX's moveTo sets the position here; passed on so the eyes and feet follow.
    setPosition(x, y);
  }

  public void setPosition(float x, float y) {
    super.setPosition((int) x,(int) y);
    // The eyes sit 2% of the width right of the body's left edge and 35% of its height up.
    _eyes.setPosition(x + getWidth() * 0.02f, y + getHeight() * 0.35f);

    // With width 100, the 200-wide feet span x-55 to x+145, centred 5 units left of the body's
    // centre, and start 35% of the body height below it.
    _feet.setPosition(x - getWidth() * 0.55f, y - getHeight() * 0.35f);
  }
}
