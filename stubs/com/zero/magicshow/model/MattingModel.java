// Stand-in for magicshow's matting tool item: type -2 eraser, -1 paint, otherwise a brush size in dp.
package com.zero.magicshow.model;

import java.util.Arrays;
import java.util.List;

public class MattingModel {
    private final int type;
    private final String name;

    public MattingModel(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public static List<MattingModel> getModels() {
        return Arrays.asList(new MattingModel(-2, "橡皮擦"), new MattingModel(-1, "画笔"),
                new MattingModel(10, "细"), new MattingModel(20, "中"), new MattingModel(35, "粗"));
    }
}
