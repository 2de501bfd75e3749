package app.payload;

import org.apache.thrift.TException;

/** Checked exception of the runtime (libthrift's TException), carrying the TException it wraps. */
public final class cs extends Exception
{
    private static final long serialVersionUID = 1L;

    cs(String message)
    {
        super(message);
    }

    cs(TException cause)
    {
        super(cause);
    }
}
