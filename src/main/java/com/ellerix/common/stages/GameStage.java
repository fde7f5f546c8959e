/*
 * Base scene2d stage for a game level. Subclasses fill it through addActors and the other hooks,
 * while the constructor adds a home button, an optional help button and the shared preloader on
 * top. A GameState field drives act: GAME updates all actors, SHOW_HELP updates only the help
 * hand, GO_TO_MENU runs the preloader while the menu loads, and GO_TO_REWARD keeps the level
 * running while reward assets load. Transitions go through setState, which runs each state's side
 * effects once on entry, and dispose stops the theme and unloads this level's assets.
 */
package com.ellerix.common.stages;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.ellerix.common.CommonAssets;
import com.ellerix.common.HelpButton;
import com.ellerix.common.HelpHand;
import com.ellerix.common.HomeButton;
import com.ellerix.common.MyActor;
import com.ellerix.common.Preloader;
import com.ellerix.jungle.GdxGame;
import com.ellerix.jungle.assets.GameAssets;

public class GameStage extends Stage
{
    public enum GameState
    {
        GAME,
        GO_TO_MENU,
        GO_TO_REWARD,
        SHOW_HELP
    }

    private Music _ambience;
    /**
     * Every actor passed through this class's addActor is also recorded here, alongside the
     * stage's own actor list.
     */
    private Array<Actor> _actors;
    private HomeButton _homeButton;
    private HelpButton _helpButton;
    private HelpHand _hand;
    private Preloader _preloader;
    /**
     * Counts act calls spent in GO_TO_REWARD; the reward screen is shown only after this passes
     * 50.
     */
    private int _timer = 0;
    private GameState _state = GameState.GAME;

    private GoToMenuListener _listener = new GoToMenuListener();
    private ShowHelpListener _showHelpListener = new ShowHelpListener();

    public GameStage(Viewport viewport, SpriteBatch batch)
    {
        super(viewport, batch);
        _actors = new Array<Actor>();
        // Subclass actors are added first, so the home button, help button and preloader added
        // afterwards draw above them.
        addActors();
        addHomeButton();

        // If a subclass returns null from createHelpHand, it gets no help button, and showHelp and
        // the SHOW_HELP state add nothing.
        _hand = createHelpHand();
        if (_hand != null)
        {
            addHelpButton();
        }

        // The preloader comes from the game singleton, so other stages share it. It is added last
        // and then set to hide, so play starts with it out of the way.
        _preloader = GdxGame.getInstance().getPreloader();
        _preloader.setVoice(getExplanatoryInformation());

        addActor(_preloader);

        _preloader.setState(Preloader.PreloaderState.HIDE_PRELOADER);
    }

    public HelpHand getHand()
    {
        return _hand;
    }

    /**
     * The default hand is sized at a tenth of the display width; a subclass can override this or
     * return null to turn help off.
     */
    public HelpHand createHelpHand()
    {
        return new HelpHand(GdxGame.DISPLAY_WIDTH * 0.1f);
    }

    /**
     * Hook for the voice clip handed to the preloader; it is null here.
     */
    public Sound getExplanatoryInformation()
    {
        return null;
    }

    public void addActors()
    {
        //OVERRIDE ME!!!
    }

    public GameState getState()
    {
        return _state;
    }

    public void setState(GameState state)
    {
        // Setting the current state again does nothing, so each case's side effects run only on a
        // real change.
        if (_state != state)
        {
            _state = state;
            switch (_state)
            {
                case GAME:
                    System.out.println("GAME");
                    break;
                case GO_TO_MENU:
                    System.out.println("GO_TO_MENU");
                    removeHand();
                    GdxGame.getInstance().loadMenu();
                    _preloader.setState(Preloader.PreloaderState.SHOW_PRELOADER);
                    // Moving the preloader to the last z-index draws it over every actor,
                    // including any added after construction.
                    _preloader.setZIndex(getActors().size - 1);
                    break;
                case GO_TO_REWARD:
                    System.out.println("GO_TO_REWARD");
                    // Loads the common reward assets plus this stage's own list; act then polls
                    // the asset manager until loading reports finished.
                    GdxGame.getInstance().getAssetManager().loadAssets(CommonAssets.REWARD_ASSETS);
                    GdxGame.getInstance().getAssetManager().loadAssets(getRewardAssets());
                    break;
                case SHOW_HELP:
                    System.out.println("SHOW_HELP");
                    if (_hand != null) {
                        addActor(_hand);
                    }
                    break;
            }

        }
    }

