/*
 * Sets up a snake game scene in which two snakes pass a ball, and ends the game once the ball's
 * count reaches 10. The constructor starts the theme and attaches a stage-wide click listener.
 * addActors then builds the scene back to front, and the ball is given both snakes so it can work
 * with them. Each frame, actActors checks the ball's count to switch to the reward state. dispose
 * releases the ball, drops the actor references and detaches the listener.
 */
package com.ellerix.jungle.stages;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.ellerix.common.HelpHand;
import com.ellerix.common.MyActor;
import com.ellerix.common.stages.GameStage;
import com.ellerix.jungle.GdxGame;
import com.ellerix.jungle.assets.GameAssets;
import com.ellerix.jungle.help.SnakeHelpHand;
import com.ellerix.jungle.snake.Ants;
import com.ellerix.jungle.snake.Ball;
import com.ellerix.jungle.snake.Snake;

public class SnakeGameStage extends GameStage {

    /**
     * Registered on the stage in the constructor and removed in dispose, so it receives clicks
     * anywhere on the stage.
     */
    private SnakeClickListener _snakeClickListener;
    private Ball _ball;

    private Snake _leftSnake;
    private Snake _rightSnake;

    private Ants _ants;

    public SnakeGameStage (Viewport viewport, SpriteBatch spriteBatch) {
        super(viewport, spriteBatch);
        playTheme("sounds/snake.ogg");

        _snakeClickListener = new SnakeClickListener();
        addListener(_snakeClickListener);
    }

    @Override
    public Sound getExplanatoryInformation () {
        return GdxGame.getInstance().getAssetManager().getSound(GdxGame.getInstance().getVoice(1));
    }

    /**
     * In scene2d, actors added later are drawn above earlier ones, so the order of these calls
     * sets the layering from the background up to the foreground tree.
     */
    @Override
    public void addActors() {
        addLayer(GdxGame.getInstance().getAssetManager().getTexture("snake/layer_01.png"), GdxGame.DISPLAY_WIDTH, GdxGame.DISPLAY_HEIGHT);

        Array<TextureAtlas.AtlasRegion> flowers = GdxGame.getInstance().getAssetManager().getTextureAtlas("snake/flowers/flowers.atlas").getRegions();
        MyActor flower;

        flower = addLayer(flowers.get(0), (int)(GdxGame.DISPLAY_WIDTH * 0.06f));
        flower.setPosition(GdxGame.DISPLAY_WIDTH *0.3f, GdxGame.DISPLAY_HEIGHT * 0.4f);

        flower = addLayer(flowers.get(1), (int)(GdxGame.DISPLAY_WIDTH * 0.09f));
        flower.setPosition(GdxGame.DISPLAY_WIDTH * 0.15f, GdxGame.DISPLAY_HEIGHT * 0.05f);
        flower.setFlipedX(true);

        //ants
        _ants = new Ants();
        addActor(_ants);

        flower = addLayer(flowers.get(1), (int)(GdxGame.DISPLAY_WIDTH * 0.08f));
        flower.setPosition(GdxGame.DISPLAY_WIDTH *0.5f, GdxGame.DISPLAY_HEIGHT * 0.25f);

        flower = addLayer(flowers.get(2), (int)(GdxGame.DISPLAY_WIDTH * 0.04f));
        flower.setPosition(GdxGame.DISPLAY_WIDTH *0.4f, GdxGame.DISPLAY_HEIGHT * 0.2f);

        flower = addLayer(flowers.get(2), (int)(GdxGame.DISPLAY_WIDTH * 0.05f));
        flower.setPosition(GdxGame.DISPLAY_WIDTH *0.95f, GdxGame.DISPLAY_HEIGHT * 0.3f);
        flower.setFlipedX(true);

        flower = addLayer(flowers.get(1), (int)(GdxGame.DISPLAY_WIDTH * 0.13f));
        // A negative y pushes 60% of this flower below the bottom edge of the screen, leaving only
        // its top part visible.
        flower.setPosition(GdxGame.DISPLAY_WIDTH *0.7f, -flower.getHeight() * 0.6f);

        _rightSnake = new Snake(false, (int)(GdxGame.DISPLAY_WIDTH * 0.15f));
        // Anchors the right snake from the right edge: its left side sits 1.2 of its own widths in
        // from the display width, leaving a gap of 0.2 widths to the edge.
        _rightSnake.setPosition(GdxGame.DISPLAY_WIDTH - _rightSnake.getWidth() * 1.2f, GdxGame.DISPLAY_HEIGHT * 0.1f);
        addActor(_rightSnake);

        _leftSnake = new Snake(true, (int)(GdxGame.DISPLAY_WIDTH * 0.15f));

        // Mirrors the right snake, with a margin of 0.2 of its own width from the left edge.
        _leftSnake.setPosition(_leftSnake.getWidth()*0.2f, GdxGame.DISPLAY_HEIGHT * 0.1f);
        addActor(_leftSnake);

        // Both snakes must already exist here, because the ball is built with references to them.
        _ball = new Ball(_leftSnake, _rightSnake);
        addActor(_ball);

        MyActor tree = addLayer(GdxGame.getInstance().getAssetManager().getTexture("snake/layer_02.png"), GdxGame.DISPLAY_WIDTH);
        tree.setPosition(0, 0);
        addActor(tree);
    }

    @Override
    public HelpHand createHelpHand() {
        return new SnakeHelpHand(GdxGame.DISPLAY_WIDTH * 0.1f, _ball);
    }

    @Override
    public String[] getAssets() {
        return GameAssets.SNAKE_ASSETS;
    }

    @Override
    public String[] getRewardAssets() {
        return GameAssets.SNAKE_REWARD_ASSETS;
    }

    @Override
    public void actActors(float delta) {
        super.actActors(delta);

        // The second check stops setState from being called again on every frame after the reward
        // state has been entered.
        if (_ball.getCount() >= 10 && getState() != GameState.GO_TO_REWARD) {
            setState(GameState.GO_TO_REWARD);
        }
    }

    @Override
    public void dispose() {
        // The parent stage is cleaned up first, then the ball's own resources, and then the
        // references are cleared so they are no longer held.
        super.dispose();
        _ball.dispose();
        _ball = null;

        _leftSnake = null;
        _rightSnake = null;

        _ants = null;

        removeListener(_snakeClickListener);
        _snakeClickListener = null;
    }

    /**
     * Reacts only while help is shown; in any other state, clicks pass through this listener with
     * no effect.
     */
    class SnakeClickListener extends ClickListener {

        @Override
        public void clicked(InputEvent event, float x, float y) {
            switch (getState()) {
                case SHOW_HELP:
                    // A click on the help button itself is left alone; any other click closes the
                    // help and is forwarded to both snakes at the same point.
                    if (!getHelpButton().hit(x, y)) {
                        hideHelp();
                        _leftSnake.onClick(x, y);
                        _rightSnake.onClick(x, y);
                    }
                    break;
            }
        }
    }
}
