/*
 * Builds the reward scene shown after a game, chosen by a reward name. addRewardActors sends each
 * known name to a builder that creates, sizes and places that animal. It then adds the flowers
 * from the base stage, and for "parrot" it also adds flamingos. Only the crab, chameleon and snake
 * are kept in fields, and only the crab has its own resources released in dispose. Disposing also
 * passes the common reward asset list and the menu asset list to the asset manager's unLoadAssets.
 */
package com.ellerix.jungle.stages;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.ellerix.common.CommonAssets;
import com.ellerix.common.reward.RewardStage;
import com.ellerix.jungle.GdxGame;
import com.ellerix.jungle.assets.GameAssets;
import com.ellerix.jungle.crab.Crab;
import com.ellerix.jungle.reward.RewardChameleon;
import com.ellerix.jungle.reward.RewardCrab;
import com.ellerix.jungle.reward.RewardFrog;
import com.ellerix.jungle.reward.RewardMonkey;
import com.ellerix.jungle.reward.RewardParrot;
import com.ellerix.jungle.reward.RewardSnake;
import com.ellerix.jungle.reward.crocodile.RewardCrocodile;
import com.ellerix.jungle.reward.lion.RewardLion;
import com.ellerix.jungle.reward.panda.RewardPanda;
import com.ellerix.jungle.reward.parrot.Flamingo;
import com.ellerix.jungle.reward.spider.RewardSpider;
import com.ellerix.jungle.reward.spider.VerticalRewardSpider;

public class GameRewardStage extends RewardStage {
    private RewardCrab _crab;
    private RewardChameleon _chameleon;
    private RewardSnake _snake;

    public GameRewardStage(Viewport viewport, SpriteBatch batch) {
        super(viewport, batch);
    }

    @Override
    public void dispose() {
        super.dispose();

        // _crab is set only when the reward was "crab", so it can be null here.
        if (_crab != null) {
            _crab.dispose();
        }
        _chameleon = null;
        _snake = null;

        GdxGame.getInstance().getAssetManager().unLoadAssets(CommonAssets.REWARD_ASSETS, GameAssets.MENU_ASSETS);
    }

    public void addRewardActors(String reward) {
        // String.matches tests the whole string against a regex, so these plain words act as exact
        // comparisons: "crab" matches, "crabs" does not. An unknown name adds no animal but still
        // gets the flowers.
        if (reward.matches("chameleon")) {
            addChameleon();
        } else if (reward.matches("crab")) {
            addCrab();
        } else if (reward.matches("snake")) {
            addSnake();
        } else if (reward.matches("panda")) {
            addPanda();
        } else if (reward.matches("lion")) {
            addLion();
        } else if (reward.matches("crocodile")) {
            addCrocodile();
        } else if (reward.matches("monkey")) {
            addMonkeys();
        } else if (reward.matches("frog")) {
            // The frog is sized and placed entirely by its constructor arguments, unlike the other
            // animals, which call setPosition.
            RewardFrog frog = new RewardFrog(GdxGame.DISPLAY_WIDTH * 0.35f, GdxGame.DISPLAY_WIDTH * 0.3f, GdxGame.DISPLAY_HEIGHT * 0.1f);
            addActor(frog);
        } else if (reward.matches("parrot")) {
            addParrot();
        } else if (reward.matches("spider")) {
            addSpiders();
        }

        // Flowers are added after the animal, so they draw over it.
        addFlowers();

        // Flamingos come after the flowers, so they are drawn over them.
        if (reward.matches("parrot")) {
            addFlamingos();
        }
    }

    private void addCrocodile() {
        RewardCrocodile crocodile = new RewardCrocodile((int) (GdxGame.DISPLAY_WIDTH * 0.7f));
        crocodile.setPosition(GdxGame.DISPLAY_WIDTH * 0.08f, GdxGame.DISPLAY_HEIGHT * 0.12f);
        addActor(crocodile);
    }

    private void addLion() {
        // The lion's vertical position comes from the base stage's _table, at 90% of the table's
        // height above its bottom.
        RewardLion lion = new RewardLion((int) (GdxGame.DISPLAY_WIDTH * 0.1f),
                GdxGame.DISPLAY_WIDTH * 0.45f, _table.getY() + _table.getHeight() * 0.9f);
        addActor(lion);
    }

    private void addPanda() {
        RewardPanda panda = new RewardPanda((int) (GdxGame.DISPLAY_WIDTH * 0.25f));
        panda.setPosition(GdxGame.DISPLAY_WIDTH * 0.38f, GdxGame.DISPLAY_HEIGHT * 0.15f);
        addActor(panda);
    }

