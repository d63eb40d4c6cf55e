/* Stand-in for libGDX's Matrix4: handed from camera to batch. */
package com.badlogic.gdx.math;

public class Matrix4 {
}
