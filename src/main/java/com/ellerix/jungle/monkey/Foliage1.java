/*
 * Foliage scene with two right-hand leaves, one left-hand leaf and coconuts, cut from atlas
 * regions 1 to 4. The leaves are anchored to the top of the display rather than to the foliage's
 * y. openLeaves swings the leaves aside by rotating them over half a second. The coconuts are
 * drawn with the backdrop, behind the monkey.
 */
package com.ellerix.jungle.monkey;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Array;
import com.ellerix.common.MyActor;
import com.ellerix.jungle.GdxGame;

public class Foliage1 extends Foliage {

    private MyActor _rightFrontFoliage_1;
    private MyActor _rightFrontFoliage_2;
    private MyActor _leftFrontFoliage;
    private MyActor _coconuts;

    public Foliage1(TextureAtlas atlas, int width) {
        super(atlas, width);
        // Same regions the base class read; this scene needs indices 1 through 4 to exist.
        Array<TextureAtlas.AtlasRegion> foliageRegions = atlas.getRegions();

        _rightFrontFoliage_1 = new MyActor(foliageRegions.get(1), (int) (width * 0.5f));
        // Pivot on the top-left corner, so rotation swings the leaf about that corner.
        _rightFrontFoliage_1.setOrigin(0, _rightFrontFoliage_1.getHeight());

        _rightFrontFoliage_2 = new MyActor(foliageRegions.get(2), (int) (width * 0.4f));
        _rightFrontFoliage_2.setOrigin(0, _rightFrontFoliage_2.getHeight());

        _leftFrontFoliage = new MyActor(foliageRegions.get(4), (int) (width * 0.35f));
        // Pivot on the top-right corner, mirroring the right-hand leaves.
        _leftFrontFoliage.setOrigin(_leftFrontFoliage.getWidth(), _leftFrontFoliage.getHeight());

        _coconuts = new MyActor(foliageRegions.get(3), (int) (width * 0.3f));
    }

    @Override
    public void drawBack(Batch batch, float parentAlpha) {
        super.drawBack(batch, parentAlpha);
        // Coconuts are drawn in the back pass so the monkey appears in front of them; they are not
        // given act.
        _coconuts.draw(batch, parentAlpha);
    }

    @Override
    public void drawLeaves(Batch batch, float parentAlpha) {
        _leftFrontFoliage.drawRegion(batch, parentAlpha);
        _rightFrontFoliage_1.drawRegion(batch, parentAlpha);
        _rightFrontFoliage_2.drawRegion(batch, parentAlpha);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        _leftFrontFoliage.act(delta);
        _rightFrontFoliage_1.act(delta);
        _rightFrontFoliage_2.act(delta);
    }

    @Override
    public void setPosition(float x, float y) {
        super.setPosition(x, y);
        // Placing each y at DISPLAY_HEIGHT minus 80% of the leaf height leaves its top fifth above
        // the screen. The left leaf and the coconuts use fixed x values and ignore the x argument.
        _leftFrontFoliage.setPosition(0, GdxGame.DISPLAY_HEIGHT - _leftFrontFoliage.getHeight() * 0.8f);
        _rightFrontFoliage_1.setPosition(getWidth() * 0.3f + x, GdxGame.DISPLAY_HEIGHT - _rightFrontFoliage_1.getHeight() * 0.8f);
        _rightFrontFoliage_2.setPosition(getWidth() * 0.25f + x, GdxGame.DISPLAY_HEIGHT - _rightFrontFoliage_2.getHeight() * 0.9f);
        _coconuts.setPosition(getWidth() * 0.13f, GdxGame.DISPLAY_HEIGHT - _coconuts.getHeight() * 0.8f);
    }

    @Override
    public void openLeaves() {
        // rotateTo targets absolute angles, so calling openLeaves again does not add more
        // rotation.
        _leftFrontFoliage.addAction(Actions.rotateTo(-20f, 0.5f));
        _rightFrontFoliage_1.addAction(Actions.rotateTo(30f, 0.5f));
        _rightFrontFoliage_2.addAction(Actions.rotateTo(30f, 0.5f));
    }


}
