/*
 * A tap-to-find jungle stage: ten monkeys are hidden in foliage and the player reveals them by
 * tapping. addActors builds the background layers and creates each Foliage together with its
 * Monkey. It then computes one click rectangle per monkey and attaches each monkey to its foliage.
 * The arrays _monkeys, _monkeysBounds and _foliages share one index per hiding spot, so the order
 * of the add calls defines the pairing. MonkeyClickListener turns taps into reveals that raise
 * _count, and actActors switches the stage to GO_TO_REWARD once _count reaches 10.
 */
package com.ellerix.jungle.stages;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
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
import com.ellerix.jungle.help.MonkeyHelpHand;
import com.ellerix.jungle.monkey.Foliage;
import com.ellerix.jungle.monkey.Foliage1;
import com.ellerix.jungle.monkey.Foliage2;
import com.ellerix.jungle.monkey.Foliage3;
import com.ellerix.jungle.monkey.Foliage4;
import com.ellerix.jungle.monkey.Foliage5;
import com.ellerix.jungle.monkey.Foliage6;
import com.ellerix.jungle.monkey.Foliage7;
import com.ellerix.jungle.monkey.Foliage8;
import com.ellerix.jungle.monkey.Foliage9;
import com.ellerix.jungle.monkey.Monkey;
import com.ellerix.jungle.monkey.Monkey1;
import com.ellerix.jungle.monkey.Monkey2;

/**
 * Relies on GameStage for the state machine (GAME, SHOW_HELP, GO_TO_REWARD), theme and voice
 * playback, the help hand and the help button.
 */
public class MonkeyGameStage extends GameStage  {

    /**
     * Kept in a field so dispose can remove the same listener instance that addActors registered.
     */
    private EventListener _clickListener;

    /**
     * Index i here, in _monkeysBounds and in _foliages all refer to the same hiding spot, so all
     * three must be filled in the same order.
     */
    private Array<Monkey> _monkeys;
    /**
     * Rectangles in stage coordinates, copied from each monkey's position once in
     * initMonkeysBounds. Moving a monkey later does not move its rectangle.
     */
    private Array<Rectangle> _monkeysBounds;
    private Array<Foliage> _foliages;
    /**
     * Number of monkeys revealed so far. actActors compares it with exactly 10, the number of
     * monkeys built in addActors.
     */
    private int _count = 0;

    public MonkeyGameStage(Viewport viewport, SpriteBatch batch) {
        super(viewport, batch);
        playTheme("sounds/monkey.ogg");
    }

    @Override
    public Sound getExplanatoryInformation() {
        // Voice 0 is the explanation. The per-find voices in hitTheMonkeys use indexes from 19
        // upward.
        return GdxGame.getInstance().getAssetManager().getSound(GdxGame.getInstance().getVoice(0));
    }

    @Override
    public HelpHand createHelpHand() {
        // The help hand is sized at one tenth of the display width.
        return new MonkeyHelpHand(GdxGame.DISPLAY_WIDTH * 0.1f);
    }