    // Called after the state has already changed, so only the hand's presence is checked
    private void removeHand()
    {
        if (getActors().contains(_hand, false))
        {
            _hand.stop();
            _hand.remove();
        }
    }

    public void showHelp()
    {
        if (_hand != null) {
            addActor(_hand);
            setState(GameState.SHOW_HELP);
        }
    }

    public void hideHelp()
    {
        // The call is a no-op unless help mode is active and the hand is on stage. setState(GAME)
        // runs before the hand is stopped and removed.
        if (getState() == GameState.SHOW_HELP)
        {
            if (getActors().contains(_hand, false))
            {
                setState(GameState.GAME);
                _hand.stop();
                _hand.remove();
            }
        }
    }

    public void addActor(Actor actor)
    {
        // Overridden so every actor added to the stage, including those from the addLayer helpers,
        // is also tracked in _actors.
        super.addActor(actor);
        _actors.add(actor);
    }

    public String[] getAssets()
    {
        return null;
    }

    public void act(float delta)
    {
        switch (_state)
        {
            case GAME:
                actActors(delta);
                break;
            case GO_TO_MENU:
                // The stage leaves for the menu only when the asset manager reports loading done
                // and the preloader animation has completed. Until then only the preloader acts,
                // so the level stays frozen behind it.
                if (GdxGame.getInstance().getAssetManager().update() && (_preloader.getState() == Preloader.PreloaderState.ANIMATION_COMPLETE))
                {
                    stopMusic();
                    GdxGame.getInstance().showMenu(true);
                }
                else
                {
                    _preloader.act(delta);
                }
                break;
            case GO_TO_REWARD:
                // Because update() comes first, loading advances on every call. The timer still
                // forces at least 51 calls in this state even if assets are already loaded, and
                // the level keeps animating meanwhile.
                if (GdxGame.getInstance().getAssetManager().update() && _timer > 50)
                {
                    stopMusic();
                    GdxGame.getInstance().showReward();
                }
                else
                {
                    _timer++;
                    actActors(delta);
                }
                break;
            case SHOW_HELP:
                // Only the hand acts in help mode, so the rest of the level is paused until
                // hideHelp returns to GAME.
                _hand.act(delta);
                break;
        }
    }

    private void stopMusic()
    {
        // The theme is stopped, disposed and cleared, so the null check in dispose skips it later
        // instead of releasing it twice.
        if (_ambience != null)
        {
            _ambience.stop();
            _ambience.dispose();
            _ambience = null;
        }
    }

    public void actActors(float delta)
    {
        super.act(delta);
    }

    public void addHomeButton()
    {
        _homeButton = new HomeButton((int) (GdxGame.DISPLAY_WIDTH * 0.07f));

        addActor(_homeButton);
        _homeButton.setPosition(GdxGame.DISPLAY_WIDTH - _homeButton.getWidth(), GdxGame.DISPLAY_HEIGHT - _homeButton.getHeight());
        _homeButton.addListener(_listener);
        _actors.add(_homeButton);
    }

    public void addHelpButton()
    {
        _helpButton = new HelpButton((int)(GdxGame.DISPLAY_WIDTH * 0.07f));
        addActor(_helpButton);
        _helpButton.setPosition(0, GdxGame.DISPLAY_HEIGHT - _helpButton.getHeight());
        _helpButton.addListener(_showHelpListener);
        _actors.add(_helpButton);
    }

    public HelpButton getHelpButton()
    {
        return _helpButton;
    }

    public boolean keyUp(int keycode)
    {
        // The back key acts like the home button; returning false leaves the event unhandled.
        if (keycode == Keys.BACK)
        {
            gotoMenu();
        }
        return false;
    }

    private void gotoMenu()
    {
        // The guard makes repeated back presses or clicks after leaving do nothing, and removing
        // the listener also stops further home clicks from reaching here.
        if (_state == GameState.GAME || _state == GameState.SHOW_HELP)
        {
            GdxGame.getInstance().getSoundManager().playClickSound();
            _homeButton.removeListener(_listener);
            setState(GameState.GO_TO_MENU);
        }
    }

