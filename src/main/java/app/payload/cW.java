package app.payload;

/** A serialization scheme for a struct (libthrift's IScheme). */
interface cW
{
    /** Writes the struct. */
    void a(cP protocol, co struct) throws cs;

    /** Reads into the struct. */
    void b(cP protocol, co struct) throws cs;
}
