/* Stand-in for the capture SDK's KYC flow error. */
package z8;

public class o_2 extends Exception {
    public o_2(String message) {
        super(message);
    }
}
