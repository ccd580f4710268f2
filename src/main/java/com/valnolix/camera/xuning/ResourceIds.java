/*
 * Holds resource ids as public int constants. The lettered fields are fixed literals, while the
 * view ids for the PsSaveActivity layout are copied from R.id.
 */
package com.valnolix.camera.xuning;

import arg.nsia.ibrzhaoz.R;

/**
 * Resource id constants.
 */
public final class ResourceIds {
    /**
     * Each upper-case letter has a base field and a _0 field, giving 52 fields. These literals are
     * compile-time constants, so they are copied into any class that uses them and are not tied to
     * the R class.
     */
    public static final int RES_A = 2131231026;

    public static final int RES_A_0 = 2131231335;

    public static final int RES_B = 2131231029;

    public static final int RES_B_0 = 2131231336;

    public static final int RES_C = 2131231030;

    public static final int RES_C_0 = 2131231337;

    public static final int RES_D = 2131231031;

    public static final int RES_D_0 = 2131231338;

    public static final int RES_E = 2131231048;

    public static final int RES_E_0 = 2131231339;

    public static final int RES_F = 2131231059;

    public static final int RES_F_0 = 2131231340;

    public static final int RES_G = 2131231060;

    public static final int RES_G_0 = 2131231341;

    public static final int RES_H = 2131231081;

    public static final int RES_H_0 = 2131231342;

    public static final int RES_I = 2131231082;

    public static final int RES_I_0 = 2131231343;

    public static final int RES_J = 2131231083;

    public static final int RES_J_0 = 2131231344;

    public static final int RES_K = 2131231092;

    public static final int RES_K_0 = 2131231345;

    public static final int RES_L = 2131231095;

    public static final int RES_L_0 = 2131231346;

    public static final int RES_M = 2131231097;

    public static final int RES_M_0 = 2131231347;

    public static final int RES_N = 2131231099;

    public static final int RES_N_0 = 2131231348;

    public static final int RES_O = 2131231169;

    public static final int RES_O_0 = 2131231356;

    public static final int RES_P = 2131231222;

    public static final int RES_P_0 = 2131231358;

    public static final int RES_Q = 2131231234;

    public static final int RES_Q_0 = 2131231359;

    public static final int RES_R = 2131231239;

    public static final int RES_R_0 = 2131231360;

    public static final int RES_S = 2131231241;

    public static final int RES_S_0 = 2131231361;

    public static final int RES_T = 2131231242;

    public static final int RES_T_0 = 2131231362;

    public static final int RES_U = 2131231243;

    public static final int RES_U_0 = 2131231374;

    public static final int RES_V = 2131231244;

    public static final int RES_V_0 = 2131231375;

    public static final int RES_W = 2131231245;

    public static final int RES_W_0 = 2131231376;

    public static final int RES_X = 2131231246;

    public static final int RES_X_0 = 2131231377;

    public static final int RES_Y = 2131231247;

    public static final int RES_Y_0 = 2131231378;

    public static final int RES_Z = 2131231248;

    public static final int RES_Z_0 = 2131231379;

    /**
     * Lower-case letters a to o have base, _0 and _1 fields, while p to z have only base and _0,
     * giving 67 fields in this group.
     */
    public static final int RES_LOWER_A = 2131230814;

    public static final int RES_LOWER_A_0 = 2131231249;

    public static final int RES_LOWER_A_1 = 2131231419;

    public static final int RES_LOWER_B = 2131230815;

    public static final int RES_LOWER_B_0 = 2131231250;

    public static final int RES_LOWER_B_1 = 2131231439;

    public static final int RES_LOWER_C = 2131230828;

    public static final int RES_LOWER_C_0 = 2131231253;

    public static final int RES_LOWER_C_1 = 2131231489;

    public static final int RES_LOWER_D = 2131230840;

    public static final int RES_LOWER_D_0 = 2131231255;

    public static final int RES_LOWER_D_1 = 2131231529;

    public static final int RES_LOWER_E = 2131230872;

    public static final int RES_LOWER_E_0 = 2131231256;

    public static final int RES_LOWER_E_1 = 2131231530;

    public static final int RES_LOWER_F = 2131230874;

    public static final int RES_LOWER_F_0 = 2131231257;

    public static final int RES_LOWER_F_1 = 2131231542;

    public static final int RES_LOWER_G = 2131230876;

    public static final int RES_LOWER_G_0 = 2131231259;

    public static final int RES_LOWER_G_1 = 2131231548;

    public static final int RES_LOWER_H = 2131230877;

    public static final int RES_LOWER_H_0 = 2131231261;

    public static final int RES_LOWER_H_1 = 2131231553;

    public static final int RES_LOWER_I = 2131230878;

    public static final int RES_LOWER_I_0 = 2131231262;

    public static final int RES_LOWER_I_1 = 2131231554;

    public static final int RES_LOWER_J = 2131230884;

    public static final int RES_LOWER_J_0 = 2131231263;

    public static final int RES_LOWER_J_1 = 2131231556;

    public static final int RES_LOWER_K = 2131230885;

    public static final int RES_LOWER_K_0 = 2131231266;

    public static final int RES_LOWER_K_1 = 2131231558;

    public static final int RES_LOWER_L = 2131230895;

    public static final int RES_LOWER_L_0 = 2131231267;

    public static final int RES_LOWER_L_1 = 2131231559;

    public static final int RES_LOWER_M = 2131230896;

    public static final int RES_LOWER_M_0 = 2131231296;

    public static final int RES_LOWER_M_1 = 2131231560;

    public static final int RES_LOWER_N = 2131230909;

    public static final int RES_LOWER_N_0 = 2131231297;

    public static final int RES_LOWER_N_1 = 2131231566;

    public static final int RES_LOWER_O = 2131230942;

    public static final int RES_LOWER_O_0 = 2131231298;

    public static final int RES_LOWER_O_1 = 2131231576;

    public static final int RES_LOWER_P = 2131230954;

    public static final int RES_LOWER_P_0 = 2131231299;

    public static final int RES_LOWER_Q = 2131230956;

    public static final int RES_LOWER_Q_0 = 2131231300;

    public static final int RES_LOWER_R = 2131230974;

    public static final int RES_LOWER_R_0 = 2131231301;

    public static final int RES_LOWER_S = 2131230975;

    public static final int RES_LOWER_S_0 = 2131231302;

    public static final int RES_LOWER_T = 2131230976;

    public static final int RES_LOWER_T_0 = 2131231303;

    public static final int RES_LOWER_U = 2131230979;

    public static final int RES_LOWER_U_0 = 2131231304;

    public static final int RES_LOWER_V = 2131230980;

    public static final int RES_LOWER_V_0 = 2131231325;

    public static final int RES_LOWER_W = 2131230981;

    public static final int RES_LOWER_W_0 = 2131231326;

    public static final int RES_LOWER_X = 2131230988;

    public static final int RES_LOWER_X_0 = 2131231330;

    public static final int RES_LOWER_Y = 2131230996;

    public static final int RES_LOWER_Y_0 = 2131231331;

    public static final int RES_LOWER_Z = 2131230999;

    public static final int RES_LOWER_Z_0 = 2131231334;

    /** Views of activity_ps_save (PsSaveActivity). */
    public static final int topBar = R.id.topBar;

    /**
     * These fields read R.id, so they follow the generated ids instead of being fixed in this
     * file.
     */
    public static final int ivPicture = R.id.ivPicture;

    public static final int tvSave = R.id.tvSave;

    public static final int tvShare = R.id.tvShare;

    public static final int adContainer = R.id.adContainer;

    public static final int secondAdContainer = R.id.secondAdContainer;
}
