// Stand-in for the Facebook SDK's codeless ViewIndexer (ma.f): d, the digest of the last view tree sent; nothing is uploaded.
package ma;

public final class f_2 {
    public static final Builder e = new Builder();
    public String d;

    /** Records the tree's hash; the request itself is not sent. */
    public void b(Object request, String hash) {
        d = hash;
    }

    public static final class Builder {
        public Object a(String tree, Object accessToken, String appId) {
            return tree;
        }
    }
}
