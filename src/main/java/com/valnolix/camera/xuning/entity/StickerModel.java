/*
 * Pairs two resource ids per entry, an icon and a second id, and builds the lists of these pairs.
 * Mask shapes and sticker types come from fixed mipmap ids and are built into a fresh list on each
 * call. The four numbered sticker sets are built once by looking up resource names and kept in
 * static lists, which every later call returns. The static methods on the outer class only forward
 * to the single Companion instance, so both entry points give the same lists.
 */
package com.valnolix.camera.xuning.entity;

import arg.nsia.ibrzhaoz.R;

import com.valnolix.camera.xuning.App;

import java.util.ArrayList;

public final class StickerModel {

    /**
     * This is the only instance, because the Companion constructor is private.
     */
    public static final Companion Companion = new Companion();

    /**
     * Both ids are plain resource ids; an id is 0 when a lookup by name found nothing.
     */
    private final int icon;
    private final int checkIcon;

    public StickerModel(int icon, int checkIcon) {
        this.icon = icon;
        this.checkIcon = checkIcon;
    }

    /**
     * Each static getter forwards to Companion, so its caching matches that of the instance
     * method.
     */
    public static final ArrayList<StickerModel> getMaskShapeModel() {
        return Companion.getMaskShapeModel();
    }

    public static final ArrayList<StickerModel> getStickerModel1() {
        return Companion.getStickerModel1();
    }

    public static final ArrayList<StickerModel> getStickerModel2() {
        return Companion.getStickerModel2();
    }

    public static final ArrayList<StickerModel> getStickerModel3() {
        return Companion.getStickerModel3();
    }

    public static final ArrayList<StickerModel> getStickerModel4() {
        return Companion.getStickerModel4();
    }

    public static final ArrayList<StickerModel> getStickerTypeModel() {
        return Companion.getStickerTypeModel();
    }

    public final int getCheckIcon() {
        return checkIcon;
    }

    public final int getIcon() {
        return icon;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Builds a new list of six on every call, so a caller can change it without affecting
         * later results.
         */
        public final ArrayList<StickerModel> getMaskShapeModel() {
            ArrayList<StickerModel> models = new ArrayList<>();

            models.add(new StickerModel(R.mipmap.ic_mask01,
                    R.mipmap.ic_mask_big01));

            models.add(new StickerModel(R.mipmap.ic_mask02,
                    R.mipmap.ic_mask_big02));

            models.add(new StickerModel(R.mipmap.ic_mask03,
                    R.mipmap.ic_mask_big03));

            models.add(new StickerModel(R.mipmap.ic_mask04,
                    R.mipmap.ic_mask_big04));

            models.add(new StickerModel(R.mipmap.ic_mask05,
                    R.mipmap.ic_mask_big05));

            models.add(new StickerModel(R.mipmap.ic_mask06,
                    R.mipmap.ic_mask_big06));

            return models;
        }

        /**
         * Filled on first use and then returned as the same object every time; a caller that
         * changes it changes what later calls see, and emptying it causes a rebuild.
         */
        private final static ArrayList<StickerModel> stickerModel1 = new ArrayList<>();

        // Icons come from mipmap and stickers from raw; ids are looked up by name once and cached in the list.
        public final ArrayList<StickerModel> getStickerModel1() {
            if (stickerModel1.isEmpty()) {
                // The %02d pattern pads the index to two digits, so i = 7 gives tzhmxiao07 and
                // tzhmda07; getIdentifier returns 0 when no resource has the name, and such
                // entries are still added.
                for (int i = 1; i <= 39; i++) {

                    // App.getInstance() must already be set, because the lookup uses its resources
                    // and package name.
                    int icon = App.getInstance().getResources().getIdentifier(String.format("tzhmxiao%02d", i), "mipmap", App.getInstance().getPackageName());

                    int check = App.getInstance().getResources().getIdentifier(String.format("tzhmda%02d", i), "raw", App.getInstance().getPackageName());

                    stickerModel1.add(new StickerModel(icon, check));
                }
            }

            return stickerModel1;
        }

        /**
         * Follows the same scheme as stickerModel1, with its own name prefixes and 37 entries.
         */
        private final static ArrayList<StickerModel> stickerModel2 = new ArrayList<>();

        public final ArrayList<StickerModel> getStickerModel2() {
            if (stickerModel2.isEmpty()) {
                for (int i = 1; i <= 37; i++) {

                    int icon = App.getInstance().getResources().getIdentifier(String.format("tzwxxiao%02d", i), "mipmap", App.getInstance().getPackageName());

                    int check = App.getInstance().getResources().getIdentifier(String.format("tzwxda%02d", i), "raw", App.getInstance().getPackageName());

                    stickerModel2.add(new StickerModel(icon, check));
                }
            }

            return stickerModel2;
        }


        /**
         * Holds 23 entries, built the same way on the first call.
         */
        private final static ArrayList<StickerModel> stickerModel3 = new ArrayList<>();

        public final ArrayList<StickerModel> getStickerModel3() {
            if (stickerModel3.isEmpty()) {
                for (int i = 1; i <= 23; i++) {

                    int icon = App.getInstance().getResources().getIdentifier(String.format("tzssxiao%02d", i), "mipmap", App.getInstance().getPackageName());

                    int check = App.getInstance().getResources().getIdentifier(String.format("tzssda%02d", i), "raw", App.getInstance().getPackageName());

                    stickerModel3.add(new StickerModel(icon, check));
                }
            }

            return stickerModel3;
        }

        /**
         * Holds 28 entries, built the same way on the first call.
         */
        private final static ArrayList<StickerModel> stickerModel4 = new ArrayList<>();

        public final ArrayList<StickerModel> getStickerModel4() {
            if (stickerModel4.isEmpty()) {
                for (int i = 1; i <= 28; i++) {

                    int icon = App.getInstance().getResources().getIdentifier(String.format("tzzxxiao%02d", i), "mipmap", App.getInstance().getPackageName());

                    int check = App.getInstance().getResources().getIdentifier(String.format("tzzxda%02d", i), "raw", App.getInstance().getPackageName());

                    stickerModel4.add(new StickerModel(icon, check));
                }
            }

            return stickerModel4;
        }

        /**
         * Builds the four fixed type entries again on each call, and their order gives positions 0
         * to 3.
         */
        public final ArrayList<StickerModel> getStickerTypeModel() {
            ArrayList<StickerModel> models = new ArrayList<>();

            models.add(new StickerModel(R.mipmap.ic_sticker_type1,
                    R.mipmap.ic_sticker_type1_1));

            models.add(new StickerModel(R.mipmap.ic_sticker_type2,
                    R.mipmap.ic_sticker_type2_1));

            models.add(new StickerModel(R.mipmap.ic_sticker_type3,
                    R.mipmap.ic_sticker_type3_1));

            models.add(new StickerModel(R.mipmap.ic_sticker_type4,
                    R.mipmap.ic_sticker_type4_1));
            return models;
        }

    }


}
