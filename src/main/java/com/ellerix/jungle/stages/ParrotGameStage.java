/*
 * Runs a find-the-parrot round: background layers and five bushes are placed, then reset hides the
 * parrot in a randomly chosen bush and sets that bush flapping. A click listener on the whole
 * stage forwards taps to the parrot. After the parrot disappears, actActors waits before hiding it
 * again, and it switches to the reward state once the parrot reports REWARD. While help is shown,
 * actors animate only during the parrot's APPEAR and STARS states.
 */
package com.ellerix.jungle.stages;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.ellerix.common.HelpHand;
import com.ellerix.common.MyActor;
import com.ellerix.common.stages.GameStage;
import com.ellerix.jungle.GdxGame;
import com.ellerix.jungle.assets.GameAssets;
import com.ellerix.jungle.help.ParrotHelpHand;
import com.ellerix.jungle.parrot.Bush;
import com.ellerix.jungle.parrot.Parrot;

public class ParrotGameStage extends GameStage {

    private Parrot _parrot;

    /**
     * Counts actActors calls spent in DISAPPEARED; it goes from 0 up to 50, then the next call
     * resets it and re-hides the parrot, so the pause is 51 calls.
     */
    private int _timer = 0;

    private Array<Bush> _bushes;

    /**
     * Kept in a field so dispose can remove the same instance it added.
     */
    private ParrotClickListener _parrotClickListener = new ParrotClickListener();

    public ParrotGameStage(Viewport viewport, SpriteBatch spriteBatch) {
        super(viewport, spriteBatch);
        // Registered on the stage itself, so it sees clicks regardless of which actor is hit.
        addListener(_parrotClickListener);
    }

    @Override
    public Sound getExplanatoryInformation() {
        return GdxGame.getInstance().getAssetManager().getSound(GdxGame.getInstance().getVoice(30));
    }

    @Override
    public HelpHand createHelpHand() {
        // Uses _parrot, which exists only after addActors has run.
        return new ParrotHelpHand(GdxGame.DISPLAY_WIDTH * 0.1f, _parrot);
    }

    @Override
    public void addActors() {
        _bushes = new Array<Bush>();
        addLayer(GdxGame.getInstance().getAssetManager().getTexture("parrot/layer_01.png"), GdxGame.DISPLAY_WIDTH, GdxGame.DISPLAY_HEIGHT);
        addLayer(GdxGame.getInstance().getAssetManager().getTexture("parrot/layer_04.png"), GdxGame.DISPLAY_WIDTH, GdxGame.DISPLAY_HEIGHT);
        addLayer(GdxGame.getInstance().getAssetManager().getTexture("parrot/layer_03.png"), GdxGame.DISPLAY_WIDTH);

        MyActor layer = new MyActor(GdxGame.getInstance().getAssetManager().getTexture("parrot/layer_02.png"), GdxGame.DISPLAY_WIDTH);
        layer.setTouchable(Touchable.disabled);
        // Pins this layer's top edge to the top of the display.
        layer.setPosition(0, GdxGame.DISPLAY_HEIGHT - layer.getHeight());
        addActor(layer);

        _parrot = new Parrot((int)(GdxGame.DISPLAY_WIDTH * 0.15f));
        addActor(_parrot);

        Texture texture = GdxGame.getInstance().getAssetManager().getTexture("parrot/layer_05.png");
        // All bushes share one texture and ignore touches, so taps are handled by the stage
        // listener and the parrot.
        Bush bush = new Bush(texture, GdxGame.DISPLAY_WIDTH * 0.2f);
        bush.setTouchable(Touchable.disabled);
        bush.setPosition(0, GdxGame.DISPLAY_HEIGHT * 0.5f);
        addActor(bush);
        _bushes.add(bush);

        Bush bush1 = new Bush(texture, GdxGame.DISPLAY_WIDTH * 0.2f);
        bush1.setTouchable(Touchable.disabled);
        bush1.setPosition(GdxGame.DISPLAY_WIDTH * 0.2f, GdxGame.DISPLAY_HEIGHT * 0.3f);
        addActor(bush1);
        _bushes.add(bush1);

        Bush bush2 = new Bush(texture, GdxGame.DISPLAY_WIDTH * 0.2f);
        bush2.setTouchable(Touchable.disabled);
        bush2.setPosition(GdxGame.DISPLAY_WIDTH * 0.35f, GdxGame.DISPLAY_HEIGHT * 0.55f);
        addActor(bush2);
        _bushes.add(bush2);

        Bush bush3 = new Bush(texture, GdxGame.DISPLAY_WIDTH * 0.2f);
        bush3.setTouchable(Touchable.disabled);
        bush3.setPosition(GdxGame.DISPLAY_WIDTH * 0.54f, GdxGame.DISPLAY_HEIGHT * 0.35f);
        addActor(bush3);
        _bushes.add(bush3);

        Bush bush4 = new Bush(texture, GdxGame.DISPLAY_WIDTH * 0.2f);
        bush4.setTouchable(Touchable.disabled);
        bush4.setPosition(GdxGame.DISPLAY_WIDTH * 0.7f, GdxGame.DISPLAY_HEIGHT * 0.55f);
        addActor(bush4);
        _bushes.add(bush4);

        reset();
    }

