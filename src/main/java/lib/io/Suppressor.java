package lib.io;

/**
 * Strategy for attaching a suppressed throwable to the throwable that suppressed it.
 */
public abstract class Suppressor {

    /**
     * Records {@code suppressee} as suppressed by {@code target}.
     */
    public abstract void suppress(Throwable target, Throwable suppressee);
}
