/*
 * Runs a timed splash sequence: each frame actActors tries to add the crab, frog, boy and girl,
 * and panda, and each appears only once its assets are loaded and its own trigger holds. The crab
 * and frog wait on the inherited _timer (past 50 and past 100), the kids and panda wait on
 * _elleRixIsFinished, and the panda also waits for the frog's fourth jump through the shared
 * _count. Every add method guards on its field being null, so calling them every frame creates
 * each actor at most once.
 */
package com.ellerix.jungle.stages;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.ellerix.common.menu.kids.boy.Boy;
import com.ellerix.common.menu.kids.girl.Girl;
import com.ellerix.common.stages.SplashStage;
import com.ellerix.jungle.GdxGame;
import com.ellerix.jungle.assets.GameAssets;
import com.ellerix.jungle.menu.Crab;
import com.ellerix.jungle.menu.panda.Panda;
import com.ellerix.jungle.splash.SplashScreenFrog;

public class GameSplashStage extends SplashStage {
    private static final String[] CRAB_ASSETS = {"crab/body/body.atlas",
            "crab/hand/hand.atlas",
            "crab/eyes/eyes.atlas",
            "crab/leg/leg.atlas",
            "crab/mouth/mouth.atlas"};

    private static final String[] PANDA_ASSETS = {"panda/eyes/eyes.atlas",
            "panda/body.png",
            "panda/head.png",
            "panda/hands/hands.atlas",
            "panda/brows/brows.atlas",
            "panda/lips/lips.atlas",
            "menu/menu/menu.atlas"};

    private static final String[] BOY_AND_GIRL_ASSETS = { "menu/boy/legs/legs.atlas",
            "menu/boy/body.png",
            "menu/girl/body/body.atlas",
            "menu/girl/feet/feet.atlas",
            "sounds/footsteps_sfx.ogg"};

    private static final String[] FROG_ASSETS = { "hippopotamus/frog/frog.atlas"};

    private SplashScreenFrog _frog;
    private Crab _crab;
    private Panda _panda;
    private Boy _boy;
    private Girl _girl;

    /**
     * Counts frog jumps: 1 when the frog is created and jumps, then 2, 3 and 4 as each later jump
     * starts; addPanda needs it above 3.
     */
    private int _count = 0;


    public GameSplashStage(Viewport viewport, SpriteBatch batch) {
        super(viewport, batch);
    }

    @Override
    public void actActors() {
        addCrab();
        addFrog();
        addBoyAndGirl();
        addPanda();
    }

    private void addCrab() {
        // The crab starts fully off the left edge (x = -width, e.g. -100 on a 1000-wide display)
        // at 30% height and is sent to 65% of the width.
        if (_timer > 50 && _crab == null && isLoaded(CRAB_ASSETS)) {
            _crab = new Crab((int)(GdxGame.DISPLAY_WIDTH * 0.1f));
            _crab.setPosition( - _crab.getWidth(), GdxGame.DISPLAY_HEIGHT * 0.3f);
            _crab.move(GdxGame.DISPLAY_WIDTH * 0.65f, _crab.getY(), 2);
            addActor(_crab);
        }
    }

    private void addPanda() {
        if (_panda == null && isLoaded(PANDA_ASSETS) && _elleRixIsFinished && _count > 3)  {
            _panda = new Panda(null, (int)(GdxGame.DISPLAY_WIDTH * 0.12f));
            _panda.setPosition(GdxGame.DISPLAY_WIDTH * 0.5f, GdxGame.DISPLAY_HEIGHT);
            addActor(_panda);
            // The panda starts with its bottom on the top edge, fully off-screen, and drops over
            // 0.5 s with exp5 easing until its top meets the screen top.
            _panda.addAction(Actions.moveTo(_panda.getX(), GdxGame.DISPLAY_HEIGHT - _panda.getHeight() ,0.5f, Interpolation.exp5));
        }
    }

