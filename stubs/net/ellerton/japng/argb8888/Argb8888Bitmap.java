// Stand-in for japng (net.ellerton.japng; not served by any registry): only the members this app
// calls.
// A frame as ARGB_8888 pixels, rows packed one after another.
package net.ellerton.japng.argb8888;

public class Argb8888Bitmap {
    public final int width;
    public final int height;
    private final int[] pixels;

    public Argb8888Bitmap(int width, int height) {
        this.width = width;
        this.height = height;
        this.pixels = new int[width * height];
    }

    public int[] getPixelArray() {
        return pixels;
    }
}
