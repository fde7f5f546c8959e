/*
 * Check mark for the quality setting: it sits at the first anchor when QualityManager reports HD
 * and at the second otherwise.
 */
package com.ellerix.common.settings;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.ellerix.common.QualityManager;

public class QualityCheckButton extends CheckButton
{
    public QualityCheckButton(TextureRegion region, int width, Vector2 button1, Vector2 button2)
    {
        super(region, width, button1, button2);
    }
    
    public boolean condition()
    {
        return QualityManager.isHD();
    }
}
