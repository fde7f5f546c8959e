/*
 * Plays and controls Sound and Music objects under two volume levels, loaded from AppPreferences
 * at construction. Every Sound method and playClickSound are gated by the voice level, while
 * loopMusic and pauseMusic are gated by the music level. Each method ignores a null clip.
 */
package com.ellerix.common;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.ellerix.jungle.GdxGame;

public class SoundManager {
	private float _voiceVolume = 1f;
	private float _musicVolume = 0.4f;

	public SoundManager() {
		_musicVolume = AppPreferences.getMusicVolume();
		_voiceVolume = AppPreferences.getVoiceVolume();
	}

	/**
	 * The voice level only switches this on or off. When it is above zero, the sound always plays
	 * at volume 1.
	 */
	public void playSound(Sound sound) {
		if (sound != null && _voiceVolume > 0f) {
			sound.play(1f);
		}
	}

	public void loopSound(Sound sound) {
		if (sound != null && _voiceVolume > 0f) {
			sound.loop(_voiceVolume);
		}
	}

	public void stopSound(Sound sound) {
		if (sound != null) {
			sound.stop();
		}
	}

	public void saveVoiceVolume(float volume) {
		_voiceVolume = volume;
		AppPreferences.saveVoiceVolume(_voiceVolume);
	}

	public float getVoiceVolume() {
		return _voiceVolume;
	}

	public void saveMusicVolume(float volume) {
		_musicVolume = volume;
		AppPreferences.saveMusicVolume(_musicVolume);
	}

	/**
	 * Applies the level to the game's theme music, restarts it when the new level is above zero
	 * and it was stopped, and then persists the level.
	 */
	public void changeMusicVolume(float volume) {
		Music music = GdxGame.getInstance().getThemeMusic();
		if (music != null) {
			music.setVolume(volume);
			if (volume > 0f && music.isPlaying() == false) {
				music.play();
			}
		}
		saveMusicVolume(volume);
	}

	public float getMainThemeVolume() {
		return _musicVolume;
	}

	public float getGameThemeVolume() {
		// For example, the default 0.4 gives 0.6.
		return _musicVolume + 0.2f;
	}

	public void playClickSound() {
		if (_voiceVolume > 0f) {
			Sound clickSound = GdxGame.getInstance().getClickSound();
			if (clickSound != null) {
				// The voice level plus 0.4, so 0.5 gives 0.9.
				clickSound.play(_voiceVolume > 0f ? _voiceVolume + 0.4f : 0f);
			}
		}
	}

	public void pauseSound(Sound sound) {
		if (sound != null) {
			sound.pause();
		}
	}

	/**
	 * Starts the music only when it is stopped and the music level is above zero. Otherwise it
	 * just logs the message, even when the music is not null.
	 */
	public void loopMusic(Music music, float volume) {
		if (music != null && _musicVolume > 0f && music.isPlaying() == false) {
			music.play();
			music.setVolume(volume);
			music.setLooping(true);
		} else {
			System.out.println("music == null");
		}
	}

	public void stopMusic(Music music) {
		if (music != null && music.isPlaying() == true) {
			music.stop();
		}
	}

	public void pauseMusic(Music music) {
		if (music != null && _musicVolume > 0f && music.isPlaying()) {
			music.pause();
		}
	}

	public void playVoice(Sound sound) {
		if (_voiceVolume > 0f && sound != null) {
			sound.play(_voiceVolume);
		}
	}
}
