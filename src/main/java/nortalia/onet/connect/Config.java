/*
 * Holds the asset paths and the design width, and converts design units into screen pixels.
 */
package nortalia.onet.connect;

import com.badlogic.gdx.Gdx;

public class Config {
	public static final String BARS = "bars.atlas";
	public static final String PLAY = "play.atlas";
	public static final String TEXT = "com/badlogic/gdx/utils/lsans-15.fnt";

	public static final float WIDTH = 720;

	// Scale from design units, WIDTH wide, to the screen.
	public static float Ratio() {
		// A 1440-pixel-wide screen gives 1440 / 720 = 2.
		return Gdx.graphics.getWidth() / WIDTH;
	}
}
