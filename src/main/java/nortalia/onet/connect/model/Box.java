/*
 * A Rectangle under its own type, built from position and size.
 */
package nortalia.onet.connect.model;

import com.badlogic.gdx.math.Rectangle;

public class Box extends Rectangle {
	public Box(float x, float y, float w, float h) {
		super(x, y, w, h);
	}
}
