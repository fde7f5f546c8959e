/*
 * Base for foliage scenes that hide a monkey. Atlas region 0 is the backdrop and sets the actor's
 * aspect ratio. Subclasses add front leaves through drawLeaves and animate them in openLeaves,
 * both empty here. draw layers backdrop, monkey, leaves and then the monkey's eyes, so the eyes
 * stay visible over the leaves.
 */
package com.ellerix.jungle.monkey;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;

public class Foliage extends Actor {

    private Array<TextureAtlas.AtlasRegion> _foliageRegions;
    /**
     * Must be set with addMonkey before act or draw, since both call it without a check.
     */
    private Monkey _monkey;

    public Foliage(TextureAtlas atlas, int width) {
        _foliageRegions = atlas.getRegions();
        setWidth(width);
        setHeight();
    }

    public void setHeight() {
        TextureRegion region = _foliageRegions.get(0);

        int originalHeight = region.getRegionHeight();
        int originalWidth = region.getRegionWidth();

        // A 400 by 300 backdrop at width 200 gives height 150.
        int height = (int) (originalHeight * this.getWidth() / originalWidth);
        setHeight(height);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        _monkey.act(delta);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        drawBack(batch, parentAlpha);
        _monkey.draw(batch, parentAlpha);
        drawLeaves(batch, parentAlpha);
        _monkey.drawEyes(batch, parentAlpha);
    }

    public void drawBack(Batch batch, float parentAlpha) {
        // The backdrop is stretched to the actor's full size.
        batch.draw(_foliageRegions.get(0), getX(), getY(), getWidth(), getHeight());
    }

    public void drawLeaves(Batch batch, float parentAlpha) {
    }

    public TextureRegion getFoliageRegion(int index) {
        return _foliageRegions.get(index);
    }

    @Override
    public void setPosition(float x, float y) {
        super.setPosition(x, y);
    }

    public void openLeaves() {
    }

    public void addMonkey(Monkey monkey) {
        _monkey = monkey;
    }
}
