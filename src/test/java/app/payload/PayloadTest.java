/*
 * Checks Payload's Thrift encoding. Under both the binary and the tuple protocol, a write followed
 * by a read must give back an equal object. A reader meeting a field id it does not hold must skip
 * that field and still fill in the rest.
 */
package app.payload;

import static org.junit.Assert.assertEquals;

import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.transport.TMemoryBuffer;
import org.junit.Test;

public class PayloadTest
{
    private static Payload payload()
    {
        Payload payload = new Payload();
        payload.setProvider("qq");
        payload.setPuid("12345");
        return payload;
    }

    private static void assertRoundTrip(TProtocol protocol) throws Exception
    {
        // The write and the read share one in-memory transport, so the read consumes exactly the
        // bytes just written.
        payload().write(protocol);
        Payload read = new Payload();
        read.read(protocol);
        // payload() builds a new instance on each call, so equality here is by field values, not
        // identity.
        assertEquals(payload(), read);
    }

    @Test
    public void standardSchemeRoundTrip() throws Exception
    {
        assertRoundTrip(new TBinaryProtocol(new TMemoryBuffer(64)));
    }

    @Test
    public void tupleSchemeRoundTrip() throws Exception
    {
        assertRoundTrip(new TTupleProtocol(new TMemoryBuffer(64)));
    }

    @Test
    public void unknownFieldIsSkipped() throws Exception
    {
        TBinaryProtocol out = new TBinaryProtocol(new TMemoryBuffer(64));
        out.writeStructBegin(new TStruct());
        out.writeFieldBegin(new TField("", TType.STRING, (short)1));
        out.writeString("qq");
        // An i32 with id 3 sits between ids 1 and 2. The expected result holds only provider and
        // puid, so the read must step over that value and still reach the field after it.
        out.writeFieldBegin(new TField("", TType.I32, (short)3));
        out.writeI32(7);
        out.writeFieldBegin(new TField("", TType.STRING, (short)2));
        out.writeString("12345");
        out.writeFieldStop();
        out.writeStructEnd();
        Payload read = new Payload();
        read.read(out);
        assertEquals(payload(), read);
    }
}
