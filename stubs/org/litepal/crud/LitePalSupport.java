// Stand-in for LitePal's model base class: a model saves and deletes its own row (see DataHandler).
package org.litepal.crud;

import org.litepal.LitePal;

public class LitePalSupport {
    /** Row id; 0 until the model is saved. */
    long baseObjId;

    public long getBaseObjId() {
        return baseObjId;
    }

    /** Inserts the model, or updates its row once saved. */
    public boolean save() {
        return DataHandler.save(this);
    }

    /** Deletes the saved row; returns the number of rows deleted. */
    public int delete() {
        if (baseObjId <= 0) {
            return 0;
        }
        int n = LitePal.delete(getClass(), baseObjId);
        baseObjId = 0;
        return n;
    }
}