    private void addSnake() {
        _snake = new RewardSnake((int) (GdxGame.DISPLAY_WIDTH * 0.15f));
        _snake.setPosition(GdxGame.DISPLAY_WIDTH * 0.45f, GdxGame.DISPLAY_HEIGHT * 0.17f);
        addActor(_snake);
    }

    private void addCrab() {
        _crab = new RewardCrab(GdxGame.DISPLAY_WIDTH / 5);
        // x = W/2 - width/2 centers the crab: with W = 1280 the crab is 256 wide and sits at x =
        // 512.
        _crab.setPosition(GdxGame.DISPLAY_WIDTH / 2 - _crab.getWidth() / 2, GdxGame.DISPLAY_HEIGHT * 0.23f);
        // The reward crab shows the HAPPY state from the crab game.
        _crab.setState(Crab.CrabState.HAPPY);
        addActor(_crab);
    }

    private void addChameleon() {
        _chameleon = new RewardChameleon(GdxGame.DISPLAY_WIDTH * 0.35f);
        _chameleon.setPosition(GdxGame.DISPLAY_WIDTH * 0.3f, GdxGame.DISPLAY_HEIGHT * 0.08f);
        addActor(_chameleon);
    }

    private void addMonkeys() {
        TextureAtlas atlas = GdxGame.getInstance().getAssetManager().getTextureAtlas("monkey/body/body.atlas");
        // The monkey's body is the first region of the body atlas.
        TextureRegion bodyRegion = atlas.getRegions().get(0);
        RewardMonkey monkey = new RewardMonkey(bodyRegion,(int)(GdxGame.DISPLAY_WIDTH * 0.25f));
        monkey.setPosition(GdxGame.DISPLAY_WIDTH * 0.38f, GdxGame.DISPLAY_HEIGHT * 0.12f);
        addActor(monkey);
    }

    private void addParrot() {
        RewardParrot parrot = new RewardParrot((int) (GdxGame.DISPLAY_WIDTH * 0.2f));
        parrot.setPosition(GdxGame.DISPLAY_WIDTH * 0.3f, GdxGame.DISPLAY_HEIGHT * 0.22f);
        parrot.setState(RewardParrot.RewardParrotState.MOVE_TO_RIGHT);
        addActor(parrot);
    }

    private void addSpiders() {
        RewardSpider spider = new RewardSpider((int) (GdxGame.DISPLAY_WIDTH * 0.15f));
        spider.setPosition(GdxGame.DISPLAY_WIDTH * 0.35f, GdxGame.DISPLAY_HEIGHT * 0.25f);
        spider.setState(RewardSpider.SpiderState.MOVE_TO_RIGHT);
        addActor(spider);

        VerticalRewardSpider spiderRewardDown = new VerticalRewardSpider((int) (GdxGame.DISPLAY_WIDTH * 0.15f));
        // This spider starts above the top edge, at 1.3 times the display height, and is set to
        // move down. The next one starts low on the right and is set to move up.
        spiderRewardDown.setPosition(GdxGame.DISPLAY_WIDTH * 0.1f, GdxGame.DISPLAY_HEIGHT * 1.3f);
        spiderRewardDown.setState(VerticalRewardSpider.Spider1State.MOVE_DOWN);
        addActor(spiderRewardDown);

        VerticalRewardSpider spiderRewardUp = new VerticalRewardSpider((int) (GdxGame.DISPLAY_WIDTH * 0.15f));
        spiderRewardUp.setPosition(GdxGame.DISPLAY_WIDTH * 0.8f, GdxGame.DISPLAY_HEIGHT * 0.3f);
        spiderRewardUp.setState(VerticalRewardSpider.Spider1State.MOVE_UP);
        addActor(spiderRewardUp);
    }

    private void addFlamingos() {
        Flamingo flamingo1 = new Flamingo(GdxGame.DISPLAY_WIDTH * 0.2f, false);
        // Both flamingos start below the bottom edge, by half of flamingo1's height: one slightly
        // past the left edge and the other at 90% of the width. They differ only in the boolean
        // constructor argument.
        flamingo1.setPosition(-GdxGame.DISPLAY_WIDTH * 0.1f, -flamingo1.getHeight() * 0.5f);
        flamingo1.setState(Flamingo.FlamingoState.MOVE_DOWN);
        addActor(flamingo1);

        Flamingo flamingo2 = new Flamingo(GdxGame.DISPLAY_WIDTH * 0.2f, true);
        flamingo2.setPosition(GdxGame.DISPLAY_WIDTH * 0.9f, -flamingo1.getHeight() * 0.5f);
        flamingo2.setState(Flamingo.FlamingoState.MOVE_DOWN);
        addActor(flamingo2);
    }
}
