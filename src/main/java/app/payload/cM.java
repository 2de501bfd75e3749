package app.payload;

/** A field header (libthrift's TField): its type and id. */
final class cM
{
    /** Field type, one of org.apache.thrift.protocol.TType. */
    final byte b;
    /** Field id. */
    final short c;

    cM(byte type, short id)
    {
        b = type;
        c = id;
    }
}
