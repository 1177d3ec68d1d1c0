// Stand-in for japng (net.ellerton.japng; not served by any registry): only the members this app
// calls.
// An (A)PNG decoder would outgrow all its callers: read() decodes nothing and answers null, which
// the app takes as "no animation".
package net.ellerton.japng.reader;

import java.io.InputStream;

import net.ellerton.japng.error.PngException;

public final class PngReadHelper {

    private PngReadHelper() {
    }

    public static <ResultT> ResultT read(InputStream is, DefaultPngChunkReader<ResultT> reader) throws PngException {
        return null;
    }
}
