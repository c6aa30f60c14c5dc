/*
 * Draws a horizontal meter of 21 segments, scaled from a 650-unit-wide design, with a background
 * below and a foreground overlay on top. The constructor loads every image from the bars atlas and
 * lays out one box per segment. update sets how many segments render fills from the left; the
 * meter starts full.
 */
package nortalia.onet.connect.view;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import nortalia.onet.connect.Config;
import nortalia.onet.connect.model.Asset;
import nortalia.onet.connect.model.Box;

public class SingleBar extends Box {
	private TextureAtlas bars;
	private TextureRegion background;
	private TextureRegion foreground;
	private Box[] bar;

	private TextureRegion[] indexs;
	private int value;

	public SingleBar(float x, float y, float w, float h) {
		super(x, y, w, h);

		bars = Asset.manager.get(Config.BARS, TextureAtlas.class);

		background = new TextureRegion(bars.findRegion("background"));
		foreground = new TextureRegion(bars.findRegion("foreground"));

		// Atlas indices are 1-based, so segment i uses region "index" number i+1.
		indexs = new TextureRegion[21];
		for (int i = 0; i < indexs.length; i++) {
			indexs[i] = new TextureRegion(bars.findRegion("index", i + 1));
			indexs[i].getTexture().setFilter(Texture.TextureFilter.Nearest, Texture.TextureFilter.Nearest);
		}

		// Segment widths are 110 + 19×25 + 65 = 650 design units; with w = 325 the ratio is 0.5,
		// so segment 0 is 55 wide and segment 20 starts at x + 292.5 and is 32.5 wide.
		float ratio = w / 650;

		bar = new Box[21];
		bar[0] = new Box(x, y, 110 * ratio, h);
		bar[1] = new Box(x + 110 * ratio, y, 25 * ratio, h);
		bar[2] = new Box(x + 135 * ratio, y, 25 * ratio, h);
		bar[3] = new Box(x + 160 * ratio, y, 25 * ratio, h);
		bar[4] = new Box(x + 185 * ratio, y, 25 * ratio, h);
		bar[5] = new Box(x + 210 * ratio, y, 25 * ratio, h);
		bar[6] = new Box(x + 235 * ratio, y, 25 * ratio, h);
		bar[7] = new Box(x + 260 * ratio, y, 25 * ratio, h);
		bar[8] = new Box(x + 285 * ratio, y, 25 * ratio, h);
		bar[9] = new Box(x + 310 * ratio, y, 25 * ratio, h);
		bar[10] = new Box(x + 335 * ratio, y, 25 * ratio, h);
		bar[11] = new Box(x + 360 * ratio, y, 25 * ratio, h);
		bar[12] = new Box(x + 385 * ratio, y, 25 * ratio, h);
		bar[13] = new Box(x + 410 * ratio, y, 25 * ratio, h);
		bar[14] = new Box(x + 435 * ratio, y, 25 * ratio, h);
		bar[15] = new Box(x + 460 * ratio, y, 25 * ratio, h);
		bar[16] = new Box(x + 485 * ratio, y, 25 * ratio, h);
		bar[17] = new Box(x + 510 * ratio, y, 25 * ratio, h);
		bar[18] = new Box(x + 535 * ratio, y, 25 * ratio, h);
		bar[19] = new Box(x + 560 * ratio, y, 25 * ratio, h);
		bar[20] = new Box(x + 585 * ratio, y, 65 * ratio, h);

		value = 21;
	}

	/**
	 * render reads both arrays by this count, so it must stay between 0 and 21.
	 */
	public void update(int value) {
		this.value = value;
	}

	public void render(SpriteBatch sb) {
		// Draw order matters: background, then filled segments, then the foreground so the overlay
		// covers the segment edges.
		sb.draw(background, x, y, width, height);
		for (int i = 0; i < value; i++) {
			sb.draw(indexs[i], bar[i].getX(), bar[i].getY(), bar[i].getWidth(), bar[i].getHeight());
		}
		sb.draw(foreground, x, y, width, height);
	}
}
