/*
 * Holds one update record as a plain mutable object whose fields Gson fills from the JSON keys
 * named in each SerializedName annotation, with getters and setters for reading or overwriting
 * them. Each key equals its field name, so renaming a Java field leaves the JSON mapping unchanged
 * as long as the annotation stays. Any key absent from the JSON leaves its field null, including
 * the Integer fields, so callers that unbox them must check first.
 */
package com.renrofen.assistant.bean;

import com.google.gson.annotations.SerializedName;

public class UpdateBean {

    @SerializedName("channelCode")
    private String channelCode;
    @SerializedName("versionCode")
    private String versionCode;
    @SerializedName("description")
    private String description;
    /**
     * Typed as Object, so Gson picks the Java type from the JSON value: an object becomes a map,
     * an array a list, a number a Double, a string a String, and null stays null.
     */
    @SerializedName("remainIssued")
    private Object remainIssued;
    @SerializedName("imageUrl")
    private String imageUrl;
    @SerializedName("channelId")
    private Integer channelId;
    @SerializedName("lightSpot")
    private String lightSpot;
    @SerializedName("packageMD5")
    private String packageMD5;
    @SerializedName("versionDescription")
    private String versionDescription;
    @SerializedName("upgradeType")
    private Integer upgradeType;
    /**
     * Boxed Integer: a missing key leaves null, and a JSON value above 2147483647 or with a
     * fraction cannot be read as an Integer, so Gson fails the whole parse.
     */
    @SerializedName("packageSize")
    private Integer packageSize;
    @SerializedName("packageAddr")
    private String packageAddr;
    @SerializedName("appKey")
    private String appKey;
    @SerializedName("versionName")
    private String versionName;

    public String getAppKey() {
        return appKey;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public Integer getChannelId() {
        return channelId;
    }

    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLightSpot() {
        return lightSpot;
    }

    public String getPackageAddr() {
        return packageAddr;
    }

    public String getPackageMD5() {
        return packageMD5;
    }

    public Integer getPackageSize() {
        return packageSize;
    }

    public Object getRemainIssued() {
        return remainIssued;
    }

    public Integer getUpgradeType() {
        return upgradeType;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public String getVersionDescription() {
        return versionDescription;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public void setChannelId(Integer channelId) {
        this.channelId = channelId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLightSpot(String lightSpot) {
        this.lightSpot = lightSpot;
    }

    public void setPackageAddr(String packageAddr) {
        this.packageAddr = packageAddr;
    }

    public void setPackageMD5(String packageMD5) {
        this.packageMD5 = packageMD5;
    }

    public void setPackageSize(Integer packageSize) {
        this.packageSize = packageSize;
    }

    public void setRemainIssued(Object remainIssued) {
        this.remainIssued = remainIssued;
    }

    public void setUpgradeType(Integer upgradeType) {
        this.upgradeType = upgradeType;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionDescription(String versionDescription) {
        this.versionDescription = versionDescription;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
}
