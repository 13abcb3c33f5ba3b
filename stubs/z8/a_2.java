/* Stand-in: the KYC flow was left by the user. */
package z8;

public final class a_2 extends o_2 {
    public a_2() {
        super("Canceled by the user");
    }
}
