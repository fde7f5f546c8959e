/*
 * Builds the scrolling main menu scene: a layered jungle backdrop, three lianas, a web and a rock
 * as decoration, and ten animal actors registered in the inherited _menuActors list.
 * resetActorsPosition places everything across about three screen widths from one scroll offset,
 * hangs some animals from the lianas, and puts the six lock icons from the inherited _locks list
 * next to particular animals. draw paints everything back to front in one fixed order,
 * interleaving backdrop layers with actors, and act advances only some of the animals before the
 * superclass.
 */
package com.ellerix.jungle.menu;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;
import com.ellerix.common.MyActor;
import com.ellerix.common.menu.MenuActor;
import com.ellerix.common.menu.ScrolledMenuActor;
import com.ellerix.jungle.GdxGame;
import com.ellerix.jungle.menu.panda.Panda;
import com.ellerix.jungle.snake.Snake;
import com.ellerix.jungle.spider.Spider;

public class GameScrolledMenuActor extends ScrolledMenuActor {


    private Chameleon _chameleon;
    private Crab _crab;
    private Crocodile _crocodile;
    private Frog _frog;
    private Lion _lion;
    private MenuMonkey _monkey;
    private Panda _panda;
    private Parrot _parrot;
    private MenuActor _rock;
    private Snake _snake;
    private Spider _spider;
    private MenuActor _web;
    private Array<TextureAtlas.AtlasRegion> _menuRegions;
    private Array<TextureAtlas.AtlasRegion> _backgrounds;
    private Background _background;

    private MenuActor _liana1;
    private MenuActor _liana2;
    private MenuActor _liana3;

    public GameScrolledMenuActor() {

        // The region indices used below are fixed, so the menu atlas must hold at least five
        // regions and the background atlas at least eight.
        _menuRegions = GdxGame.getInstance().getAssetManager().
                getTextureAtlas("menu/menu/menu.atlas").getRegions();

        _backgrounds = GdxGame.getInstance().getAssetManager().
                getTextureAtlas("monkey/background/background.atlas").getRegions();

        // Background takes three background-atlas regions for trees, bush and grass, then three
        // menu-atlas regions for palm, leaf and mountain, matching its parameter order.
        _background = new Background(
                _backgrounds.get(0), _backgrounds.get(1), _backgrounds.get(7),
                _menuRegions.get(0), _menuRegions.get(1), _menuRegions.get(4)
        );

        _liana1 = new MenuActor("liana1", _backgrounds.get(6),
                (int) (GdxGame.DISPLAY_WIDTH * 0.3f));

        _liana2 = new MenuActor("liana2", _backgrounds.get(5),
                (int) (GdxGame.DISPLAY_WIDTH * 0.5f));

        _liana3 = new MenuActor("liana3", _backgrounds.get(4),
                (int) (GdxGame.DISPLAY_WIDTH * 0.5f));

        // Each add method builds one animal and appends it to _menuActors in this order; the web
        // and rock are created alongside the spider and frog but are never added to that list.
        addPanda();
        addChameleon();
        addCrab();
        addCrocodile();
        addMonkey();
        addSpider();
        addLion();
        addSnake();
        addFrog();
        addParrot();
    }

