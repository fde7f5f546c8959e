/*
 * Parrot tail part built on the tail texture. It pivots at its right edge, 90% of the way up, and
 * prepares two-second rotations to -90 and 0 degrees.
 */
package com.ellerix.jungle.parrot;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.ellerix.jungle.GdxGame;

public class Tail extends BodyPart {
	public Tail(int width, boolean isFlipedX){
		super(GdxGame.getInstance().getAssetManager().getTexture("parrot/parrot/tail.png"), width, isFlipedX);
		setOrigin(getWidth(), getHeight() * 0.9f);
		
		_actionUp = Actions.rotateTo(-90, 2f);
    	_actionDown = Actions.rotateTo(0, 2f);
	}
}
