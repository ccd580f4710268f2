// Stand-in for the LitePal ORM entry point, storing in SQLite through org.litepal.crud.DataHandler.
package org.litepal;

import android.content.Context;

import org.litepal.crud.DataHandler;

import java.util.List;

public final class LitePal {
    private LitePal() {
    }

    public static void initialize(Context context) {
        DataHandler.init(context);
    }

    /** All rows of the model, in id order. */
    public static <T> List<T> findAll(Class<T> modelClass) {
        return DataHandler.find(modelClass);
    }
}
