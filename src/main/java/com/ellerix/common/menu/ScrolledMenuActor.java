/*
 * Holds the scrollable main-menu layer: lock icons, the settings and close buttons, two animated
 * kid characters, the shared preloader and the lite-version popup. It draws and updates these
 * itself instead of holding them as scene2d children. It reports a preferred width of three
 * screens to any layout parent. Taps go through MenuClickListener, which acts on the preloader's
 * state: the plain menu, the parent-control dialog or the exit dialog. Scrolling arrives as
 * setPosition calls, which take effect only while the stage is in MENU state; they keep the
 * buttons at the left edge and make the kids face the scroll direction.
 */
package com.ellerix.common.menu;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.Layout;
import com.badlogic.gdx.utils.Array;
import com.ellerix.common.MyActor;
import com.ellerix.common.Preloader;
import com.ellerix.common.menu.kids.boy.Boy;
import com.ellerix.common.menu.kids.girl.Girl;
import com.ellerix.common.stages.MenuStage;
import com.ellerix.jungle.GdxGame;

public class ScrolledMenuActor extends Actor implements Layout {
    private Boy     _boy;
    private Girl _girl;
    private int _oldX = 0;

    private MenuClickListener _menuClickListener;

    private SettingsButton _settingsButton;
    private AppCloseButton _appCloseButton;
    public Array<MenuActor> _menuActors = new Array<MenuActor>();
    private Preloader _preloader;
    private LiteVersionInfoActor _info;

    public ScrolledMenuActor() {
        // Buttons are added to _menuActors here in settings-then-close order; the click loop scans
        // from the end, so the close button is tested first where the two overlap.
        addLocks();
        addSettingsButton();
        addAppCloseButton();
        addGirl();
        addBoy();
        addPreloader();
        addInfo();

        _menuClickListener = new MenuClickListener();
        addListener(_menuClickListener);
    }

    private void addPreloader() {
        _preloader = GdxGame.getInstance().getPreloader();
        // The preloader is shared game-wide, so clearing its voice here affects it wherever else
        // it is used.
        _preloader.setVoice(null);
    }

    private void addLocks() {
        _locks = new Array<MyActor>();
        TextureRegion bowRegion = new TextureRegion(GdxGame.getInstance().getAssetManager()
                .getTexture("menu/lock.png"));

        // Six locks share one region and are only sized here, each 5% of the display width;
        // nothing in this class positions them.
        for (int i = 0; i < 6; i++) {
            MyActor lock = new MyActor(bowRegion, GdxGame.DISPLAY_WIDTH * .05f);
            _locks.add(lock);
        }
    }

    private void addInfo() {
        _info = new LiteVersionInfoActor(GdxGame.DISPLAY_WIDTH * .5f);
        // Centres the popup horizontally and lifts its bottom edge by half its own height.
        _info.setPosition((GdxGame.DISPLAY_WIDTH - _info.getWidth()) / 2, _info.getHeight() / 2);
    }

    private void addBoy() {
        _boy = new Boy((int) (GdxGame.DISPLAY_WIDTH * .2f));
        _boy.setFlipedX(true);
        _boy.setPosition(GdxGame.DISPLAY_WIDTH * .2f, GdxGame.DISPLAY_HEIGHT * .05f);
    }

    private void addGirl() {
        _girl = new Girl((int) (GdxGame.DISPLAY_WIDTH * .2f));
        _girl.setFlipedX(true);
        _girl.setPosition(0, GdxGame.DISPLAY_HEIGHT * .1f);
    }

    public Array<MyActor> _locks;

    @Override
    public void layout() {
    }

    @Override
    public void invalidate() {
    }

    @Override
    public void invalidateHierarchy() {

    }

    @Override
    public void validate() {

    }

    @Override
    public void pack() {

    }

    @Override
    public void setFillParent(boolean fillParent) {

    }

    @Override
    public void setLayoutEnabled(boolean enabled) {

    }

    @Override
    public float getMinWidth() {
        return 0;
    }

    @Override
    public float getMinHeight() {
        return 0;
    }

    /**
     * Three screen widths of preferred width give a scrolling parent room to slide the content two
     * screens across.
     */
    @Override
    public float getPrefWidth() {
        return GdxGame.DISPLAY_WIDTH * 3;
    }

    @Override
    public float getPrefHeight() {
        return GdxGame.DISPLAY_HEIGHT;
    }

