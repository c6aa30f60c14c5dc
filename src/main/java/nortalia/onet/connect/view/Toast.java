/*
 * Shows a text message inside a framed box until a tap lands on it. render draws the frame and
 * wrapped, centred text scaled by Config.Ratio but ignores the visible flag. Callers must check
 * isVisible themselves and call handler each frame so taps can hide it.
 */
package nortalia.onet.connect.view;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Align;

import nortalia.onet.connect.Config;
import nortalia.onet.connect.model.Asset;
import nortalia.onet.connect.model.Box;

public class Toast extends Box {
	private String text;
	private TextureAtlas play;
	private TextureRegion frame;
	private BitmapFont font;

	private boolean visible;

	public Toast(float x, float y, float w, float h, String text) {
		super(x, y, w, h);
		this.text = text;

		play = Asset.manager.get(Config.PLAY, TextureAtlas.class);

		frame = new TextureRegion(play.findRegion("toast"));

		font = Asset.manager.get(Config.TEXT, BitmapFont.class);
		// The font comes from the asset manager, so this filter change affects every user of that
		// font.
		font.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		visible = true;
	}

	public void render(SpriteBatch sb) {
		sb.draw(frame, x, y, width, height);
		font.setColor(Color.WHITE);
		// The scale is set on each draw because the same font object may be rescaled elsewhere.
		font.getData().setScale(Config.Ratio() * 1.1f);
		// Centred and wrapped within 520 design units.
		font.draw(sb, text, x + 70 * Config.Ratio(), y + 180 * Config.Ratio(), 520 * Config.Ratio(), Align.center, true);
	}

	public void handler() {
		if (Gdx.input.justTouched()) {
			float x = Gdx.input.getX();
			// Input y grows downward while drawing y grows upward, so it is flipped before
			// contains is tested.
			float y = Gdx.graphics.getHeight() - Gdx.input.getY();
			if (contains(x, y)) {
				visible = false;
			}
		}
	}

	public void setVisible(boolean val) {
		visible = val;
	}

	public boolean isVisible() {
		return visible;
	}
}
