package app.payload;

import java.util.Objects;

/** Thrift struct Payload { 1: required string provider, 2: required string puid }. */
public final class Payload implements co
{
    static final cU STRUCT_DESC = new cU();
    static final cM PROVIDER_FIELD_DESC = new cM((byte)11, (short)1);
    static final cM PUID_FIELD_DESC = new cM((byte)11, (short)2);

    private static final cX STANDARD_SCHEME_FACTORY = new PayloadSchemeFactory((byte)0);
    private static final cX TUPLE_SCHEME_FACTORY = new PayloadTupleSchemeFactory((byte)0);

    String provider;
    String puid;

    public void setProvider(String provider)
    {
        this.provider = provider;
    }

    public void setPuid(String puid)
    {
        this.puid = puid;
    }

    public boolean isSetProvider()
    {
        return provider != null;
    }

    public boolean isSetPuid()
    {
        return puid != null;
    }

    /** As in Thrift, a string field is set when non-null; clearing the flag clears the field. */
    public void setProviderIsSet(boolean value)
    {
        if(!value)
            provider = null;
    }

    public void setPuidIsSet(boolean value)
    {
        if(!value)
            puid = null;
    }

    /** Both fields are required: the tuple scheme writes them without a presence bitset. */
    public void validate() throws cs
    {
        if(!isSetProvider())
            throw new cs("Required field 'provider' was not present!");
        if(!isSetPuid())
            throw new cs("Required field 'puid' was not present!");
    }

    /** Writes with the tuple scheme on a tuple protocol, else with the standard scheme. */
    public void write(cP protocol) throws cs
    {
        scheme(protocol).a(protocol, this);
    }

    /** Reads with the tuple scheme on a tuple protocol, else with the standard scheme. */
    public void read(cP protocol) throws cs
    {
        scheme(protocol).b(protocol, this);
    }

    private static cW scheme(cP protocol)
    {
        return (protocol instanceof cV ? TUPLE_SCHEME_FACTORY : STANDARD_SCHEME_FACTORY).a();
    }

    @Override
    public boolean equals(Object other)
    {
        if(!(other instanceof Payload))
            return false;
        Payload that = (Payload)other;
        return Objects.equals(provider, that.provider) && Objects.equals(puid, that.puid);
    }

    @Override
    public int hashCode()
    {
        return Objects.hash(provider, puid);
    }
}
