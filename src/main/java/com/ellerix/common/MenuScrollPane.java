package com.ellerix.common;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;

/**
 * Scrolls the menu actor, which is wider than the screen; the pane positions it on every scroll.
 */
public class MenuScrollPane extends ScrollPane {

	/**
	 * The menu becomes the pane's widget; the pane sets its position, not the caller.
	 */
	public MenuScrollPane(Actor menu) {
		super(menu);
	}
}