    @Override
    public void addActors() {
        // The listener is attached to the stage itself, so every tap reaches clicked with stage
        // coordinates and is then tested against the rectangles.
        _clickListener = new MonkeyClickListener();
        addListener(_clickListener);

        // The arrays are created here, so they must exist before any monkey or foliage is added
        // below and before initMonkeysBounds runs.
        _monkeysBounds = new Array<>();
        _foliages = new Array<>();
        _monkeys = new Array<>();

        // Background pieces are taken from the atlas by region index, so the layout depends on the
        // region order inside background.atlas.
        TextureAtlas backgroundAtlas = GdxGame.getInstance().getAssetManager().getTextureAtlas("monkey/background/background.atlas");
        Array<TextureAtlas.AtlasRegion> regions = backgroundAtlas.getRegions();

        //***** РИСУЕМ СЛОИ ФОНА *****//

        MyActor trees = addLayer(regions.get(0), GdxGame.DISPLAY_WIDTH, (int)(GdxGame.DISPLAY_HEIGHT * 0.60f));
        // Anchors the layer to the top edge. With a display height of 1000, the layer is 600 high
        // and sits at y = 400.
        trees.setPosition(0, GdxGame.DISPLAY_HEIGHT - trees.getHeight());

        MyActor grass = addLayer(regions.get(7), GdxGame.DISPLAY_WIDTH, (int)(GdxGame.DISPLAY_HEIGHT * 0.45f));
        grass.setPosition(0, 0);

        // Two copies of the same bush region, each 60% of the width, placed at x = 0 and x = 50%.
        // They therefore overlap by 10% of the width.
        MyActor bush = addLayer(regions.get(1), (int)(GdxGame.DISPLAY_WIDTH * 0.60f));
        bush.setPosition(0, GdxGame.DISPLAY_HEIGHT * 0.40f);

        bush = addLayer(regions.get(1), (int)(GdxGame.DISPLAY_WIDTH * 0.60f));
        bush.setPosition(GdxGame.DISPLAY_WIDTH * 0.5f, GdxGame.DISPLAY_HEIGHT * 0.40f);

        MyActor palm = addLayer(regions.get(2), (int)(GdxGame.DISPLAY_WIDTH * 0.28f));
        palm.setPosition(GdxGame.DISPLAY_WIDTH * 0.25f, GdxGame.DISPLAY_HEIGHT - palm.getHeight());

        MyActor liana1 = addLayer(regions.get(4), (int)(GdxGame.DISPLAY_WIDTH * 0.50f));
        liana1.setPosition((GdxGame.DISPLAY_WIDTH - liana1.getWidth()) / 2, GdxGame.DISPLAY_HEIGHT - liana1.getHeight());

        MyActor liana3 = addLayer(regions.get(6), GdxGame.DISPLAY_WIDTH / 3);
        liana3.setPosition(liana3.getWidth() / 2, GdxGame.DISPLAY_HEIGHT - liana3.getHeight());

        //***** ПОЛУЧАЕМ РЕГИОНАТЫ ДЛЯ МАРТЫШКИ И ЕЕ ТУЛОВИЩА *****//

        TextureAtlas bodyAtlas = GdxGame.getInstance().getAssetManager().getTextureAtlas("monkey/body/body.atlas");
        Array<TextureAtlas.AtlasRegion> bodyRegions = bodyAtlas.getRegions();
        // bodyUp (region 1) goes to Monkey1 and Monkey2, and bodyDown (region 0) goes to the plain
        // Monkey instances.
        TextureRegion bodyDown =  bodyRegions.get(0);
        TextureRegion bodyUp =  bodyRegions.get(1);

        //***** ПЕРВАЯ ПАЛЬМА И ОБЕЗЬЯНКА *****//

        TextureAtlas foliageAtlas = GdxGame.getInstance().getAssetManager().getTextureAtlas("monkey/foliage_07/foliage.atlas");
        TextureRegion region = foliageAtlas.getRegions().get(0);
        // The foliage width is derived from the region's aspect ratio so that its height comes to
        // 95% of the display height.
        Foliage1 foliage1 = new Foliage1(foliageAtlas, getWidth(region, (int)(GdxGame.DISPLAY_HEIGHT * 0.95f)));
        foliage1.setPosition(0, GdxGame.DISPLAY_HEIGHT - foliage1.getHeight());
        _foliages.add(foliage1);
        // The monkey width uses integer division by 9, so any remainder is dropped.
        Monkey1 monkey1 = new Monkey1(bodyUp, false, true, GdxGame.DISPLAY_WIDTH / 9);
        monkey1.setPosition(GdxGame.DISPLAY_WIDTH * 0.17f, GdxGame.DISPLAY_HEIGHT * 0.7f);
        _monkeys.add(monkey1);

        //***** ЛИАНА *****//

        MyActor liana2 = addLayer(regions.get(5), GdxGame.DISPLAY_WIDTH / 3);
        liana2.setPosition(GdxGame.DISPLAY_WIDTH - liana2.getWidth(), GdxGame.DISPLAY_HEIGHT - liana2.getHeight());

        //***** ЕЩЕ ДВЕ ПАЛЬМЫ И ОБЕЗЬЯНКИ *****//

        foliageAtlas = GdxGame.getInstance().getAssetManager().getTextureAtlas("monkey/foliage_08/foliage.atlas");
        // The next two foliages share the foliage_08 atlas but get different heights (70% and
        // 80%), so their widths are derived separately.
        int height = (int)(GdxGame.DISPLAY_HEIGHT * 0.7f);
        region = foliageAtlas.getRegions().get(0);
        int width = getWidth(region, height);
        Foliage2 foliage10 = new Foliage2(foliageAtlas, width);
        foliage10.setPosition(GdxGame.DISPLAY_WIDTH * 0.4f, GdxGame.DISPLAY_HEIGHT - foliage10.getHeight());
        _foliages.add(foliage10);
        Monkey2 monkey10 = new Monkey2(bodyUp, false, true, GdxGame.DISPLAY_WIDTH / 9);
        monkey10.setPosition(GdxGame.DISPLAY_WIDTH * 0.4f, GdxGame.DISPLAY_HEIGHT * 0.7f);
        _monkeys.add(monkey10);

        foliageAtlas = GdxGame.getInstance().getAssetManager().getTextureAtlas("monkey/foliage_08/foliage.atlas");
        height = (int)(GdxGame.DISPLAY_HEIGHT * 0.8f);
        region = foliageAtlas.getRegions().get(0);
        width = getWidth(region, height);
        Foliage2 foliage2 = new Foliage2(foliageAtlas, width);
        // Places the right edge 1.5 foliage widths left of the screen's right edge.
        foliage2.setPosition(GdxGame.DISPLAY_WIDTH - foliage2.getWidth() * 2.5f, GdxGame.DISPLAY_HEIGHT - foliage2.getHeight());
        _foliages.add(foliage2);
        Monkey2 monkey2 = new Monkey2(bodyUp, false, true, GdxGame.DISPLAY_WIDTH / 9);
        monkey2.setPosition(GdxGame.DISPLAY_WIDTH * 0.6f, GdxGame.DISPLAY_HEIGHT * 0.7f);
        _monkeys.add(monkey2);

        //***** ОДНА ИЗ СЕРЕДИННЫХ ПАЛЬМ И ОБЕЗЬЯНКА НА НЕЙ *****//

        foliageAtlas = GdxGame.getInstance().getAssetManager().getTextureAtlas("monkey/foliage_05/foliage.atlas");
        Foliage3 foliage3 = new Foliage3(foliageAtlas, (int)(GdxGame.DISPLAY_WIDTH * 0.15f));
        foliage3.setPosition(GdxGame.DISPLAY_WIDTH * 0.45f, GdxGame.DISPLAY_HEIGHT * 0.26f);
        _foliages.add(foliage3);
        Monkey monkey3 = new Monkey(bodyDown, false, false, GdxGame.DISPLAY_WIDTH / 9);
        // Monkey positions on middle and lower foliage are offsets from the foliage's already-set
        // position, scaled by the monkey's own size. The foliage must therefore be positioned
        // first.
        monkey3.setPosition(foliage3.getX() + monkey3.getWidth() * 0.2f, foliage3.getY() + monkey3.getHeight() * 0.2f);
        _monkeys.add(monkey3);

        //***** ВТОРАЯ СРЕДИНЯЯ ПАЛЬМА И ОБЕЗЬЯНКА НА НЕЙ *****//

        foliageAtlas = GdxGame.getInstance().getAssetManager().getTextureAtlas("monkey/foliage_06/foliage.atlas");
        height = (int)(GdxGame.DISPLAY_HEIGHT * 0.8f);
        region = foliageAtlas.getRegions().get(0);
        width = getWidth(region, height);
        Foliage4 foliage4 = new Foliage4(foliageAtlas, width);
        // Shifts the foliage 10% of its width left of the right edge and lowers it by 10% of its
        // height below the top.
        foliage4.setPosition(GdxGame.DISPLAY_WIDTH - foliage4.getWidth() * 0.9f, GdxGame.DISPLAY_HEIGHT - foliage4.getHeight() * 1.1f);
        _foliages.add(foliage4);
        Monkey monkey4 = new Monkey(bodyDown, false, false, GdxGame.DISPLAY_WIDTH / 9);
        monkey4.setPosition(foliage4.getX() + monkey4.getWidth() * 1.5f, foliage4.getY() + monkey4.getHeight() * 3.7f);
        _monkeys.add(monkey4);

        //***** ПРАВАЯ СРЕДНЯЯ ВЕРХНЯЯ ПАЛЬМА (НИЖНЯЯ СЕРИЯ) И ОБЕЗЬЯНА НА НЕЙ *****//

        foliageAtlas = GdxGame.getInstance().getAssetManager().getTextureAtlas("monkey/foliage_04/foliage.atlas");
        Foliage5 foliage5 = new Foliage5(foliageAtlas, (int)(GdxGame.DISPLAY_WIDTH * 0.50f));
        foliage5.setPosition(0, GdxGame.DISPLAY_HEIGHT - foliage5.getHeight());
        _foliages.add(foliage5);

        Monkey monkey5 = new Monkey(bodyDown, false, false, (int)(GdxGame.DISPLAY_WIDTH * 0.13f));
        monkey5.setPosition(foliage5.getX() + monkey5.getWidth() * 0.3f, foliage5.getY() + monkey5.getHeight() * 0.48f);
        _monkeys.add(monkey5);

        //*********** НИЖНЯЯ ПРАВАЯ ПАЛЬМА И ОБЕЗЬЯНКА НА НЕЙ *****//

        foliageAtlas = GdxGame.getInstance().getAssetManager().getTextureAtlas("monkey/foliage_01/foliage.atlas");
        Foliage6 foliage6 = new Foliage6(foliageAtlas, (int)(GdxGame.DISPLAY_WIDTH * 0.3f));
        foliage6.setPosition(GdxGame.DISPLAY_WIDTH - foliage6.getWidth(), 0);
        _foliages.add(foliage6);

        Monkey monkey6 = new Monkey(bodyDown, false, false, (int)(GdxGame.DISPLAY_WIDTH * 0.14f));
        monkey6.setPosition(foliage6.getX() + monkey6.getWidth() * 0.8f, foliage6.getY() + monkey6.getHeight() * 0.8f);
        _monkeys.add(monkey6);

        //******* ЛЕВАЯ НИЖНЯЯ ПАЛЬМА И ОБЕЗЬЯНКА НА НЕЙ ******//

        foliageAtlas = GdxGame.getInstance().getAssetManager().getTextureAtlas("monkey/foliage_02/foliage.atlas");
        Foliage7 foliage7 = new Foliage7(foliageAtlas, (int)(GdxGame.DISPLAY_WIDTH * 0.3f));
        // A negative x pushes 30% of this foliage past the left screen edge.
        foliage7.setPosition(- foliage7.getWidth() * 0.3f, 0);
        _foliages.add(foliage7);

        Monkey monkey7 = new Monkey(bodyDown, true, false, (int)(GdxGame.DISPLAY_WIDTH * 0.15f));
        monkey7.setPosition(foliage7.getX() + monkey7.getWidth() * 0.5f, foliage7.getY() + monkey7.getHeight() * 0.2f);
        _monkeys.add(monkey7);

        //*********** ЛЕВАЯ СРЕДНЯЯ ПАЛЬМА ИЗ НИЖНЕЙ СЕРИИ И ОБЕЗЬЯНКА НА НЕЙ ********//

        foliageAtlas = GdxGame.getInstance().getAssetManager().getTextureAtlas("monkey/foliage_03/foliage.atlas");
        Foliage8 foliage8 = new Foliage8(foliageAtlas, (int)(GdxGame.DISPLAY_WIDTH * 0.25f));
        // A negative y pushes 30% of the foliage below the bottom edge. foliage9 below does the
        // same with 35%.
        foliage8.setPosition(GdxGame.DISPLAY_WIDTH * 0.35f, - foliage8.getHeight() * 0.3f);
        _foliages.add(foliage8);

        Monkey monkey8 = new Monkey(bodyDown, true, false, (int)(GdxGame.DISPLAY_WIDTH * 0.13f));
        monkey8.setPosition(foliage8.getX() + monkey8.getWidth() * 0.5f, foliage8.getY() + monkey8.getHeight() * 0.9f);
        _monkeys.add(monkey8);

        //******* ДВЕ ЛЕВЫЕ ПАЛЬМЫ *********//

        foliageAtlas = GdxGame.getInstance().getAssetManager().getTextureAtlas("monkey/foliage_09/foliage.atlas");
        Foliage9 foliage9 = new Foliage9(foliageAtlas, (int)(GdxGame.DISPLAY_WIDTH * 0.11f));
        foliage9.setPosition(GdxGame.DISPLAY_WIDTH * 0.25f, - foliage9.getHeight() * 0.35f);
        _foliages.add(foliage9);

        Monkey monkey9 = new Monkey(bodyDown, false, false, (int)(GdxGame.DISPLAY_WIDTH * 0.13f));
        monkey9.setPosition(foliage9.getX() - monkey9.getWidth() * 0.05f, foliage9.getY() + monkey9.getHeight() * 4.3f);
        _monkeys.add(monkey9);

        // Must run after every monkey has its final position, because the rectangles copy the
        // positions at this moment. addMonkeys then pairs monkeys with foliage.
        initMonkeysBounds();
        addMonkeys();
    }

