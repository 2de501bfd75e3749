package app.payload;

import app.payload.ct;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum IdField
    implements ct
{

    PROVIDER((short)1, "provider"),
    PUID((short)2, "puid");

    // fields keyed by their name
    private static final Map byName;
    private final short thriftId;
    private final String fieldName;

    private IdField(short thriftId, String fieldName)
    {
        this.thriftId = thriftId;
        this.fieldName = fieldName;
    }

    @Override
    public final short a()
    {
        return thriftId;
    }

    static 
    {
        byName = new HashMap();
        IdField fields[] = EnumSet.allOf(IdField.class).toArray(new IdField[0]);
        int count = fields.length;
        for(int j = 0; j < count; j++)
        {
            IdField field = fields[j];
            byName.put(field.fieldName, field);
        }

    }
}