    public void dispose()
    {
        super.dispose();
        if (_ambience != null)
        {
            // This runs only if the theme is still held; stopMusic clears it when the stage leaves
            // for the menu or reward screen.
            GdxGame.getInstance().getSoundManager().stopMusic(_ambience);
            _ambience.dispose();
            _ambience = null;
        }
        unloadAssets();
    }

    public void unloadAssets()
    {
        // Both this level's asset list and its reward list are unloaded, and each call is also
        // given GameAssets.MENU_ASSETS.
        GdxGame.getInstance().getAssetManager().unLoadAssets(getAssets(), GameAssets.MENU_ASSETS);
        GdxGame.getInstance().getAssetManager().unLoadAssets(getRewardAssets(), GameAssets.MENU_ASSETS);
    }

    public MyActor addLayer(Texture texture, int width)
    {
        MyActor _layer = new MyActor(texture, width);
        // Layers are decoration: with touch disabled, input passes through them to the actors
        // beneath.
        _layer.setTouchable(Touchable.disabled);
        addActor(_layer);

        return _layer;
    }

    public MyActor addLayer(TextureRegion region, int width)
    {
        MyActor _layer = new MyActor(region, width);
        _layer.setTouchable(Touchable.disabled);
        addActor(_layer);

        return _layer;
    }

    public MyActor addLayer(Texture texture, int width, int height)
    {
        MyActor _layer = new MyActor(texture, width, height);
        _layer.setTouchable(Touchable.disabled);
        addActor(_layer);

        return _layer;
    }

    public MyActor addLayer(TextureRegion region, int width, int height)
    {
        MyActor _layer = new MyActor(region, width, height);
        _layer.setTouchable(Touchable.disabled);
        addActor(_layer);
        return _layer;
    }

    public void addLayer(Texture texture, int width, int height, int x, int y)
    {
        // Unlike the other variants, the positioned forms return nothing, so the caller keeps no
        // handle to the layer.
        MyActor _layer = new MyActor(texture, width, height);
        _layer.setPosition(x, y);
        _layer.setTouchable(Touchable.disabled);
        addActor(_layer);
    }

    public void addLayer(TextureRegion texture, int width, int height, int x, int y)
    {
        MyActor _layer = new MyActor(texture, width, height);
        _layer.setPosition(x, y);
        _layer.setTouchable(Touchable.disabled);
        addActor(_layer);
    }

    public void playTheme(String theme)
    {
        // The theme is kept in _ambience so pause, resume, stopMusic and dispose can control it.
        // It loops at the sound manager's game theme volume.
        _ambience = GdxGame.getInstance().getAssetManager().getMusic(theme);

        GdxGame.getInstance().getSoundManager().loopMusic(_ambience, GdxGame.getInstance().getSoundManager().getGameThemeVolume());
    }

    public void loopSound(Sound sound)
    {
        GdxGame.getInstance().getSoundManager().loopSound(sound);
    }

    public void playSound(Sound sound)
    {
        GdxGame.getInstance().getSoundManager().playSound(sound);
    }

    public void playVoice(Sound sound)
    {
        GdxGame.getInstance().getSoundManager().playVoice(sound);
    }

    public String[] getRewardAssets()
    {
        return null;
    }

    public void onPause()
    {
        GdxGame.getInstance().getSoundManager().pauseMusic(_ambience);
    }

    public void onResume()
    {
        // Resume uses the same loopMusic call and volume as playTheme.
        GdxGame.getInstance().getSoundManager().loopMusic(_ambience, GdxGame.getInstance().getSoundManager().getGameThemeVolume());
    }

    class GoToMenuListener extends ClickListener
    {
        public void clicked(InputEvent event, float x, float y)
        {
            gotoMenu();
        }
    }

    class ShowHelpListener extends ClickListener
    {
        public void clicked(InputEvent event, float x, float y)
        {
            GdxGame.getInstance().getSoundManager().playClickSound();
            // The click sound plays on every click, but help opens only from GAME, so clicks
            // during help or a transition do nothing more.
            if (_state == GameState.GAME) {
                showHelp();
            }
        }
    }
}
