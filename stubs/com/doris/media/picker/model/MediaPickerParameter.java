// Stand-in for the media picker library's request: request code and how many images (min..max) to pick.
package com.doris.media.picker.model;

public class MediaPickerParameter {
    private int requestCode;
    private int min = 1;
    private int max = 1;

    public MediaPickerParameter requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public MediaPickerParameter min(int min) {
        this.min = min;
        return this;
    }

    public MediaPickerParameter max(int max) {
        this.max = max;
        return this;
    }

    /** Styling of the library's own page; the system picker used here keeps its own look. */
    public MediaPickerParameter statusThemeDark() {
        return this;
    }

    /** Styling of the library's own page; the system picker used here keeps its own look. */
    public MediaPickerParameter pageColor(int color) {
        return this;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public int getMin() {
        return min;
    }

    public int getMax() {
        return max;
    }
}
