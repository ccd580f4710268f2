// Stand-in for the LitePal ORM entry point, storing in SQLite through org.litepal.crud.DataHandler.
package org.litepal;

import android.content.Context;

import org.litepal.crud.DataHandler;

import java.util.Arrays;
import java.util.List;

public final class LitePal {
    private LitePal() {
    }

    public static void initialize(Context context) {
        DataHandler.init(context);
    }

    /** All rows of the model, or those with the given ids, in id order. */
    public static <T> List<T> findAll(Class<T> modelClass, long... ids) {
        if (ids.length == 0) {
            return DataHandler.find(modelClass, null, null);
        }
        String[] args = new String[ids.length];
        StringBuilder where = new StringBuilder("id IN (");
        for (int i = 0; i < ids.length; i++) {
            args[i] = String.valueOf(ids[i]);
            where.append(i == 0 ? "?" : ",?");
        }
        return DataHandler.find(modelClass, where.append(')').toString(), args);
    }

    public static int delete(Class<?> modelClass, long id) {
        return DataHandler.delete(modelClass, "id = ?", new String[]{String.valueOf(id)});
    }

    /** conditions: a where clause with ? marks, then its values; none deletes every row. */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        if (conditions.length == 0) {
            return DataHandler.delete(modelClass, null, null);
        }
        return DataHandler.delete(modelClass, conditions[0], Arrays.copyOfRange(conditions, 1, conditions.length));
    }
}
