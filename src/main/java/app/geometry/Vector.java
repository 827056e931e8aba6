/*
 * Mutable pair of floats; the captcha dialog forwards it as the verification scale.
 */
package app.geometry;

public class Vector {
    public float x;
    public float y;

    public Vector(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
