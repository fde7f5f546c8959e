/*
 * Wraps a libGDX AssetManager so that callers name assets by bare path while the wrapper adds a
 * folder prefix that depends on the asset type. For textures and atlases the prefix is the current
 * QualityManager folder; for sounds it is the language folder or nothing. Load calls only queue
 * work, and the queue is processed by update() or finishLoading(). Unload and lookup rebuild the
 * same prefixed key, so they must run under the same quality and language settings that were in
 * force at load time. When iOS is set, every ".ogg" name is swapped for ".mp3" before any key is
 * built.
 */
package com.ellerix.common;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetErrorListener;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Disposable;
import com.ellerix.jungle.GdxGame;

public class MyAssetManager implements Disposable, AssetErrorListener {

	private static final String TAG = MyAssetManager.class.getName();
	private static final Boolean DEBUG = true;
	/**
	 * Static flag shared by every instance, and read on each load, unload and sound or music
	 * lookup.
	 */
	public static boolean iOS = false;

	private AssetManager _manager;

	/**
	 * Only queues the assets and does not block, so the caller must pump update() until it returns
	 * true, or call finishLoading() through loadAsset(asset, true), before the getters return
	 * anything other than null.
	 */
	public MyAssetManager(String[] assets) {
		_manager = new AssetManager();
		loadAssets(assets);

		_manager.setErrorListener(this);
		if (DEBUG) {
			System.out.println(_manager.getAssetNames().size + " of assets loaded: ");
			for (String assetName : _manager.getAssetNames())
				System.out.println("asset: " + assetName);
		}
	}

	public void loadAssets(String[] assets) {
		if (DEBUG) {
			System.out.println("loadAssets");
		}
		for (String asset : assets) {
			loadAsset(asset);
		}

		if (DEBUG) {
			{
				System.out.println("manager.finishLoading()");
				for (String assetName : _manager.getAssetNames())
					System.out.println(TAG + "  asset: " + assetName);
			}
		}

	}

	/**
	 * Each entry of the array is tested against text as a regular expression that must match the
	 * whole entry, so a '.' in text matches any character.
	 */
	private boolean contains(String[] array, String text) {
		boolean result = false;

		for (String s : array) {
			if (s.matches(text)) {
				result = true;
				break;
			}
		}

		return result;
	}

	/**
	 * The type is chosen from the extension: "png" loads a Texture and "atlas" loads a
	 * TextureAtlas. An "ogg" or "mp3" name containing "sfx" loads a Sound, and any other audio
	 * loads a Music under its bare name. An unrecognised extension queues nothing. The isLoaded
	 * checks keep an asset that is already loaded from being queued a second time.
	 */
	public void loadAsset(String asset) {
		asset = changeSoundExtension(asset);
		String res = getResolution(asset);
		if (getExtension(asset).matches("png")) {
			if (!_manager.isLoaded(res + asset, Texture.class)) {
				_manager.load(res + asset, Texture.class);
			}
		} else if (getExtension(asset).matches("atlas")) {
			if (!_manager.isLoaded(res + asset, TextureAtlas.class)) {
				_manager.load(res + asset, TextureAtlas.class);
			}
		} else if (isSound(asset)) {
			if (isSoundClass(asset)) {
				if (!_manager.isLoaded(res + asset, Sound.class)) {
					_manager.load(res + asset, Sound.class);
				}
			} else {
				if (!_manager.isLoaded(asset, Music.class)) {
					_manager.load(asset, Music.class);
				}
			}
		}

	}

	/**
	 * Passing true blocks until the whole queue has loaded, not only this asset.
	 */
	public void loadAsset(String asset, boolean isFinish) {
		loadAsset(asset);
		if (isFinish)
			_manager.finishLoading();
	}

	private boolean isSoundClass(String asset) {
		return asset.contains("sfx");
	}

	private boolean isVoice(String asset) {
		return asset.contains("_vo_");
	}

	/**
	 * For example, "bg.png" at HD gives "xdpi/", so the key becomes "xdpi/bg.png". A name such as
	 * "sfx_vo_hi.ogg" gets the current language prefix, and every other audio name gets none.
	 */
	private String getResolution(String asset) {
		String ext = getExtension(asset);
		if (ext.matches("png") || ext.matches("atlas")) {
			return QualityManager.getResulution();
		} else if (isSound(asset) && isSoundClass(asset) && isVoice(asset)) {
			return GdxGame.getInstance().getLanguageManager().getLan();
		} else {
			return "";
		}
	}

