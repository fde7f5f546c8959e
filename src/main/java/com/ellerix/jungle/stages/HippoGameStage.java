/*
 * Runs the hippo river game: the frog starts on the right rock and the player taps hippos or the
 * left rock to make it hop across a three-by-three grid of hippos that surface at random. Taps
 * reach onClick through HippoStageClickListener, and a hop is made only while the frog is SITTING
 * and the tapped area is near the current one by index. _currentArea is shared by the tap handler
 * and the per-frame update, which reacts to the frog's state. Reaching the left rock switches the
 * stage to the reward; drowning resets the frog to the right rock after RESET_TIME update calls.
 */
package com.ellerix.jungle.stages;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.ellerix.common.HelpHand;
import com.ellerix.common.MyActor;
import com.ellerix.common.stages.GameStage;
import com.ellerix.jungle.GdxGame;
import com.ellerix.jungle.assets.GameAssets;
import com.ellerix.jungle.help.FrogHelpHand;
import com.ellerix.jungle.hippo.Frog;
import com.ellerix.jungle.hippo.Hippo;
import com.ellerix.jungle.hippo.JumpArea;
import com.ellerix.jungle.hippo.Rock;

public class HippoGameStage extends GameStage {
    /**
     * Counted in update calls (frames), not seconds.
     */
    private static final int RESET_TIME = 100;
    private Array<Hippo> _hippos;
    /**
     * The rock or hippo the frog stands on; it decides which taps are legal and whether the round
     * is won.
     */
    private JumpArea _currentArea;
    private Frog _frog;
    private Rock _leftRock;
    private Rock _rightRock;
    private EventListener _clickListener;
    private int _timer = 0;

    public HippoGameStage(Viewport viewport, SpriteBatch batch) {
        super(viewport, batch);
        playTheme("sounds/frog.ogg");
    }

    @Override
    public Sound getExplanatoryInformation() {
        return GdxGame.getInstance().getAssetManager().getSound(GdxGame.getInstance().getVoice(2));
    }

    @Override
    public void draw() {
        super.draw();
    }

    public void onClick(float x, float y) {
        // Once the frog is on the left rock no tap does anything. Rocks are tested before hippos,
        // so a tap that hits both a rock and a hippo picks the rock.
        if (_frog.getState() == Frog.FrogState.SITTING && _currentArea != _leftRock) {
            if (_rightRock.hit(x, y) && _currentArea != _rightRock && _currentArea.isNear(_rightRock.getIndex())) {
                _frog.jumpToRightRock(_rightRock);
                _currentArea = _rightRock;
            } else if (_leftRock.hit(x, y) && _currentArea.isNear(_leftRock.getIndex()) && _currentArea != _leftRock) {
                _frog.jumpToLeftRock(_leftRock);
                _currentArea = _leftRock;
            } else {
                for (Hippo hippo : _hippos) {
                    if (hippo.hit(x, y) && _currentArea != hippo && _currentArea.isNear(hippo.getIndex())) {
                        _frog.jumpToHippo(hippo);
                        _currentArea = hippo;
                    }
                }
            }
        }
    }

    private void drawBounds() {
        ShapeRenderer shape = new ShapeRenderer();
        shape.begin(ShapeRenderer.ShapeType.Line);

        Color color = Color.RED;
        shape.setColor(color);

        Rectangle rectangle = _rightRock.getBounds();
        shape.rect(rectangle.x, rectangle.y, rectangle.width, rectangle.height);

        rectangle = _leftRock.getBounds();
        shape.rect(rectangle.x, rectangle.y, rectangle.width, rectangle.height);

        for (Hippo hippo : _hippos) {
            rectangle = hippo.getBounds();
            shape.rect(rectangle.x, rectangle.y, rectangle.width, rectangle.height);
        }

        shape.end();
    }

    @Override
    public void addActors() {
        // Rocks must exist before the fruit, which is sized to a quarter of the left rock's width
        // and placed at its horizontal middle, 40% up its height.
        Array<TextureAtlas.AtlasRegion> backgroundregions = GdxGame.getInstance().getAssetManager().getTextureAtlas("hippopotamus/layers/layers.atlas").getRegions();
        addLayer(backgroundregions.get(1), GdxGame.DISPLAY_WIDTH, GdxGame.DISPLAY_HEIGHT);
        addRocks();
        Array<TextureAtlas.AtlasRegion> fruitsRegions = GdxGame.getInstance().getAssetManager().getTextureAtlas("hippopotamus/fruits/fruits.atlas").getRegions();
        // MathUtils.random(n) includes n, so index covers every fruit region from 0 to size-1.
        int index = MathUtils.random(fruitsRegions.size - 1);
        MyActor fruit = addLayer(fruitsRegions.get(index), (int)(_leftRock.getWidth() * 0.25f));
        fruit.setPosition(_leftRock.getX() + _leftRock.getWidth() * 0.5f, _leftRock.getY() +_leftRock.getHeight() * 0.4f);
        _hippos = new Array<>();
        addHippos();
        _frog = new Frog(GdxGame.DISPLAY_WIDTH * 0.2f);
        // addRocks already set this; it is set again and handed to the frog before setInitPosition
        // is called.
        _currentArea = _rightRock;
        _frog.setCurrentArea(_currentArea);
        _frog.setInitPosition();
        addFrog(_frog);
        addLayer(backgroundregions.get(0), GdxGame.DISPLAY_WIDTH);
        // Kept in a field so dispose can remove this same listener instance.
        _clickListener = new HippoStageClickListener();
        addListener(_clickListener);
    }

