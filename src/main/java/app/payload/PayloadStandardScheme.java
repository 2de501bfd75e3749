package app.payload;

import app.payload.cM;
import app.payload.cP;
import app.payload.cS;
import app.payload.cU;
import app.payload.cY;
import app.payload.co;
import app.payload.cs;

final class PayloadStandardScheme extends cY
{
    private PayloadStandardScheme()
    {
    }

    PayloadStandardScheme(byte marker)
    {
        this();
    }

    @Override
    public final void a(cP protocol, co base)
        throws cs
    {
        Payload payload = (Payload)base;
        payload.validate();
        cU structDesc = Payload.STRUCT_DESC;
        protocol.a();
        if(payload.provider != null)
        {
            protocol.a(Payload.PROVIDER_FIELD_DESC);
            protocol.a(payload.provider);
        }
        if(payload.puid != null)
        {
            protocol.a(Payload.PUID_FIELD_DESC);
            protocol.a(payload.puid);
        }
        protocol.c();
        protocol.b();
    }

    @Override
    public final void b(cP protocol, co base)
        throws cs
    {
        Payload payload = (Payload)base;
        protocol.d();
        while(true)
        {
            cM field = protocol.f();
            // type 0 marks the end of the fields
            if(field.b == 0)
                break;
            switch(field.c)
            {
            case 1:
                // type 11 is a string
                if(field.b == 11)
                {
                    payload.provider = protocol.p();
                    payload.setProviderIsSet(true);
                } else
                {
                    cS.a(protocol, field.b);
                }
                break;
            case 2:
                if(field.b == 11)
                {
                    payload.puid = protocol.p();
                    payload.setPuidIsSet(true);
                } else
                {
                    cS.a(protocol, field.b);
                }
                break;
            default:
                cS.a(protocol, field.b);
                break;
            }
        }
        protocol.e();
        payload.validate();
    }
}
