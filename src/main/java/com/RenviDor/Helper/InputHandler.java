package com.RenviDor.Helper;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputAdapter;

/**
 * Input processor of the screens: keeps the last key pressed until setKeycode clears it, and the
 * screen position of the last touch. Escape counts as the Back key.
 */
public class InputHandler extends InputAdapter {
	private int keycode;
	private int screenX, screenY;

	@Override
	public boolean keyDown(int keycode) {
		this.keycode = (keycode == Keys.ESCAPE) ? Keys.BACK : keycode;
		return true;
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		return touchDragged(screenX, screenY, pointer);
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		this.screenX = screenX;
		this.screenY = screenY;
		return true;
	}

	public int getKeycode() {
		return keycode;
	}

	public void setKeycode(int keycode) {
		this.keycode = keycode;
	}

	public int getScreenX() {
		return screenX;
	}

	public int getScreenY() {
		return screenY;
	}
}
