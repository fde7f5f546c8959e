/*
 * A Button that places itself just left of one of two anchor points, chosen by condition().
 * Subclasses override condition() to tie the choice to a setting.
 */
package com.ellerix.common.settings;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;

public class CheckButton extends Button
{
    private Vector2 _button1, _button2;

    public CheckButton(TextureRegion region, int width, Vector2 button1, Vector2 button2)
    {
        super(region, width);
        _button1 = button1;
        _button2 = button2;
        // This runs during construction, so an overriding condition() is called before any
        // subclass constructor body and must not rely on subclass fields.
        updatePosition();
    }

    public void updatePosition()
    {
        // True picks _button1 and false (the default here) picks _button2. The mark also drops by
        // 20% of its height, so height 50 puts it 10 below the anchor.
        if(condition())
        {
            setPosition(_button1.x - getWidth(), _button1.y - getHeight()*0.2f);
        }
        else
        {
            setPosition(_button2.x - getWidth(), _button2.y - getHeight()*0.2f);
        }
    }
    
    public boolean condition()
    {
        return false;
    }
}
