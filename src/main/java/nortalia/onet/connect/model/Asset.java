/*
 * Loads both atlases and the font into one static AssetManager, which other code then reads
 * through get.
 */
package nortalia.onet.connect.model;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

import nortalia.onet.connect.Config;

public class Asset {
	/**
	 * This is null until load has run.
	 */
	public static AssetManager manager;

	/**
	 * Queues the atlases and the font, and blocks until they are loaded.
	 */
	public static void load() {
		manager = new AssetManager();
		manager.load(Config.BARS, TextureAtlas.class);
		manager.load(Config.PLAY, TextureAtlas.class);
		manager.load(Config.TEXT, BitmapFont.class);
		// Blocks until loading ends, so get works as soon as load returns.
		manager.finishLoading();
	}
}
