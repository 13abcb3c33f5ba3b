/* Stand-in: a failed flow outcome in the JVM form the Java output processors
 * read: a kotlin.Result.Failure holding the error. */
package standin;

import kotlin.ResultKt;

public final class Outcome {
    private Outcome() {
    }

    public static Object failure(Throwable error) {
        return ResultKt.createFailure(error);
    }
}
