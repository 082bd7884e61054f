package com.lannenex.qitiansdk_core;

/**
 * Body of game/game_log: the log type and its data as one JSON string.
 */
public class RiZhiBody {
    private String type;
    private String game_data;

    public void setType(String type) {
        this.type = type;
    }

    public void setGame_data(String game_data) {
        this.game_data = game_data;
    }
}