    /**
     * Hippos are numbered 1 to 9 row by row: rows at 55%, 30% and 5% height, columns at 10%, 35%
     * and 60% width. List position i holds hippo i+1, so positions 0/3/6, 1/4/7 and 2/5/8 are the
     * three columns newHippoAppear works on.
     */
    private void addHippos() {
        Hippo hippo1 = new Hippo(1);
        hippo1.setPosition(GdxGame.DISPLAY_WIDTH * 0.1f, GdxGame.DISPLAY_HEIGHT * 0.55f);
        _hippos.add(hippo1);
        addActor(hippo1);

        Hippo hippo2 = new Hippo(2);
        hippo2.setPosition(GdxGame.DISPLAY_WIDTH * 0.35f, GdxGame.DISPLAY_HEIGHT * 0.55f);
        _hippos.add(hippo2);
        addActor(hippo2);

        Hippo hippo3 = new Hippo(3);
        hippo3.setPosition(GdxGame.DISPLAY_WIDTH * 0.6f, GdxGame.DISPLAY_HEIGHT * 0.55f);
        _hippos.add(hippo3);
        addActor(hippo3);

        Hippo hippo4 = new Hippo(4);
        hippo4.setPosition(GdxGame.DISPLAY_WIDTH * 0.1f, GdxGame.DISPLAY_HEIGHT * 0.3f);
        _hippos.add(hippo4);
        addActor(hippo4);

        Hippo hippo5 = new Hippo(5);
        hippo5.setPosition(GdxGame.DISPLAY_WIDTH * 0.35f, GdxGame.DISPLAY_HEIGHT * 0.3f);
        _hippos.add(hippo5);
        addActor(hippo5);

        Hippo hippo6 = new Hippo(6);
        hippo6.setPosition(GdxGame.DISPLAY_WIDTH * 0.6f, GdxGame.DISPLAY_HEIGHT * 0.3f);
        _hippos.add(hippo6);
        addActor(hippo6);

        Hippo hippo7 = new Hippo(7);
        hippo7.setPosition(GdxGame.DISPLAY_WIDTH * 0.1f, GdxGame.DISPLAY_HEIGHT * 0.05f);
        _hippos.add(hippo7);
        addActor(hippo7);

        Hippo hippo8 = new Hippo(8);
        hippo8.setPosition(GdxGame.DISPLAY_WIDTH * 0.35f, GdxGame.DISPLAY_HEIGHT * 0.05f);
        _hippos.add(hippo8);
        addActor(hippo8);

        Hippo hippo9 = new Hippo(9);
        hippo9.setPosition(GdxGame.DISPLAY_WIDTH * 0.6f, GdxGame.DISPLAY_HEIGHT * 0.05f);
        _hippos.add(hippo9);
        addActor(hippo9);
    }

    @Override
    public void actActors(float delta) {
        // update runs after super.actActors each frame.
        super.actActors(delta);
        update();
    }

    private void update() {
        // Any frog state other than these three, such as STARS, leaves the stage unchanged.
        switch (_frog.getState()) {

            case SITTING:
                // Landing on the left rock is the win: the frog shows STARS and the stage moves to
                // GO_TO_REWARD.
                if (_currentArea == _leftRock) {
                    _frog.setState(Frog.FrogState.STARS);
                    setState(GameState.GO_TO_REWARD);
                } else {
                    newHippoAppear();
                }
                break;
            case JUMPING:
                newHippoAppear();
                break;
            case DROWN:
                // With RESET_TIME 100 the frog stays drowned for 101 calls: 100 increments, then
                // one call that zeroes _timer for the next drowning and seats the frog back on the
                // right rock.
                if (_timer < RESET_TIME) {
                    _timer++;
                } else {
                    _timer = 0;
                    _currentArea = _rightRock;
                    _frog.setState(Frog.FrogState.SITTING);
                    _frog.setCurrentArea(_currentArea);
                }
                break;
        }
    }

