/*
 * Holds a two-string Thrift struct, provider and puid, and implements TBase so Thrift protocols
 * can read and write it. A field counts as present whenever its reference is non-null, so the
 * isSet, setIsSet, clear and validate methods all work off the two nullable strings. read and
 * write pass the object to a scheme picked per call from the protocol type, using two static
 * factories shared by every instance. STRUCT_DESC and the two TField constants describe the struct
 * name and each field's name, wire type and id.
 */
package app.payload;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;

import java.util.Objects;

/** Thrift struct Payload { 1: required string provider, 2: required string puid }. */
public final class Payload implements TBase<Payload, IdField>
{
    /**
     * Package-private so other code in app.payload can reach the descriptors. The ids 1 and 2
     * declared below match the cases in fieldForId.
     */
    static final TStruct STRUCT_DESC = new TStruct("Payload");
    static final TField PROVIDER_FIELD_DESC = new TField("provider", TType.STRING, (short)1);
    static final TField PUID_FIELD_DESC = new TField("puid", TType.STRING, (short)2);

    /**
     * One factory per encoding, created once and shared by every instance. scheme() chooses
     * between them on each read or write.
     */
    private static final SchemeFactory STANDARD_SCHEME_FACTORY = new PayloadSchemeFactory();
    private static final SchemeFactory TUPLE_SCHEME_FACTORY = new PayloadTupleSchemeFactory();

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
        // Presence means a non-null reference, whatever the string holds.
        return provider != null;
    }

    public boolean isSetPuid()
    {
        return puid != null;
    }

    /** As in Thrift, a string field is set when non-null; clearing the flag clears the field. */
    public void setProviderIsSet(boolean value)
    {
        // Passing true changes nothing, because a field only becomes set when a non-null string is
        // assigned.
        if(!value)
            provider = null;
    }

    public void setPuidIsSet(boolean value)
    {
        if(!value)
            puid = null;
    }

    /** Both fields are required: the tuple scheme writes them without a presence bitset. */
    public void validate() throws TException
    {
        // Provider is checked before puid, so when both are missing the exception names provider.
        if(!isSetProvider())
            throw new TException("Required field 'provider' was not present!");
        if(!isSetPuid())
            throw new TException("Required field 'puid' was not present!");
    }

    /** Writes with the tuple scheme on a tuple protocol, else with the standard scheme. */
    @Override
    public void write(TProtocol protocol) throws TException
    {
        scheme(protocol).write(protocol, this);
    }

    /** Reads with the tuple scheme on a tuple protocol, else with the standard scheme. */
    @Override
    public void read(TProtocol protocol) throws TException
    {
        scheme(protocol).read(protocol, this);
    }

    private static IScheme<Payload> scheme(TProtocol protocol)
    {
        // The choice is made per call from the protocol's runtime class, so one object can be
        // written tuple-encoded to one protocol and standard-encoded to another.
        return (protocol instanceof TTupleProtocol ? TUPLE_SCHEME_FACTORY : STANDARD_SCHEME_FACTORY).getScheme();
    }

    @Override
    public IdField fieldForId(int fieldId)
    {
        // Maps wire ids to IdField constants. Any other id, such as 3, yields null.
        switch(fieldId)
        {
        case 1:
            return IdField.PROVIDER;
        case 2:
            return IdField.PUID;
        default:
            return null;
        }
    }

    @Override
    public boolean isSet(IdField field)
    {
        // Any field other than PROVIDER is handled as PUID. getFieldValue and setFieldValue use
        // the same two-way split.
        return field == IdField.PROVIDER ? isSetProvider() : isSetPuid();
    }

    @Override
    public Object getFieldValue(IdField field)
    {
        return field == IdField.PROVIDER ? provider : puid;
    }

    @Override
    public void setFieldValue(IdField field, Object value)
    {
        // The value is cast to String, so a value of another type fails with ClassCastException. A
        // null value clears the field.
        if(field == IdField.PROVIDER)
            provider = (String)value;
        else
            puid = (String)value;
    }

    @Override
    public Payload deepCopy()
    {
        Payload copy = new Payload();
        // Strings are immutable, so sharing the references gives an independent copy.
        copy.provider = provider;
        copy.puid = puid;
        return copy;
    }

    @Override
    public void clear()
    {
        provider = null;
        puid = null;
    }

    /** By provider, then by puid; an unset field comes first. */
    @Override
    public int compareTo(Payload other)
    {
        // Worked example: an unset provider against a set one gives -1 at once. With providers "a"
        // and "b" both set, the string compare gives a negative result. puid is only consulted
        // when the providers tie.
        int result = Boolean.compare(isSetProvider(), other.isSetProvider());
        if(result == 0 && isSetProvider())
            result = TBaseHelper.compareTo(provider, other.provider);
        if(result == 0)
            result = Boolean.compare(isSetPuid(), other.isSetPuid());
        if(result == 0 && isSetPuid())
            result = TBaseHelper.compareTo(puid, other.puid);
        return result;
    }

    @Override
    public boolean equals(Object other)
    {
        if(!(other instanceof Payload))
            return false;
        Payload that = (Payload)other;
        // Objects.equals treats two nulls as equal, so two cleared payloads are equal. hashCode
        // uses the same two fields, which keeps it consistent with equals.
        return Objects.equals(provider, that.provider) && Objects.equals(puid, that.puid);
    }

    @Override
    public int hashCode()
    {
        return Objects.hash(provider, puid);
    }
}