    /**
     * The names contain no regex special characters, so each String.matches call here behaves as
     * an exact match; any other name leads to the lite-version popup rather than a game.
     */
    private boolean isAvailable(String gameName) {
        return gameName.matches("panda")
                || gameName.matches("snake")
                || gameName.matches("monkey")
                || gameName.matches("lion");

    }

    /**
     * A zero maximum means no limit under scene2d's Layout rules.
     */
    @Override
    public float getMaxWidth() {
        return 0;
    }

    @Override
    public float getMaxHeight() {
        return 0;
    }

    class MenuClickListener extends ClickListener {

        @Override
        public void clicked(InputEvent event, float x, float y) {

            GdxGame.getInstance().getSoundManager().playClickSound();

            Preloader.PreloaderState preloaderState = GdxGame.getInstance().getPreloader().getState();
            // Coordinates are converted to stage space before being compared with the button
            // rectangles and the popup.
            Vector2 stageCoords = localToStageCoordinates(new Vector2(x, y));

            switch (preloaderState) {

                case ANIMATION_COMPLETE:
                    // The popup is tested before the buttons, so a tap on a visible popup never
                    // falls through to a button under it.
                    if (_info.isVisible() && _info.hit(stageCoords)) {
                        _info.onClick();
                        return;
                    }

                    // Runs backwards so that later entries win where rectangles overlap; a tap
                    // that hits no rectangle does nothing beyond the sound.
                    for (int index = _menuActors.size - 1; index >= 0; index--) {
                        Rectangle actorBounds = _menuActors.get(index).getBounds();

                        if (stageCoords.x >= actorBounds.getX() && stageCoords.x < actorBounds.getX() + actorBounds.getWidth() &&
                                stageCoords.y >= actorBounds.getY() && stageCoords.y < actorBounds.getY() + actorBounds.getHeight()) {

                            String gameName = _menuActors.get(index).getName();

                            if (gameName.matches("settingsButton")) {
                                showParentControl();
                                return;
                            } else if (gameName.matches("appCloseButton")) {
                                showExitDialog();
                                return;
                            } else {
                                if (isAvailable(gameName)) {
                                    goToGame(gameName);
                                    return;
                                } else {
                                    // Leaves the loop after the first locked hit so the popup is
                                    // shown once, and lower entries under the tap are not tested.
                                    _info.setVisible(true);
                                    break;
                                }
                            }

                        }
                    }
                    break;

                case PARENT_CONTROL_DIALOG:
                    // The preloader decides whether the tap confirmed the dialog; on confirm the
                    // listener is removed so the menu takes no more taps while settings are shown.
                    if (GdxGame.getInstance().getPreloader().onClick(stageCoords.x, stageCoords.y)) {
                        ((MenuStage) getStage()).setState(MenuStage.MenuState.SHOW_SETTINGS);
                        ScrolledMenuActor.this.removeListener(_menuClickListener);
                    } else {
                        ((MenuStage) getStage()).hideParentControl();
                    }
                    break;

                case EXIT_DIALOG:
                    // Same pattern as the parent-control case: confirming leads to EXIT and
                    // detaches the listener, anything else just closes the dialog.
                    if (GdxGame.getInstance().getPreloader().onClick(stageCoords.x, stageCoords.y)) {
                        ScrolledMenuActor.this.removeListener(_menuClickListener);
                        ((MenuStage) getStage()).setState(MenuStage.MenuState.EXIT);
                    } else {
                        ((MenuStage) getStage()).hideExitDialog();
                    }
                    break;

            }
        }

    }

    private void showParentControl() {
        ((MenuStage) getStage()).setState(MenuStage.MenuState.PARENT_CONTROL);
        // The settings screen is loaded through the same loadGame path as the games, using the
        // button's name as the key.
        GdxGame.getInstance().loadGame("settingsButton");
        _info.setVisible(false);
    }

    private void showExitDialog() {
        ((MenuStage) getStage()).setState(MenuStage.MenuState.EXIT_DIALOG);
        _info.setVisible(false);
    }

    private void goToGame(String gameName) {
        ((MenuStage) getStage()).setState(MenuStage.MenuState.GO_TO_GAME);
        GdxGame.getInstance().loadGame(gameName);
        // The listener is detached so taps made while the game loads are not handled a second
        // time.
        ScrolledMenuActor.this.removeListener(_menuClickListener);
        _info.setVisible(false);
    }

