// Stand-in for magicshow's camera focus callback.
package f.g.a.l.a.a;

public interface f_2 {
    void a();
}
