// Stand-in for magicshow's filter name/thumbnail helper.
package f.g.a.k.b;

public final class b {
    public static String a(f.g.a.l.b.c.b type) {
        return type.label;
    }

    public static int b(f.g.a.l.b.c.b type) {
        return type.thumb;
    }
}