	/**
	 * Assets whose name fully matches an entry of except are kept. finishLoading then processes
	 * whatever is still queued before the names are logged.
	 */
	public void unLoadAssets(String[] assets, String[] except) {
		for (String asset : assets) {
			if (!contains(except, asset)) {
				unLoadAsset(asset);
			}
		}
		_manager.finishLoading();

		if (DEBUG) {
			{
				System.out.println("manager.unload");
				for (String assetName : _manager.getAssetNames())
					System.out.println(TAG + "  asset: " + assetName);
			}
		}

	}

	/**
	 * The key is built with the current prefix, so if quality or language changed after loading,
	 * this lookup misses and nothing is unloaded.
	 */
	public void unLoadAsset(String asset) {
		asset = changeSoundExtension(asset);
		String res = getResolution(asset);
		if (_manager.isLoaded(res + asset)) {
			_manager.unload(res + asset);
		}
	}

	private String changeSoundExtension(String asset) {
		return ((iOS) ? asset.replace(".ogg", ".mp3") : asset);
	}

	/**
	 * Returns the text after the first dot. "a/b.png" gives "png", but "a.b.png" gives "b.png",
	 * which matches no type, and a name with no dot is returned whole.
	 */
	private String getExtension(String fileName) {
		int pos = fileName.indexOf(".") + 1;
		return fileName.substring(pos);
	}

	/**
	 * Null unless the texture has finished loading. On each call the filters are set to Linear for
	 * minification and Nearest for magnification.
	 */
	public Texture getTexture(String name) {
		String res = getResolution(name);
		Texture texture = null;
		if (_manager.isLoaded(res + name, Texture.class)) {
			texture = _manager.get(res + name, Texture.class);
			texture.setFilter(TextureFilter.Linear, TextureFilter.Nearest);
		}
		return texture;
		
	}

	/**
	 * Only names containing "_vo_" get the language prefix, so a plain sfx name is looked up by
	 * its bare path.
	 */
	public Sound getSound(String name) {
		name = changeSoundExtension(name);

		String assetName = name;

		if (assetName.contains("_vo_")) {
			assetName = GdxGame.getInstance().getLanguageManager().getLan() + assetName;
		}
		if (_manager.isLoaded(assetName, Sound.class)) {
			return _manager.get(assetName, Sound.class);
		} else {
			return null;
		}
	}

	public Music getMusic(String name) {
		name = changeSoundExtension(name);

		Music music = null;

		if (_manager.isLoaded(name, Music.class)) {
			System.out.println("manager.isLoaded" + name);
			music = _manager.get(name, Music.class);

		} else
			System.out.println("manager is NOT Loaded" + name);

		return music;
	}

	public boolean update() {
		return _manager.update();
	}

	public boolean isLoaded(String asset) {
		String assetFullName = getResolution(asset) + asset;
		return _manager.isLoaded(assetFullName);
	}

	/**
	 * Non-audio assets are unloaded under the prefix the caller passes instead of the current
	 * quality folder, so textures loaded under a different folder can still be released.
	 */
	public void unLoadAssets(String[] assets, String resolution) {
		for (String asset : assets) {
			// iOS uses mp3 instead of ogg
			asset = changeSoundExtension(asset);
			if (isSound(asset)) {
				unLoadAsset(asset);
			} else
				_manager.unload(resolution + asset);
		}
		_manager.finishLoading();

		if (DEBUG) {
			{
				System.out.println("manager.unload");
				for (String assetName : _manager.getAssetNames())
					System.out.println(TAG + "  asset: " + assetName);
			}
		}
	}

	private boolean isSound(String asset) {
		String ext = getExtension(asset);
		return (ext.matches("ogg") || ext.matches("mp3"));
	}

	public void unLoadAssets(String[] assets) {
		for (String asset : assets) {
			unLoadAsset(asset);
		}
		_manager.finishLoading();
	}

	/**
	 * Every region's texture gets the same filters as getTexture before the atlas is returned.
	 */
	public TextureAtlas getTextureAtlas(String atlas) {
		String res = getResolution(atlas);

		if (_manager.isLoaded(res + atlas, TextureAtlas.class)) {
			TextureAtlas ta = _manager.get(res + atlas, TextureAtlas.class);
			Array<AtlasRegion> regions = ta.getRegions();

			for (AtlasRegion region : regions)
				region.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Nearest);

			return ta;
		} else {
			return null;
		}
	}

	@Override
	public void dispose() {
		if (DEBUG) {
			System.out.println("assets disposing...");
		}
		_manager.dispose();
	}

	@Override
	public void error(AssetDescriptor asset, Throwable throwable) {
		Gdx.app.error(TAG, "Couldn't load asset '" + asset + "'", (Exception) throwable);
	}

}
