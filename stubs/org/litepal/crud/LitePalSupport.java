// Stand-in for LitePal's model base class: a model saves its own row (see DataHandler).
package org.litepal.crud;

public class LitePalSupport {
    /** Row id; 0 until the model is saved. */
    long baseObjId;

    /** Inserts the model, or updates its row once saved. */
    public boolean save() {
        return DataHandler.save(this);
    }
}