    /**
     * Handles each column separately: when all three of a column's hippos are NOT_VISIBLE, one of
     * them, picked by random(2) (0, 1 or 2), is set to APPEAR. update calls this only while the
     * frog sits away from the left rock or is jumping, so no hippos surface while it is drowned.
     */
    private void newHippoAppear() {
        if (_hippos.get(0).getState() == Hippo.HippoState.NOT_VISIBLE &&
            _hippos.get(3).getState() == Hippo.HippoState.NOT_VISIBLE &&
            _hippos.get(6).getState() == Hippo.HippoState.NOT_VISIBLE) {
            int index = MathUtils.random(2);
            switch (index) {
                case 0:
                    _hippos.get(0).setState(Hippo.HippoState.APPEAR);
                    break;
                case 1:
                    _hippos.get(3).setState(Hippo.HippoState.APPEAR);
                    break;
                case 2:
                    _hippos.get(6).setState(Hippo.HippoState.APPEAR);
                    break;
            }
        }

        if (_hippos.get(1).getState() == Hippo.HippoState.NOT_VISIBLE &&
            _hippos.get(4).getState() == Hippo.HippoState.NOT_VISIBLE &&
            _hippos.get(7).getState() == Hippo.HippoState.NOT_VISIBLE) {
            int index = MathUtils.random(2);
            switch (index) {
                case 0:
                    _hippos.get(1).setState(Hippo.HippoState.APPEAR);
                    break;
                case 1:
                    _hippos.get(4).setState(Hippo.HippoState.APPEAR);
                    break;
                case 2:
                    _hippos.get(7).setState(Hippo.HippoState.APPEAR);
                    break;
            }
        }

        if (_hippos.get(2).getState() == Hippo.HippoState.NOT_VISIBLE &&
            _hippos.get(5).getState() == Hippo.HippoState.NOT_VISIBLE &&
            _hippos.get(8).getState() == Hippo.HippoState.NOT_VISIBLE) {
            int index = MathUtils.random(2);
            switch (index) {
                case 0:
                    _hippos.get(2).setState(Hippo.HippoState.APPEAR);
                    break;
                case 1:
                    _hippos.get(5).setState(Hippo.HippoState.APPEAR);
                    break;
                case 2:
                    _hippos.get(8).setState(Hippo.HippoState.APPEAR);
                    break;
            }
        }
    }

    public void addFrog(Frog frog) {
        this._frog = frog;
        addActor(_frog);
    }

    public void addRocks() {
        Array<TextureAtlas.AtlasRegion> regions = GdxGame.getInstance().getAssetManager().getTextureAtlas("hippopotamus/rocks/rocks.atlas").getRegions();

        // The rocks get indices 10 (right) and 11 (left), after hippos 1 to 9, and onClick passes
        // them to isNear the same way as hippo indices. The right rock sits flush with the right
        // edge; the left rock is twice as wide and set 40% of its width past the left edge, both
        // at 40% height.
        _rightRock = new Rock(regions.get(1), (int) (GdxGame.DISPLAY_WIDTH * 0.15f), 10);
        _rightRock.setPosition(GdxGame.DISPLAY_WIDTH - _rightRock.getWidth(), GdxGame.DISPLAY_HEIGHT * 0.4f);

        _leftRock = new Rock(regions.get(0), (int) (GdxGame.DISPLAY_WIDTH * 0.3f), 11);
        _leftRock.setPosition(-_leftRock.getWidth() * 0.4f ,GdxGame.DISPLAY_HEIGHT * 0.4f);

        addActor(_leftRock);
        addActor(_rightRock);

        _currentArea = _rightRock;
    }

    @Override
    public HelpHand createHelpHand() {
        // Needs addActors to have run first; before that the frog, hippo list and left rock are
        // still null.
        return new FrogHelpHand( GdxGame.DISPLAY_WIDTH * 0.1f, _frog, _hippos, _leftRock);
    }

    @Override
    public void showHelp() {
        // Help shows only while the frog sits; the cast relies on getHand returning the hand built
        // by createHelpHand.
        if (_frog.getState() == Frog.FrogState.SITTING) {
            ((FrogHelpHand)getHand()).show();
            super.showHelp();
        }
    }

    @Override
    public String[] getAssets() {
        return GameAssets.HIPPO_ASSETS;
    }

    @Override
    public String[] getRewardAssets() {
        return GameAssets.HIPPO_REWARD_ASSETS;
    }

    @Override
    public void dispose() {
        super.dispose();
        // The frog and hippos are disposed; the rocks and current area are only dereferenced, and
        // the listener is detached from the stage.
        _frog.dispose();
        _frog = null;

        for (Hippo hippo : _hippos) {
            hippo.dispose();
        }
        _hippos = null;
        _currentArea = null;
        _leftRock = null;
        _rightRock = null;
        removeListener(_clickListener);
        _clickListener = null;
    }

    /**
     * Taps count only in the GAME and SHOW_HELP states. In SHOW_HELP, a tap anywhere but the help
     * button hides the help and is then handled as a move, so the same tap dismisses help and
     * moves the frog; every other state ignores taps.
     */
    class HippoStageClickListener extends ClickListener {
        @Override
        public void clicked(InputEvent event, float x, float y) {
            switch (getState()) {
                case GAME:
                    onClick(x, y);
                    break;
                case SHOW_HELP:
                    if (!getHelpButton().hit(x, y)) {
                        hideHelp();
                         onClick(x, y);
                    } break;
            }
        }
    }
}
