/*
 * Runs a tooth-brushing game: the player drags a toothbrush across the crocodile's head, and the
 * head counts as clean after enough strokes. A stroke is counted when the pointer moves past a
 * threshold from the last recorded point. The drag source seeds that point in _x/_y, and the head
 * target updates it, spawns bubbles and starts the looping sounds. Every fourth counted stroke
 * advances the head to its next frame. Each frame, updateState checks whether the head reports
 * CLEAN, then ends dragging, stops the sounds and switches to the reward. Releasing the brush
 * anywhere, a pause during a drag, or the reward all send the brush back to its place.
 */
package com.ellerix.jungle.stages;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.ellerix.common.DragAndDrop;
import com.ellerix.common.HelpHand;
import com.ellerix.common.MyActor;
import com.ellerix.common.stages.GameStage;
import com.ellerix.jungle.GdxGame;
import com.ellerix.jungle.assets.GameAssets;
import com.ellerix.jungle.crocodile.Bubbles;
import com.ellerix.jungle.crocodile.Crocodile;
import com.ellerix.jungle.crocodile.Head;
import com.ellerix.jungle.crocodile.ToothBrush;
import com.ellerix.jungle.help.CrocodileHelpHand;

public class CrocodileGameStage extends GameStage {
    private Crocodile _crocodile;
    private DragAndDrop _dragAndDrop;
    private DragAndDrop.Source _source;
    private ToothBrush _toothBrush;
    private Bubbles _bubbles;
    /**
     * The stage coordinates of the last counted stroke, which new pointer positions are measured
     * against.
     */
    private float _x;
    private float _y;
    private Sound _bubblesSfx;
    private Sound _toothbrushSfx;
    /**
     * Set while the two brushing sounds are looping; it keeps them from being started again on
     * every stroke.
     */
    private boolean _isPlaing = false;
    /**
     * Counted strokes since the head last advanced a frame.
     */
    private int _count = 0;

    public CrocodileGameStage(Viewport viewport, SpriteBatch batch) {
        super(viewport, batch);

        playTheme("sounds/crocodile.ogg");
    }

    @Override
    public Sound getExplanatoryInformation() {
        return GdxGame.getInstance().getAssetManager().getSound(GdxGame.getInstance().getVoice(3));
    }

