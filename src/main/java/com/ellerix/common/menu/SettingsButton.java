/*
 * Builds the menu's settings button: the shared button background from atlas region 3, with region
 * 0 at 70% of the width drawn centred on top as its icon. The name "settingsButton" is what the
 * menu click handler matches to open the parent-control dialog.
 */
package com.ellerix.common.menu;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.ellerix.common.MyActor;
import com.ellerix.jungle.GdxGame;

public class SettingsButton extends MenuActor {
    private MyActor _buttonImage;

    public SettingsButton(int width) {
        super("settingsButton", GdxGame.getInstance().getAssetManager()
                .getTextureAtlas("settings/button/button.atlas").getRegions().get(3), width);
        _buttonImage = new MyActor(GdxGame.getInstance().getAssetManager()
                .getTextureAtlas("settings/button/button.atlas").getRegions().get(0), (int) (width * .7f));
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        _buttonImage.draw(batch, parentAlpha);
    }

    @Override
    public void setPosition(float x, float y) {
        super.setPosition(x, y);

        // Centres the icon within the button; for example, a 72 wide button with a 50 wide icon
        // places the icon 11 pixels in from x.
        _buttonImage.setPosition((getWidth() - _buttonImage.getWidth()) / 2 + x, (getHeight() - _buttonImage.getHeight()) / 2 + y);
    }
}
