// Stand-in for an image-preview library's builder: P() opens PreviewActivity full-screen on the image.
package e.a.a;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

public class a {
    /** Load strategies; only the default one (load the image as given) exists here. */
    public enum c_2 {
        Default
    }

    private Context context;
    private String image;
    private boolean clickClose;
    private boolean closeButton;

    public static a m() {
        return new a();
    }

    public a K(Context context) {
        this.context = context;
        return this;
    }

    /** The image: a URL or a file path. */
    public a L(String image) {
        this.image = image;
        return this;
    }

    public a M(c_2 strategy) {
        return this;
    }

    /** A tap on the image closes the preview. */
    public a N(boolean clickClose) {
        this.clickClose = clickClose;
        return this;
    }

    /** Shows a close button. */
    public a O(boolean closeButton) {
        this.closeButton = closeButton;
        return this;
    }

    /** Opens the preview; without a context or an image nothing opens. */
    public void P() {
        if (context == null || TextUtils.isEmpty(image)) {
            return;
        }
        Intent intent = new Intent(context, PreviewActivity.class)
                .putExtra(PreviewActivity.IMAGE, image)
                .putExtra(PreviewActivity.CLICK_CLOSE, clickClose)
                .putExtra(PreviewActivity.CLOSE_BUTTON, closeButton);
        context.startActivity(intent);
    }
}
