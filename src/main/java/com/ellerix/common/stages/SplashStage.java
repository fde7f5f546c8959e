/*
 * Shows a splash logo while the game's assets load, then switches to the menu. The constructor
 * queues the logo image. Each act call polls the asset manager, creates the logo once its image is
 * loaded, and opens the menu only after loading is finished and the logo animation has set
 * _elleRixIsFinished.
 */
package com.ellerix.common.stages;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.ellerix.common.MyActor;
import com.ellerix.jungle.GdxGame;

public class SplashStage extends Stage
{
	public SplashStage(Viewport viewport, SpriteBatch batch)
	{
		super(viewport, batch);
		GdxGame.getInstance().getAssetManager().loadAssets(PRELOADER_ASSETS);
	}

	public static final String[] PRELOADER_ASSETS =
	{ "elleRix.png" };

	public int _timer = 0;
	private MyActor _ellerix;
	public boolean _elleRixIsFinished = false;

	@Override
	public void act(float delta)
	{
		GdxGame.getInstance().initSounds();
		// update() is polled every frame. Both loading and the logo animation must be done; until
		// then the stage keeps acting.
		if (GdxGame.getInstance().getAssetManager().update() && _elleRixIsFinished)
		{
			GdxGame.getInstance().showMenu(false);
		}
		else
		{
			super.act(delta);
			_timer++;
			// The null check means the logo is built only once, on the first frame after its image
			// has loaded.
			if (_ellerix == null && isLoaded(PRELOADER_ASSETS))
			{
				initElleRix();
			}
			actActors();
		}
	}

	private void initElleRix()
	{
		_ellerix = new MyActor(GdxGame.getInstance().getAssetManager().getTexture("elleRix.png"), (int)(GdxGame.DISPLAY_WIDTH * 0.8f));
		_ellerix.setPosition((GdxGame.DISPLAY_WIDTH - _ellerix.getWidth()) / 2f, GdxGame.DISPLAY_HEIGHT * 1.2f);
		addActor(_ellerix);
		// drop the logo in from above, then play the sound and mark the splash as finished
		_ellerix.addAction(Actions.sequence(Actions.moveTo((GdxGame.DISPLAY_WIDTH - _ellerix.getWidth()) / 2f, (GdxGame.DISPLAY_HEIGHT - _ellerix.getHeight()) / 2f, 1, Interpolation.bounce),
				Actions.run(new Runnable()
				{
					@Override
					public void run()
					{
						GdxGame.getInstance().getSoundManager().playSound(GdxGame.getInstance().getNextScreen2Sound());
						_elleRixIsFinished = true;
					}
				})));
	}

	/**
	 * Called every frame while the splash is still running; it does nothing here, so a subclass
	 * can override it.
	 */
	public void actActors()
	{
	}

	/**
	 * Returns true only if every listed asset is loaded; an empty array returns true.
	 */
	public boolean isLoaded(String[] assets)
	{
		for (String asset : assets)
		{
			if (!GdxGame.getInstance().getAssetManager().isLoaded(asset))
			{
				return false;
			}
		}
		return true;
	}

	@Override
	public void dispose()
	{
		super.dispose();
		_ellerix = null;
	}
}