    @Override
    public void setPosition(float x, float y) {
        // The actor must already be on a MenuStage, because the state is read from it; in any
        // other menu state the move is ignored entirely.
        if (((MenuStage) getStage()).getState() == MenuStage.MenuState.MENU) {
            super.setPosition(x, y);

            // Positions are truncated to int, so moves of less than a whole pixel leave the kids
            // unchanged; a move from x 0 to 5 unflips them, while a move back to -5 flips them.
            if ((int) x != _oldX) {
                if (x > _oldX) {
                    _boy.setFlipedX(false);
                    _girl.setFlipedX(false);
                } else {
                    _boy.setFlipedX(true);
                    _girl.setFlipedX(true);
                }

                _boy.setSate(Boy.BoyState.WALK);
                _girl.setSate(Girl.GirlState.WALK);

                _oldX = (int) x;

                // The kids go back to the same fixed spots used at construction, not shifted by x,
                // so they stay in place on screen as the content scrolls.
                _girl.setPosition(0, GdxGame.DISPLAY_HEIGHT * .1f);
                _boy.setPosition(GdxGame.DISPLAY_WIDTH * .2f, GdxGame.DISPLAY_HEIGHT * .05f);

            }

            resetActorsPosition(x, y);

        }
    }

    public void resetActorsPosition(float x, float y) {
        // Both buttons stay at x plus 1% of the display width, and both use the settings button's
        // height; with a 720 high display, 60 high buttons and a 12 pixel margin, the close button
        // sits at 648 and settings at 588 below it.
        _settingsButton.setPosition(GdxGame.DISPLAY_WIDTH * .01f + x, GdxGame.DISPLAY_HEIGHT - _settingsButton.getHeight() * 2 - GdxGame.DISPLAY_WIDTH * .01f);
        _appCloseButton.setPosition(GdxGame.DISPLAY_WIDTH * .01f + x, GdxGame.DISPLAY_HEIGHT - _settingsButton.getHeight() - GdxGame.DISPLAY_WIDTH * .01f);

    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // The drawing order sets the layering: locks at the bottom, then the kids, the buttons and
        // the preloader, with the popup on top.
        for (MyActor lock : _locks)
            lock.draw(batch, parentAlpha);
        _boy.draw(batch, parentAlpha);
        _girl.draw(batch, parentAlpha);
        _settingsButton.draw(batch, parentAlpha);
        _appCloseButton.draw(batch, parentAlpha);
        _preloader.draw(batch, parentAlpha);
        // The popup is drawn only in MENU state, but act keeps running its timer in every state.
        if (((MenuStage) getStage()).getState() == MenuStage.MenuState.MENU)
            _info.draw(batch, parentAlpha);
    }

    private void drawBounds() {
        ShapeRenderer shape = new ShapeRenderer();

        shape.begin(ShapeRenderer.ShapeType.Line);
        Color color = Color.RED;
        shape.setColor(color);
        for (int i = 0; i < _menuActors.size; i++) {
            Rectangle rectangle = _menuActors.get(i).getBounds();

            switch (i) {
                case 0:
                    color = Color.RED;
                    break;
                case 1:
                    color = Color.BLACK;
                    break;
                case 2:
                    color = Color.BLUE;
                    break;
                case 3:
                    color = Color.CYAN;
                    break;
                case 4:
                    color = Color.GREEN;
                    break;
                case 5:
                    color = Color.YELLOW;
                    break;
                case 6:
                    color = Color.PURPLE;
                    break;
                case 7:
                    color = Color.BLACK;
                    break;
                case 8:
                    color = Color.RED;
                    break;
            }

            shape.setColor(color);

            shape.rect(rectangle.x, rectangle.y, rectangle.width, rectangle.height);

        }

        shape.end();
    }

    /**
     * super.act is not called, so any actions added to this actor itself do not run; only the
     * kids, the preloader and the popup are updated.
     */
    @Override
    public void act(float delta) {
        _boy.act(delta);
        _girl.act(delta);
        _preloader.act(delta);
        _info.act(delta);
    }

    private void addSettingsButton() {
        _settingsButton = new SettingsButton((int) (GdxGame.DISPLAY_WIDTH * .06f));
        _menuActors.add(_settingsButton);

    }

    public void addAppCloseButton() {
        _appCloseButton = new AppCloseButton((int) (GdxGame.DISPLAY_WIDTH * .06f));
        _menuActors.add(_appCloseButton);

    }

    public void addActor(Preloader _preloader) {

    }

    public Preloader getPreloader() {
        return _preloader;
    }

    /**
     * Both draw and act use _girl, so this should only be called once the actor is no longer drawn
     * or updated.
     */
    public void dispose() {
        _girl.dispose();
        _girl = null;
    }
}
