/*
 * Industry option with a read-only id and name, plus a selection flag the screen changes through
 * setSelect.
 */
package com.galbeno.cdtec.subscribe.bean;

/**
 * 订阅选择行业
 */
public class IndustryBean {
    private String id;
    private String industry_name;
    private boolean isSelect;

    public String getId() {
        return id;
    }

    public String getIndustry_name() {
        return industry_name;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
