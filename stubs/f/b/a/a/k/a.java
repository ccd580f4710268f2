// Stand-in for the media-scan helper of an unserved library: asks the media scanner to index a saved file.
package f.b.a.a.k;

import android.content.Context;
import android.media.MediaScannerConnection;

public final class a {
    private a() {
    }

    public static void h(Context context, String path) {
        MediaScannerConnection.scanFile(context.getApplicationContext(), new String[]{path}, null, null);
    }
}