    private void addBoyAndGirl() {
        if (_boy == null && isLoaded(BOY_AND_GIRL_ASSETS) && _elleRixIsFinished)  {
            _boy = new Boy((int)(GdxGame.DISPLAY_WIDTH * 0.2f));
            _boy.setFlipedX(true);
            _boy.setPosition(GdxGame.DISPLAY_WIDTH * 0.2f, GdxGame.DISPLAY_HEIGHT * 0.05f);
            addActor(_boy);

            _girl = new Girl((int)(GdxGame.DISPLAY_WIDTH * 0.2f));
            _girl.setFlipedX(true);
            _girl.setPosition(0, GdxGame.DISPLAY_HEIGHT * 0.1f);
            addActor(_girl);

            // These overwrite the positions set above in the same call, before any frame is drawn,
            // so both kids start off the left edge: girl at -40% width, boy at -20%.
            _girl.setPosition(- GdxGame.DISPLAY_WIDTH * 0.4f, GdxGame.DISPLAY_HEIGHT * 0.1f);
            _boy.setPosition(- GdxGame.DISPLAY_WIDTH * 0.2f,GdxGame.DISPLAY_HEIGHT * 0.05f);

            // The boy goes from -0.2 to 1.2 widths and the girl from -0.4 to 1.0, both 1.4 widths
            // in 5 s, so they walk at the same speed and keep their gap.
            _boy.addAction(Actions.moveTo(GdxGame.DISPLAY_WIDTH * 1.2f, _boy.getY(), 5));
            _girl.addAction(Actions.moveTo(GdxGame.DISPLAY_WIDTH, _girl.getY(), 5));
        }

        // Checked every frame after creation, so either kid is put back into WALK whenever its
        // state is anything else.
        if (_boy != null && _boy.getState() != Boy.BoyState.WALK) {
            _boy.setSate(Boy.BoyState.WALK);
        }

        if (_girl != null && _girl.getState() != Girl.GirlState.WALK) {
            _girl.setSate(Girl.GirlState.WALK);
        }
    }

    private void addFrog() {
        if (_timer > 100 && _frog == null && isLoaded(FROG_ASSETS)) {
            _frog = new SplashScreenFrog((int)(GdxGame.DISPLAY_WIDTH * 0.2f));
            _frog.setPosition(-_frog.getWidth()/2, GdxGame.DISPLAY_HEIGHT * 0.4f);
            _frog.setFlipedX(true);
            _frog.jump(new Vector2(GdxGame.DISPLAY_WIDTH * 0.18f, GdxGame.DISPLAY_HEIGHT * 0.58f));
            _count++;
            addActor(_frog);
        }

        // Each later hop fires only once the frog is SITTING again and _count names the next step:
        // to 40% then 70% width at 58% height, and last to the right edge at 30% height.
        if (_frog != null && _frog.getState() == SplashScreenFrog.FrogState.SITTING && _count == 1) {
            _count++;
            _frog.jump(new Vector2(GdxGame.DISPLAY_WIDTH * 0.4f, GdxGame.DISPLAY_HEIGHT * 0.58f));
        }

        if (_frog != null && _frog.getState() == SplashScreenFrog.FrogState.SITTING && _count == 2) {
            _count++;
            _frog.jump(new Vector2(GdxGame.DISPLAY_WIDTH * 0.7f, GdxGame.DISPLAY_HEIGHT * 0.58f));
        }

        if (_frog != null && _frog.getState() == SplashScreenFrog.FrogState.SITTING && _count == 3) {
            _count++;
            _frog.jump(new Vector2(GdxGame.DISPLAY_WIDTH, GdxGame.DISPLAY_HEIGHT * 0.3f));
        }
    }

    @Override
    public void dispose() {
        super.dispose();
        // The girl is still null if the stage ends before the boy-and-girl trigger ran.
        if (_girl != null) {
            _girl.dispose();
        }
        GdxGame.getInstance().getAssetManager().unLoadAssets(PRELOADER_ASSETS, GameAssets.MENU_ASSETS);
    }
}
