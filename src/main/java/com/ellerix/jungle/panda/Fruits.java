/*
 * Tracks one fruit sort: it holds the atlas regions and the Fruit built for the current region.
 * resetFruit steps through the regions in order, building a new Fruit for each one, and returns
 * null once all regions are used. Each sort's fruit width is a fixed fraction of the display
 * width.
 */
package com.ellerix.jungle.panda;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Array;
import com.ellerix.jungle.GdxGame;

public class Fruits {
    private int _fruitsIndex = 0;
    private Array<TextureAtlas.AtlasRegion> _regions;
    private int _fruitsSort;
    private Fruit _fruit;

    public Fruits(int fruitsSort, TextureAtlas atlas) {

        _regions = atlas.getRegions();
        _fruitsSort = fruitsSort;

        // The first fruit uses region 0, so the atlas must not be empty.
        _fruit = new Fruit(_fruitsSort, _fruitsIndex, _regions.get(_fruitsIndex), getFruitWidth());
    }

    public int getFruitIndex() {
        return _fruitsIndex;
    }

    public Fruit getCurrentFruit() {
        return _fruit;
    }

    /**
     * Sort 0 gets 20% of DISPLAY_WIDTH and sorts 1 and 2 get 18%; with width 1000 that is 200 or
     * 180. Any other sort gives width 0.
     */
    private int getFruitWidth() {
        int width = 0;
        switch (_fruitsSort) {
            case 0:
                width = (int) (GdxGame.DISPLAY_WIDTH * 0.2);
                break;
            case 1:
                width = (int) (GdxGame.DISPLAY_WIDTH * 0.18);
                break;
            case 2:
                width = (int) (GdxGame.DISPLAY_WIDTH * 0.18);
                break;

        }
        return width;
    }

    public Fruit resetFruit() {
        Fruit fruit = null;
        // The index advances even when no fruit is built, and _fruit keeps the last one. With
        // three regions, two calls return fruits for regions 1 and 2, and the third returns null.
        _fruitsIndex++;

        if(_fruitsIndex < _regions.size) {
            _fruit = new Fruit(_fruitsSort, _fruitsIndex, _regions.get(_fruitsIndex), getFruitWidth());
            fruit = _fruit;
        }

        return fruit;

    }

    public void dispose() {
        // Only the current fruit's sounds are released here.
        _fruit.dispose();
    }

}
