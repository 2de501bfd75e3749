/*
 * Writes the payload as a compact tuple: provider and then puid, with no field headers or presence
 * flags. read takes them back in the same order and marks both as set, so the two sides must keep
 * this order.
 */
package app.payload;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.scheme.TupleScheme;

final class PayloadTupleScheme extends TupleScheme<Payload>
{
    @Override
    public void write(TProtocol protocol, Payload payload)
        throws TException
    {
        protocol.writeString(payload.provider);
        protocol.writeString(payload.puid);
    }

    @Override
    public void read(TProtocol protocol, Payload payload)
        throws TException
    {
        payload.provider = protocol.readString();
        payload.setProviderIsSet(true);
        payload.puid = protocol.readString();
        payload.setPuidIsSet(true);
    }
}
