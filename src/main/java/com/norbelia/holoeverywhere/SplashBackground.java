package com.norbelia.holoeverywhere;

/**
 * Its simple name is the key of the splash intent's extra that holds the background drawable id.
 */
public final class SplashBackground
{
}
