package app.payload;

/** A Thrift struct (libthrift's TBase); the schemes only pass it through and cast it. */
interface co
{
}
