/*
 * Holds one province-level district entry together with its list of city entries. The class has no
 * setters, so none of its fields can be set through its own methods. getCities returns the stored
 * list itself, which is null until it is filled.
 */
package com.galbeno.cdtec.app.bean;

import java.util.List;

public class ConditionStairBean {
    private String id;//省id

    private String create_time;
    private String dis_level;
    private String district_code;
    private String district_name;
    private String district_parent_id;
    private String district_short_name;
    private String is_leaf;
    private String sort;

    private List<ConditionSecondBean> cities;

    public String getId() {
        return id;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getDis_level() {
        return dis_level;
    }

    public List<ConditionSecondBean> getCities() {
        return cities;
    }

    public String getDistrict_name() {
        return district_name;
    }

    public String getSort() {
        return sort;
    }
}
