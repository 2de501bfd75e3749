package app.payload;

/** A struct's field-id enum (libthrift's TFieldIdEnum). */
interface ct
{
    /** The field's Thrift id. */
    short a();
}
