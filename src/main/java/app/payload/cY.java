package app.payload;

/** Base of standard (field-by-field) schemes (libthrift's StandardScheme). */
abstract class cY implements cW
{
}
