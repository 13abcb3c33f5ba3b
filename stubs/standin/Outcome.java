/* Stand-in (DESIGN stand-in 1): a failed flow outcome in the JVM form the Java output processors
 * read (decision 6): a kotlin.Result.Failure holding the error. */
package standin;

import kotlin.ResultKt;

public final class Outcome {
    private Outcome() {
    }

    public static Object failure(Throwable error) {
        return ResultKt.createFailure(error);
    }
}
