/*
 * Hidden-object scene where the player taps to find ten chameleons placed among layered jungle
 * pictures. addActors stacks clouds, layers, chameleons and a butterfly in draw order, so later
 * layers cover earlier ones and partly hide the chameleons behind them. A stage click listener
 * routes taps by game state to hitTheChameleon, which reveals one hidden chameleon per tap and
 * raises _count. actActors moves to the reward once _count reaches the number of chameleons, and
 * showHelp points the hand at the first hidden one.
 */
package com.ellerix.jungle.stages;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.EventListener;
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
import com.ellerix.jungle.chameleon.Butterfly;
import com.ellerix.jungle.chameleon.Chameleon;
import com.ellerix.jungle.chameleon.Clouds;
import com.ellerix.jungle.help.ChameleonHelpHand;

public class ChameleonGameStage extends GameStage {

    private Array<Chameleon> _chameleons;
    private Butterfly _butterfly;

    private Clouds _clouds;

    private int _count = 0;

    private EventListener _listener;

    public ChameleonGameStage(Viewport viewport, SpriteBatch batch) {
        super(viewport, batch);
        playTheme("sounds/chameleon.ogg");
    }

    @Override
    public Sound getExplanatoryInformation() {
        // Explanation voice is entry 29 of the voice list.
        return GdxGame.getInstance().getAssetManager().getSound(GdxGame.getInstance().getVoice(29));
    }

    @Override
    public void addActors() {

        _chameleons = new Array<Chameleon>();

        _clouds = new Clouds(GdxGame.getInstance().getAssetManager().getTexture("chameleon/cloud.png"));
        _clouds.setTouchable(Touchable.disabled);
        addActor(_clouds);

        // Add order is draw order, so each layer here covers everything added before it.
        addLayer(GdxGame.getInstance().getAssetManager().getTexture("chameleon/layer_09.png"), GdxGame.DISPLAY_WIDTH/3);

        //Found out chameleon number 3, 4, 5 and 10
        MyActor tree = addLayer(GdxGame.getInstance().getAssetManager().getTexture("chameleon/layer_03.png"), GdxGame.DISPLAY_WIDTH, GdxGame.DISPLAY_HEIGHT);

        // Positions are fractions of the tree layer's bounds, so chameleons follow the layer if
        // its size changes.
        addChameleon(3, true, 0, tree.getX() + 0.1f*tree.getWidth(), tree.getY() + 0.59f*tree.getHeight());
        addChameleon(4, false, 0, tree.getX() + 0.68f*tree.getWidth(),tree.getY() + 0.38f*tree.getHeight());
        addChameleon(5, false, 0, tree.getX() + 0.3f*tree.getWidth(), tree.getY() + 0.7f*tree.getHeight());
        // The third argument is the rotation in degrees.
        addChameleon(10, true, 10, tree.getX() + 0.63f*tree.getWidth(), tree.getY() + 0.75f*tree.getHeight());

        MyActor leaves = addLayer(GdxGame.getInstance().getAssetManager().getTexture("chameleon/layer_08.png"), GdxGame.DISPLAY_WIDTH/3);
        leaves.setPosition(GdxGame.DISPLAY_WIDTH - leaves.getWidth(), 0);

        leaves = addLayer(GdxGame.getInstance().getAssetManager().getTexture("chameleon/layer_07.png"), GdxGame.DISPLAY_WIDTH);
        leaves.setPosition(0, GdxGame.DISPLAY_HEIGHT - leaves.getHeight());

        tree = addLayer(GdxGame.getInstance().getAssetManager().getTexture("chameleon/layer_05.png"), (int) (GdxGame.DISPLAY_WIDTH * 0.7));
        tree.setPosition(GdxGame.DISPLAY_WIDTH - tree.getWidth(), 0);

        //Found out chameleon number 7 and 8

        addChameleon(7, false, 10, 0.83f*GdxGame.DISPLAY_WIDTH, tree.getY());
        // These two are placed against layer_05, which is right-aligned and 0.7 of the display
        // wide.
        addChameleon(8, false, 350,  tree.getX() + 0.3f*tree.getWidth(), tree.getY() + 0.3f*tree.getHeight());

        MyActor layer_06 = addLayer(GdxGame.getInstance().getAssetManager().getTexture("chameleon/layer_06.png"), (int) (GdxGame.DISPLAY_WIDTH * 0.8));
        layer_06.setPosition(tree.getX() - tree.getWidth() * 0.3f, tree.getY() + tree.getHeight() * 0.01f);

        //Found out chameleon number 1 and 6
        tree = addLayer(GdxGame.getInstance().getAssetManager().getTexture("chameleon/layer_01.png"), GdxGame.DISPLAY_WIDTH/2);

        addChameleon(1, true, 330, tree.getX() + 0.55f*tree.getWidth(), tree.getY() + 0.18f*tree.getHeight());
        addChameleon(6, true, 10, tree.getX() + 0.15f*tree.getWidth(), tree.getY() + 0.15f*tree.getHeight());

        //Found out chameleon number 2 and 9
        Texture texture = GdxGame.getInstance().getAssetManager().getTexture("chameleon/layer_02.png");
        int originalHeight = texture.getHeight();
        int originalWidth = texture.getWidth();

        // Full display height, with width keeping the texture's ratio: a 1000x2000 texture at
        // height 720 gets width 360.
        tree = addLayer(texture, GdxGame.DISPLAY_HEIGHT * originalWidth/originalHeight, GdxGame.DISPLAY_HEIGHT);
        tree.setPosition(GdxGame.DISPLAY_WIDTH - tree.getWidth(), 0);

        addChameleon(2, true, 320, tree.getX() + 0.28f*tree.getWidth(), tree.getY() + 0.54f*tree.getHeight());
        addChameleon(9, true, 350, tree.getX() + 0.76f*tree.getWidth(), tree.getY() + 0.58f*tree.getHeight());

        // layer_04 is added twice with the butterfly between them, so the butterfly draws above
        // the first copy and below the flipped second.
        addLayer(GdxGame.getInstance().getAssetManager().getTexture("chameleon/layer_04.png"), GdxGame.DISPLAY_WIDTH, GdxGame.DISPLAY_HEIGHT);

        _butterfly = new Butterfly(GdxGame.DISPLAY_WIDTH/10);
        addActor(_butterfly);

        leaves = addLayer(GdxGame.getInstance().getAssetManager().getTexture("chameleon/layer_04.png"), GdxGame.DISPLAY_WIDTH, GdxGame.DISPLAY_HEIGHT);
        leaves.setPosition(0, 0);
        leaves.setFlipedY(true);

        leaves = addLayer(GdxGame.getInstance().getAssetManager().getTexture("chameleon/layer_07.png"), GdxGame.DISPLAY_WIDTH);
        leaves.setPosition(0, 0);
        leaves.setFlipedY(true);

        // Kept in a field so dispose can remove the same instance.
        _listener = new FindOutListener();
        addListener(_listener);

    }