    private void addMonkeys() {
        // Loops over the foliage count and reads the monkey at the same index, so _monkeys needs
        // at least as many entries as _foliages.
        for (int i = 0; i < _foliages.size; i++) {
            Foliage foliage = _foliages.get(i);
            // Hands monkey i to foliage i before that foliage joins the stage. The monkeys are
            // never added to the stage directly in this class.
            foliage.addMonkey(_monkeys.get(i));
            addActor(foliage);
        }
    }

    @Override
    public void actActors(float delta) {
        super.actActors(delta);
        // The state check stops the transition from being requested again on every frame once the
        // reward state is set.
        if (_count == 10 && getState() != GameState.GO_TO_REWARD)
            setState(GameState.GO_TO_REWARD);
    }

    /**
     * Integer arithmetic that multiplies before dividing, so the result is truncated. For a 400 by
     * 800 texture and a height of 700: 400 * 700 / 800 = 350. A texture of height 0 throws
     * ArithmeticException.
     */
    public int getWidth(Texture texture, int height) {
        int originalHeight = texture.getHeight();
        int originalWidth = texture.getWidth();
        return originalWidth * height / originalHeight;
    }

    /**
     * Same scaling as the Texture overload, but uses the region's own size rather than its whole
     * page. For a 300 by 900 region and a height of 760: 228000 / 900 = 253.
     */
    public int getWidth(TextureRegion texture, int height) {
        int originalHeight = texture.getRegionHeight();
        int originalWidth = texture.getRegionWidth();
        return originalWidth * height / originalHeight;
    }

