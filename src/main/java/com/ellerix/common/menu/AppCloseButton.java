/*
 * Builds the menu's close button: a shared button background from atlas region 3, with region 5 at
 * half the width drawn on top as its icon. The name "appCloseButton" is what the menu click
 * handler matches to open the exit dialog.
 */
package com.ellerix.common.menu;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.ellerix.common.MyActor;
import com.ellerix.jungle.GdxGame;

public class AppCloseButton extends MenuActor {

    private MyActor _buttonImage;

    public AppCloseButton(int width) {
        super("appCloseButton", GdxGame.getInstance().getAssetManager()
                .getTextureAtlas("settings/button/button.atlas").getRegions().get(3), width);
        _buttonImage = new MyActor(GdxGame.getInstance().getAssetManager()
                .getTextureAtlas("settings/button/button.atlas").getRegions().get(5), (int) (width * .5f));

    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        _buttonImage.draw(batch, parentAlpha);
    }

    @Override
    public void setPosition(float x, float y) {
        super.setPosition(x, y);

        // The icon is not tracked by the actor's bounds, so it is moved by hand here, inset by a
        // quarter of the width and 12% of the height.
        _buttonImage.setPosition(getWidth() * .25f + x, getHeight() * .12f + y);
    }
}
