/*
 * Mutable pair of float coordinates; the captcha dialog reports a verified position with it.
 */
package app.geometry;

public class Point {
    public float x;
    public float y;

    public Point(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
