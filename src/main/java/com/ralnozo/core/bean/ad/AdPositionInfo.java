package com.ralnozo.core.bean.ad;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

/**
 * Ads of one ad position (getAdPositionInfo): adId names the position; columnList holds its
 * columns, each a list of ads.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class AdPositionInfo {
    private String adId;
    private List<List<ColumnListItemItem>> columnList;

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public List<List<ColumnListItemItem>> getColumnList() {
        return columnList;
    }

    public void setColumnList(List<List<ColumnListItemItem>> columnList) {
        this.columnList = columnList;
    }
}
