package app.payload;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TStruct;

/**
 * A protocol, forwarding to a libthrift TProtocol. The schemes never call
 * writeFieldEnd/readFieldEnd, so only protocols where those are no-ops
 * (binary, compact) are valid here.
 */
public class cP
{
    final TProtocol protocol;

    public cP(TProtocol protocol)
    {
        this.protocol = protocol;
    }

    /** writeStructBegin */
    final void a() throws cs
    {
        try { protocol.writeStructBegin(new TStruct()); } catch (TException e) { throw new cs(e); }
    }

    /** writeFieldBegin */
    final void a(cM field) throws cs
    {
        try { protocol.writeFieldBegin(new TField("", field.b, field.c)); } catch (TException e) { throw new cs(e); }
    }

    /** writeString */
    final void a(String value) throws cs
    {
        try { protocol.writeString(value); } catch (TException e) { throw new cs(e); }
    }

    /** writeStructEnd */
    final void b() throws cs
    {
        try { protocol.writeStructEnd(); } catch (TException e) { throw new cs(e); }
    }

    /** writeFieldStop */
    final void c() throws cs
    {
        try { protocol.writeFieldStop(); } catch (TException e) { throw new cs(e); }
    }

    /** readStructBegin */
    final void d() throws cs
    {
        try { protocol.readStructBegin(); } catch (TException e) { throw new cs(e); }
    }

    /** readStructEnd */
    final void e() throws cs
    {
        try { protocol.readStructEnd(); } catch (TException e) { throw new cs(e); }
    }

    /** readFieldBegin */
    final cM f() throws cs
    {
        try
        {
            TField field = protocol.readFieldBegin();
            return new cM(field.type, field.id);
        }
        catch (TException e)
        {
            throw new cs(e);
        }
    }

    /** readString */
    final String p() throws cs
    {
        try { return protocol.readString(); } catch (TException e) { throw new cs(e); }
    }
}
