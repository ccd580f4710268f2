// Stand-in for the media picker library's result: the picked images and the request code they answer.
package com.doris.media.picker.result;

import com.doris.media.picker.model.MediaModel;

import java.util.ArrayList;

public class MediaPickerResult {
    private final int requestCode;
    private final ArrayList<MediaModel> data;

    public MediaPickerResult(int requestCode, ArrayList<MediaModel> data) {
        this.requestCode = requestCode;
        this.data = data;
    }

    /** True when images were picked (false on cancel). */
    public boolean isPicker() {
        return !data.isEmpty();
    }

    public String getFirstPath() {
        return data.isEmpty() ? null : data.get(0).getPath();
    }

    public ArrayList<MediaModel> getData() {
        return data;
    }

    public int getRequestCode() {
        return requestCode;
    }
}
