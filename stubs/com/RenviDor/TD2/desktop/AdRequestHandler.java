// Stand-in for the phone build's ad service, which is not rebuilt here: each ad request is only
// logged with its running count.
package com.RenviDor.TD2.desktop;

import com.RenviDor.Helper.IActivityRequestHandler;
import com.badlogic.gdx.Gdx;

public class AdRequestHandler implements IActivityRequestHandler {
	@Override
	public void showAds(int show) {
		Gdx.app.log("Ads", "ad requested, count " + show);
	}
}
