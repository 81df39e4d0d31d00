// Stand-in for the Cocos2d-x engine's renderer: only the screenshot request that AdsHandler sets.
// It renders nothing.
package org.cocos2dx.lib;

public class Cocos2dxRenderer {
	public static String imageName;
	public static int width;
	public static int height;
	public static boolean takeScreenshot = false;
}