    @Override
    public void draw() {
        super.draw();
    }

    /**
     * Outlines every click rectangle in a colour picked by its index, so each rectangle can be
     * matched to its monkey while the bounds are tuned.
     */
    private void drawBounds() {
        ShapeRenderer shape = new ShapeRenderer();
        shape.begin(ShapeRenderer.ShapeType.Line);
        Color color = Color.RED;
        shape.setColor(color);
        // Indexes above 9 keep the colour of the previous rectangle.
        for (int i = 0; i < _monkeysBounds.size; i++) {
            Rectangle rectangle = _monkeysBounds.get(i);
            switch (i) {
                case 0:
                    color = Color.BLACK;
                    break;
                case 1:
                    color = Color.RED;
                    break;
                case 2:
                    color = Color.BLUE;
                    break;
                case 3:
                    color = Color.GRAY;
                    break;
                case 4:
                    color = Color.ORANGE;
                    break;
                case 5:
                    color = Color.PINK;
                    break;
                case 6:
                    color = Color.PURPLE;
                    break;
                case 7:
                    color = Color.YELLOW;
                    break;
                case 8:
                    color = Color.WHITE;
                    break;
                case 9:
                    color = Color.TEAL;
                    break;
            }
            shape.setColor(color);
            shape.rect(rectangle.x, rectangle.y, rectangle.width, rectangle.height);
        }
        shape.end();
    }

