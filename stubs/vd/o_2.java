// Stand-in for Play services wallet TransactionInfo (obfuscated vd.o_2; Play services are not available here):
// a total price status, b total price, c currency code.
package vd;

public class o_2 {
    public int a;
    public String b;
    public String c;
}
