/*
 * Draws a spider that drops and climbs on a web line without end once setState is called, layering
 * the web, animated feet, body and eyes. As in the horizontal spider, these parts are plain
 * fields: act and draw drive them by hand, and only the setPosition overloads move them. That is
 * how the moveTo actions in setState carry them along with the body.
 */
package com.ellerix.jungle.reward.spider;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.ellerix.common.MyActor;
import com.ellerix.jungle.GdxGame;
import com.ellerix.jungle.monkey.Eyes;

public class VerticalRewardSpider extends Actor {
  private Spider1State _state;
  private TextureRegion _body;
  private Eyes _eyes;
  private Feet _feet;
  private MyActor _web;
  
  public VerticalRewardSpider(float width) {
    _body = new TextureRegion(GdxGame.getInstance().getAssetManager().getTexture("spider/reward/body.png"));
    setWidth(width);
    setHeight();
    _eyes = new Eyes((int)(0.95f * width), false, false);
    // Feet animate more slowly here, at 0.5 s per frame. The web is 1% of the body width wide and
    // 70% of DISPLAY_HEIGHT tall.
    _feet = new Feet(2.0f*width, 0.5f);
    _web = new MyActor(
        GdxGame.getInstance().getAssetManager().getTexture("spider/reward/web.png"),
        0.01f*width, GdxGame.DISPLAY_HEIGHT * 0.7f);
  }
  
  public void setHeight() {
    int originalHeight = _body.getRegionHeight();
    int originalWidth = _body.getRegionWidth();

    int height = (int) (originalHeight * getWidth()/(float)originalWidth);

    setHeight(height);
  }

  /**
   * Climbing a full DISPLAY_HEIGHT takes 0.7 s and dropping back takes 1.0 s, each measured from
   * where the spider is when the leg starts. The callback starts the other leg, so one call loops
   * without end, and further calls stack extra chains.
   */
  public void setState(Spider1State state) {
    _state = state;
    
    switch (_state) {
    case MOVE_UP: { 
      addAction(sequence(moveTo(getX(), getY() +  GdxGame.DISPLAY_HEIGHT, 0.7f), run(new Runnable() {
          @Override
          public void run() {
            setState(Spider1State.MOVE_DOWN);
          }
        })));
    } break;
    case MOVE_DOWN: {
      addAction(sequence(moveTo(getX(), getY() - GdxGame.DISPLAY_HEIGHT, 1.0f), run(new Runnable() {
        @Override
        public void run() {
          setState(Spider1State.MOVE_UP);
        }
      })));
    } break;
    }
  }
  
  public enum Spider1State {
    MOVE_DOWN, MOVE_UP;
  }
  
  @Override
  public void act(float delta) {
    // The parts have no parent group, so without these calls their own actions and the feet
    // animation would not advance.
    super.act(delta);
    _feet.act(delta);
    _eyes.act(delta);
    
    _web.act(delta);
  }
  
  @Override
  public void draw(Batch batch, float parentAlpha) {
    // The web is drawn first so the feet, body and eyes cover it.
    _web.draw(batch, parentAlpha);
    _feet.draw(batch, parentAlpha);
    batch.draw(_body, getX(), getY(), getWidth(), getHeight());
    _eyes.draw(batch, parentAlpha);
  }
  
  @Override
  public void setPosition(float x, float y, int alignment) {
    // libGDX's moveTo sets the position here; passed on so the eyes, feet and web follow.
    setPosition(x, y);
  }

  public void setPosition(float x, float y) {
    super.setPosition((int) x,(int) y);
    _eyes.setPosition(x + getWidth() * 0.02f, y + getHeight() * 0.35f);
    _feet.setPosition(x - getWidth() * 0.55f, y - getHeight() * 0.35f);
    // The web is anchored at the body's horizontal centre and half its height, for example at x+50
    // and y+height/2 for width 100.
    _web.setPosition(x + getWidth() / 2f, y + getHeight() * 0.5f);
  }
}
