package app.payload;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocolUtil;

/** Skipping of unread values (libthrift's TProtocolUtil). */
final class cS
{
    private cS()
    {
    }

    /** Skips a value of the given type. */
    static void a(cP protocol, byte type) throws cs
    {
        try { TProtocolUtil.skip(protocol.protocol, type); } catch (TException e) { throw new cs(e); }
    }
}
