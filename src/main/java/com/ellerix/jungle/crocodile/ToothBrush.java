/*
 * Tracks where the toothbrush is in its drag cycle; callers set the state and read it back, and
 * only a return request starts any motion.
 */
package com.ellerix.jungle.crocodile;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.ellerix.common.MyActor;

/**
 * Draggable toothbrush. MOVE_TO_PLACE slides it back to where it was created, then sets AT_PLACE.
 */
public class ToothBrush extends MyActor {
    public enum ToothBrushState {AT_PLACE, IS_DRAGGING, MOVE_TO_PLACE}

    private ToothBrushState _state = ToothBrushState.AT_PLACE;
    private Vector2 _initPosition;

    public ToothBrush(TextureRegion region, int width, float x, float y) {
        super(region, width);
        // The starting point is kept so a return always lands here, however far the brush was
        // dragged.
        _initPosition = new Vector2(x, y);
        setPosition(x, y);
    }

    public void setState(ToothBrushState state) {
        // AT_PLACE and IS_DRAGGING only record the state.
        _state = state;
        if (_state == ToothBrushState.MOVE_TO_PLACE) {
            // The half-second slide ends by calling setState again, so AT_PLACE is set only once
            // the brush has arrived; until then getState reports MOVE_TO_PLACE.
            addAction(Actions.sequence(
                    Actions.moveTo(_initPosition.x, _initPosition.y, 0.5f),
                    Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            setState(ToothBrushState.AT_PLACE);
                        }
                    })));
        }
    }

    public ToothBrushState getState() {
        return _state;
    }
}
