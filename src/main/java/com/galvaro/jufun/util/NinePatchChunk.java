package com.galvaro.jufun.util;

import android.graphics.Rect;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Reads the padding out of a compiled nine-patch chunk (Bitmap.getNinePatchChunk()), which
 * NinePatchDrawable needs besides the chunk itself.
 */
public class NinePatchChunk {

    public final Rect mPaddings = new Rect();

    /**
     * The chunk starts with four bytes (serialized flag and the x, y and colour counts) and two
     * int offsets, followed by the left, right, top and bottom padding. Null when the chunk is
     * not a serialized one.
     */
    public static NinePatchChunk deserialize(byte[] data) {
        ByteBuffer byteBuffer = ByteBuffer.wrap(data).order(ByteOrder.nativeOrder());
        if (byteBuffer.get() == 0) {
            return null;
        }
        byteBuffer.get();
        byteBuffer.get();
        byteBuffer.get();
        byteBuffer.getInt();
        byteBuffer.getInt();
        NinePatchChunk chunk = new NinePatchChunk();
        chunk.mPaddings.left = byteBuffer.getInt();
        chunk.mPaddings.right = byteBuffer.getInt();
        chunk.mPaddings.top = byteBuffer.getInt();
        chunk.mPaddings.bottom = byteBuffer.getInt();
        return chunk;
    }
}
