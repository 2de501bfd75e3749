package app.payload;

import app.payload.cP;
import app.payload.cV;
import app.payload.cZ;
import app.payload.co;
import app.payload.cs;

final class PayloadTupleScheme extends cZ
{
    private PayloadTupleScheme()
    {
    }

    PayloadTupleScheme(byte marker)
    {
        this();
    }

    @Override
    public final void a(cP protocol, co base)
        throws cs
    {
        Payload payload = (Payload)base;
        cV tupleProtocol = (cV)protocol;
        tupleProtocol.a(payload.provider);
        tupleProtocol.a(payload.puid);
    }

    @Override
    public final void b(cP protocol, co base)
        throws cs
    {
        Payload payload = (Payload)base;
        cV tupleProtocol = (cV)protocol;
        payload.provider = tupleProtocol.p();
        payload.setProviderIsSet(true);
        payload.puid = tupleProtocol.p();
        payload.setPuidIsSet(true);
    }
}
