package a.b.a;

/**
 * The app's hidden string pool. Its text stays hidden: each index answers an opaque token made
 * from the index, e.g. 19 gives "s19".
 */
public final class b_2 {
    public static String a(int n) {
        return "s" + n;
    }
}
