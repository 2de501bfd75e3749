package app.payload;

/** Makes a scheme (libthrift's SchemeFactory). */
interface cX
{
    cW a();
}
