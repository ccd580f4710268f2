// Stand-in for magicshow's camera "filter ready" listener.
package f.g.a.k.a;

public interface a {
    void a();
}
