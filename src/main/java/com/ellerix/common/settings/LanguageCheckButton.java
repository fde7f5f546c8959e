/*
 * Check mark for the language setting: it sits at the first anchor when the game's language
 * manager reports Russian and at the second otherwise.
 */
package com.ellerix.common.settings;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.ellerix.jungle.GdxGame;

public class LanguageCheckButton extends CheckButton
{
    public LanguageCheckButton(TextureRegion region, int width, Vector2 button1, Vector2 button2)
    {
        super(region, width, button1, button2);
    }
    
    public boolean condition()
    {
        return GdxGame.getInstance().getLanguageManager().isRussian();
    }
}
