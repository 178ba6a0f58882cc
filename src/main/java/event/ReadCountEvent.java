/*
 * Immutable pair of a notice id and its read count, both kept as strings and set only in the
 * constructor.
 */
package event;

/**
 * 公告已读事件：详情页加载成功后发出，列表把这条公告标为已读并更新阅读数。
 */
public class ReadCountEvent {
    private String id;
    private String countNum;

    public ReadCountEvent(String id, String countNum) {
        this.id = id;
        this.countNum = countNum;
    }

    public String getId() {
        return id;
    }

    public String getCountNum() {
        return countNum;
    }
}
