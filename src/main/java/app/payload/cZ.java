package app.payload;

/** Base of tuple schemes (libthrift's TupleScheme). */
abstract class cZ implements cW
{
}
