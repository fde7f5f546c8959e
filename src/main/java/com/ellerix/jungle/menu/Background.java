/*
 * Builds a scrolling jungle backdrop from one wide mountain image and five rows of repeated
 * decoration actors: grass, bushes, palms, leaves and trees, each held in its own array.
 * setPosition lays out every row from a single scroll offset, and moves the mountain and trees
 * more slowly than the other rows to give depth. Drawing is split across draw, drawPalms and
 * drawBush so a caller can place other actors between the far, middle and near layers.
 */
package com.ellerix.jungle.menu;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;
import com.ellerix.common.menu.MenuActor;
import com.ellerix.jungle.GdxGame;

public class Background extends MenuActor {

    private Array<MenuActor> _bushes;
    private Array<MenuActor> _palms;
    private Array<MenuActor> _leaves;
    private Array<MenuActor> _grass;

    private Array<MenuActor> _trees;

    public Background(TextureRegion treesRegion, TextureRegion bushRegion,
                      TextureRegion grassRegion, TextureRegion palmRegion,
                      TextureRegion leafRegion, TextureRegion mountainRegion) {
        // The mountain is 2.5 screen widths wide, and the next line halves whatever height the
        // superclass gave it.
        super("background", mountainRegion, (int) (GdxGame.DISPLAY_WIDTH * 2.5f));
        setHeight(getHeight() / 2);
        _bushes = new Array<MenuActor>();
        _palms = new Array<MenuActor>();
        _leaves = new Array<MenuActor>();
        _grass = new Array<MenuActor>();
        _trees = new Array<MenuActor>();
        int i;
        for (i = 0; i < 5; i++) {
            MenuActor grass = new MenuActor("", grassRegion, GdxGame.DISPLAY_WIDTH);
            _grass.add(grass);
            grass.setHeight(GdxGame.DISPLAY_HEIGHT * 0.5f);
        }
        // Bushes are 0.8 of the screen width; the same variable is then set to 0.3 for both palms
        // and leaves.
        int width = (int) (GdxGame.DISPLAY_WIDTH * 0.8f);
        for (i = 0; i < 6; i++) {
            MenuActor bush = new MenuActor("", bushRegion, width);
            _bushes.add(bush);
        }
        width = (int) (GdxGame.DISPLAY_WIDTH * 0.3f);
        for (i = 0; i < 6; i++) {
            MenuActor palm = new MenuActor("", palmRegion, width);
            palm.setHeight(GdxGame.DISPLAY_HEIGHT * 0.52f);
            _palms.add(palm);
        }
        for (i = 0; i < 5; i++) {
            MenuActor leaf = new MenuActor("", leafRegion, width);
            _leaves.add(leaf);
        }

        for (i = 0; i < 5; i++) {
            MenuActor tree = new MenuActor("", treesRegion, GdxGame.DISPLAY_WIDTH);
            tree.setHeight(GdxGame.DISPLAY_HEIGHT * 0.7f);
            _trees.add(tree);
        }
    }

    public Array<MenuActor> getBushes() {
        return _bushes;
    }

    public Array<MenuActor> getTrees() {
        return _trees;
    }

    public Array<MenuActor> getPalms() {
        return _palms;
    }

    public Array<MenuActor> getLeaves() {
        return _leaves;
    }

    public Array<MenuActor> getGrass() {
        return _grass;
    }

    /**
     * Far layer only: the mountain first, then the trees painted over it.
     */
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        for (MenuActor menuActor : _trees) {
            menuActor.draw(batch, parentAlpha);
        }
    }

    /**
     * Middle layer, drawn in this order so that leaves cover palms and grass covers both.
     */
    public void drawPalms(Batch batch, float parentAlpha) {

        for (MenuActor menuActor : _palms) {
            menuActor.draw(batch, parentAlpha);
        }
        for (MenuActor menuActor : _leaves) {
            menuActor.draw(batch, parentAlpha);
        }

        for (MenuActor menuActor : _grass) {
            menuActor.draw(batch, parentAlpha);
        }
    }

    @Override
    public void setPosition(float x, float y) {

        // Every row here ignores the y argument; only x scrolls. The mountain moves at 0.6 of x
        // and the trees at 0.8, while bushes, grass, leaves and palms move by the full x, so with
        // x = -1000 the mountain shifts 600, the trees 800 and the rest 1000.
        super.setPosition(0.6f * x - getWidth() * .05f,
                GdxGame.DISPLAY_HEIGHT * 0.45f
        );

        int i;
        for (i = 0; i < _bushes.size; i++) {
            MenuActor background = _bushes.get(i);
            // Each bush starts 0.7 of its width after the previous one, so neighbours overlap.
            background.setPosition(i * background.getWidth() * .7f + x - background.getWidth() * 0.3f,
                    GdxGame.DISPLAY_HEIGHT * 0.32f);
        }

        for (i = 0; i < _grass.size; i++) {
            MenuActor background = _grass.get(i);
            background.setPosition(
                    i * background.getWidth() * .99f + x - GdxGame.DISPLAY_WIDTH * 0.3f,
                    0
            );
        }

        for (i = 0; i < _leaves.size; i++) {
            MenuActor menuActor = _leaves.get(i);
            // Leaves and palms step by two of their own widths, which leaves gaps between them.
            menuActor.setPosition(
                    i * menuActor.getWidth() * 2.0f + x + menuActor.getWidth() * 0.5f,
                    GdxGame.DISPLAY_HEIGHT * 0.4f
            );
        }

        for (i = 0; i < _palms.size; i++) {
            MenuActor menuActor = _palms.get(i);
            menuActor.setPosition(
                    i * menuActor.getWidth() * 2.0f + x - GdxGame.DISPLAY_WIDTH * 0.1f,
                    GdxGame.DISPLAY_HEIGHT - menuActor.getHeight()
            );
        }

        for (i = 0; i < _trees.size; i++) {
            MenuActor tree = _trees.get(i);
            // Trees are also top-aligned and step by 0.9 of their width, so they overlap.
            tree.setPosition(
                    0.8f * x + i * tree.getWidth() * 0.9f - GdxGame.DISPLAY_WIDTH * 0.1f,
                    GdxGame.DISPLAY_HEIGHT - tree.getHeight()
            );
        }
    }

    /**
     * Near layer, kept apart from drawPalms so a caller can draw actors between the two.
     */
    public void drawBush(Batch batch, float parentAlpha) {
        for (MenuActor menuActor : _bushes) {
            menuActor.draw(batch, parentAlpha);
        }
    }
}
