package app.payload;

import app.payload.cW;
import app.payload.cX;

final class PayloadSchemeFactory
    implements cX
{
    private PayloadSchemeFactory()
    {
    }

    PayloadSchemeFactory(byte marker)
    {
        this();
    }

    @Override
    public final cW a()
    {
        return new PayloadStandardScheme((byte)0);
    }
}
