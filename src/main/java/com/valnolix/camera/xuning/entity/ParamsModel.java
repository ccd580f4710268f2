/*
 * Carries the frame settings between screens as a Parcelable. writeToParcel and the Parcel
 * constructor move all ten fields in the same fixed order, and CREATOR rebuilds the object from
 * that stream. The defaults apply only to objects made with the empty constructor.
 */
package com.valnolix.camera.xuning.entity;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * The frame settings passed between FrameActivity and its sub-screens under "Model". -1 marks no
 * frame / no mask shape; paddingPercentage 100 means no padding.
 */
public class ParamsModel implements Parcelable {
    public String ratio = "1:1";
    public int paddingV;
    public int paddingH;
    public int paddingPercentage = 100;
    public String bg;
    public int maskColor = Color.WHITE;
    public int frame = -1;
    public int framePosition = -1;
    public int mask = -1;
    public int maskPosition = -1;

    public ParamsModel() {
    }

    /**
     * The reads must match writeToParcel's order and types exactly; adding or reordering a field
     * in one place without the other shifts every later value into the wrong field.
     */
    protected ParamsModel(Parcel in) {
        ratio = in.readString();
        paddingV = in.readInt();
        paddingH = in.readInt();
        paddingPercentage = in.readInt();
        bg = in.readString();
        maskColor = in.readInt();
        frame = in.readInt();
        framePosition = in.readInt();
        mask = in.readInt();
        maskPosition = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ratio);
        dest.writeInt(paddingV);
        dest.writeInt(paddingH);
        dest.writeInt(paddingPercentage);
        dest.writeString(bg);
        dest.writeInt(maskColor);
        dest.writeInt(frame);
        dest.writeInt(framePosition);
        dest.writeInt(mask);
        dest.writeInt(maskPosition);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no special contents to flag.
        return 0;
    }

    /**
     * Android looks up this static field by name to rebuild a ParamsModel from a Parcel and to
     * size arrays of them.
     */
    public static final Creator<ParamsModel> CREATOR = new Creator<ParamsModel>() {
        @Override
        public ParamsModel createFromParcel(Parcel in) {
            return new ParamsModel(in);
        }

        @Override
        public ParamsModel[] newArray(int size) {
            return new ParamsModel[size];
        }
    };
}
