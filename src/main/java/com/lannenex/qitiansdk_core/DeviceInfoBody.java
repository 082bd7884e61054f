/*
 * Request body for the init endpoint. The constructor sets the device details, and the game
 * identity fields are filled in afterwards through setters. SdkManager.initGameinfo either builds
 * one from the device or restores it from cached Gson JSON. It then sets the game id, channel id,
 * SDK version, package name and version, and sends it. Gson maps JSON keys to field names as
 * written, so renaming a field means cached JSON stored under the old name no longer fills it.
 */
package com.lannenex.qitiansdk_core;

public class DeviceInfoBody {
    /**
     * Not set by the constructor, so these stay null until a setter runs.
     */
    private String game_package; // 游戏包名
    private String game_version; // 游戏版本
    private String channel_id; // 渠道ID
    private String game_id; // 游戏ID
    private String sdk_version;// sdk版本

    /**
     * Device details passed to the constructor as given; any may be null.
     */
    private String deviceModel;
    private String systemVersion;
    private String resolution;
    private String memoryInfo;
    private String networkType;
    private String imei;
    private String androidId;
    private String iPAddress;
    private String userAgent;
    private String oaid;

    // 构造函数
    public DeviceInfoBody(String deviceModel, String systemVersion, String resolution,
                          String memoryInfo, String networkType, String imei,
                          String androidId, String iPAddress, String userAgent,
                          String oaid) {
        this.deviceModel = deviceModel;
        this.systemVersion = systemVersion;
        this.resolution = resolution;
        this.memoryInfo = memoryInfo;
        this.networkType = networkType;
        this.imei = imei;
        this.androidId = androidId;
        this.iPAddress = iPAddress;
        this.userAgent = userAgent;
        this.oaid = oaid;

    }

    public String getGame_package() {
        return game_package;
    }

    public void setGame_package(String game_package) {
        this.game_package = game_package;
    }

    public String getGame_version() {
        return game_version;
    }

    public void setGame_version(String game_version) {
        this.game_version = game_version;
    }

    public String getChannel_id() {
        return channel_id;
    }

    public String getGame_id() {
        return game_id;
    }

    public String getSdk_version() {
        return sdk_version;
    }

    public void setChannel_id(String channel_id) {
        this.channel_id = channel_id;
    }

    public void setGame_id(String game_id) {
        this.game_id = game_id;
    }

    public void setSdk_version(String sdk_version) {
        this.sdk_version = sdk_version;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public String getSystemVersion() {
        return systemVersion;
    }

    public void setSystemVersion(String systemVersion) {
        this.systemVersion = systemVersion;
    }

    public String getResolution() {
        return resolution;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public String getMemoryInfo() {
        return memoryInfo;
    }

    public void setMemoryInfo(String memoryInfo) {
        this.memoryInfo = memoryInfo;
    }

    public String getNetworkType() {
        return networkType;
    }

    public void setNetworkType(String networkType) {
        this.networkType = networkType;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getAndroidId() {
        return androidId;
    }

    public void setAndroidId(String androidId) {
        this.androidId = androidId;
    }

    /**
     * The accessors say IPAddress, but the field is iPAddress, and Gson reads and writes the field
     * name, so the cached JSON key is iPAddress.
     */
    public String getIPAddress() {
        return iPAddress;
    }

    public void setIPAddress(String iPAddress) {
        this.iPAddress = iPAddress;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public String getOaid() {
        return oaid;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }
}
