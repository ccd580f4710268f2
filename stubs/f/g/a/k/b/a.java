// Stand-in for magicshow's filter list: every filter type, "none" first.
package f.g.a.k.b;

public final class a {
    public static final f.g.a.l.b.c.b[] a = f.g.a.l.b.c.b.values();
}
