/*
 * Hosts the main menu as a scene2d stage and runs a small state machine that decides, each frame,
 * whether the menu actors animate or a preloader overlay drives loading, dialogs or the switch to
 * the game. init builds the actor tree and must run before act, getPreloader or dispose touch
 * _menu. setState applies the side effects of entering a state, such as stopping the footsteps
 * sound and telling the preloader what to show. act then polls the asset manager and the preloader
 * until the state can advance, and the BACK key reaches the exit and parent-control dialogs
 * through keyUp.
 */
package com.ellerix.common.stages;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.ellerix.common.MenuScrollPane;
import com.ellerix.common.Preloader;
import com.ellerix.common.menu.ScrolledMenuActor;
import com.ellerix.jungle.GdxGame;
import com.ellerix.jungle.assets.GameAssets;
import com.ellerix.jungle.menu.GameScrolledMenuActor;

public class MenuStage extends Stage {

    private ScrolledMenuActor _menu;
    private Table             _container;
    /**
     * Starts in MENU, so the first frames animate the menu actors.
     */
    private MenuState         _state  = MenuState.MENU;

    public MenuStage(Viewport viewport, SpriteBatch spriteBatch) {
        super(viewport, spriteBatch);
        System.out.println("MenuStage");
    }

    public void init() {
        _container = new Table();
        _container.setTouchable(Touchable.enabled);
        _container.setFillParent(true);

        _menu = new GameScrolledMenuActor();
        _menu.setTouchable(Touchable.enabled);
        MenuScrollPane scroll = new MenuScrollPane(_menu);
        // The scroll pane wrapping the menu takes all free space of the full-screen table.
        _container.add(scroll).expand().fill().colspan(10);
        _container.row().space(0.0f).padBottom(0.0f);

        addActor(_container);
    }

    public Preloader getPreloader(){
        return _menu.getPreloader();
    }

    public enum MenuState {
        MENU,
        GO_TO_GAME,
        PARENT_CONTROL,
        SHOW_SETTINGS,
        EXIT_DIALOG,
        EXIT
    }

    /**
     * The new state is stored before the switch, so getState reports it even for MENU, which has
     * no case here and only changes what act does.
     */
    public void setState(MenuState state) {
        _state = state;
        switch (_state) {
            case GO_TO_GAME:{
                GdxGame.getInstance().getSoundManager().stopSound(GdxGame.getInstance().getAssetManager().getSound("sounds/footsteps_sfx.ogg"));
                _menu.getPreloader().setState(Preloader.PreloaderState.SHOW_PRELOADER);
            }
            break;
            case PARENT_CONTROL:{
                GdxGame.getInstance().getSoundManager().stopSound(GdxGame.getInstance().getAssetManager().getSound("sounds/footsteps_sfx.ogg"));
                _menu.getPreloader().setState(Preloader.PreloaderState.SHOW_PARENT_CONTROL_DIALOG);
            }
            break;
            case SHOW_SETTINGS:
                // Goes straight to the game screen and marks the preloader complete; act does
                // nothing further while in this state.
                GdxGame.getInstance().showGame();
                _menu.getPreloader().setState(Preloader.PreloaderState.ANIMATION_COMPLETE);
                break;
            case EXIT_DIALOG:{
                GdxGame.getInstance().getSoundManager().stopSound(GdxGame.getInstance().getAssetManager().getSound("sounds/footsteps_sfx.ogg"));
                _menu.getPreloader().setState(Preloader.PreloaderState.SHOW_EXIT_DIALOG);
            }
            break;
            case EXIT: {
                Gdx.app.exit();
            }
            break;
        }
    }

    public MenuState getState() {
        return _state;
    }

    @Override
    public void act(float delta) {

        // Runs on every frame, whatever the state.
        GdxGame.getInstance().initSounds();

        switch (_state) {
            case MENU:
                super.act(delta);
                break;
            case GO_TO_GAME:{
                // update() is evaluated first, so the asset manager advances its loading on every
                // frame of this state; the screen changes only once loading has finished and the
                // preloader reports ANIMATION_COMPLETE, otherwise the preloader keeps animating.
                if( GdxGame.getInstance().getAssetManager().update() && _menu.getPreloader().getState() == Preloader.PreloaderState.ANIMATION_COMPLETE ){
                    GdxGame.getInstance().showGame();
                    break;
                }
                _menu.getPreloader().act(delta);
            }
             break;
            case PARENT_CONTROL:{
                // Same gate as GO_TO_GAME, but on completion the menu resumes; this is how the
                // stage leaves PARENT_CONTROL after hideParentControl.
                if( GdxGame.getInstance().getAssetManager().update() && _menu.getPreloader().getState() == Preloader.PreloaderState.ANIMATION_COMPLETE ){
                    setState(MenuState.MENU);
                    break;
                }
                _menu.getPreloader().act(delta);
            }
            break;
            case EXIT_DIALOG:{
                _menu.getPreloader().act(delta);
            }
            break;
            case SHOW_SETTINGS:
            // These states freeze the stage: neither the menu actors nor the preloader act.
            case EXIT:
                break;
        }
    }

    @Override
    public boolean keyUp(int keycode) {

        // Reads the preloader held by the game instance rather than the one reached through _menu.
        Preloader.PreloaderState preloaderState = GdxGame.getInstance().getPreloader().getState();

        if (keycode == Input.Keys.BACK) {
            // BACK is ignored unless the preloader is resting in one of these three states.
            if( preloaderState == Preloader.PreloaderState.ANIMATION_COMPLETE
                    || preloaderState == Preloader.PreloaderState.EXIT_DIALOG
                    || preloaderState == Preloader.PreloaderState.PARENT_CONTROL_DIALOG ) {
                switch (getState()) {
                    case MENU:
                        if( GdxGame.getInstance().getPreloader().getState() == Preloader.PreloaderState.ANIMATION_COMPLETE ){
                            setState(MenuState.EXIT_DIALOG);
                        }
                        break;
                    case EXIT_DIALOG:
                        hideExitDialog();
                        break;
                    case PARENT_CONTROL:
                        hideParentControl();
                }
            }
        }
        // Returns false on every path, so the key event is never marked as handled.
        return false;
    }

    @Override
    public void dispose() {
        super.dispose();
        // Needs init to have run, since _menu is created there.
        _menu.dispose();
    }

    public void hideParentControl(){
        // Unloads the settings and menu asset groups and asks the preloader to hide the dialog;
        // the state stays PARENT_CONTROL until act sees loading done and the preloader complete.
        GdxGame.getInstance().getAssetManager().unLoadAssets(GameAssets.SETTINGS_ASSETS, GameAssets.MENU_ASSETS);
        GdxGame.getInstance().getPreloader().setState( Preloader.PreloaderState.HIDE_PARENT_CONTROL_DIALOG);
    }

    public void hideExitDialog(){
        GdxGame.getInstance().getPreloader().setState(Preloader.PreloaderState.HIDE_EXIT_DIALOG);
        // Returning to MENU lets act animate the menu actors again.
        setState(MenuState.MENU);
    }
}