    @Override
    public void addActors() {
        _bubblesSfx = GdxGame.getInstance().getAssetManager().getSound("sounds/crocodile_bubbles_sfx.ogg");
        _toothbrushSfx = GdxGame.getInstance().getAssetManager().getSound("sounds/crocodile_brush_sfx.ogg");
        Array<TextureAtlas.AtlasRegion> regions = GdxGame.getInstance().getAssetManager().
                getTextureAtlas("crocodile/layers/layers.atlas").getRegions();

        // Layers are picked from the atlas by index, so the scene depends on the order of the
        // atlas regions.
        addLayer(regions.get(3), GdxGame.DISPLAY_WIDTH, GdxGame.DISPLAY_HEIGHT / 2,
                0, GdxGame.DISPLAY_HEIGHT / 3);

        MyActor groundLayer = addLayer(regions.get(2), GdxGame.DISPLAY_WIDTH);
        // Example: a display height of 720 with a ground layer 200 high gives 720 - 100 = 620.
        // This value is passed as the tree layer's third argument.
        int yBound = (int) (GdxGame.DISPLAY_HEIGHT - groundLayer.getHeight() / 2);

        MyActor treeLayer = addLayer(regions.get(1),
                (int) (GdxGame.DISPLAY_WIDTH * 0.9), yBound);
        // The tree layer is pinned to the top-right corner once its scaled size is known.
        treeLayer.setPosition(GdxGame.DISPLAY_WIDTH - treeLayer.getWidth(), GdxGame.DISPLAY_HEIGHT - treeLayer.getHeight());
        // The z-indexes keep the tree behind the rocks and bushes at index 2, whatever order they
        // were added in.
        treeLayer.setZIndex(1);

        MyActor rock1 = addLayer(regions.get(5), (int) (GdxGame.DISPLAY_WIDTH * 0.2));
        rock1.setPosition(0, groundLayer.getHeight() - rock1.getHeight() / 3);
        rock1.setZIndex(2);

        MyActor bush1 = addLayer(regions.get(0), (int) (GdxGame.DISPLAY_WIDTH * 0.3));
        bush1.setPosition(rock1.getWidth() / 3, groundLayer.getHeight() - bush1.getHeight() / 3);
        bush1.setZIndex(2);

        MyActor rock3 = addLayer(regions.get(6), (int) (GdxGame.DISPLAY_WIDTH * 0.2));
        rock3.setPosition(GdxGame.DISPLAY_WIDTH - rock3.getWidth(),
                groundLayer.getHeight() - rock3.getHeight() / 2);
        rock3.setZIndex(2);

        MyActor rock2 = addLayer(regions.get(4), (int) (GdxGame.DISPLAY_WIDTH * 0.2));
        // rock2 is shifted left by half its own width from rock3's left edge, so the two overlap.
        // bush2 is then placed directly to the left of rock2.
        rock2.setPosition(rock3.getX() - rock2.getWidth() / 2, groundLayer.getHeight());
        rock2.setZIndex(2);

        MyActor bush2 = addLayer(regions.get(7), (int) (GdxGame.DISPLAY_WIDTH * 0.3));
        bush2.setPosition(rock2.getX() - bush2.getWidth(), groundLayer.getHeight() - bush2.getHeight() / 2);
        bush2.setZIndex(2);

        _crocodile = new Crocodile((int) (GdxGame.DISPLAY_WIDTH * 0.5f));
        // The crocodile sits against the right edge with half its height sunk below the top of the
        // ground layer.
        _crocodile.setPosition((int) (GdxGame.DISPLAY_WIDTH - _crocodile.getWidth()),
                (int) groundLayer.getHeight() - _crocodile.getHeight() / 2);
        addActor(_crocodile);

        Head head = _crocodile.getHead();
        // The head is added as an actor of its own after the body, so it is drawn on top and can
        // act as the drop target.
        addActor(head);

        // The brush is built at the crocodile's position.
        _toothBrush = new ToothBrush(regions.get(10), GdxGame.DISPLAY_WIDTH / 4,
                _crocodile.getX(), _crocodile.getY());
        addActor(_toothBrush);

        _bubbles = new Bubbles(regions.get(9), head.getWidth(),
                head.getX(), head.getY());
        addActor(_bubbles);

        _dragAndDrop = new DragAndDrop();
        _source = new DragAndDrop.Source(_toothBrush) {
            public DragAndDrop.Payload dragStart(InputEvent event, float x, float y, int pointer) {
                hideHelp();
                _toothBrush.setState(ToothBrush.ToothBrushState.IS_DRAGGING);
                DragAndDrop.Payload payload = new DragAndDrop.Payload();
                payload.setObject("Some payload!");
                payload.setDragActor(_toothBrush);

                // The grab point is converted to stage coordinates so that the first stroke is
                // measured from where the drag began, in the same space the target uses.
                Vector2 coord = new Vector2(x, y);
                _toothBrush.localToStageCoordinates(coord);
                _x = coord.x;
                _y = coord.y;

                return payload;
            }

            public void dragStop(InputEvent event, float x, float y, int pointer, DragAndDrop.Payload payload, DragAndDrop.Target target) {
                hideHelp();
                // A null target means the brush was released away from the head. A drop on the
                // head is handled by the target's drop method instead.
                if (target == null) {
                    _toothBrush.setState(ToothBrush.ToothBrushState.MOVE_TO_PLACE);
                    stopSounds();
                }
            }
        };
        _dragAndDrop.addSource(_source);

        _dragAndDrop.addTarget(new DragAndDrop.Target(_crocodile.getHead()) {
            public boolean drag(DragAndDrop.Source source, DragAndDrop.Payload payload, float x, float y, int pointer) {
                // The pointer is converted to stage coordinates so it can be compared with _x/_y,
                // which are stored in that space.
                Vector2 coord = new Vector2(x, y);
                _crocodile.getHead().localToStageCoordinates(coord);
                // A stroke counts once the brush has moved more than a tenth of the head's size
                boolean xDiff = Math.abs(coord.x - _x) > _crocodile.getHead().getWidth() * 0.1f;
                boolean yDiff = Math.abs(coord.y - _y) > _crocodile.getHead().getHeight() * 0.1f;
                // Example: with a head 300 wide the horizontal threshold is 30, so moving 35
                // pixels sideways counts as a stroke and moves the reference point to the new
                // position.
                if (xDiff || yDiff) {
                    _count +=1;
                    _x = coord.x;
                    _y = coord.y;

                    _bubbles.appear(coord);
                    // Both sounds start looping on the first counted stroke of a drag and keep
                    // looping until stopSounds runs.
                    if (!_isPlaing) {
                        loopSound(_bubblesSfx);
                        loopSound(_toothbrushSfx);
                        _isPlaing = true;
                    }

                    // _count reaches 4 on the fourth counted stroke, which resets it and advances
                    // the head by one frame.
                    if (_count > 3) {
                        _count = 0;
                        _crocodile.getHead().setNextFrame();
                    }
                }

                // true is returned on every call, whether or not a stroke was counted.
                return true;
            }

            public void drop(DragAndDrop.Source source, DragAndDrop.Payload payload, float x, float y, int pointer) {
                _toothBrush.setState(ToothBrush.ToothBrushState.MOVE_TO_PLACE);
                stopSounds();
            }
        });
    }

