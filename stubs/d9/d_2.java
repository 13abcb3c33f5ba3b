/* Stand-in for the capture SDK's selfie callback: the outcome is the
 * SelfieProduct itself, or a kotlin.Result.Failure holding the error. */
package d9;

public interface d_2 {
    void onResult(Object result);
}