    private void reset() {
        // MathUtils.random is inclusive, so with five bushes the index is 0 to 4.
        int random = MathUtils.random(_bushes.size - 1);
        Bush bush = _bushes.get(random);

        // The parrot sits 10% across and 70% up the chosen bush; for the bush at (0.35W, 0.55H)
        // that is 0.02W to its right.
        float x = bush.getX() + bush.getWidth() * 0.1f;
        float y = bush.getY() + bush.getHeight() * 0.7f;

        _parrot.setNewPosition(x, y);
        _parrot.setState(Parrot.ParrotState.APPEAR);
        _parrot.setZIndex(4);
        bush.setState(Bush.BushState.FLAPING);

    }

    @Override
    public void actActors(float delta) {
        // In help mode the scene is frozen except while the parrot appears or shows stars.
        if (getState() == GameState.SHOW_HELP) {
            if (_parrot.getState() == Parrot.ParrotState.APPEAR || _parrot.getState() == Parrot.ParrotState.STARS) {
                super.actActors(delta);
            }
        } else {
            super.actActors(delta);

            switch (_parrot.getState()) {
                case DISAPPEARED:
                    if (_timer < 50) {
                        _timer++;
                    } else {
                        _timer = 0;
                        reset();
                        ((ParrotHelpHand) getHand()).reset();
                    }
                    break;
                case REWARD:
                    // The guard keeps the state from being set again on every frame once the
                    // parrot is in REWARD.
                    if (getState() != GameState.GO_TO_REWARD) {
                        setState(GameState.GO_TO_REWARD);
                    }
            }
        }
    }

    @Override
    public void showHelp() {
        // Help is only offered while the parrot is appearing, visible or disappearing, and the
        // hand is reset before it is shown.
        if (_parrot.getState() == Parrot.ParrotState.APPEAR || _parrot.getState() == Parrot.ParrotState.APPEARED || _parrot.getState() == Parrot.ParrotState.DISAPPEAR) {
            ((ParrotHelpHand) getHand()).reset();
            super.showHelp();
        }
    }

    @Override
    public String[] getAssets() {
        return GameAssets.PARROT_ASSETS;
    }

    @Override
    public String[] getRewardAssets() {
        return GameAssets.PARROT_REWARD_ASSETS;
    }

    @Override
    public void dispose() {
        super.dispose();

        // Bushes and the parrot are disposed, and the listener is removed using the instance added
        // in the constructor.
        for (Bush bush : _bushes) {
            bush.dispose();
        }

        _bushes = null;

        _parrot.dispose();
        _parrot = null;

        removeListener(_parrotClickListener);
        _parrotClickListener = null;
    }

    class ParrotClickListener extends ClickListener {
        @Override
        public void clicked(InputEvent event, float x, float y) {
            // In GAME every tap reaches the parrot. In SHOW_HELP a tap that misses the help button
            // closes help and still counts. Other states ignore taps.
            switch (getState()) {
                case GAME:
                    _parrot.onClick(x, y);
                    break;
                case SHOW_HELP:
                    if (!getHelpButton().hit(x, y)) {
                        hideHelp();
                        _parrot.onClick(x, y);
                    }
                    break;
            }
        }
    }
}
