// Stand-in for the puzzle library's layout factory: straight and slant layouts of 2..6 areas, several themes each.
package com.valnolix.spell.puzzleplug;

import com.valnolix.spell.puzzleplug.layout.slant.NumberSlantLayout;
import com.valnolix.spell.puzzleplug.layout.straight.NumberStraightLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class PuzzleUtils {
    private static final float TILT = 0.06f;

    private PuzzleUtils() {
    }

    /** type 0 slant, else straight. */
    public static PuzzleLayout getPuzzleLayout(int type, int count, int theme) {
        return type == 0 ? new NumberSlantLayout(count, theme) : new NumberStraightLayout(count, theme);
    }

    public static List<PuzzleLayout> getAllPuzzleLayouts() {
        List<PuzzleLayout> all = new ArrayList<>();
        for (int n = 2; n <= 6; n++) {
            int straight = themes(n, false).size(), slant = themes(n, true).size();
            for (int t = 0; t < straight; t++) all.add(new NumberStraightLayout(n, t));
            for (int t = 0; t < slant; t++) all.add(new NumberSlantLayout(n, t));
        }
        return all;
    }

    /** The areas of theme number theme among the layouts of count areas. */
    public static List<float[][]> areas(int count, int theme, boolean slant) {
        return themes(count, slant).get(theme);
    }

    /** Rows (or, transposed, columns) of cells: every split of n into up to 3 rows of up to 4 cells, duplicates dropped. */
    private static List<List<float[][]>> themes(int n, boolean slant) {
        List<List<float[][]>> out = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        int cap = slant ? 4 : 6;
        for (int p = 1; p <= 3; p++)
            for (int[] rows : compositions(n, p))
                for (int o = 0; o < 2 && out.size() < cap; o++) {
                    List<float[][]> a = grid(rows, o == 1, slant ? TILT : 0);
                    if (seen.add(key(a))) out.add(a);
                }
        return out;
    }

    private static List<int[]> compositions(int n, int parts) {
        List<int[]> out = new ArrayList<>();
        if (parts == 1) {
            if (n >= 1 && n <= 4) out.add(new int[]{n});
            return out;
        }
        for (int first = 1; first <= 4 && first < n; first++)
            for (int[] rest : compositions(n - first, parts - 1)) {
                int[] c = new int[parts];
                c[0] = first;
                System.arraycopy(rest, 0, c, 1, parts - 1);
                out.add(c);
            }
        return out;
    }

    private static List<float[][]> grid(int[] rows, boolean transpose, float tilt) {
        List<float[][]> out = new ArrayList<>();
        int p = rows.length;
        for (int i = 0; i < p; i++) {
            float y0 = (float) i / p, y1 = (float) (i + 1) / p;
            for (int j = 0; j < rows[i]; j++) {
                float[][] a = {vLine(j, rows[i], y0, y1, tilt), hLine(i, p, tilt), vLine(j + 1, rows[i], y0, y1, tilt), hLine(i + 1, p, tilt)};
                if (transpose) for (float[] l : a) {
                    float x1 = l[0], x2 = l[2];
                    l[0] = l[1];
                    l[1] = x1;
                    l[2] = l[3];
                    l[3] = x2;
                }
                out.add(a);
            }
        }
        return out;
    }

    private static float shift(int k, int count, float tilt) {
        return k == 0 || k == count ? 0 : k % 2 == 0 ? tilt : -tilt;
    }

    private static float[] hLine(int k, int p, float tilt) {
        float y = (float) k / p, d = shift(k, p, tilt);
        return new float[]{0, y + d, 1, y - d};
    }

    private static float[] vLine(int k, int c, float y0, float y1, float tilt) {
        float x = (float) k / c, d = shift(k, c, tilt);
        return new float[]{x + d, y0, x - d, y1};
    }

    private static String key(List<float[][]> areas) {
        String[] keys = new String[areas.size()];
        for (int i = 0; i < keys.length; i++) {
            float[] c = corners(areas.get(i));
            String[] pts = new String[4];
            for (int k = 0; k < 4; k++) pts[k] = Math.round(c[2 * k] * 1000) + "," + Math.round(c[2 * k + 1] * 1000);
            Arrays.sort(pts);
            keys[i] = Arrays.toString(pts);
        }
        Arrays.sort(keys);
        return Arrays.toString(keys);
    }

    /** Corners of an area given by four lines in cyclic order: {x0, y0, ..., x3, y3}. */
    static float[] corners(float[][] lines) {
        float[] c = new float[8];
        for (int k = 0; k < 4; k++) {
            float[] a = lines[k], b = lines[(k + 1) % 4];
            float d = (a[0] - a[2]) * (b[1] - b[3]) - (a[1] - a[3]) * (b[0] - b[2]);
            float p = a[0] * a[3] - a[1] * a[2], q = b[0] * b[3] - b[1] * b[2];
            c[2 * k] = (p * (b[0] - b[2]) - (a[0] - a[2]) * q) / d;
            c[2 * k + 1] = (p * (b[1] - b[3]) - (a[1] - a[3]) * q) / d;
        }
        return c;
    }
}