    /**
     * stopSounds does nothing unless the sounds are playing. Resetting the flag lets the next
     * counted stroke restart them.
     */
    private void stopSounds() {
        if (_isPlaing) {
            GdxGame.getInstance().getSoundManager().stopSound(_bubblesSfx);
            GdxGame.getInstance().getSoundManager().stopSound(_toothbrushSfx);
            _isPlaing = false;
        }
    }

    @Override
    public void actActors(float delta) {
        super.actActors(delta);

        updateState();
    }

    private void updateState() {
        // The head's CLEAN state is the only win condition. The check against GO_TO_REWARD makes
        // the transition, the clearing of drag-and-drop and the stopping of sounds happen once.
        boolean clean = _crocodile.getHead().getState() == Head.HeadState.CLEAN;
        if (clean && getState() != GameState.GO_TO_REWARD) {
            _dragAndDrop.clear();
            setState(GameState.GO_TO_REWARD);

            stopSounds();
        }
    }

    @Override
    public HelpHand createHelpHand() {
        // The hint hand runs from just below the brush's center to a point left of and below the
        // crocodile's position, taken from where the actors stand when the hand is created.
        return new CrocodileHelpHand(GdxGame.DISPLAY_WIDTH * 0.1f,
                _toothBrush.getX() + _toothBrush.getWidth() / 2, _toothBrush.getY() - _toothBrush.getHeight(),
                _crocodile.getX() - _crocodile.getWidth() * 0.2f,
                _crocodile.getY() - _crocodile.getHeight() * 0.4f);
    }

    @Override
    public String[] getAssets() {
        return GameAssets.CROCODILE_ASSETS;
    }

    @Override
    public String[] getRewardAssets() {
        return GameAssets.CROCODILE_REWARD_ASSETS;
    }

    @Override
    public void showHelp() {
        // A hint is shown only while no drag is running and the brush rests at its place.
        if (!_dragAndDrop.isDragging() && _toothBrush.getState() == ToothBrush.ToothBrushState.AT_PLACE) {
            CrocodileHelpHand helpHand = (CrocodileHelpHand) getHand();
            helpHand.show();
            super.showHelp();
        }
    }

    @Override
    public void onPause() {
        // A pause in the middle of a drag sends the brush back home; the null check covers a pause
        // after dispose has cleared the field.
        if (_toothBrush != null && _dragAndDrop.isDragging()) {
            _toothBrush.setState(ToothBrush.ToothBrushState.MOVE_TO_PLACE);
        }
    }

    @Override
    public void dispose() {
        super.dispose();

        // Both sound objects are disposed directly, then all references are dropped.
        _bubblesSfx.dispose();
        _bubblesSfx = null;
        _toothbrushSfx.dispose();
        _toothbrushSfx = null;
        _dragAndDrop.clear();
        _dragAndDrop = null;
        _crocodile = null;
        _toothBrush = null;
        _bubbles = null;
        _source = null;
    }
}
