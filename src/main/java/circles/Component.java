package circles;

/**
 * A colour-wheel renderer: draw() paints its dots on the canvas of its CircleParams and keeps
 * their positions for hit tests.
 */
public interface Component {
    void draw();
}
