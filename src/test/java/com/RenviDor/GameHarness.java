package com.RenviDor;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.clearInvocations;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.mockingDetails;
import static org.mockito.Mockito.when;
import static org.mockito.Mockito.withSettings;

import com.RenviDor.Helper.AssetLoader;
import com.RenviDor.Helper.IActivityRequestHandler;
import com.RenviDor.TD2.game;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import java.nio.IntBuffer;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;
import org.mockito.invocation.Invocation;

/**
 * Runs the game headless on the test thread: a mocked GL20, a 1280x720 screen with a fixed frame
 * time, an Input that the test drives, and mocked font and sounds so that the tests can see what
 * the screens write and play. Touches are given in world units (640 wide).
 */
public class GameHarness {
	public static final float DELTA = 1 / 30f;
	public final IActivityRequestHandler ads = mock(IActivityRequestHandler.class);
	public final ApplicationListener host = mock(ApplicationListener.class);
	public final HeadlessApplication app;
	public final game game;
	public InputProcessor processor;
	boolean touched;
	int x, y;

	public GameHarness(Path prefsDir) {
		HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
		config.preferencesDirectory = Paths.get(System.getProperty("user.home")).relativize(prefsDir).toString();
		app = new HeadlessApplication(host, config);
		GL20 gl = mock(GL20.class, withSettings().stubOnly());
		when(gl.glCreateShader(anyInt())).thenReturn(1);
		when(gl.glCreateProgram()).thenReturn(1);
		doAnswer(i -> ((IntBuffer) i.getArgument(2)).put(0, 1)).when(gl).glGetShaderiv(anyInt(), eq(GL20.GL_COMPILE_STATUS), any());
		doAnswer(i -> ((IntBuffer) i.getArgument(2)).put(0, 1)).when(gl).glGetProgramiv(anyInt(), eq(GL20.GL_LINK_STATUS), any());
		Gdx.gl = Gdx.gl20 = gl;
		Gdx.graphics = mock(Graphics.class, withSettings().stubOnly());
		when(Gdx.graphics.getWidth()).thenReturn(1280);
		when(Gdx.graphics.getHeight()).thenReturn(720);
		when(Gdx.graphics.getDeltaTime()).thenReturn(DELTA);
		Gdx.input = mock(Input.class);
		doAnswer(i -> processor = i.getArgument(0)).when(Gdx.input).setInputProcessor(any());
		when(Gdx.input.isTouched()).thenAnswer(i -> touched);
		when(Gdx.input.getX()).thenAnswer(i -> x);
		when(Gdx.input.getY()).thenAnswer(i -> y);
		game = new game(ads);
		game.create();
		AssetLoader.font = mock(BitmapFont.class);
		AssetLoader.music = mock(Music.class);
		AssetLoader.gunShot = mock(Sound.class);
		AssetLoader.missile = mock(Sound.class);
		AssetLoader.explode = mock(Sound.class);
	}

	/** From the start through the splash to the shop. */
	public void toShop() {
		seconds(2.5f);
		wrote();
	}

	/** World y of the middle of gun row i in the shop. */
	public static float gunRow(int i) {
		return 360 - 58 * i + 27;
	}

	public void frames(int n) {
		for (int i = 0; i < n; i++)
			game.render();
	}

	public void seconds(float s) {
		frames(Math.round(s / DELTA));
	}

	/** Puts a finger down at a world point; it stays down until release(). */
	public void touch(float worldX, float worldY) {
		x = Math.round(worldX * 2);
		y = Math.round((360 - worldY) * 2);
		touched = true;
		processor.touchDown(x, y, 0, 0);
	}

	public void release() {
		touched = false;
	}

	/** One frame with the finger down, one after it is lifted. */
	public void tap(float worldX, float worldY) {
		touch(worldX, worldY);
		frames(1);
		release();
		frames(1);
	}

	public void key(int keycode) {
		processor.keyDown(keycode);
	}

	/** Whether the font wrote all these texts since the last call; then forgets what was written. */
	public boolean wrote(String... texts) {
		List<String> written = new ArrayList<>();
		for (Invocation i : mockingDetails(AssetLoader.font).getInvocations())
			if (i.getArguments().length > 1) written.add(String.valueOf(i.getArguments()[1]));
		clearInvocations(AssetLoader.font);
		return written.containsAll(Arrays.asList(texts));
	}

	public void exit() {
		app.exit();
	}

	/** Base of the tests: a started game on fresh saved progress, stopped after each test. */
	public abstract static class Started {
		@TempDir protected Path dir;
		protected GameHarness h;

		@BeforeEach protected void start() {
			h = new GameHarness(dir);
		}

		@AfterEach protected void stop() {
			h.exit();
		}
	}
}
