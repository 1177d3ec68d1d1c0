// Stand-in for japng (net.ellerton.japng; not served by any registry): only the members this app
// calls.
// Turns decoded rows into ARGB_8888 frames and hands them to the app's builder (the director),
// which makes the result. The stand-in decodes nothing, so it never calls the director, and
// takes it as any object.
package net.ellerton.japng.argb8888;

public class Argb8888Processor<ResultT> {

    public Argb8888Processor(Object director) {
    }
}