    @Override
    public void resetActorsPosition(float x, float y) {
        // Most actors get the scroll offset x added to fixed multiples of the screen size. The y
        // offset is applied only to the crab and monkey, and it is passed on to the background,
        // which ignores it.
        super.resetActorsPosition(x, y);
        _panda.setPosition(
                GdxGame.DISPLAY_WIDTH * .5f + x,
                GdxGame.DISPLAY_HEIGHT - _panda.getHeight()
        );
        _crab.setPosition(GdxGame.DISPLAY_WIDTH * .65f + x,
                GdxGame.DISPLAY_HEIGHT * .3f + y
        );

        // Example: with x at minus one screen width, the crocodile's body sits 1.7 widths right of
        // the origin, beyond the right edge, so it appears only after further scrolling.
        _crocodile.setPosition(GdxGame.DISPLAY_WIDTH * 2.7f + x, 0);

        _liana1.setPosition(
                _liana1.getWidth() * 0.3f + x,
                GdxGame.DISPLAY_HEIGHT - _liana1.getHeight()
        );

        // The monkey hangs from liana1, so liana1 must be placed first; the same holds for liana2
        // with the parrot and liana3 with the chameleon.
        _monkey.setPosition(_monkey.getWidth() * 1.3f + x,
                _liana1.getY() + y + _monkey.getHeight() * .05f);

        _web.setPosition(
                GdxGame.DISPLAY_WIDTH * 1.255f + x, GdxGame.DISPLAY_HEIGHT * 0.4f
        );
        _spider.setPosition(
                GdxGame.DISPLAY_WIDTH * 1.5f + x, GdxGame.DISPLAY_HEIGHT * 0.76f
        );
        _lion.setPosition(
                GdxGame.DISPLAY_WIDTH * .9f + x, GdxGame.DISPLAY_HEIGHT * 0.5f
        );

        _snake.setPosition(
                GdxGame.DISPLAY_WIDTH * 1.9f + x, GdxGame.DISPLAY_HEIGHT * 0.4f
        );
        _frog.setPosition(
                GdxGame.DISPLAY_WIDTH * 2.25f + x, GdxGame.DISPLAY_HEIGHT * 0.38f
        );

        _rock.setPosition(
                GdxGame.DISPLAY_WIDTH * 2.32f + x, GdxGame.DISPLAY_HEIGHT * 0.33f
        );

        _liana2.setPosition(
                GdxGame.DISPLAY_WIDTH * 2.0f + x,
                GdxGame.DISPLAY_HEIGHT - _liana2.getHeight() * .8f
        );

        // x is not added here because liana2's position already includes it.
        _parrot.setPosition(
                _liana2.getX() + GdxGame.DISPLAY_WIDTH * 0.25f,
                _liana2.getY() + GdxGame.DISPLAY_HEIGHT * 0.075f
        );

        _liana3.setPosition(
                GdxGame.DISPLAY_WIDTH * 2.48f + x,
                GdxGame.DISPLAY_HEIGHT - _liana3.getHeight() * 1.5f
        );

        _chameleon.setPosition(
                _liana3.getX() + GdxGame.DISPLAY_WIDTH * 0.12f,
                _liana3.getY() - GdxGame.DISPLAY_HEIGHT * 0.045f
        );

        _background.setPosition(x, y);

        // The locks sit beside the crab, crocodile, spider, rock, parrot and chameleon in that
        // index order, so _locks must hold at least six entries or get throws.
        MyActor lock = _locks.get(0);
        lock.setPosition(_crab.getX() - lock.getWidth(), _crab.getY() - lock.getHeight() / 2.0f);

        lock = _locks.get(1);
        lock.setPosition(_crocodile.getX() - _crocodile.getWidth() * .5f, _crocodile.getY() + _crocodile.getHeight() * .5f);

        lock = _locks.get(2);
        lock.setPosition(_spider.getX() - lock.getWidth(), _spider.getY() - lock.getHeight() * .5f);

        lock = _locks.get(3);
        lock.setPosition(_rock.getX() + lock.getWidth() * 1.5f, _rock.getY());

        lock = _locks.get(4);
        lock.setPosition(_parrot.getX() + lock.getWidth(), _parrot.getY() - lock.getHeight() * 0.3f);

        lock = _locks.get(5);
        lock.setPosition(_chameleon.getX() + lock.getWidth() * 4.0f, _chameleon.getY());

        _background.setPosition(x, y);
    }

