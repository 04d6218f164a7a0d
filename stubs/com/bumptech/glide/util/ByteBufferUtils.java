// Stand-in for Glide's ByteBufferUtil.rewind, which Glide 4.12.0 lacks: it moves the buffer's
// position back to 0, so the next reader sees the buffer whole.
package com.bumptech.glide.util;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ByteBufferUtils {
    public static void rewind(ByteBuffer buffer) {
        ((Buffer) buffer).rewind();
    }
}
