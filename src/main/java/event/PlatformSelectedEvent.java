package event;

/**
 * 平台切换事件：选中的平台Code在NoticeFragment.selectedPlatformCode里，公告列表收到后按它重新加载。
 */
public class PlatformSelectedEvent {
}
