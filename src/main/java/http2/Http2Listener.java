package http2;

import java.io.IOException;
import java.util.List;

import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Header;
import okio.BufferedSource;

/**
 * 定义 HTTP/2 流相关的回调接口，用于接收请求头、响应头、数据帧和错误重置事件。
 */
public interface Http2Listener {

    /**
     * 收到请求头时回调。
     * @param streamId 当前流 ID
     * @param requestHeaders 请求头列表
     */
    boolean onRequestHeaders(int streamId, List<Header> requestHeaders);

    /**
     * 收到响应头时回调。
     * @param streamId 当前流 ID
     * @param responseHeaders 响应头列表
     * @param inFinished 附加标志
     */
    boolean onHeaders(int streamId, List<Header> responseHeaders, boolean inFinished);

    /**
     * 流被重置时回调。
     * @param streamId 流 ID
     * @param errorCode 错误码
     */
    void onReset(int streamId, ErrorCode errorCode);

    /**
     * 收到数据时回调。
     * @param streamId 流 ID
     * @param source 源数据
     * @param bytesRead 数据的字节数
     * @param windowUpdate 附加标志
     * @throws IOException IO 异常
     */
    boolean onData(int streamId, BufferedSource source, int bytesRead, boolean windowUpdate) throws IOException;

    /** 默认实现：接受所有事件，并跳过收到的数据 */
    Http2Listener NO_OP = new Http2Listener() {
        @Override
        public boolean onRequestHeaders(int streamId, List<Header> requestHeaders) {
            // Returns true for every headers and data event, so nothing is refused.
            return true;
        }

        @Override
        public boolean onHeaders(int streamId, List<Header> responseHeaders, boolean inFinished) {
            return true;
        }

        // Resets are ignored because this listener keeps no per-stream state.
        @Override
        public void onReset(int streamId, ErrorCode errorCode) {

        }

        @Override
        public boolean onData(int streamId, BufferedSource source, int bytesRead, boolean windowUpdate) throws IOException {
            // Skip exactly bytesRead bytes so this frame's payload is consumed and whatever the
            // source yields next starts after it.
            source.skip(bytesRead);
            return true;
        }
    };
}
