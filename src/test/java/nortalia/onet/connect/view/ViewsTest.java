package nortalia.onet.connect.view;

import static org.junit.Assert.*;
import static org.mockito.ArgumentMatchers.*;
import static org.mockito.Mockito.*;

import org.junit.BeforeClass;
import org.junit.Test;
import org.mockito.ArgumentCaptor;
import org.mockito.InOrder;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import nortalia.onet.connect.Config;
import nortalia.onet.connect.model.Asset;

public class ViewsTest {
	@BeforeClass
	public static void load() {
		new HeadlessApplication(new ApplicationAdapter() {});
		Gdx.gl = Gdx.gl20 = mock(GL20.class);
		Asset.load();
		// A 1440 by 1440 screen: Ratio() is 2.
		Gdx.graphics = mock(Graphics.class);
		when(Gdx.graphics.getWidth()).thenReturn(1440);
		when(Gdx.graphics.getHeight()).thenReturn(1440);
	}

	private static TextureRegion region(String atlas, String name) {
		TextureRegion r = Asset.manager.get(atlas, TextureAtlas.class).findRegion(name);
		return argThat(d -> d.getRegionX() == r.getRegionX());
	}

	@Test
	public void barDrawsBackgroundSegmentsThenForeground() {
		SingleBar bar = new SingleBar(10, 20, 325, 40);
		SpriteBatch sb = mock(SpriteBatch.class);
		bar.update(3);
		bar.render(sb);
		InOrder order = inOrder(sb);
		order.verify(sb).draw(region(Config.BARS, "background"), eq(10f), eq(20f), eq(325f), eq(40f));
		order.verify(sb).draw(region(Config.BARS, "index"), eq(10f), eq(20f), eq(55f), eq(40f));
		order.verify(sb).draw(region(Config.BARS, "index"), eq(65f), eq(20f), eq(12.5f), eq(40f));
		order.verify(sb).draw(region(Config.BARS, "index"), eq(77.5f), eq(20f), eq(12.5f), eq(40f));
		order.verify(sb).draw(region(Config.BARS, "foreground"), eq(10f), eq(20f), eq(325f), eq(40f));
		verify(sb, times(5)).draw(any(TextureRegion.class), anyFloat(), anyFloat(), anyFloat(), anyFloat());

		SpriteBatch empty = mock(SpriteBatch.class);
		bar.update(0);
		bar.render(empty);
		verify(empty, times(2)).draw(any(TextureRegion.class), anyFloat(), anyFloat(), anyFloat(), anyFloat());
	}

	@Test
	public void toastDrawsFrameAndWhiteTextWrappedAndCentred() {
		Toast toast = new Toast(40, 100, 1320, 600, "A message long enough that it has to wrap onto a second line within the frame");
		SpriteBatch sb = mock(SpriteBatch.class);
		toast.render(sb);
		verify(sb).draw(region(Config.PLAY, "toast"), eq(40f), eq(100f), eq(1320f), eq(600f));
		ArgumentCaptor<float[]> glyphs = ArgumentCaptor.forClass(float[].class);
		ArgumentCaptor<Integer> count = ArgumentCaptor.forClass(Integer.class);
		verify(sb).draw(any(Texture.class), glyphs.capture(), eq(0), count.capture());
		float[] v = glyphs.getValue();
		float left = 2000, right = 0, bottom = 2000;
		for (int i = 0; i < count.getValue(); i += 5) {
			left = Math.min(left, v[i]);
			right = Math.max(right, v[i]);
			bottom = Math.min(bottom, v[i + 1]);
			assertEquals(Color.WHITE.toFloatBits(), v[i + 2], 0);
		}
		// At Ratio() 2: within x + 140 to x + 1180, and below y + 360 by more than a line (39.6).
		assertTrue(left >= 180 && right <= 1220 && bottom < 420);
		assertEquals(700, (left + right) / 2, 3);
	}

	@Test
	public void touchHidesToastOnlyInsideTheFrame() {
		Toast toast = new Toast(40, 100, 1320, 600, "Text");
		Gdx.input = mock(Input.class);
		when(Gdx.input.justTouched()).thenReturn(true);
		when(Gdx.input.getX()).thenReturn(500);
		// Screen y 400 is 1040 from the bottom: outside, though 400 itself is inside.
		when(Gdx.input.getY()).thenReturn(400);
		toast.handler();
		assertTrue(toast.isVisible());
		// Screen y 1000 is 440 from the bottom: inside.
		when(Gdx.input.getY()).thenReturn(1000);
		toast.handler();
		assertFalse(toast.isVisible());
	}
}
