// Stand-in for japng (net.ellerton.japng; not served by any registry): only the members this app
// calls.
// Reads the chunks of a PNG and gives them to its processor.
package net.ellerton.japng.reader;

import net.ellerton.japng.argb8888.Argb8888Processor;

public class DefaultPngChunkReader<ResultT> {

    public DefaultPngChunkReader(Argb8888Processor<ResultT> processor) {
    }
}