    /**
     * Each rectangle starts as the monkey's own bounds and is then widened per index to cover the
     * visible pose. Index order is monkey1, monkey10, monkey2, monkey3 through monkey9, because
     * monkey10 was added second.
     */
    public void initMonkeysBounds() {
        for (int i = 0; i < _monkeys.size; i++) {
            Monkey monkey = _monkeys.get(i);
            Rectangle rect = new Rectangle(monkey.getX(), monkey.getY(), monkey.getWidth(), monkey.getHeight());
            switch (i) {
                case 0:
                    // Index 0 centres a rectangle twice as wide on the monkey. A monkey at x = 100
                    // with width 50 gets x = 75 and width 100.
                    rect = new Rectangle(monkey.getX() - monkey.getWidth() / 2f, monkey.getY(), monkey.getWidth() * 2, monkey.getHeight());
                    break;
                case 1:
                    rect = new Rectangle(monkey.getX() - monkey.getWidth() * 0.2f, monkey.getY() - monkey.getHeight() * 0.05f, monkey.getWidth() * 1.2f, monkey.getHeight() * 2f);
                    break;
                case 2:
                    rect = new Rectangle(monkey.getX() - monkey.getWidth() / 2f, monkey.getY(), monkey.getWidth() * 1.7f, monkey.getHeight());
                    break;
                case 3:
                    rect = new Rectangle(monkey.getX() - monkey.getWidth() / 2f, monkey.getY() - monkey.getHeight() * 0.1f, monkey.getWidth() * 2f, monkey.getHeight() * 3f);
                    break;
                case 4:
                    rect = new Rectangle(monkey.getX() - monkey.getWidth() / 2f, monkey.getY() - monkey.getHeight() / 2f, monkey.getWidth() * 2f, monkey.getHeight() * 3);
                    break;
                case 5:
                    // Index 5 (monkey5, whose foliage sits at x = 0) starts at the left screen
                    // edge regardless of the monkey's x, and is 1.6 monkey widths wide.
                    rect = new Rectangle(0, monkey.getY() - monkey.getHeight() * 0.3f, monkey.getWidth() * 1.6f, monkey.getHeight() * 2.1f);
                    break;
                case 6:
                    rect = new Rectangle(monkey.getX() - monkey.getWidth() * 0.6f, monkey.getY() - monkey.getHeight() * 0.8f, monkey.getWidth() * 2, monkey.getHeight() * 2.8f);
                    break;
                case 7:
                    rect = new Rectangle(monkey.getX() - monkey.getWidth() * 0.6f, monkey.getY() - monkey.getHeight() * 0.8f, monkey.getWidth() * 2f, monkey.getHeight() * 2.9f);
                    break;
                case 8:
                    rect = new Rectangle(monkey.getX() - monkey.getWidth() * 0.3f, monkey.getY() - monkey.getHeight() * 0.3f, monkey.getWidth() * 2, monkey.getHeight() * 2.1f);
                    break;
                case 9:
                    rect = new Rectangle(monkey.getX() - monkey.getWidth() * 0.2f, monkey.getY() - monkey.getHeight() * 0.3f, monkey.getWidth() * 1.2f, monkey.getHeight() * 2.5f);
                    break;
            }
            _monkeysBounds.add(rect);
        }
    }

