/*
 * Builds a layered crab scene in which the player drags the crab around, and moves to the reward
 * once the crab's coconut count reaches ten. addActors stacks the actors back to front:
 * background, spider, ants, crab, then two foreground layers. It then registers the crab as the
 * only drag source, whose callbacks switch the crab between WALK and STAY. actActors checks the
 * coconut count every frame and switches to GO_TO_REWARD once. showHelp reads the drag state and
 * the crab state so the hint appears only while the crab is idle.
 */
package com.ellerix.jungle.stages;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.ellerix.common.DragAndDrop;
import com.ellerix.common.HelpHand;
import com.ellerix.common.MyActor;
import com.ellerix.common.stages.GameStage;
import com.ellerix.jungle.GdxGame;
import com.ellerix.jungle.assets.GameAssets;
import com.ellerix.jungle.crab.Crab;
import com.ellerix.jungle.crab.CrabWithCoconut;
import com.ellerix.jungle.crab.spider.VerticalSpider;
import com.ellerix.jungle.help.CrabHelpHand;
import com.ellerix.jungle.snake.Ants;

public class CrabGameStage extends GameStage {
    private CrabWithCoconut _crab;
    private DragAndDrop _dragAndDrop;
    private DragAndDrop.Source _source;
    private Ants _ants;

    public CrabGameStage(Viewport viewport, SpriteBatch batch) {
        super(viewport, batch);

        playTheme("sounds/crab.ogg");
    }

    @Override
    public Sound getExplanatoryInformation() {
        return GdxGame.getInstance().getAssetManager().getSound(GdxGame.getInstance().getVoice(5));
    }

    @Override
    public void addActors() {
        MyActor layer1 = new MyActor(GdxGame.getInstance().getAssetManager().getTexture("crab/layer_01.png"),
                GdxGame.DISPLAY_WIDTH, GdxGame.DISPLAY_HEIGHT);
        // Decorative layers ignore input so that touches reach the crab, above all for layer2 and
        // layer3, which are added after the crab and cover it.
        layer1.setTouchable(Touchable.disabled);
        addActor(layer1);

        VerticalSpider spider = new VerticalSpider((int) (GdxGame.DISPLAY_WIDTH * 0.08f));
        addActor(spider);

        _ants = new Ants();
        addActor(_ants);

        // The crab is sized to a fifth of the display width and is placed a third of the way
        // across, a sixth of the way up.
        _crab = new CrabWithCoconut(GdxGame.DISPLAY_WIDTH / 5);
        _crab.setPosition(GdxGame.DISPLAY_WIDTH / 3, GdxGame.DISPLAY_HEIGHT / 6);
        addActor(_crab);

        MyActor layer2 = new MyActor(GdxGame.getInstance().getAssetManager().getTexture("crab/layer_02.png"),
                GdxGame.DISPLAY_WIDTH / 5);
        layer2.setTouchable(Touchable.disabled);
        addActor(layer2);

        // The position is set after construction because the layer's width is known only once it
        // has been scaled to a fifth of the display width; this pins the layer to the bottom-right
        // corner.
        layer2.setPosition(GdxGame.DISPLAY_WIDTH - layer2.getWidth(), 0);

        MyActor layer3 = new MyActor(GdxGame.getInstance().getAssetManager().getTexture("crab/layer_03.png"),
                GdxGame.DISPLAY_WIDTH / 7);
        layer3.setTouchable(Touchable.disabled);
        addActor(layer3);

        _dragAndDrop = new DragAndDrop();
        // The crab is its own drag source and drag actor, so the crab itself follows the pointer.
        // No target is registered, so releasing it anywhere only returns it to STAY.
        _source = new DragAndDrop.Source(_crab) {
            public DragAndDrop.Payload dragStart(InputEvent event, float x, float y, int pointer) {
                // Any hint on screen is hidden as soon as the player starts or ends a drag.
                hideHelp();
                _crab.setState(Crab.CrabState.WALK);
                DragAndDrop.Payload payload = new DragAndDrop.Payload();
                payload.setObject("Some payload!");
                payload.setDragActor(_crab);
                return payload;
            }

            public void dragStop(InputEvent event, float x, float y, int pointer, DragAndDrop.Payload payload, DragAndDrop.Target target) {
                hideHelp();
                _crab.setState(Crab.CrabState.STAY);
            }
        };
        _dragAndDrop.addSource(_source);
    }

    @Override
    public void draw() {
        super.draw();
    }

    private void drawBasketBounds() {
        ShapeRenderer shapeRenderer = new ShapeRenderer();
        shapeRenderer.begin(ShapeRenderer.ShapeType.Line);
        Color color = Color.RED;
        shapeRenderer.setColor(color);

        Rectangle basketRectangle = _crab.getBasketRectangle();
        shapeRenderer.setColor(color);
        shapeRenderer.rect(basketRectangle.x, basketRectangle.y, basketRectangle.width, basketRectangle.height);
        shapeRenderer.end();
    }

    @Override
    public String[] getAssets() {
        return GameAssets.CRAB_ASSETS;
    }

    @Override
    public String[] getRewardAssets() {
        return GameAssets.CRAB_REWARD_ASSETS;
    }

    @Override
    public HelpHand createHelpHand() {
        return new CrabHelpHand(GdxGame.DISPLAY_WIDTH * 0.1f, _crab);
    }

    @Override
    public void showHelp() {
        // A hint is shown only while no drag is running and the crab is standing, so it never
        // competes with a drag in progress.
        if (!_dragAndDrop.isDragging() && _crab.getState() == Crab.CrabState.STAY) {
            // The cast relies on the hand built by createHelpHand, which is a CrabHelpHand.
            CrabHelpHand crabHelpHand = (CrabHelpHand) getHand();
            crabHelpHand.show();
            super.showHelp();
        }
    }

    @Override
    public void actActors(float delta) {
        super.actActors(delta);

        // The state check makes the switch happen once: on the frame the count reaches 10 the
        // state changes, and on later frames the condition is false. Clearing drag-and-drop stops
        // any further dragging during the move to the reward.
        if (_crab.getCoconut().getCount() >= 10 && getState() != GameState.GO_TO_REWARD) {
            setState(GameState.GO_TO_REWARD);
            _dragAndDrop.clear();
        }
    }

    @Override
    public void dispose() {
        // The base stage is disposed first, then the crab's own resources are released and the
        // references are dropped.
        super.dispose();

        _crab.dispose();
        _crab = null;
        _dragAndDrop.clear();
        _dragAndDrop = null;
        _source = null;
        _ants = null;
    }
}
