package http2;

import java.util.Arrays;

/**
 * SETTINGS 参数表，共 10 项。
 *
 * <p>管理 HTTP/2 SETTINGS 参数（头部表大小、流数、帧大小等）。
 */
public final class Settings {

    /** 已设置参数的位掩码 */
    private int presentFlags;

    /** 10 个参数的实际值 */
    private final int[] values = new int[10];

    /** 头部压缩表大小 */
    static final int HEADER_TABLE_SIZE = 1;

    /** 最大并发流数 */
    static final int MAX_CONCURRENT_STREAMS = 4;

    /** 初始窗口大小 */
    static final int INITIAL_WINDOW_SIZE = 7;

    /** 最大帧大小 */
    static final int MAX_FRAME_SIZE = 5;

    /**
     * 清除所有已设置参数。
     */
    void clear() {
        presentFlags = 0;
        Arrays.fill(values, 0);
    }

    /**
     * 从另一个 Settings 复制所有已设置参数。
     *
     * @param other 源 Settings
     */
    void copyFrom(Settings other) {
        for (int i = 0; i < 10; i++) {
            // Only entries set in other are copied; entries set only here are kept, so this merges
            // rather than replaces.
            if (other.isSet(i)) set(i, other.valueAt(i));
        }
    }

    /**
     * 设置指定参数的值。
     *
     * @param id 参数 ID
     * @param value 参数值
     */
    Settings set(int id, int value) {
        // Ids outside 0..9 are ignored without error; this is still returned for chaining.
        if (id < 0 || id >= values.length) {
            return this;
        }

        // One presence bit per id, e.g. id 7 gives 0x80.
        int bit = 1 << id;
        presentFlags |= bit;
        values[id] = value;
        return this;
    }

    /**
     * 获取指定参数的值。
     *
     * @param id 参数 ID
     */
    int valueAt(int id) {
        // An unset id reads 0; an id outside 0..9 throws ArrayIndexOutOfBoundsException.
        return values[id];
    }

    /**
     * 头部压缩表大小。未设置时返回 -1。
     */
    int headerTableSize() {
        // -1 stands for unset because a table size of 0 is a real value.
        return ((presentFlags & 1 << HEADER_TABLE_SIZE) != 0) ? values[HEADER_TABLE_SIZE] : -1;
    }

    /**
     * 初始窗口大小。未设置时默认 65535。
     */
    int initialWindowSize() {
        // 65535 is the HTTP/2 default initial window size.
        return ((presentFlags & 1 << INITIAL_WINDOW_SIZE) != 0) ? values[INITIAL_WINDOW_SIZE] : 65535;
    }

    /**
     * 最大并发流数。未设置时返回默认值。
     */
    int maxConcurrentStreams(int defaultValue) {
        return ((presentFlags & 1 << MAX_CONCURRENT_STREAMS) != 0) ? values[MAX_CONCURRENT_STREAMS] : defaultValue;
    }

    /**
     * 最大帧大小。未设置时返回默认值。
     */
    int maxFrameSize(int defaultValue) {
        return ((presentFlags & 1 << MAX_FRAME_SIZE) != 0) ? values[MAX_FRAME_SIZE] : defaultValue;
    }

    /**
     * 检查指定参数是否已设置。
     *
     * @param id 参数 ID
     */
    boolean isSet(int id) {
        int bit = 1 << id;
        return (presentFlags & bit) != 0;
    }

    /**
     * 返回已设置参数的数量。
     */
    int size() {
        // Counts presence bits, e.g. flags 0b10010010 give 3.
        return Integer.bitCount(presentFlags);
    }
}
