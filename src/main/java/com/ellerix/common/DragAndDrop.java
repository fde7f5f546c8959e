package com.ellerix.common;

/**
 * libGDX's drag and drop. The games drag their own actors, which are already on the stage, so the
 * actor stays on the stage where it is let go.
 */
public class DragAndDrop extends com.badlogic.gdx.scenes.scene2d.utils.DragAndDrop {
}
