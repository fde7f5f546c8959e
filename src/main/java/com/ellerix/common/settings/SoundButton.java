/*
 * Sound toggle actor built from a background region and three child MyActors taken from the button
 * atlas. The caller gives the width, the height follows the background's aspect ratio, and the
 * icons are sized and placed relative to that width. draw renders the background, the speaker icon
 * and one of two state icons chosen by _state, which starts as ON.
 */
package com.ellerix.common.settings;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.ellerix.common.MyActor;
import com.ellerix.jungle.GdxGame;

public class SoundButton extends Actor
{
    private TextureRegion _background;
    private MyActor _soundOn;
    private MyActor _soundOf;
    private MyActor _sound;
    private SoundButtonState _state = SoundButtonState.ON;

    public enum SoundButtonState
    {
        ON,
        OFF
    }

    public SoundButton(int width)
    {
        super();
        // Regions are picked by index, so the atlas needs at least seven regions in this order;
        // indices 3 to 6 hold the background and the three icons.
        TextureAtlas atlas = GdxGame.getInstance().getAssetManager().getTextureAtlas("settings/button/button.atlas");
        Array<TextureAtlas.AtlasRegion> regions = atlas.getRegions();

        _background = regions.get(3);

        setWidth(width);
        setHeight();
        // Icon sizes scale with the button: at width 200 the two state icons are 60 wide and the
        // speaker icon is 80.
        _soundOn = new MyActor(regions.get(4), (int)(width*0.3f));
        _soundOf = new MyActor(regions.get(5), (int)(width*0.3f));
        _sound = new MyActor(regions.get(6), (int)(width*0.4f));
    }

    private void setState(SoundButtonState state)
    {
        switch (state)
        {
            case ON:
                _state = SoundButtonState.ON;
                break;
            case OFF:
                _state = SoundButtonState.OFF;
                break;
        }
    }

    public void setHeight()
    {
        int originalHeight = _background.getRegionHeight();
        int originalWidth = _background.getRegionWidth();
        int height = (int)((float)originalHeight*getWidth()/originalWidth);
        setHeight(height);
    }

    public void draw(Batch batch, float parentAlpha)
    {
        batch.draw(_background, getX(), getY(), getWidth(), getHeight());
        _sound.draw(batch,parentAlpha);
        switch (_state)
        {
            case ON:
                _soundOf.draw(batch,parentAlpha);
                break;
            case OFF:
                _soundOn.draw(batch,parentAlpha);
                break;
        }
    }

    public void setPosition(float x, float y)
    {
        super.setPosition(x, y);
        // Offsets come from the speaker icon's size: at 80 wide it sits 32 in from the left edge,
        // centred vertically. Both state icons share one spot at x + 112, so only the one drawn
        // shows.
        _sound.setPosition( _sound.getWidth()*0.4f + x, (getHeight() - _sound.getHeight())/2 + y);
        _soundOn.setPosition( _sound.getWidth()*1.4f + x, _sound.getHeight()*0.45f + y);
        _soundOf.setPosition( _sound.getWidth()*1.4f + x, _sound.getHeight()*0.45f + y);
    }
}
