package com.norbelia.holoeverywhere;

/**
 * Receives the answer of a licence check started with Lvl.doCheck.
 */
public interface LvlCallback
{
	/** The licence server refused this application. */
	void dontAllow();
}