    private void hitTheChameleon(float x, float y) {
        // Checked in add order; a hit on an already revealed chameleon is skipped and the loop
        // moves on.
        for (Chameleon chameleon : _chameleons) {
            if (chameleon.hit(x, y)) {
                if (chameleon.getState() == Chameleon.ChameleonState.HIDDEN) {
                    chameleon.setState(Chameleon.ChameleonState.COLORING);
                    // Only a HIDDEN to COLORING change counts, so _count cannot pass the number of
                    // chameleons.
                    _count++;
                    // Voice index is _count plus 18: the first find plays 19 and the tenth plays
                    // 28.
                    playVoice(GdxGame.getInstance().getAssetManager().getSound(GdxGame.getInstance().getVoice(_count + 18)));
                    break;
                }
            }
        }
    }

    private void addChameleon(int index, boolean isFliped, float degrees, float x, float y) {
        // Every chameleon is a fifth of the display width.
        Chameleon chameleon = new Chameleon(index, isFliped, GdxGame.DISPLAY_WIDTH/5);
        chameleon.setPosition(x, y);
        chameleon.setRotation(degrees);
        addActor(chameleon);
        _chameleons.add(chameleon);
    }

    @Override
    public HelpHand createHelpHand() {
        return new ChameleonHelpHand(GdxGame.DISPLAY_WIDTH * 0.1f);
    }

    @Override
    public void showHelp() {
        // Help goes to the first hidden chameleon in add order; once all are found, nothing is
        // shown.
        for (Chameleon chameleon : _chameleons) {
            if (chameleon.getState() == Chameleon.ChameleonState.HIDDEN) {
                ((ChameleonHelpHand) getHand()).show(chameleon);
                super.showHelp();
                break;
            }
        }
    }

    @Override
    public void actActors(float delta) {

        super.actActors(delta);

        // The state check stops setState from running again on later frames.
        if (_count == _chameleons.size && getState() != GameState.GO_TO_REWARD) {
            setState(GameState.GO_TO_REWARD);
        }
    }

    @Override
    public String[] getAssets() {
        return GameAssets.CHAMELEON_ASSETS;
    }

    @Override
    public String[] getRewardAssets() {
        return GameAssets.CHAMELEON_REWARD_ASSETS;
    }

    @Override
    public void dispose() {
        // Chameleons are disposed one by one after the base stage is disposed.
        super.dispose();

        for (Chameleon chameleon : _chameleons) {
            chameleon.dispose();
        }
        _chameleons = null;

        _butterfly = null;

        _clouds = null;

        removeListener(_listener);
        _listener = null;
    }

    class FindOutListener extends ClickListener {

        @Override
        public void clicked(InputEvent event, float x, float y) {

            // Taps in any state other than GAME and SHOW_HELP are ignored.
            switch (getState()) {

                case GAME:

                    hitTheChameleon(x, y);

                    break;
                case SHOW_HELP:

                    // During help, a tap on the help button is left alone; any other tap tries a
                    // chameleon and hides the help, hit or miss.
                    if (!getHelpButton().hit(x, y)) {

                        hitTheChameleon(x, y);

                        hideHelp();
                    }
            }
        }
    }
}
