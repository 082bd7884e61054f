package com.lannenex.qitiansdk_core;

import com.google.gson.Gson;

/**
 * A role's state, sent as the game_data of an "upuser" log.
 */
public class UpUserBody {
    private String serverId;
    private String serverName;
    private String gameRoleId;
    private String gameUserLevel;
    private String vipLevel;
    private String roleCreateTime;
    private String gameId;
    private String channelId;
    private String sdkVersion;
    private String gamePackage;
    private String gameVersion;
    private String openId;

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public void setGameRoleId(String gameRoleId) {
        this.gameRoleId = gameRoleId;
    }

    public void setGameUserLevel(String gameUserLevel) {
        this.gameUserLevel = gameUserLevel;
    }

    public void setVipLevel(String vipLevel) {
        this.vipLevel = vipLevel;
    }

    public void setRoleCreateTime(String roleCreateTime) {
        this.roleCreateTime = roleCreateTime;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public void setGamePackage(String gamePackage) {
        this.gamePackage = gamePackage;
    }

    public void setGameVersion(String gameVersion) {
        this.gameVersion = gameVersion;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String toJson() {
        return new Gson().toJson(this);
    }
}
