/*
 * Represents one selectable platform entry with an id, code, full and short names, and a selection
 * flag. The no-argument constructor builds a placeholder entry with an empty id and a fixed label,
 * while the two-argument one copies the name into the short name. The short-name getter falls back
 * to the full name, and the selection flag is the only value with a setter.
 */
package com.galbeno.cdtec.subscribe.bean;

import util.PrefFlagUtil;

public class TerraceBean {
    private String id;
    private String platformCode;
    private String platformName;
    private String platformShortname;
    /**
     * Defaults to false and is changed only through setSelect.
     */
    private boolean isSelect;

    /**
     * The placeholder gets an empty id and a fixed label for both names, while platformCode stays
     * null.
     */
    public TerraceBean(){
        id="";
        platformName="最新";
        platformShortname="最新";
    }
    /**
     * The short name is set to the full name, so getPlatformShortname returns the same text.
     */
    public TerraceBean(String id,String platformName){
        this.id=id;
        this.platformName=platformName;
        this.platformShortname=platformName;
    }

    public String getId() {
        return id;
    }

    public String getPlatformCode() {
        return platformCode;
    }

    public String getPlatformName() {
        return platformName;
    }

    public String getPlatformShortname() {
        // Returns platformName whenever the short name is empty, so a missing short name still
        // shows something.
        return PrefFlagUtil.isEmpty(platformShortname)?platformName:platformShortname;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
