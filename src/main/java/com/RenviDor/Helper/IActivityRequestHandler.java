/*
 * Declares one callback, showAds, which takes an int from its callers.
 */
package com.RenviDor.Helper;

public interface IActivityRequestHandler {
    public void showAds(int show);
}
