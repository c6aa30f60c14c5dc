package nortalia.onet.connect;

import com.badlogic.gdx.Gdx;

public class Config {
	public static final String BARS = "bars.atlas";
	public static final String PLAY = "play.atlas";
	public static final String TEXT = "com/badlogic/gdx/utils/lsans-15.fnt";

	// Design width that all positions and sizes are given in.
	public static final float WIDTH = 720;

	/**
	 * Scale from design units to the screen.
	 */
	public static float Ratio() {
		return Gdx.graphics.getWidth() / WIDTH;
	}
}
