/*
 * Checks the two views headlessly against a mocked SpriteBatch. A headless app with a mocked GL
 * lets the real assets load, and a mocked Graphics then fixes Ratio() at 2. The tests check the
 * order and size of the bar's draws, the toast's text layout and colour, and which touches hide
 * the toast.
 */
package nortalia.onet.connect.view;

import static org.junit.Assert.*;
import static org.mockito.ArgumentMatchers.*;
import static org.mockito.Mockito.*;

import org.junit.BeforeClass;
import org.junit.Test;
import org.mockito.InOrder;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.BitmapFontCache;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import nortalia.onet.connect.Config;
import nortalia.onet.connect.model.Asset;

public class ViewsTest {
	@BeforeClass
	public static void load() {
		new HeadlessApplication(new ApplicationAdapter() {});
		// Mocking GL lets the textures load without a real graphics context, so this line must
		// come before Asset.load.
		Gdx.gl = Gdx.gl20 = mock(GL20.class);
		Asset.load();
		// A 1440 by 1440 screen: Ratio() is 2.
		Gdx.graphics = mock(Graphics.class);
		when(Gdx.graphics.getWidth()).thenReturn(1440);
		when(Gdx.graphics.getHeight()).thenReturn(1440);
	}

	/**
	 * JUnit makes a new instance for each test, so every test gets a fresh mock.
	 */
	private SpriteBatch sb = mock(SpriteBatch.class);

	private static TextureRegion region(String name) {
		TextureRegion r = Asset.manager.get(Config.BARS, TextureAtlas.class).findRegion(name);
		// Matches any region with the same atlas x. Like every Mockito matcher, it must be called
		// inside the verify call.
		return argThat(d -> d.getRegionX() == r.getRegionX());
	}

	@Test
	public void barDrawsBackgroundSegmentsThenForeground() {
		SingleBar bar = new SingleBar(10, 20, 325, 40);
		bar.update(3);
		bar.render(sb);
		InOrder order = inOrder(sb);
		order.verify(sb).draw(region("background"), eq(10f), eq(20f), eq(325f), eq(40f));
		// With update(3), the test expects a 55-wide first segment and then two 12.5-wide
		// segments, each starting where the last one ended.
		order.verify(sb).draw(region("index"), eq(10f), eq(20f), eq(55f), eq(40f));
		order.verify(sb).draw(region("index"), eq(65f), eq(20f), eq(12.5f), eq(40f));
		order.verify(sb).draw(region("index"), eq(77.5f), eq(20f), eq(12.5f), eq(40f));
		order.verify(sb).draw(region("foreground"), eq(10f), eq(20f), eq(325f), eq(40f));
		verifyNoMoreInteractions(sb);

		clearInvocations(sb);
		bar.update(0);
		bar.render(sb);
		// With a value of 0, only the background and the foreground are drawn.
		verify(sb, times(2)).draw(any(TextureRegion.class), anyFloat(), anyFloat(), anyFloat(), anyFloat());
	}

	@Test
	public void toastDrawsFrameAndWhiteTextWrappedAndCentred() {
		Toast toast = new Toast(40, 100, 1320, 600, "A message long enough that it has to wrap onto a second line within the frame");
		toast.render(sb);
		verify(sb).draw(any(TextureRegion.class), eq(40f), eq(100f), eq(1320f), eq(600f));
		verify(sb).draw(any(Texture.class), any(float[].class), eq(0), anyInt());
		BitmapFontCache text = Asset.manager.get(Config.TEXT, BitmapFont.class).getCache();
		float[] v = text.getVertices();
		float left = 2000, right = 0, bottom = 2000;
		// Each glyph vertex takes five floats, with x, y and the packed colour first.
		for (int i = 0; i < text.getVertexCount(0); i += 5) {
			left = Math.min(left, v[i]);
			right = Math.max(right, v[i]);
			bottom = Math.min(bottom, v[i + 1]);
			assertEquals(Color.WHITE.toFloatBits(), v[i + 2], 0);
		}
		// At Ratio() 2: within x + 140 to x + 1180, and below y + 360 by more than a line (39.6).
		assertTrue(left >= 180 && right <= 1220 && bottom < 420);
		// The text's centre should match the frame's centre, 40 + 1320 / 2 = 700.
		assertEquals(700, (left + right) / 2, 3);
	}

	@Test
	public void touchHidesToastOnlyInsideTheFrame() {
		Toast toast = new Toast(40, 100, 1320, 600, "Text");
		Gdx.input = mock(Input.class);
		when(Gdx.input.justTouched()).thenReturn(true);
		// Touch y counts from the top, so the frame's height of 1440 turns y 400 into 1040 from
		// the bottom, which is above the frame's range of 100 to 700.
		when(Gdx.input.getX()).thenReturn(500);
		// 1040 from the bottom: outside.
		when(Gdx.input.getY()).thenReturn(400);
		toast.handler();
		assertTrue(toast.isVisible());
		// 440 from the bottom: inside.
		when(Gdx.input.getY()).thenReturn(1000);
		toast.handler();
		assertFalse(toast.isVisible());
	}
}