    /**
     * Later calls paint over earlier ones. The mountain, trees, lianas and web come first, the
     * lion and snake sit between the palm layer and the bushes, the other animals follow, and the
     * locks and the superclass drawing end on top.
     */
    public void draw(Batch batch, float parentAlpha) {
        _background.draw(batch, parentAlpha);
        _liana3.draw(batch, parentAlpha);
        _liana1.draw(batch, parentAlpha);
        _liana2.draw(batch, parentAlpha);
        _web.draw(batch, parentAlpha);
        _background.drawPalms(batch, parentAlpha);
        _lion.draw(batch, parentAlpha);
        _snake.draw(batch, parentAlpha);
        _background.drawBush(batch, parentAlpha);
        _crocodile.draw(batch, parentAlpha);
        _panda.draw(batch, parentAlpha);
        _crab.draw(batch, parentAlpha);
        _monkey.draw(batch, parentAlpha);
        _spider.draw(batch, parentAlpha);
        _rock.draw(batch, parentAlpha);


        _frog.draw(batch, parentAlpha);
        _parrot.draw(batch, parentAlpha);

        _chameleon.draw(batch, parentAlpha);

        for (MyActor lock : _locks)
            lock.draw(batch, parentAlpha);

        super.draw(batch, parentAlpha);

    }

    /**
     * Only the panda, crab, spider, parrot and monkey are advanced here, before the superclass
     * act.
     */
    public void act(float delta) {
        _panda.act(delta);
        _crab.act(delta);
        _spider.act(delta);
        _parrot.act(delta);
        _monkey.act(delta);
        super.act(delta);
    }

    private void addPanda() {
        TextureRegion fruit = _menuRegions.get(2);
        _panda = new Panda(fruit, (int) (GdxGame.DISPLAY_WIDTH * .12f));
        _menuActors.add(_panda);
    }

    private void addFrog() {
        _frog = new Frog((int) (GdxGame.DISPLAY_WIDTH * .2f));
        _rock = new MenuActor("rock", _menuRegions.get(3), (int) (GdxGame.DISPLAY_WIDTH * .12f));
        _menuActors.add(_frog);
    }

    private void addParrot() {
        _parrot = new Parrot((int) (GdxGame.DISPLAY_WIDTH * .1f));
        _menuActors.add(_parrot);
    }

    private void addSnake() {
        _snake = new Snake(true, (int) (GdxGame.DISPLAY_WIDTH * 0.15f));
        _menuActors.add(_snake);
    }

    private void addMonkey() {
        Array<TextureAtlas.AtlasRegion> bodyRegions = GdxGame.getInstance().getAssetManager().
                getTextureAtlas("monkey/body/body.atlas").getRegions();
        TextureRegion body = bodyRegions.get(0);
        _monkey = new MenuMonkey(body,
                false, false, (int) (GdxGame.DISPLAY_WIDTH * 0.15f)
        );
        _menuActors.add(_monkey);
    }

    private void addCrab() {
        _crab = new Crab((int) (GdxGame.DISPLAY_WIDTH * .1f));
        _menuActors.add(_crab);
    }

    private void addSpider() {
        _web = new MenuActor("web",
                GdxGame.getInstance().getAssetManager().
                        getTexture("spider/web.png"), (int) (GdxGame.DISPLAY_WIDTH * .57f)
        );
        _spider = new Spider((int) (GdxGame.DISPLAY_WIDTH * .08f));

        _menuActors.add(_spider);
    }

    private void addCrocodile() {
        _crocodile = new Crocodile();
        _menuActors.add(_crocodile);
    }

    private void addLion() {
        _lion = new Lion(
                GdxGame.getInstance().getAssetManager().
                        getTexture("lion/lion/body.png"),
                GdxGame.getInstance().getAssetManager().
                        getTextureAtlas("lion/lion/eyes/eyes.atlas"),
                GdxGame.getInstance().getAssetManager().
                        getTextureAtlas("lion/lion/tail/tail.atlas"),
                GdxGame.getInstance().getAssetManager().
                        getTextureAtlas("lion/lion/mouth/mouth.atlas")

        );
        _menuActors.add(_lion);
    }

    private void addChameleon() {
        _chameleon = new Chameleon((int) (GdxGame.DISPLAY_WIDTH * 0.2f));
        _menuActors.add(_chameleon);
    }

    @Override
    public void dispose() {
        // After dispose the monkey, background and region arrays are null, so draw and act must
        // not be called again.
        super.dispose();
        _monkey.dispose();
        _monkey = null;
        _backgrounds = null;
        _background = null;
        _menuRegions = null;
    }
}
