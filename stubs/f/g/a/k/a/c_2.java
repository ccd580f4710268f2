// Stand-in for magicshow's take-photo listener.
package f.g.a.k.a;

public interface c_2 {
    void a(android.graphics.Bitmap bitmap);
}
