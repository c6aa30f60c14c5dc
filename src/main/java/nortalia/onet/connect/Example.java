/*
 * Desktop launcher that shows one bar and one toast. The views are built in create after the
 * assets load. Each frame clears the screen, lets the space key show the toast again, and draws
 * the bar, then the toast while it is visible. The first argument sets the bar's value (default
 * 21), and the second sets the toast's text.
 */
package nortalia.onet.connect;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.ScreenUtils;

import nortalia.onet.connect.model.Asset;
import nortalia.onet.connect.view.SingleBar;
import nortalia.onet.connect.view.Toast;

// Desktop example of the two views; README tells its arguments.
public class Example extends ApplicationAdapter {
	private String[] args;
	private SpriteBatch batch;
	private SingleBar bar;
	private Toast toast;

	public Example(String[] args) {
		this.args = args;
	}

	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		// The window is as wide as WIDTH, so Ratio() is 1 here.
		config.setWindowedMode((int) Config.WIDTH, 720);
		new Lwjgl3Application(new Example(args), config);
	}

	@Override
	public void create() {
		Asset.load();
		batch = new SpriteBatch();
		float r = Config.Ratio();
		bar = new SingleBar(35 * r, 600 * r, 650 * r, 60 * r);
		// A non-numeric first argument throws NumberFormatException during startup.
		bar.update(args.length > 0 ? Integer.parseInt(args[0]) : 21);
		toast = new Toast(30 * r, 150 * r, 660 * r, 360 * r, args.length > 1 ? args[1] : "Click here to hide me");
	}

	@Override
	public void render() {
		ScreenUtils.clear(0, 0, 0, 1);
		if (Gdx.input.isKeyJustPressed(Input.Keys.SPACE)) {
			toast.setVisible(true);
		}
		batch.begin();
		bar.render(batch);
		if (toast.isVisible()) {
			// The handler runs before drawing, so a touch that hides the toast only stops it being
			// drawn from the next frame.
			toast.handler();
			toast.render(batch);
		}
		batch.end();
	}

	@Override
	public void dispose() {
		batch.dispose();
		// Frees the atlases and the font held by the shared manager.
		Asset.manager.dispose();
	}
}
