/*
 * Gives the Thrift runtime a new field-tagged (standard) serializer for the payload on each
 * getScheme call.
 */
package app.payload;

import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;

final class PayloadSchemeFactory
    implements SchemeFactory
{
    @Override
    @SuppressWarnings("unchecked")
    public <S extends IScheme> S getScheme()
    {
        return (S)new PayloadStandardScheme();
    }
}
