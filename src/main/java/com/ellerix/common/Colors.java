/*
 * Shared color constants: a fixed palette of fifteen opaque libGDX colors and string keys naming
 * six colors.
 */
package com.ellerix.common;

import com.badlogic.gdx.graphics.Color;

public class Colors {
	/**
	 * Components are floats in 0..1 with alpha 1; the array is final but its Color elements can
	 * still be changed, and a change is seen by every user.
	 */
	public static final Color COLORS [] = {
		new Color(0.91f, 0.72f, 0.72f, 1), new Color(0.88f, 0.94f, 0.56f, 1), new Color(0.86f, 0.94f, 0.57f, 1), 
		new Color(0.88f, 0.89f, 0.53f, 1), new Color(0.90f, 0.94f, 0.50f, 1), new Color(0.52f, 0.67f, 0.39f, 1), new Color(0.94f, 0.95f, 0.64f, 1),
		new Color(0.60f, 0.83f, 0.76f, 1), new Color(0.99f, 0.88f, 0.63f, 1), new Color(1.00f, 0.89f, 0.19f, 1), new Color(0.70f, 0.34f, 0.30f, 1),
		new Color(0.07f, 0.36f, 0.05f, 1), new Color(0.04f, 0.39f, 0.89f, 1), new Color(1.00f, 0.00f, 0.08f, 1), new Color(0.88f, 0.47f, 0.04f, 1),
  	};
	
	/**
	 * Plain string keys; nothing here ties a name to an index in COLORS.
	 */
	public static final String RED = "red";
	public static final String BLUE = "blue";
	public static final String ORANGE = "orange";
	public static final String GREEN = "green";
	public static final String YELLOW = "yellow";
	public static final String BROWN = "brown";
}
