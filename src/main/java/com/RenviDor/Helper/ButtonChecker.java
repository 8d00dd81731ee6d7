/*
 * Holds a pair of sprites, unchecked and checked, given to the constructor.
 */
package com.RenviDor.Helper;

import com.badlogic.gdx.graphics.g2d.Sprite;

public class ButtonChecker {
	private Sprite unChecked, checked;

	public ButtonChecker(Sprite unChecked, Sprite Checked) {
		this.unChecked = unChecked;
		this.checked = Checked;

	}
}
