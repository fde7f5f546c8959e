/*
 * Runs a shape-tracing game in which one of five shapes is picked at random and placed next to a
 * spider. The item tracks its own progress: clicks are sent to it, and each frame actActors checks
 * whether it has reached its reward state, which moves the stage to the reward. Help is shown only
 * while the item is waiting for points. The click listener is added in addActors, after the item
 * exists, and is removed in dispose.
 */
package com.ellerix.jungle.stages;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.ellerix.common.HelpHand;
import com.ellerix.common.stages.GameStage;
import com.ellerix.jungle.GdxGame;
import com.ellerix.jungle.assets.GameAssets;
import com.ellerix.jungle.help.SpiderHelpHand;
import com.ellerix.jungle.spider.Item;
import com.ellerix.jungle.spider.Spider;

public class SpiderGameStage extends GameStage {

    /**
     * These names are passed to Item to tell it which shape it is.
     */
    public static final String CIRCLE = "circle";
    public static final String SQUARE = "square";
    public static final String RECT = "rectangle";
    public static final String TRIANGLE = "triangle";
    public static final String OVAL = "oval";

    private PointClickListener _clickListener;
    private Item _item;

    public SpiderGameStage(Viewport viewport, SpriteBatch spriteBatch) {
        super(viewport, spriteBatch);
        playTheme("sounds/spider.ogg");
    }

    @Override
    public Sound getExplanatoryInformation () {
        return GdxGame.getInstance().getAssetManager().getSound(GdxGame.getInstance().getVoice(6));
    }

    @Override
    public void addActors() {
        addLayer(GdxGame.getInstance().getAssetManager().getTexture("settings/background.png"), GdxGame.DISPLAY_WIDTH, GdxGame.DISPLAY_HEIGHT);

        Spider spider = new Spider((int)(GdxGame.DISPLAY_WIDTH * 0.14f));
        spider.setPosition(GdxGame.DISPLAY_WIDTH * 0.8f, GdxGame.DISPLAY_HEIGHT * 0.15f);
        addActor(spider);

        // MathUtils.random(int) returns a value from 0 to 4 inclusive, so each of the five cases
        // below can be chosen.
        int itemNum = MathUtils.random(4);
        switch (itemNum) {
            case 0:
                _item = new Item(TRIANGLE, "spider/items/triangle/triangle.atlas", (int)(GdxGame.DISPLAY_WIDTH * 0.5f));
                // Subtracting half of the item's size centres it on the point at 36% of the width
                // and 54% of the height; for example, with a display width of 1000, the 500-wide
                // triangle's left edge lands at 360 - 250 = 110.
                _item.setPosition(GdxGame.DISPLAY_WIDTH * 0.36f - _item.getWidth() / 2, GdxGame.DISPLAY_HEIGHT * 0.54f - _item.getHeight() / 2);
                break;
            case 1:
                _item = new Item(SQUARE, "spider/items/square/square.atlas", (int)(GdxGame.DISPLAY_WIDTH * 0.4f));
                _item.setPosition(GdxGame.DISPLAY_WIDTH * 0.36f - _item.getWidth() / 2, GdxGame.DISPLAY_HEIGHT * 0.54f - _item.getHeight() / 2);
                break;
            case 2:
                _item = new Item(RECT, "spider/items/rectangle/rectangle.atlas", (int)(GdxGame.DISPLAY_WIDTH * 0.53f));
                _item.setPosition(GdxGame.DISPLAY_WIDTH * 0.36f - _item.getWidth() / 2, GdxGame.DISPLAY_HEIGHT * 0.54f - _item.getHeight() / 2);
                break;
            case 3:
                _item = new Item(OVAL, "spider/items/oval/oval.atlas", (int)(GdxGame.DISPLAY_WIDTH * 0.5f));
                _item.setPosition(GdxGame.DISPLAY_WIDTH * 0.36f - _item.getWidth() / 2, GdxGame.DISPLAY_HEIGHT * 0.54f - _item.getHeight() / 2);
                break;
            case 4:
                _item = new Item(CIRCLE, "spider/items/circle/circle.atlas", (int)(GdxGame.DISPLAY_WIDTH * 0.55f));
                // The circle is centred slightly differently from the other shapes, at 37% of the
                // width and 53% of the height.
                _item.setPosition(GdxGame.DISPLAY_WIDTH * 0.37f - _item.getWidth() / 2, GdxGame.DISPLAY_HEIGHT * 0.53f - _item.getHeight() / 2);
                break;
        }
        addActor(_item);

        // The listener is attached here rather than in the constructor, so that no click reaches
        // the onClick calls before _item is set.
        _clickListener = new PointClickListener();
        addListener(_clickListener);
    }

    @Override
    public void showHelp() {
        // If the item is in any state other than POINTS, help is not shown at all and the parent
        // showHelp is skipped. The cast expects the hand to be the SpiderHelpHand that
        // createHelpHand returns.
        if (_item.getState() == Item.ItemState.POINTS) {
            ((SpiderHelpHand)getHand()).show(_item);
            super.showHelp();
        }
    }

    @Override
    public HelpHand createHelpHand() {
        return new SpiderHelpHand(GdxGame.DISPLAY_WIDTH * 0.1f);
    }

    @Override
    public void dispose() {
        super.dispose();
        _item.dispose();
        _item = null;
        removeListener(_clickListener);
        _clickListener = null;
    }

    @Override
    public void actActors(float delta) {
        super.actActors(delta);

        // The reward is entered only from the GAME state, so an item that reaches REWARD while
        // help is shown does not switch the stage until play has resumed.
        if (getState() == GameState.GAME && _item.getState() == Item.ItemState.REWARD) {
            setState(GameState.GO_TO_REWARD);
        }
    }

    @Override
    public String[] getAssets() {
        return GameAssets.SPIDER_ASSETS;
    }

    @Override
    public String[] getRewardAssets() {
        return GameAssets.SPIDER_REWARD_ASSETS;
    }

    class PointClickListener extends ClickListener {

        @Override
        public void clicked(InputEvent event, float x, float y) {
            switch (getState()) {
                case GAME:
                    _item.onClick(x, y);
                    break;
                case SHOW_HELP:
                    // A click on the help button is ignored here; any other click closes the help
                    // and is also passed to the item as a normal move.
                    if (!getHelpButton().hit(x, y)) {
                        hideHelp();
                        _item.onClick(x, y);
                    }
                    break;
            }
        }
    }
}
