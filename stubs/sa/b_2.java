// Stand-in for a Facebook on-device model (obfuscated sa.b_2): a model file that was downloaded.
package sa;

public class b_2 {
}
