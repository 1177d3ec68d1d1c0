// Stand-in for japng (net.ellerton.japng; not served by any registry): only the members this app
// calls.
package net.ellerton.japng.error;

public class PngException extends Exception {

    public PngException(String message) {
        super(message);
    }
}