    @Override
    public void showHelp() {
        // Points the hand at the first monkey, in array order, that is still HIDDEN. If none is
        // hidden, no hand is shown and super.showHelp is not called.
        for (Monkey monkey : _monkeys) {
            if (monkey.getState() == Monkey.MonkeyState.HIDDEN) {
                ((MonkeyHelpHand)getHand()).show(monkey);
                // The cast assumes getHand returns the MonkeyHelpHand built by createHelpHand.
                super.showHelp();
                break;
            }
        }
    }

    @Override
    public String[] getAssets() {
        return GameAssets.MONKEY_ASSETS;
    }

    @Override
    public String[] getRewardAssets() {
        return GameAssets.MONKEY_REWARD_ASSETS;
    }

    @Override
    public void dispose() {
        // The base stage is disposed first. Then each monkey is disposed and the fields are
        // nulled, so no method that reads these arrays may run after this.
        super.dispose();
        for (Monkey monkey : _monkeys) {
            monkey.dispose();
        }
        _monkeys = null;
        removeListener(_clickListener);
        _clickListener = null;
        _monkeysBounds = null;
        _foliages = null;
    }

    /**
     * An inner class, so it reads and changes the stage's arrays, _count and state directly.
     */
    class MonkeyClickListener extends ClickListener {

