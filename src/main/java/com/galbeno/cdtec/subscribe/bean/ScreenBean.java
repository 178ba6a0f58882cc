/*
 * Filter option for bulletin lists: a label in content, a query id, and checked and temporary
 * flags the screen sets. Instances also build option lists for time ranges and bulletin types. For
 * a time-range option, setTimer turns the label into start and end time strings for the query.
 */
package com.galbeno.cdtec.subscribe.bean;

import util.PrefFlagUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 公告过滤bean
 */
public class ScreenBean {
    private String content;
    private boolean isChecked; //筛选条件是否选择了
    private String id; //查询参数
    /**
     * Kept separately from isChecked; nothing here sets either flag, the screen does.
     */
    private boolean temporaryState; //临时状态
    private String startTime;
    private String endTime;

    public ScreenBean() {
    }

    //时间列表
    public List<ScreenBean> getTimerList() {
        List<ScreenBean> list = new ArrayList<>();
        list.add(new ScreenBean("不限"));
        list.add(new ScreenBean("今天"));
        list.add(new ScreenBean("近三天"));
        list.add(new ScreenBean("一个月内"));
        list.add(new ScreenBean("一年内"));
        return list;
    }

    /**
     * "不限" clears both bounds to "". Any other label ends at 23:59:59 today and starts at 00:00:01
     * on the computed day. For example, "近三天" moves back three calendar days, so the range covers
     * four dates including today.
     */
    public ScreenBean setTimer() {
        //设置最终时间
        if (PrefFlagUtil.isEqual("不限", content)) {
            startTime = "";
            endTime = "";
        } else {
            Calendar calendar = Calendar.getInstance();
            Date date = new Date();
            calendar.setTime(date);
            //刷新开始结束时间
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            endTime = simpleDateFormat.format(new Date()) + " 23:59:59";

            // An unrecognized label matches no case and keeps today's date, which gives the same
            // range as "今天".
            switch (content) {
                case "今天":
                    // Leaves date as now, so the range is today from 00:00:01 to 23:59:59.
                    break;
                case "近三天":
                    calendar.add(Calendar.DAY_OF_MONTH, -3);
                    date = calendar.getTime();
                    break;
                case "一个月内":
                    calendar.add(Calendar.MONTH, -1);
                    date = calendar.getTime();
                    break;
                case "一年内":
                    calendar.add(Calendar.YEAR, -1);
                    date = calendar.getTime();
                    break;
            }

            startTime = simpleDateFormat.format(date) + " 00:00:01";
        }
        // Returns the same instance so a caller can chain setTimer() with the time getters.
        return this;
    }

    public ScreenBean(String content) {
        this.content = content;
    }


    public List<ScreenBean> getBulletinTypes() {
        return getBulletinTypes(true);
    }

    /**
     * Only the optional "全部公告" entry is added; without hasAll the list is empty.
     */
    public List<ScreenBean> getBulletinTypes(boolean hasAll) {
        List<ScreenBean> keyValues = new ArrayList<>();

        // The empty id marks the all-types entry, meaning no type filter in the query.
        if (hasAll)
            keyValues.add(new ScreenBean("全部公告", ""));
        return keyValues;
    }

    public ScreenBean(String content, String id) {
        this.content = content;
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getId() {
        return id;
    }

    public String getStartTime() {
        return startTime;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public boolean isTemporaryState() {
        return temporaryState;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setTemporaryState(boolean temporaryState) {
        this.temporaryState = temporaryState;
    }
}
