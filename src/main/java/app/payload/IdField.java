/*
 * Enumerates the payload's two Thrift fields, pairing each with its numeric field id (1 and 2) and
 * its wire name, and builds a name-to-field map once when the class loads.
 */
package app.payload;

import org.apache.thrift.TFieldIdEnum;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum IdField
    implements TFieldIdEnum
{

    PROVIDER((short)1, "provider"),
    PUID((short)2, "puid");

    // fields keyed by their name
    private static final Map<String, IdField> byName;
    private final short thriftId;
    private final String fieldName;

    private IdField(short thriftId, String fieldName)
    {
        this.thriftId = thriftId;
        this.fieldName = fieldName;
    }

    @Override
    public short getThriftFieldId()
    {
        return thriftId;
    }

    @Override
    public String getFieldName()
    {
        return fieldName;
    }

    static 
    {
        byName = new HashMap<String, IdField>();
        // Runs after both constants exist, so allOf sees every field; a repeated name would
        // overwrite the earlier entry.
        for(IdField field : EnumSet.allOf(IdField.class))
        {
            byName.put(field.fieldName, field);
        }

    }
}