        @Override
        public void clicked(InputEvent event, float x, float y) {
            // Taps in any state other than GAME or SHOW_HELP are ignored.
            switch (getState()) {
                case GAME:
                    hitTheMonkeys(x, y);
                    break;
                case SHOW_HELP:
                    // A tap on the help button is left to that button. Any other tap closes the
                    // help and also counts as a game tap.
                    if (!getHelpButton().hit(x, y)) {
                        hideHelp();
                        hitTheMonkeys(x, y);
                    }
                    break;
            }
        }

        private void hitTheMonkeys(float x, float y) {
            // The first rectangle that contains the point ends the search, even if its monkey is
            // already revealed. Where rectangles overlap, the earlier index therefore shadows the
            // later one.
            for (int i = 0; i < _monkeysBounds.size; i++) {
                Rectangle rectangle = _monkeysBounds.get(i);
                // Edges are inclusive on all four sides.
                if ((x >= rectangle.getX() && x <= rectangle.getX() + rectangle.getWidth()) &&
                        (y >= rectangle.getY() && y <= rectangle.getY() + rectangle.getHeight())) {
                    Monkey monkey = _monkeys.get(i);
                    // Only a HIDDEN monkey counts, so tapping an already revealed monkey again
                    // does not raise _count or play a voice.
                    if (monkey.getState() == Monkey.MonkeyState.HIDDEN) {
                        monkey.setState(Monkey.MonkeyState.APPEAR);
                        // Opens the foliage at the same index, which is the one that holds this
                        // monkey.
                        _foliages.get(i).openLeaves();
                        // Increments before choosing the voice, so the first find plays voice 19
                        // and the tenth plays voice 28.
                        _count++;
                        // озвучка по числу найденных обезьянок
                        playVoice(GdxGame.getInstance().getAssetManager().getSound(GdxGame.getInstance().getVoice(_count + 18)));
                    }
                    break;
                }
            }
        }
    }
}
