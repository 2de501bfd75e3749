package app.payload;

import org.apache.thrift.protocol.TTupleProtocol;

/**
 * A tuple protocol, over libthrift's TTupleProtocol. The tuple scheme only
 * uses the string read and write it inherits from cP.
 */
public final class cV extends cP
{
    public cV(TTupleProtocol protocol)
    {
        super(protocol);
    }
}
