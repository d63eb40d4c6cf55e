/*
 * Holds one shared, reassignable int setting, FLOWER_AUTO_Y_MIN_VALUE, starting at 100.
 */
package com.sylanix.apps.pooja.muruga.gdx.apps;

public class AppConstants {
	public static int FLOWER_AUTO_Y_MIN_VALUE = 100;

}
