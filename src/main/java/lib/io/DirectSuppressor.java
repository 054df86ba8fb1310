package lib.io;

public final class DirectSuppressor extends Suppressor {

    @Override
    public void suppress(final Throwable t, final Throwable e) {
        // Throwable.addSuppressed itself rejects self suppression and a null argument.
        t.addSuppressed(e);
    }
}
