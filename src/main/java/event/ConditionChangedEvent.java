package event;

/**
 * 筛选条件（关键词、平台）有变化，公告页收到后重新加载平台列表。
 */
public class ConditionChangedEvent {
}
