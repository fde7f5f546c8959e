package com.ellerix.common.settings;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/**
 * Knob of the voice volume slider.
 */
public class VoiceKnob extends TextureRegionDrawable {

	/**
	 * The knob's minimum size is taken from the region's size.
	 */
	public VoiceKnob(TextureRegion region) {
		super(region);
	}
}
