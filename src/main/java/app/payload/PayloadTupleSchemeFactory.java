package app.payload;

import app.payload.cW;
import app.payload.cX;

final class PayloadTupleSchemeFactory
    implements cX
{
    private PayloadTupleSchemeFactory()
    {
    }

    PayloadTupleSchemeFactory(byte marker)
    {
        this();
    }

    @Override
    public final cW a()
    {
        return new PayloadTupleScheme((byte)0);
    }
}
