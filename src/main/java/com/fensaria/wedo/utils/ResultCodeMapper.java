/*
 * Maps negative result codes to Android string resource ids named com_resultcode_ followed by the
 * code's absolute value. The codes come in blocks of tens, and any code outside the listed cases
 * yields 0.
 */
package com.fensaria.wedo.utils;

import com.fensaria.wedo.R;

public final class ResultCodeMapper {
    /**
     * Created lazily by getInstance on its first call; getResultStringId is static, so it works
     * without an instance.
     */
    private static ResultCodeMapper instance = null;

    private ResultCodeMapper() {

    }

    public static ResultCodeMapper getInstance() {
        if (instance == null) {
            instance = new ResultCodeMapper();
        }
        return instance;
    }

    /**
     * Returns the R.string id for resultCode, or 0 when no case matches. Since 0 is not a valid
     * Android resource id, callers must check for it before calling getString. Example: -37
     * returns R.string.com_resultcode_37, while -6 and -25 return 0 because the blocks stop at -5
     * and -24.
     */
    public static int getResultStringId(int resultCode) {
        int resultStringId = 0;
        // Each case only assigns the id and breaks, so there is no fall-through between codes.
        switch (resultCode) {
            // First block: -1 to -5.
            case -1:
                resultStringId = R.string.com_resultcode_1;
                break;
            case -2:
                resultStringId = R.string.com_resultcode_2;
                break;
            case -3:
                resultStringId = R.string.com_resultcode_3;
                break;
            case -4:
                resultStringId = R.string.com_resultcode_4;
                break;
            case -5:
                resultStringId = R.string.com_resultcode_5;
                break;
            // Second block: -11 to -16, six codes.
            case -11:
                resultStringId = R.string.com_resultcode_11;
                break;
            case -12:
                resultStringId = R.string.com_resultcode_12;
                break;
            case -13:
                resultStringId = R.string.com_resultcode_13;
                break;
            case -14:
                resultStringId = R.string.com_resultcode_14;
                break;
            case -15:
                resultStringId = R.string.com_resultcode_15;
                break;
            case -16:
                resultStringId = R.string.com_resultcode_16;
                break;
            // Third block: -21 to -24.
            case -21:
                resultStringId = R.string.com_resultcode_21;
                break;
            case -22:
                resultStringId = R.string.com_resultcode_22;
                break;
            case -23:
                resultStringId = R.string.com_resultcode_23;
                break;
            case -24:
                resultStringId = R.string.com_resultcode_24;
                break;
            // -31 to -44 is the longest run, fourteen consecutive codes.
            case -31:
                resultStringId = R.string.com_resultcode_31;
                break;
            case -32:
                resultStringId = R.string.com_resultcode_32;
                break;
            case -33:
                resultStringId = R.string.com_resultcode_33;
                break;
            case -34:
                resultStringId = R.string.com_resultcode_34;
                break;
            case -35:
                resultStringId = R.string.com_resultcode_35;
                break;
            case -36:
                resultStringId = R.string.com_resultcode_36;
                break;
            case -37:
                resultStringId = R.string.com_resultcode_37;
                break;
            case -38:
                resultStringId = R.string.com_resultcode_38;
                break;
            case -39:
                resultStringId = R.string.com_resultcode_39;
                break;
            case -40:
                resultStringId = R.string.com_resultcode_40;
                break;
            case -41:
                resultStringId = R.string.com_resultcode_41;
                break;
            case -42:
                resultStringId = R.string.com_resultcode_42;
                break;
            case -43:
                resultStringId = R.string.com_resultcode_43;
                break;
            case -44:
                resultStringId = R.string.com_resultcode_44;
                break;
            // -51 to -54.
            case -51:
                resultStringId = R.string.com_resultcode_51;
                break;
            case -52:
                resultStringId = R.string.com_resultcode_52;
                break;
            case -53:
                resultStringId = R.string.com_resultcode_53;
                break;
            case -54:
                resultStringId = R.string.com_resultcode_54;
                break;
            // -61 to -64; no code below -64 has a case.
            case -61:
                resultStringId = R.string.com_resultcode_61;
                break;
            case -62:
                resultStringId = R.string.com_resultcode_62;
                break;
            case -63:
                resultStringId = R.string.com_resultcode_63;
                break;
            case -64:
                resultStringId = R.string.com_resultcode_64;
                break;
            // Positive codes, zero and gaps such as -6 to -10 land here and leave resultStringId
            // at 0.
            default:
                break;
        }
        return resultStringId;
    }
}
