/*
 * Records a suppressed throwable directly on the target through Throwable.addSuppressed.
 */
package lib.io;

public final class DirectSuppressor extends Suppressor {

    @Override
    public void suppress(final Throwable target, final Throwable suppressee) {
        target.addSuppressed(suppressee);
    }
}
