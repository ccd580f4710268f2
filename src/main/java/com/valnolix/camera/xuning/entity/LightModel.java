/*
 * Holds three drawable resource ids for one light or frame choice. The companion builds the two
 * fixed lists of four entries each. Within a list every entry shares one selected icon, so only
 * the list icon and the big image differ. PsVignetteActivity shows getBigIcon in its overlay view
 * and decodes it again when saving.
 */
package com.valnolix.camera.xuning.entity;

import arg.nsia.ibrzhaoz.R;

import java.util.ArrayList;

/**
 * A light effect or a frame: list icon, selected icon and the full-size image laid over the
 * picture.
 */
public final class LightModel {

    /**
     * Reached as LightModel.Companion; its constructor is private, so this is the only instance.
     */
    public static final Companion Companion = new Companion();

    private final int icon;
    private final int checkIcon;
    /**
     * Resource id of the full-size image, stretched over the whole picture when it is drawn.
     */
    private final int bigIcon;

    public LightModel(int icon, int checkIcon, int bigIcon) {
        this.icon = icon;
        this.checkIcon = checkIcon;
        this.bigIcon = bigIcon;
    }

    public int getIcon() {
        return icon;
    }

    public int getCheckIcon() {
        return checkIcon;
    }

    public int getBigIcon() {
        return bigIcon;
    }

    public static final class Companion {
        private Companion() {
        }

        /** A new list on every call. */
        public ArrayList<LightModel> getLightModel() {
            // List position follows insertion order, so position 0 is ic_light_01. A new list per
            // call means callers can change theirs without affecting another screen.
            ArrayList<LightModel> models = new ArrayList<>();
            models.add(new LightModel(R.mipmap.ic_light_01, R.mipmap.ic_light_sel, R.mipmap.ic_light_big_01));
            models.add(new LightModel(R.mipmap.ic_light_02, R.mipmap.ic_light_sel, R.mipmap.ic_light_big_02));
            models.add(new LightModel(R.mipmap.ic_light_03, R.mipmap.ic_light_sel, R.mipmap.ic_light_big_03));
            models.add(new LightModel(R.mipmap.ic_light_04, R.mipmap.ic_light_sel, R.mipmap.ic_light_big_04));
            return models;
        }

        /** A new list on every call. */
        public ArrayList<LightModel> getFrameModel() {
            ArrayList<LightModel> models = new ArrayList<>();
            // Same layout as the light list, with the frame resources and ic_frame_sel as the
            // shared selected icon.
            models.add(new LightModel(R.mipmap.ic_frame_01, R.mipmap.ic_frame_sel, R.mipmap.ic_frame_big_01));
            models.add(new LightModel(R.mipmap.ic_frame_02, R.mipmap.ic_frame_sel, R.mipmap.ic_frame_big_02));
            models.add(new LightModel(R.mipmap.ic_frame_03, R.mipmap.ic_frame_sel, R.mipmap.ic_frame_big_03));
            models.add(new LightModel(R.mipmap.ic_frame_04, R.mipmap.ic_frame_sel, R.mipmap.ic_frame_big_04));
            return models;
        }
    }
}
