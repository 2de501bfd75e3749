package app.payload;

/**
 * A struct descriptor (libthrift's TStruct). The standard scheme only loads
 * Payload.STRUCT_DESC into a local; cP.a() begins the struct without it.
 */
final class cU
{
}
