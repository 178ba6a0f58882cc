/*
 * Holds one city-level district entry with its parent province code and name, and three separate
 * selection flags. Each flag can be set on its own, or all three at once through setSelectType.
 * Only the province fields and the flags have setters, so id and the district fields can only be
 * read through this class's methods.
 */
package com.galbeno.cdtec.app.bean;

public class ConditionSecondBean {
    private String id;//市id

    private String provinceCode;
    private String provinceName;
    private String district_code;
    private String district_name;
    private String district_short_name;
    /**
     * 是否选中
     */
    private boolean isSelect;
    private boolean isSelectedPreview;
    private boolean isSelectedPreviewDialog;

    public String getId() {
        return id;
    }

    public String getDistrict_code() {
        return district_code;
    }

    public String getDistrict_name() {
        return district_name;
    }

    public String getDistrict_short_name() {
        return district_short_name;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public boolean isSelectedPreview() {
        return isSelectedPreview;
    }

    public boolean isSelectedPreviewDialog() {
        return isSelectedPreviewDialog;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * Writes the same value to the plain, preview and preview-dialog flags, so it overwrites
     * anything set earlier through setSelect, setSelectedPreview or setSelectedPreviewDialog. For
     * example, after setSelectedPreview(true), a call to setSelectType(false) leaves all three
     * flags false.
     */
    public void setSelectType(boolean selectedPreview) {
        this.isSelectedPreviewDialog = selectedPreview;
        this.isSelectedPreview = selectedPreview;
        isSelect = selectedPreview;
    }

    public void setSelectedPreview(boolean selectedPreview) {
        this.isSelectedPreview = selectedPreview;
    }

    public void setSelectedPreviewDialog(boolean selectedPreviewDialog) {
        this.isSelectedPreviewDialog = selectedPreviewDialog;
    }
}
