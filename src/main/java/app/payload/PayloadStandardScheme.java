/*
 * Serializes the payload as a tagged Thrift struct. write validates first, then emits each
 * non-null string under its field descriptor and ends with a stop marker. read loops over incoming
 * field headers and fills provider for id 1 and puid for id 2 when the type is a string, marking
 * each as set. It skips any other field and validates once the struct ends. The ids here must
 * match those in IdField.
 */
package app.payload;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.scheme.StandardScheme;

final class PayloadStandardScheme extends StandardScheme<Payload>
{
    @Override
    public void write(TProtocol protocol, Payload payload)
        throws TException
    {
        payload.validate();
        protocol.writeStructBegin(Payload.STRUCT_DESC);
        // Null fields are left out entirely, so the reader sees them as absent and never marks
        // them set.
        if(payload.provider != null)
        {
            protocol.writeFieldBegin(Payload.PROVIDER_FIELD_DESC);
            protocol.writeString(payload.provider);
        }
        if(payload.puid != null)
        {
            protocol.writeFieldBegin(Payload.PUID_FIELD_DESC);
            protocol.writeString(payload.puid);
        }
        protocol.writeFieldStop();
        protocol.writeStructEnd();
    }

    @Override
    public void read(TProtocol protocol, Payload payload)
        throws TException
    {
        protocol.readStructBegin();
        while(true)
        {
            TField field = protocol.readFieldBegin();
            if(field.type == TType.STOP)
                break;
            switch(field.id)
            {
            case 1:
                // A field with the right id but a non-string type is skipped rather than failing
                // the read.
                if(field.type == TType.STRING)
                {
                    payload.provider = protocol.readString();
                    payload.setProviderIsSet(true);
                } else
                {
                    TProtocolUtil.skip(protocol, field.type);
                }
                break;
            case 2:
                if(field.type == TType.STRING)
                {
                    payload.puid = protocol.readString();
                    payload.setPuidIsSet(true);
                } else
                {
                    TProtocolUtil.skip(protocol, field.type);
                }
                break;
            default:
                TProtocolUtil.skip(protocol, field.type);
                break;
            }
        }
        protocol.readStructEnd();
        payload.validate();
    }
}
