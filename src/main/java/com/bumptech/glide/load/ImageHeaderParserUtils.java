/*
 * Asks a list of ImageHeaderParser instances, in list order, for an image's type or orientation,
 * and returns the first answer that is not UNKNOWN or -1. For streams it wraps input that cannot
 * mark in a RecyclableBufferedInputStream backed by the ArrayPool, marks once, and resets after
 * every parser so each one reads from the same start. The ByteBuffer overload hands the same
 * buffer to each parser without rewinding it. An empty parser list gives UNKNOWN or -1.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class ImageHeaderParserUtils {

    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> parsers, InputStream is, ArrayPool byteArrayPool) throws IOException {
        if (is == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        } else {
            // Mark and reset are needed to rewind between parsers; the buffering wrapper supplies
            // them when the source stream lacks them.
            if (!is.markSupported()) {
                is = new RecyclableBufferedInputStream(is, byteArrayPool);
            }

            // 5 MB mark limit, the stream is reset after each parser
            is.mark(5242880);
            int i = 0;

            for(int size = parsers.size(); i < size; ++i) {
                ImageHeaderParser parser = parsers.get(i);

                // The finally block resets even when a parser returns or throws, so the stream is
                // back at the marked start either way; if a parser read past the mark limit, reset
                // can itself throw IOException.
                try {
                    ImageHeaderParser.ImageType type = parser.getType(is);
                    if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                        return type;
                    }
                } finally {
                    is.reset();
                }
            }

            return ImageHeaderParser.ImageType.UNKNOWN;
        }
    }

    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> parsers, ByteBuffer buffer) throws IOException {
        // A null buffer or an empty parser list both yield UNKNOWN.
        if (buffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        } else {
            int i = 0;

            for(int size = parsers.size(); i < size; ++i) {
                ImageHeaderParser parser = parsers.get(i);
                // Every parser gets the same buffer object and its position is not restored here,
                // so a parser that advances it changes what the next one sees.
                ImageHeaderParser.ImageType type = parser.getType(buffer);
                if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                    return type;
                }
            }

            return ImageHeaderParser.ImageType.UNKNOWN;
        }
    }

    public static int getOrientation(List<ImageHeaderParser> parsers, InputStream is, ArrayPool byteArrayPool) throws IOException {
        if (is == null) {
            // -1 means no orientation, the same value the loop below treats as a parser's
            // not-found answer.
            return -1;
        } else {
            if (!is.markSupported()) {
                is = new RecyclableBufferedInputStream(is, byteArrayPool);
            }

            // 5 MB mark limit, the stream is reset after each parser
            is.mark(5242880);
            int i = 0;

            for(int size = parsers.size(); i < size; ++i) {
                ImageHeaderParser parser = parsers.get(i);

                try {
                    int orientation = parser.getOrientation(is, byteArrayPool);
                    if (orientation != -1) {
                        return orientation;
                    }
                } finally {
                    is.reset();
                }
            }

            return -1;
        }
    }
}
